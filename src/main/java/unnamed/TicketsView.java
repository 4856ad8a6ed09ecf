/*
 * The screen that TicketsPresenter fills with a serial number's tickets.
 */
package unnamed;

public interface TicketsView extends MvpView {
    void onTicketsLoaded(TicketsResponse response);
}
