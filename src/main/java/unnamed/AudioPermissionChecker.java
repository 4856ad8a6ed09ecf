/*
 * Reports whether RECORD_AUDIO is granted and exposes it as the only permission this group asks
 * for.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class AudioPermissionChecker implements PermissionGroup {
    public final String[] permissions = new String[]
            {android.Manifest.permission.RECORD_AUDIO};
    public final AppCompatActivity activity;

    public AudioPermissionChecker(Context context) {
        // The cast throws ClassCastException unless the context is an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public int getRequestCode() {
        // Gives 1 when the permission is granted and 0 otherwise.
        return ContextCompat.checkSelfPermission(activity, permissions[0])
                == PackageManager.PERMISSION_GRANTED ?
                1 : 0;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }
}
