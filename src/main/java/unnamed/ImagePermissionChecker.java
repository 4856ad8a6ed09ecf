/*
 * Implements a permission group for READ_EXTERNAL_STORAGE with request code 0. shouldExplain
 * returns true only when the permission is already granted. requestPermissions reads the answer
 * map and runs the callback on a grant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Read access to stored images below Android 13. shouldExplain is true once it is granted;
 * requestPermissions runs the action when the answer grants it.
 */
public class ImagePermissionChecker implements PermissionGroup {
    public final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
    public final Context activity;

    public ImagePermissionChecker(Context activity) {
        this.activity = activity;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean shouldExplain(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermissions(Activity activity, Map<String, Boolean> results, Runnable runnable) {
        // Boolean.TRUE.equals treats a missing or null entry as not granted.
        if (Boolean.TRUE.equals(results.get(permissions[0]))) {
            runnable.run();
        } else if (!activity.shouldShowRequestPermissionRationale(permissions[0])) {
            PermissionUtils.showPermissionReminder(activity);
        }
    }
}
