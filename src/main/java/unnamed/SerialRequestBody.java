package unnamed;

/**
 * The body of a warranty request: the serial number.
 */
public class SerialRequestBody {
    public String serialNumber;

    public SerialRequestBody(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
