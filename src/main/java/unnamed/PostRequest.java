package unnamed;

/**
 * A POST request with a JSON body or form parameters (HttpManager.post / createDownloadRequest).
 */
public class PostRequest extends HttpRequest<PostRequest> {
    public PostRequest(String url) {
        super(url, "POST");
    }
}
