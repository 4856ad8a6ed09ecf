/*
 * Single-method callback that receives a MultiTouchActivity through onMultiTouch.
 */
package unnamed;

import com.lenovo.serviceit.support.diagnose.activity.MultiTouchActivity;

public interface MultiTouchCallback {
    void onMultiTouch(MultiTouchActivity activity);
}
