/*
 * Gson-mapped navigation data holding the "category" list and the "utility" icon list, both
 * starting as empty lists.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NavigationConfig  implements Serializable {

    @SerializedName("category")
    private List<FlashCategory> fCategoryInfos = new ArrayList<>();


    @SerializedName("utility")
    private List<NavigatorIcon> navigatorIcons=new ArrayList<>();


    public List<NavigatorIcon> getNavigatorIcons() {
        return navigatorIcons;
    }

    public List<FlashCategory> getfCategoryInfos() {
        return fCategoryInfos;
    }

    public void setNavigatorIcons(List<NavigatorIcon> navigatorIcons) {
        this.navigatorIcons = navigatorIcons;
    }

    public void setfCategoryInfos(List<FlashCategory> fCategoryInfos) {
        this.fCategoryInfos = fCategoryInfos;
    }

    /**
     * Calls format on every category in place and returns this for chaining; the icons are left
     * untouched, and a null list passed to the setter makes this throw NullPointerException.
     */
    public NavigationConfig format(){
        for (FlashCategory ql: fCategoryInfos) {
            ql.format();
        }
        return this;
    }
}
