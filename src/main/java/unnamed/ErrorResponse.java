package unnamed;

/**
 * The response of a failed request (AppException2).
 */
public class ErrorResponse extends NetworkResponse {

    public ErrorResponse(byte[] data) {
        super(data);
    }
}
