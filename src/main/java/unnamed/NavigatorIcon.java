package unnamed;

import java.io.Serializable;

/**
 * A utility link of the flash shop's top bar (NAVIGATION_CONFIG "utility"), e.g. "cart" or
 * "contact".
 */
public class NavigatorIcon implements Serializable {
    private String name;
    private String url;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
