package unnamed;

public interface PopView extends MvpView {
    void onConfigLoaded(RegEmailConfig config);

    /** The raw answer of the submit (a SubmitResponse). */
    void onSubmitResponse(String response);
}
