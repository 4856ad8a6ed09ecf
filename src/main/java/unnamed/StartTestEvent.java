package unnamed;

/**
 * Asks the test item of the given type to start its test.
 */
public class StartTestEvent {
    public DiagnoseHardware.DiagnoseItem type;

    public StartTestEvent(DiagnoseHardware.DiagnoseItem type) {
        this.type = type;
    }
}
