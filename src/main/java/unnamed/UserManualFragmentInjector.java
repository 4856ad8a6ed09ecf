package unnamed;

import com.lenovo.serviceit.support.knowledge.usermanual.UserManualFragment;

/**
 * Entry point of the fragment component through which UserManualFragment is injected.
 */
public interface UserManualFragmentInjector {
    UserManualFragment injectUserManualFragment(UserManualFragment fragment);
}
