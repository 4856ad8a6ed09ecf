/*
 * Stores the adapter in the fragment's adapter field and replaces any adapter already set; a null
 * fragment throws, a null adapter is stored.
 */
package unnamed;

import com.lenovo.serviceit.support.knowledge.usermanual.UserManualFragment;
import com.lenovo.serviceit.support.knowledge.usermanual.UserManualListAdapter;

// Sets the list adapter on a UserManualFragment
public final class UserManualAdapterInjector {

    public static void injectAdapter(UserManualFragment fragment, UserManualListAdapter adapter) {
        fragment.adapter = adapter;
    }
}
