/*
 * Single-method callback handed a SimpleActivity to act on.
 */
package unnamed;

import com.lenovo.serviceit.router.SimpleActivity;

public interface SimpleActivityCallback {
    void handleActivity(SimpleActivity activity);
}
