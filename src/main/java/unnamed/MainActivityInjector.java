package unnamed;

import com.lenovo.serviceit.MainActivity;

/**
 * Entry point of the activity component through which MainActivity is injected.
 */
public interface MainActivityInjector {
    void injectMain(MainActivity activity);
}
