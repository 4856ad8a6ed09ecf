/*
 * Each constant bundles a stored index, three resource ids and a fragment class, all fixed when
 * the enum loads. The getters only read these values back.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.forum.ForumFragment;
import com.lenovo.serviceit.portal.home.HomeTabFragment;
import com.lenovo.serviceit.ui.myaccount.MyAccountFragment;
import com.lenovo.serviceit.ui.service.ServiceFragment;

/**
 * Bottom tabs of the middle version's HomeActivity when the store has no shop:
 * position, title, selected and normal icon, and the fragment the tab shows.
 */
public enum MainTab {
    /**
     * HOME is index 0. The "on" drawable is its selected icon and the "off" drawable its normal
     * one, following the constructor's parameter order.
     */
    HOME(0, R.string.main_tab_home, R.drawable.ic_main_tab_home_on, R.drawable.ic_main_tab_home_off, HomeTabFragment.class),
    SERVICE(1, R.string.main_tab_service, R.drawable.ic_main_tab_service_on, R.drawable.ic_main_tab_service_off, ServiceFragment.class),
    FORUM(2, R.string.main_tab_forum, R.drawable.ic_main_tab_forum_on, R.drawable.ic_main_tab_forum_off, ForumFragment.class),
    /**
     * ME is index 3, the last of the four tabs, and shows MyAccountFragment.
     */
    ME(3, R.string.main_tab_me, R.drawable.ic_main_tab_me_on, R.drawable.ic_main_tab_me_off, MyAccountFragment.class);

    /**
     * The index is stored explicitly instead of being taken from ordinal(). The values given here
     * happen to match declaration order, so changing one is not enough to reorder the constants.
     */
    private final int index;
    private final int resTitleName;
    private final int resIconSelected;
    private final int resIconNormal;
    /**
     * A class, not an instance, so no fragment is created when the enum loads.
     */
    private final Class<? extends Fragment> fragment;

    MainTab(int index, int resTitleName, int resIconSelected, int resIconNormal, Class<? extends Fragment> fragment) {
        this.index = index;
        this.resTitleName = resTitleName;
        this.resIconSelected = resIconSelected;
        this.resIconNormal = resIconNormal;
        this.fragment = fragment;
    }

    /**
     * Returns the stored value, 0 to 3 for the four constants here.
     */
    public int getIndex() {
        return index;
    }

    public int getResTitleName() {
        return resTitleName;
    }

    public int getResIconSelected() {
        return resIconSelected;
    }

    public int getResIconNormal() {
        return resIconNormal;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }
}
