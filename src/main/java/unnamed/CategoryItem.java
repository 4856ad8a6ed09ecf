/*
 * Serializable holder for a category: its int code, display name, English title and list of
 * TileItem children, read and written through plain getters and setters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class CategoryItem implements Serializable {
    int category;

    List<TileItem> children;

    String name;

    /**
     * Starts as "N/A", so getTitleEn returns that until setTitleEn is called.
     */
    String titleEn="N/A";

    public int getCategory() {
        return category;
    }

    public List<TileItem> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }
    public String getTitleEn() {
        return titleEn;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChildren(List<TileItem> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }
}
