/*
 * Returns true once startActivity accepts the intent, or logs and returns false on
 * ActivityNotFoundException.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity without crashing when no app handles the intent.
 */
public class IntentUtils {

    public static boolean safeStartActivity(Context context, Intent intent) {
        // A non-Activity context has no task to join, so the flag is added; the caller's intent is
        // changed in place.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.logError(e);
            return false;
        }
    }
}
