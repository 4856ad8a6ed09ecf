package unnamed;

import com.lenovo.serviceit.portal.home.HomeTabFragment;

/**
 * Entry point of the fragment component through which HomeTabFragment is injected.
 */
public interface HomeTabComponent {
    void injectHomeTabFragment(HomeTabFragment fragment);
}
