/*
 * Gives empty bodies for the event and status callbacks, so subclasses override only what they
 * need.
 */
package unnamed;

public abstract class AbstractCallbacks implements RequestCallbacks {
    public void onEventReceived(RequestConfig requestConfig) {
    }

    public void onStatusReceived(RequestStatus status) {
    }
}
