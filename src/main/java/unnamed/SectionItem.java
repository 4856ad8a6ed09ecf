package unnamed;

import java.io.Serializable;

/**
 * One child of a StoreSection as the store sections API sends it; converted to the tile type that
 * the section's shelf shows.
 */
public class SectionItem implements Serializable {
    private String id;
    private String name;
    private String title;
    private String imageUrl;
    private String url;
    private double imageRatio;
    private String backgroundColor;
    private int type;

    public TileItem toTileItem() {
        return fill(new TileItem());
    }

    public ImageSize toStaggeredItem() {
        return fill(new ImageSize());
    }

    public MessageBanner toHeroItem() {
        MessageBanner banner = fill(new MessageBanner());
        banner.setHeroId(id);
        banner.setBackgroundColor(backgroundColor);
        return banner;
    }

    private <T extends TileItem> T fill(T item) {
        item.setName(name);
        item.setHeadingTxt(title);
        item.setImageUrl(imageUrl);
        item.setUrl(url);
        item.setImageRatio(imageRatio);
        item.setType(type);
        item.setOption(id);
        return item;
    }
}
