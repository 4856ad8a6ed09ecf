/*
 * Serializable holder for a PromotionPage plus an id, a name and an English title, which reports
 * whether the page total exceeds a fixed limit of four.
 */
package unnamed;

import java.io.Serializable;

public class PagedResult implements Serializable {
    private final int SCAL_SIZE = 4;
    private PromotionPage data;
    private String id;
    private String name;
    private String titleEn = "";

    public int getMaxCount() {
        return SCAL_SIZE;
    }

    /**
     * No data yields false; otherwise the total must exceed four, so a total of 5 gives true and a
     * total of 4 gives false.
     */
    public boolean isHasMore() {
        if (data == null) {
            return false;
        }
        return data.getTotal() > SCAL_SIZE;
    }

    public PromotionPage getData() {
        return data;
    }

    public void setData(PromotionPage data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }
}
