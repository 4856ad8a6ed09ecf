package unnamed;

/**
 * A GET request (HttpManager.createRequest / request).
 */
public class RequestCall extends HttpRequest<RequestCall> {
    public RequestCall(String url) {
        super(url, "GET");
    }
}
