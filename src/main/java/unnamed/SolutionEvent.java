package unnamed;

/**
 * EventBus event of the solution list: type 1 refresh the list, type 2 apply data (a list of
 * Content) to it, type 3 reset.
 */
public class SolutionEvent {
    public int type;
    public Object data;

    public SolutionEvent(int type) {
        this.type = type;
    }

    public SolutionEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
