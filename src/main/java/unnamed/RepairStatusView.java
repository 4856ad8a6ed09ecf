package unnamed;

public interface RepairStatusView extends MvpView {
    /** The raw answer of a repair status look-up (see RepairResponse). */
    void onResponse(String responseString);
}
