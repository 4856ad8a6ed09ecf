/*
 * Serializable service entry whose name may pack a heading and text as "heading - text". getName
 * returns the part before the first " - ", and getTxt falls back to the part after it when txt is
 * empty. getImageUrl exposes only the first URL. toTileItem copies the raw fields into a TileItem.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ServiceEntry implements Serializable {

    /**
     * Defaults to "N/A" until set; setGroupName(null) replaces the default with null.
     */
    private String groupName = "N/A";
    private String name;
    private String titleEn = "N/A";
    private List<String> imageUrl;
    private String txt;
    private String url;

    private boolean isCheck;

    public String getGroupName() {
        return groupName;
    }

    public String getImageUrl() {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            return imageUrl.get(0);
        }
        return null;
    }

    public List<String> getImageUrls() {
        return imageUrl;
    }

    public String getName() {
        if (!TextUtils.isEmpty(name) && name.indexOf(" - ") != -1) {
            // Example: "Battery - Check health" yields "Battery"; a name without the separator is
            // returned whole.
            return name.substring(0, name.indexOf(" - "));
        }
        return name;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTxt() {
        if (TextUtils.isEmpty(txt) && name != null && name.indexOf(" - ") != -1) {
            // The +3 skips the three-character separator, so "Battery - Check health" yields
            // "Check health".
            return name.substring(name.indexOf(" - ") + 3);
        }
        return txt;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TileItem toTileItem() {
        TileItem tile = new TileItem();
        // Reads the raw txt and name fields rather than the getters, so no splitting or fallback
        // applies here.
        tile.setName(txt);
        tile.setImageUrl(getImageUrl());
        tile.setUrl(url);
        tile.setHeadingTxt(name);
        return tile;
    }
}
