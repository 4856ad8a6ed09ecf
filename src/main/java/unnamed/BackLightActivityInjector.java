package unnamed;

import com.lenovo.serviceit.support.diagnose.activity.BackLightActivity;

/**
 * Entry point of the activity component through which BackLightActivity is injected.
 */
public interface BackLightActivityInjector {
    void injectBackLightActivity(BackLightActivity activity);
}
