package unnamed;

import java.io.Serializable;

/**
 * A country or language row of the locale pickers: code, display name, icon URL and the check
 * mark of the list. Stored as JSON by LocaleStorage.
 */
public class BannerInfo implements Serializable {
    private String code;
    private String name;
    private String imageUrl;
    private boolean check;

    public BannerInfo() {
    }

    public BannerInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public BannerInfo(String code, String name, String imageUrl) {
        this(code, name);
        this.imageUrl = imageUrl;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
