/*
 * Injects a UserInfoView dependency by writing the given GuideHelper straight into its
 * guideManager field.
 */
package unnamed;

import com.lenovo.serviceit.account.login.UserInfoView;

public final class UserInfoBinder {

    public static void injectGuideManager(UserInfoView view, GuideHelper guideHelper) {
        view.guideManager = guideHelper;
    }

}
