/*
 * Adds to MvpView the one callback that receives the loaded menu items.
 */
package unnamed;

import java.util.List;

public interface AccountView extends MvpView {
    void showMenuItems(List<CategoryItem> menuItems);
}
