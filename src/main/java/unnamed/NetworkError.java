/*
 * NetworkException subtype whose three constructors pass nothing, a cause, or an ErrorResponse
 * straight to the superclass.
 */
package unnamed;

public class NetworkError extends NetworkException {

    public NetworkError() {
        super();
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }

    public NetworkError(ErrorResponse response) {
        super(response);
    }

}
