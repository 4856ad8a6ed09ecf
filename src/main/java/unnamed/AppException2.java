package unnamed;

/**
 * NetworkException subtype whose constructors only forward the cause or error response.
 */
public class AppException2 extends NetworkException {

    public AppException2() {
        super();
    }

    public AppException2(Throwable cause) {
        super(cause);
    }

    public AppException2(ErrorResponse response) {
        super(response);
    }

}
