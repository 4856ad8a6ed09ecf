package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the flash shop's category drawer (NAVIGATION_CONFIG "category"): type 0 opens its
 * url, type 1 is a group whose children are listed below it.
 */
public class FlashCategory implements Serializable {
    private String name;
    private String url;
    private int type;
    private List<FlashCategory> children;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<FlashCategory> getChildren() {
        return children;
    }

    public void setChildren(List<FlashCategory> children) {
        this.children = children;
    }

    /** Gives a group without children an empty, growable list (the drawer adds an "all" entry). */
    public FlashCategory format() {
        if (children == null) {
            children = new ArrayList<>();
        }
        for (FlashCategory child : children) {
            child.format();
        }
        return this;
    }
}
