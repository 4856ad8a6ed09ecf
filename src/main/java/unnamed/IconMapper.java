package unnamed;

import com.lenovo.serviceit.R;

/**
 * The icons of the service, me and shop menus. The menus come from the server by id; every
 * category, sub item and shop menu entry shows its kind's icon.
 */
public class IconMapper {

    public static int getCategoryIcon(int category) {
        return R.drawable.ic_icon_category;
    }

    public static int getSubCategoryIcon(int subId) {
        return R.drawable.ic_icon_sub_item;
    }

    public static int getSubItemIcon(int subId) {
        return getSubCategoryIcon(subId);
    }

    public static int getItemIcon(ServiceItem item) {
        return getSubCategoryIcon(item.getSubId());
    }

    public static int getIconResId(int itemId) {
        return R.drawable.ic_icon_shop_menu;
    }
}
