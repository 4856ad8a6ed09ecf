/*
 * Static setters setX, setY and setZ that each assign one UserCenterFragment field (guide helper,
 * first-level adapter, second-level adapter) from outside the fragment, with no null checks.
 */
package unnamed;

import com.lenovo.serviceit.portal.me.MeFirstLevelAdapter;
import com.lenovo.serviceit.portal.me.MeSecondLevelAdapter;
import com.lenovo.serviceit.portal.me.UserCenterFragment;

public final class UserCenterFragmentAccessor {

    public static void setX(UserCenterFragment userCenterFragment, GuideHelper guideHelper) {
        userCenterFragment.guideHelper = guideHelper;
    }

    public static void setY(UserCenterFragment userCenterFragment, MeFirstLevelAdapter meFirstLevelAdapter) {
        userCenterFragment.firstLevelAdapter = meFirstLevelAdapter;
    }

    public static void setZ(UserCenterFragment userCenterFragment, MeSecondLevelAdapter meSecondLevelAdapter) {
        userCenterFragment.secondLevelAdapter = meSecondLevelAdapter;
    }
}
