/*
 * Holds one serializable inbox message: string id, type, title, body, target url, image and
 * country/language codes, plus a creation timestamp in epoch milliseconds. Three static factories
 * build fixed English, US-targeted entries stamped with the current time. Plain getters and
 * setters let other code fill or read every field with no checks. The type constants name the
 * kinds of link an entry can carry.
 */
package unnamed;

import java.io.Serializable;

public class InboxNews implements Serializable {

    private String id;

    /**
     * Builds an entry typed as a system-upgrade promotion whose url is an Android settings action
     * string rather than a web address; createTime comes from the wall clock, so repeated calls
     * give entries that differ only in createTime.
     */
    public static InboxNews generateSystemUpgrade() {
        InboxNews inboxNewsBean = new InboxNews();
        inboxNewsBean.id = "1707298694450995204";
        inboxNewsBean.type = InboxNews.INBOX_NEWS_TYPE_SYSTEM_UPGRADE_PROMOTION;
        inboxNewsBean.url = "android.settings.SYSTEM_UPDATE_SETTINGS";
        inboxNewsBean.title = "Important Notice";
        inboxNewsBean.body = "Please OTA update or use RSA rescue device ASAP!";
        inboxNewsBean.img = "https://images.example/promotion/hero-pc-1920x538.jpg";
        inboxNewsBean.createTime = System.currentTimeMillis();
        inboxNewsBean.country = "US";
        inboxNewsBean.language = "EN";
        return inboxNewsBean;
    }
    /**
     * Uses the same id and settings action as generateSystemUpgrade, but marks the entry as an
     * external native link and uses plainer update wording.
     */
    public static InboxNews generateUpdate() {
        InboxNews inboxNewsBean = new InboxNews();
        inboxNewsBean.id = "1707298694450995204";
        inboxNewsBean.type = InboxNews.INBOX_NEWS_TYPE_EXTERNAL_NATIVE_LINK;
        inboxNewsBean.url = "android.settings.SYSTEM_UPDATE_SETTINGS";
        inboxNewsBean.title = "System update";
        inboxNewsBean.body = "System update via OTA";
        inboxNewsBean.img = "https://images.example/promotion/hero-pc-1920x538.jpg";
        inboxNewsBean.createTime = System.currentTimeMillis();
        inboxNewsBean.country = "US";
        inboxNewsBean.language = "EN";
        return inboxNewsBean;
    }
    public static InboxNews generateWarrantyPromotion() {
        InboxNews inboxNewsBean = new InboxNews();
        inboxNewsBean.id = "1707298694450995203";
        inboxNewsBean.type = INBOX_NEWS_TYPE_HELP_LINK;
        inboxNewsBean.url = "help://lap/warrantyPromotion";
        inboxNewsBean.title = "Warranty promotion";
        inboxNewsBean.body = "Warranty promotion";
        inboxNewsBean.img = "https://help-assets.example/8a7bc1bd8953070b01898c6bef4d0011";
        inboxNewsBean.createTime = System.currentTimeMillis();
        inboxNewsBean.country = "US";
        inboxNewsBean.language = "EN";
        return inboxNewsBean;
    }

    /**
     * These are the values stored in type, and each factory picks one of them; setType still
     * accepts any string without comparing it against these.
     */
    public static final String INBOX_NEWS_TYPE_LINK = "link";
    public static final String INBOX_NEWS_TYPE_HELP_LINK = "help_link";
    public static final String INBOX_NEWS_TYPE_SYSTEM_UPGRADE_PROMOTION = "system_upgrade_promotion";
    public static final String INBOX_NEWS_TYPE_EXTERNAL_NATIVE_LINK = "external_native_link";

    private String body;
    private String country;
    private String language;
    private String title;
    private String url;
    /**
     * Epoch milliseconds set by System.currentTimeMillis in the factories; it stays zero for an
     * instance made with new and never given a value.
     */
    private long createTime;
    private String img;
    private String type;

    public String getBody() {
        return body;
    }

    public String getCountry() {
        return country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLanguage() {
        return language;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }


    public void setBody(String body) {
        this.body = body;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints every field in a fixed order, quoting the string values but not createTime;
        // string concatenation turns null fields into the text null.
        return "InboxNews{" +
                "id='" + id + '\'' +
                ", body='" + body + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", createTime=" + createTime +
                ", img='" + img + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
