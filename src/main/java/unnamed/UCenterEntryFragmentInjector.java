package unnamed;

import com.lenovo.serviceit.portal.me.UserCenterFragment;

/**
 * Entry point of the fragment component for the user centre (me tab).
 */
public interface UCenterEntryFragmentInjector {
    void injectUserCenter(UserCenterFragment fragment);
}
