package unnamed;

/**
 * Bluetooth discovery found a device: paired and available device names (one a line) and the
 * adapter's own name.
 */
public class DevicesFoundEvent {
    public String paired;
    public String available;
    public String name;

    public DevicesFoundEvent(String paired, String available, String name) {
        this.paired = paired;
        this.available = available;
        this.name = name;
    }
}
