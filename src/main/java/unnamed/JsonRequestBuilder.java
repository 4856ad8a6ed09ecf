package unnamed;

/**
 * A GET request that expects a JSON answer (HttpManager.createGetRequest).
 */
public class JsonRequestBuilder extends HttpRequest<JsonRequestBuilder> {
    public JsonRequestBuilder(String url) {
        super(url, "GET");
    }
}
