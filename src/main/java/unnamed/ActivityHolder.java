package unnamed;

import android.app.Activity;

/**
 * Holds the screen that a dialog callback of the account SDK acts on.
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
