/*
 * Holds banner data on top of TileItem: a background color, a header image URL, hero and message
 * ids, a clickable flag and a banner kind, all exposed through plain accessors with no checks.
 */
package unnamed;

/**
 * 信息通知
 */
public class MessageBanner extends TileItem {
    /**
     * The color is kept as the raw string given to the setter; nothing here parses or checks it.
     */
    private String backgroundColor;
    private boolean clickableBanner;
    private String headerImageUrl;
    private String heroId;
    private String messageId;
    /** Kind of support banner: "Video", "KB" or "External". */
    private String strType;

    public MessageBanner() {
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getHeaderImageUrl() {
        return this.headerImageUrl;
    }

    public String getHeroId() {
        return this.heroId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public String getStrType() {
        return strType;
    }

    /**
     * Uses the isX form, the bean naming for a boolean property.
     */
    public boolean isClickableBanner() {
        return clickableBanner;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setClickableBanner(boolean clickableBanner) {
        this.clickableBanner = clickableBanner;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public void setHeroId(String heroId) {
        this.heroId = heroId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
