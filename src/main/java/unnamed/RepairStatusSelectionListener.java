/*
 * MVP view callback that receives the chosen RepairStatusData.
 */
package unnamed;

public interface RepairStatusSelectionListener extends MvpView {
    void onSelect(RepairStatusData repairStatusData);
}
