package unnamed;

import java.io.Serializable;

/**
 * What the shop page reports through leIntent.compareInfo(json): the number of products chosen
 * for comparison and the page that compares them.
 */
public class CompareData implements Serializable {
    private int count;
    private String compareUrl;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCompareUrl() {
        return compareUrl;
    }

    public void setCompareUrl(String compareUrl) {
        this.compareUrl = compareUrl;
    }

    @Override
    public String toString() {
        return "CompareData{count=" + count + ", compareUrl='" + compareUrl + "'}";
    }
}
