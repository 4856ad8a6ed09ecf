/*
 * Single-method callback taking a TouchScreenActivity, so it can be written as a lambda.
 */
package unnamed;

import com.lenovo.serviceit.support.diagnose.activity.TouchScreenActivity;

public interface TouchScreenListener {
    void onTouchScreen(TouchScreenActivity touchScreenActivity);
}
