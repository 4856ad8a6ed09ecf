/*
 * Pairs a hardware diagnosis item with its check result so the two travel together as one entry.
 */
package unnamed;

public class SelectionEntry {
    public DiagnoseHardware.DiagnoseItem dataType;
    public DiagnoseHardware.CheckResult dataOption;

    public SelectionEntry(DiagnoseHardware.DiagnoseItem dataType, DiagnoseHardware.CheckResult dataOption) {

        this.dataType = dataType;
        this.dataOption = dataOption;
    }
}
