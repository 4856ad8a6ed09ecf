package unnamed;

import com.lenovo.serviceit.support.diagnose.activity.DisplayActivity;

/**
 * Entry point of the activity component through which DisplayActivity is injected.
 */
public interface ScreenInjector {
    void injectDisplay(DisplayActivity activity);
}
