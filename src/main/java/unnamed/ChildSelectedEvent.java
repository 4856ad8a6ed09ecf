package unnamed;

/**
 * A hardware test was opened; the test screens remember it as the selected child.
 */
public class ChildSelectedEvent {
    public DiagnoseHardware.DiagnoseItem child;

    public ChildSelectedEvent(DiagnoseHardware.DiagnoseItem child) {
        this.child = child;
    }
}
