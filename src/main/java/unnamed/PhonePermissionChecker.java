/*
 * Reports a fixed set of phone-state permissions, together with a request code chosen from the
 * platform version and from whether the privileged permission is already granted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class PhonePermissionChecker implements PermissionGroup {
    public final String[]               permissions = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_PRIVILEGED_PHONE_STATE"
    };
    public final AppCompatActivity      activity;
    
    /**
     * The cast fails with ClassCastException if the context passed in is not an AppCompatActivity.
     */
    public PhonePermissionChecker(Context activity) {
        this.activity = (AppCompatActivity) activity;
    }
    
    @Override
    public String[] getPermissions() {
        return permissions;
    }
    
    @Override
    public int getRequestCode() {
        // Below Android O the code is always 1, without checking any grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return 1;
        }else{
            // On O and above, the code is 1 when the privileged permission, the second array
            // entry, is granted, and 3 otherwise.
            if (ContextCompat.checkSelfPermission(activity, permissions[1]) == PackageManager.PERMISSION_GRANTED){
                return 1;
            } else{
                return 3;
            }
        }
    }
}
