package unnamed;

/**
 * The older screens name the product event ProductChangeEvent; it is the same event.
 */
public class ProductChangeEvent extends ProductEvent {
    public ProductChangeEvent(int eventType) {
        super(eventType);
    }
}
