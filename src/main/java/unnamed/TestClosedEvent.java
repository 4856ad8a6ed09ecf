package unnamed;

/**
 * Posted when an open hardware test is closed. It is a ChildClearedEvent, so its subscribers get
 * it too.
 */
public class TestClosedEvent extends ChildClearedEvent {
    public DiagnoseHardware.DiagnoseItem type;

    public TestClosedEvent(DiagnoseHardware.DiagnoseItem type) {
        this.type = type;
    }
}
