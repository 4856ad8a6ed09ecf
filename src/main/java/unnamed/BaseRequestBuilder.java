package unnamed;

/**
 * Base of the POST requests that build their own body (see MultipartRequestBuilder).
 */
public abstract class BaseRequestBuilder<R extends BaseRequestBuilder<R>> extends HttpRequest<R> {
    public BaseRequestBuilder(String url) {
        super(url, "POST");
    }
}
