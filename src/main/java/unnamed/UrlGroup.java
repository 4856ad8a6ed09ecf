package unnamed;

import java.util.List;

/**
 * The helpful resource links that the IWS screen hands to its helpful resources page.
 */
public class UrlGroup {
    public List<HelpfulUrl> urls;

    public UrlGroup(List<HelpfulUrl> urls) {
        this.urls = urls;
    }

    public List<HelpfulUrl> getUrls() {
        return urls;
    }
}
