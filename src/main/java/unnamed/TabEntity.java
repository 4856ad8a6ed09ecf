/*
 * Plain holder of one tab's data, which the tab layout reads through the three CustomTabEntity
 * getters. The fields are public and can change after construction, and getIndex is the one getter
 * outside that interface.
 */
package unnamed;

import com.flyco.tablayout.listener.CustomTabEntity;

/** One bottom tab of HomeActivity: its position, title and icons. */
public class TabEntity implements CustomTabEntity {
    public int index;
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(int index, String title, int selectedIcon, int unSelectedIcon) {
        this.index = index;
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
