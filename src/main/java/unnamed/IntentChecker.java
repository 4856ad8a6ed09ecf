package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class IntentChecker {
    // True only if some activity handles the intent and every listed system feature is present.
    public static boolean hasActivityAndFeatures(Context context, Intent intent, String[] features) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities accepting CATEGORY_DEFAULT, the ones an
        // implicit startActivity can resolve.
        boolean available = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        // A null or empty array skips feature checks.
        if (features != null) {
            for (String feature : features) {
                available = available && packageManager.hasSystemFeature(feature);
            }
        }
        return available;
    }
}
