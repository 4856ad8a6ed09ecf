package unnamed;

/**
 * The body of the RSA resource look-up by serial number.
 */
public class SerialResourceRequest extends ResourceBasicRequest {
    public String serialNumber;

    public SerialResourceRequest(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
