package unnamed;

/**
 * Answer to cancelling a warranty promotion; desc is a message for the user.
 */
public class PromotionCancelResult {
    public String desc;

    public String getDesc() {
        return desc;
    }
}
