package unnamed;

import com.lenovo.serviceit.portal.service.ServiceTabFragment;

/**
 * Entry point of the fragment component for the service tab (the third bottom tab).
 */
public interface TabThreeFragmentInjector {
    void injectServiceTab(ServiceTabFragment fragment);
}
