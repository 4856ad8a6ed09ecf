package unnamed;

import java.io.Serializable;

/**
 * A menu entry of the middle version: a title, an icon name or URL, and the link it opens.
 */
public class LinkMenuItem implements Serializable {
    public String title;
    public String icon;
    public String url;

    public LinkMenuItem(String title, String icon, String url) {
        this.title = title;
        this.icon = icon;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
