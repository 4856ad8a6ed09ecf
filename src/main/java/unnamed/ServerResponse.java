package unnamed;

/**
 * A server's response that ended a request flow (WrappedException2).
 */
public class ServerResponse extends NetworkResponse {

    public ServerResponse(byte[] data) {
        super(data);
    }
}
