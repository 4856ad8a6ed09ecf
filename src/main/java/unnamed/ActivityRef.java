package unnamed;

import android.app.Activity;

/**
 * Holds the screen that a dialog callback of the account SDK acts on.
 */
public class ActivityRef {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
