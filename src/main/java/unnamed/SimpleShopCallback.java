/*
 * Single-method callback handed a SimpleShopActivity through onSimpleShopReady.
 */
package unnamed;

import com.lenovo.serviceit.router.SimpleShopActivity;

public interface SimpleShopCallback {
    void onSimpleShopReady(SimpleShopActivity simpleShopActivity);
}
