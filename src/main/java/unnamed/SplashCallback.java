/*
 * Callback that receives the splash activity through onSplashReady.
 */
package unnamed;

import com.lenovo.serviceit.start.SplashActivity;

public interface SplashCallback {
    void onSplashReady(SplashActivity activity);
}
