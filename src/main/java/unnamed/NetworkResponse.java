package unnamed;

/**
 * A network response as NetworkException carries it: Volley's NetworkResponse.
 */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(byte[] data) {
        super(data);
    }
}
