package unnamed;

/**
 * Carries the latest battery snapshot from BatteryReceiver to the battery test.
 */
public class ConfigHolder {
    public BatteryInfo config;

    public ConfigHolder(BatteryInfo config) {
        this.config = config;
    }
}
