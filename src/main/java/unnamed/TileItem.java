/*
 * Serializable bean for one shelf tile. Every field is private, with a plain getter and setter and
 * no validation, so unset numbers read as 0, and unset strings and the forum list read as null.
 * The image comes either from imageUrl or from a drawable id, and width, height and imageRatio
 * describe its size. Nothing in the class ties one field to another.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A tile of a home, service or me shelf: a name, an image (URL or drawable), a target URL and
 * the tracking values sent when it is tapped.
 */
public class TileItem implements Serializable {
    private String name;
    private String url;
    private String imageUrl;
    /**
     * Holds 0 when unset, and 0 is never a valid Android resource id.
     */
    private int imageResId;
    private int subId;
    private String option;
    private String source;
    private String titleEn;
    /**
     * Holds null until it is set. The getter returns the stored list itself.
     */
    private List<ForumInfo> forumlist;
    /**
     * Stored independently of width and height; this class never derives one value from the
     * others.
     */
    private double imageRatio;
    private int width;
    private int height;
    private String headingTxt;
    /**
     * Holds 0 unless it is set, so a tile has that default type until type is assigned.
     */
    private int type;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public List<ForumInfo> getForumlist() {
        return forumlist;
    }

    public void setForumlist(List<ForumInfo> forumlist) {
        this.forumlist = forumlist;
    }

    public double getImageRatio() {
        return imageRatio;
    }

    public void setImageRatio(double imageRatio) {
        this.imageRatio = imageRatio;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHeadingTxt() {
        return headingTxt;
    }

    public void setHeadingTxt(String headingTxt) {
        this.headingTxt = headingTxt;
    }

    /** Display type of a store tile: 1 shows the image only, without texts. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
