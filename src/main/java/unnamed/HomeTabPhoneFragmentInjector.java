package unnamed;

import com.lenovo.serviceit.portal.home.HomeTabPhoneFragment;

/**
 * Entry point of the fragment component through which HomeTabPhoneFragment is injected.
 */
public interface HomeTabPhoneFragmentInjector {
    void injectHomeTabPhoneFragment(HomeTabPhoneFragment fragment);
}
