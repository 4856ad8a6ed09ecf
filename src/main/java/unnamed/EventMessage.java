package unnamed;

/**
 * EventBus message between the knowledge filter views and the solution detail: code 1 an option
 * was toggled, code 2 a category was selected (value is its index, -1 for none), code 3 the
 * detail page should measure its content again.
 */
public class EventMessage {
    public int code;
    public int value;

    public EventMessage(int code) {
        this.code = code;
    }
}
