package unnamed;

/**
 * Contract implemented by ObservableFromPublisher's wrapper: cancel, and request with a long
 * count.
 */
public interface Subscription {
    void cancel();

    void request(long n);
}
