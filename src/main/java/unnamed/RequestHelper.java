package unnamed;

/**
 * A search log record that SearchTask uploads: where the search came from, its kind and the
 * keyword.
 */
public class RequestHelper {
    public String source;
    public String type;
    public String keyword;
    public long time = System.currentTimeMillis();

    public RequestHelper(String source, String type, String keyword) {
        this.source = source;
        this.type = type;
        this.keyword = keyword;
    }
}
