package unnamed;

/**
 * A support item found for a device (its product id and brand): title, kind and link.
 */
public class DeviceDetail {
    public String id;
    public String title;
    public String type;
    public String url;
}
