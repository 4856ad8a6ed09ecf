/*
 * Enumerates app pages, each with a numeric code, a navigation graph resource and a description.
 * getPageByValue maps a code back to its page.
 */
package unnamed;

import androidx.annotation.NavigationRes;

import com.lenovo.serviceit.R;

public enum PageType {
    SOLUTION(201, R.xml.nav_solution, "Solutions(How To/Video)"),
    PROMOTION(202, R.xml.nav_promotion, "Promotion"),
    IWS(203, R.xml.nav_iws, "International warranty"),
    SETTINGS(204, R.xml.nav_settings, "Settings"),
    COUNTRY_LANGUAGE(205, R.xml.nav_country_language, "Country/Language"),
    USER_MANUAL(206, R.xml.nav_user_manual, "UserManual"),
    FEEDBACK(207, R.xml.nav_feedback, "Feedback"),
    ADDRESS(208, R.xml.nav_address, "Address"),
    POP(209, R.xml.nav_pop, "Pop");

    private int value;
    private int navRes;
    private String desc;

    private PageType(int value, @NavigationRes int navRes, String desc){
        this.value = value;
        this.navRes = navRes;
        this.desc = desc;
    }

    /**
     * A linear search over all constants, returning null for an unknown code such as 210.
     */
    public static PageType getPageByValue(int value) {
        for (PageType pageType : PageType.values()) {
            if (pageType.getValue() == value) {
                return pageType;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public int getNavRes() {
        return navRes;
    }

    public int getValue() {
        return value;
    }

    /**
     * The setters change the single shared constant, so every user of it sees the new value. After
     * setValue, getPageByValue matches the new code.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNavRes(int navRes) {
        this.navRes = navRes;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
