package unnamed;

/**
 * A server's response that ended a request flow (ServerError).
 */
public class ServerResponse extends NetworkResponse {

    public ServerResponse(byte[] data) {
        super(data);
    }
}
