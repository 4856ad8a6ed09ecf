package unnamed;

/**
 * Posted when a hardware test starts. It is a ChildSelectedEvent, so its subscribers get it too.
 */
public class TestStartedEvent extends ChildSelectedEvent {
    public DiagnoseHardware.DiagnoseItem type;

    public TestStartedEvent(DiagnoseHardware.DiagnoseItem type) {
        super(type);
        this.type = type;
    }
}
