/*
 * Describes a permission request by its code and permissions; by default it never explains, and a
 * request does nothing.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public interface PermissionGroup {

    int getRequestCode();

    String[] getPermissions();

    default boolean shouldExplain(Activity activity) {
        return false;
    }

    default void requestPermissions(Activity activity, Map<String, Boolean> results, Runnable runnable) {
    }
}
