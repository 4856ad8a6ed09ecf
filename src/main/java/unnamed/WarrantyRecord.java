package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The web API's warranty record of one serial number: the product it belongs to, whether it is in
 * warranty, the warranties with their remaining days, and the serials that were submitted twice.
 */
public class WarrantyRecord implements Serializable {
    public String ID;
    public String Serial;
    public String Name;
    public String Brand;
    public String Image;
    public String MachineType;
    public String Model;
    public String Description;
    public String PopDate;
    public String Status;
    public String UpgradeURL;
    public boolean InWarranty;
    public List<ProductWarranty> Warranties;
    public List<String> Duplicated;
    public String codeStr;

    public String getCodeStr() {
        return codeStr;
    }

    /** The largest remaining days of the warranties, at least 0. */
    public int getMaxWarrantyRemainingDays() {
        int max = 0;
        if (Warranties != null) {
            for (ProductWarranty item : Warranties) {
                if (item != null && item.remainingDays > max) {
                    max = item.remainingDays;
                }
            }
        }
        return max;
    }
}
