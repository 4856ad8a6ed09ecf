package unnamed;

import java.io.Serializable;

/**
 * One community link of a me-tab tile: the forum type it belongs to and its address.
 */
public class ForumInfo implements Serializable {
    private int subId;
    private String url;

    public int getSubId() {
        return subId;
    }

    public String getUrl() {
        return url;
    }
}
