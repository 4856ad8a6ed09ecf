package unnamed;

/**
 * The e-ticket form as TicketPresenter drives it.
 */
public interface TicketView extends MvpView {
    void onRegionDataLoaded(RegionData regionData);

    void onPhoneInfoLoaded(PhoneInfo phoneInfo);

    /** The raw answer of the submit (a StatusResponse). */
    void onSubmitResult(String result);
}
