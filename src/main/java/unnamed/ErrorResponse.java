package unnamed;

/**
 * The response of a failed request (NetworkError).
 */
public class ErrorResponse extends NetworkResponse {

    public ErrorResponse(byte[] data) {
        super(data);
    }
}
