/*
 * Injection helpers that assign a GuideHelper, a HomePhoneFeedsAdapter and a PermissionGroup to
 * the matching fields of a HomeTabPhoneFragment.
 */
package unnamed;

import com.lenovo.serviceit.portal.home.HomeTabPhoneFragment;
import com.lenovo.serviceit.portal.home.adapter.HomePhoneFeedsAdapter;

public final class HomeTabFragmentBinder {
    public static void setPresenter(HomeTabPhoneFragment instance, GuideHelper guideHelper) {
        instance.guideHelper = guideHelper;
    }

    public static void setFeedsAdapter(HomeTabPhoneFragment instance, HomePhoneFeedsAdapter feedsAdapter) {
        instance.feedsAdapter = feedsAdapter;
    }

    /**
     * Despite its name, this stores the PermissionGroup in the sessionHolder field.
     */
    public static void setViewModel(HomeTabPhoneFragment instance, PermissionGroup sessionHolder) {
        instance.sessionHolder = sessionHolder;
    }
}
