/*
 * Static helper that stores the given guide helper into the activity's guideManager field.
 */
package unnamed;

import com.lenovo.serviceit.MainActivity;

public final class MainActivityHelper {
    public static final void assignQuery(MainActivity activity, GuideHelper query) {
        activity.guideManager = query;
    }
}
