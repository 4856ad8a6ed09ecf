package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The camera permission. getRequestCode is 0 while it is not granted (it must be asked for) and 1
 * once it is.
 */
public class CameraPermissionChecker implements PermissionGroup {
    public final String[] permissions = {"android.permission.CAMERA"};
    public final Context activity;

    public CameraPermissionChecker(Context activity) {
        this.activity = activity;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public int getRequestCode() {
        return ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }
}
