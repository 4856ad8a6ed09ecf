package unnamed;

import com.lenovo.serviceit.supportweb.leurl.LeUrlShowActivity;

/**
 * Entry point of the activity component through which LeUrlShowActivity is injected.
 */
public interface ContainerInjector {
    void injectLeUrl(LeUrlShowActivity activity);
}
