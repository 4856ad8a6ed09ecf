package unnamed;

/**
 * Posted on the event bus between the warranty promotion screens. success: a submission went
 * through (the available list switches in and reloads); pickingDate: the purchase date picker
 * opens; cancelled: a submission was cancelled.
 */
public class PromotionRefreshEvent {
    public final boolean success;
    public final boolean pickingDate;
    public final boolean cancelled;
    /** Switch tabs but do not reload. */
    public boolean notifyOnly;
    /** The serial number field gained focus. */
    public boolean serialFocused;
    public String promotionId;

    public PromotionRefreshEvent(boolean success, boolean pickingDate, boolean cancelled) {
        this.success = success;
        this.pickingDate = pickingDate;
        this.cancelled = cancelled;
    }
}
