package unnamed;

import java.io.Serializable;

/**
 * One product of a goods category (TreeNode children) on the phone home tab.
 */
public class GoodsItem implements Serializable {
    private String name;
    private String price;
    private String imageUrl;
    private String url;
    /** Row kind of the goods list (selects its layout). */
    private int type;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
