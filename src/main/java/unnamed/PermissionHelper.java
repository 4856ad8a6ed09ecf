package unnamed;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.lenovo.serviceit.HelpApp;

/**
 * Runtime permissions that the middle version's home screen asks for at start: the phone state
 * (device identifiers of the current product).
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 1001;
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean hasPermissions() {
        return PermissionUtils.hasAllPermissions(HelpApp.getContext(), PERMISSIONS);
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }
}
