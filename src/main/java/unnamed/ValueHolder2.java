package unnamed;

public class ValueHolder2 {
    public String text;
    public boolean enabled;

    /**
     * Only enabled is set here. text stays null until it is assigned.
     */
    public ValueHolder2(boolean b) {
        enabled = b;
    }
}
