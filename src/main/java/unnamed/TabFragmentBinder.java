/*
 * A callback that receives a ServiceTabFragment to bind.
 */
package unnamed;

import com.lenovo.serviceit.portal.service.ServiceTabFragment;

public interface TabFragmentBinder {
    void bindTabFragment(ServiceTabFragment fragment);
}
