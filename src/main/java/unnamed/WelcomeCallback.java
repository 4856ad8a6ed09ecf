/*
 * Declares a callback that receives a WelcomeActivity through attach.
 */
package unnamed;

import com.lenovo.serviceit.start.WelcomeActivity;

public interface WelcomeCallback {
    void attach(WelcomeActivity welcomeActivity);
}
