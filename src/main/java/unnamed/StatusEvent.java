package unnamed;

/**
 * Posted when a button of a diagnose failure dialog is pressed: Positive (find a repair station),
 * Neutral (check again) or Negative (close).
 */
public class StatusEvent {
    public enum EventStatus {
        Positive,
        Neutral,
        Negative
    }

    public DiagnoseHardware.DiagnoseItem type;
    public EventStatus status;

    public StatusEvent(DiagnoseHardware.DiagnoseItem type, EventStatus status) {
        this.type = type;
        this.status = status;
    }
}
