/*
 * A NetworkException for a server failure, built bare, from the ServerResponse that ended the
 * flow, or from a cause.
 */
package unnamed;

public class ServerError extends NetworkException {

    public ServerError() {
        super();
    }

    public ServerError(ServerResponse abortFlow) {
        super(abortFlow);
    }
    public ServerError(Throwable throwable) {
        super(throwable);
    }

}
