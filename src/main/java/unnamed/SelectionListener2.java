package unnamed;

/**
 * View callback that receives the repair status the user picked.
 */
public interface SelectionListener2 extends MvpView {
    void onSelect(RepairStatusData repairStatusData);
}
