package unnamed;

/**
 * One memory or storage entry of the device card: its kind ("RAM", "ROM", "SDCARD"), the total
 * and used sizes as text and the used share in percent.
 */
public class StorageUsage {
    public final String name;
    public String totalText;
    public String usedText;
    public float usedPercent;

    public StorageUsage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTotalText() {
        return totalText;
    }

    public void setTotalText(String totalText) {
        this.totalText = totalText;
    }

    public String getUsedText() {
        return usedText;
    }

    public void setUsedText(String usedText) {
        this.usedText = usedText;
    }

    public float getUsedPercent() {
        return usedPercent;
    }

    public void setUsedPercent(float usedPercent) {
        this.usedPercent = usedPercent;
    }
}
