package unnamed;

/**
 * A content entry that links to a page of the app (url) or carries its own rich text.
 */
public class LinkItem {
    public String url;
    public String richText;

    public String getUrl() {
        return url;
    }

    public String getRichText() {
        return richText;
    }
}
