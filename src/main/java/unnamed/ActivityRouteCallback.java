/*
 * Callback interface that receives a SimpleTransparentActivity through onActivityReady.
 */
package unnamed;

import com.lenovo.serviceit.router.SimpleTransparentActivity;

public interface ActivityRouteCallback {
    void onActivityReady(SimpleTransparentActivity activity);
}
