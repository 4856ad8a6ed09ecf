/*
 * Serializable model of a store page section, with layout fields such as type, title, background,
 * width and sort. It also holds a track source and a list of child items. Its three list getters
 * turn each child into a hero, tile or staggered view item, stamping every item with the section's
 * track. The staggered list also sizes each item from the section width.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreSection implements Serializable {
    private int authentication;
    private String background;
    private String backgroundType;
    private List<SectionItem> children;
    private String componentDesc;
    private String country;
    private String id;
    private String language;
    private int sort;
    private String storeType;
    private String subBackground;
    private String title;
    private String track;
    private String type;
    private int width;

    @Override
    public boolean equals(@Nullable Object other) {
        if (other == null) {
            return false;
        }

        // Two sections are equal when their type strings match; no other field is compared.
        return this.type.equals(StoreSection.class.cast(other).type);
    }

    public int getAuthentication() {
        return this.authentication;
    }

    public String getBackground() {
        return this.background;
    }

    public String getBackgroundType() {
        return this.backgroundType;
    }

    public List<SectionItem> getChildren() {
        return this.children;
    }

    public String getComponentDesc() {
        return this.componentDesc;
    }

    public String getCountry() {
        return this.country;
    }

    /**
     * Needs a non-null children list, set through setChildren. An empty list gives an empty
     * result. Items keep the order of the children.
     */
    public List<MessageBanner> getHeroList() {
        ArrayList list = new ArrayList();
        int i;
        // Each item's source is set to this section's track, so every item in one section reports
        // the same source.
        for(i = 0; i < this.children.size(); ++i) {
            TileItem item = this.children.get(i).toHeroItem();
            item.setSource(this.track);
            list.add(item);
        }

        return list;
    }

    public String getId() {
        return this.id;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getSort() {
        return this.sort;
    }

    /**
     * Every item is given the section width, and its height comes from the item's own image ratio.
     * For width 360 and ratio 1.5 the height is 540. For ratio 0.333 it is 119.88, truncated to
     * 119.
     */
    public List<ImageSize> getStaggeredList() {
        ArrayList list = new ArrayList();
        int i;
        for(i = 0; i < this.children.size(); ++i) {
            ImageSize item = this.children.get(i).toStaggeredItem();
            item.setSource(this.track);
            // The ratio is read before setWidth and setHeight, so resizing can't affect the value
            // used.
            double imageRatio = item.getImageRatio();
            item.setWidth(this.width);
            item.setHeight(((int)(((double)this.width) * imageRatio)));
            list.add(item);
        }

        return list;
    }

    public String getStoreType() {
        return this.storeType;
    }

    public String getSubBackground() {
        return this.subBackground;
    }

    /**
     * Same conversion as the hero list, but through toTileItem. The children list must be set and
     * not null.
     */
    public List<TileItem> getTileList() {
        ArrayList list = new ArrayList();
        int i;
        for(i = 0; i < this.children.size(); ++i) {
            TileItem item = this.children.get(i).toTileItem();
            item.setSource(this.track);
            list.add(item);
        }

        return list;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTrack() {
        return this.track;
    }

    public String getType() {
        return this.type;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setChildren(List<SectionItem> children) {
        this.children = children;
    }

    public void setComponentDesc(String componentDesc) {
        this.componentDesc = componentDesc;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setSubBackground(String subBackground) {
        this.subBackground = subBackground;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
