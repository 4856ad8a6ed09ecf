package unnamed;

/**
 * One hardware test result, uploaded when the user reports pass or fail.
 */
public class DiagnoseResultInfo extends InfoData {
    public String item;
    public String result;

    public DiagnoseResultInfo(DiagnoseHardware.DiagnoseItem item, DiagnoseHardware.CheckResult result) {
        this.item = DiagnoseHardware.describeItem(item);
        this.result = DiagnoseHardware.describeResult(result);
    }
}
