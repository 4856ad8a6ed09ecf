/*
 * Single-method callback that receives the SimpleNavActivity when navigation happens.
 */
package unnamed;

import com.lenovo.serviceit.router.SimpleNavActivity;

public interface NavigationListener {
    void onNavigated(SimpleNavActivity activity);
}
