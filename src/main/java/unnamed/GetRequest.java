package unnamed;

/**
 * A GET request (HttpManager.get).
 */
public class GetRequest extends HttpRequest<GetRequest> {
    public GetRequest(String url) {
        super(url, "GET");
    }
}
