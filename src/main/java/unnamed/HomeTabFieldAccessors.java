/*
 * Static setters that assign a guide helper, a feeds adapter, and a PermissionGroup session holder
 * directly into a HomeTabFragment's fields, so code outside the fragment can fill them.
 */
package unnamed;

import com.lenovo.serviceit.portal.home.HomeTabFragment;
import com.lenovo.serviceit.portal.home.adapter.HomeFeedsAdapter;

public final class HomeTabFieldAccessors {
    public static void setGuideHelper(HomeTabFragment instance, GuideHelper value) {
        instance.guideHelper = value;
    }

    public static void setFeedsAdapter(HomeTabFragment instance, HomeFeedsAdapter value) {
        instance.feedsAdapter = value;
    }

    public static void setSessionHolder(HomeTabFragment instance, PermissionGroup value) {
        instance.sessionHolder = value;
    }
}
