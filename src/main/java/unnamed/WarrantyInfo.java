package unnamed;

/**
 * This device's warranty as the warranty alerts see it: the product's warranty, the covered period
 * (earliest start, latest end of its warranties), the band of the last alert shown (a
 * WarrantyAlert type) and when an alert last popped up.
 */
public class WarrantyInfo extends WarrantyRecord {
    public String start;
    public String end;
    public int warrantyStatus;
    public long poppedTimestamp;

    /** Takes the period from the warranties of the given product; null without any. */
    public static WarrantyInfo from(SavedProduct product) {
        if (product == null || product.Warranties == null || product.Warranties.isEmpty()) {
            return null;
        }
        WarrantyInfo info = new WarrantyInfo();
        info.Serial = product.Serial;
        info.Name = product.Name;
        info.Brand = product.Brand;
        info.MachineType = product.MachineType;
        info.Warranties = product.Warranties;
        for (ProductWarranty item : product.Warranties) {
            if (item == null) {
                continue;
            }
            // ISO dates compare as text.
            if (item.start != null && (info.start == null || item.start.compareTo(info.start) < 0)) {
                info.start = item.start;
            }
            if (item.end != null && (info.end == null || item.end.compareTo(info.end) > 0)) {
                info.end = item.end;
            }
        }
        return info;
    }
}
