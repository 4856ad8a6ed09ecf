/*
 * Handles the video and image media-read permission group: shouldExplain reports whether both are
 * already granted, and requestPermissions inspects the grant map of a request, running the
 * follow-up action when nothing was denied.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MediaPermissionChecker implements PermissionGroup {
    public final String[] mediaPermissions = {"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};

    /**
     * Only a FALSE value counts as denied; TRUE or null does not.
     */
    public static boolean isDenied(Map.Entry entry) {
        return Boolean.FALSE.equals(entry.getValue());
    }

    @Override // unnamed.PermissionGroup
    public boolean shouldExplain(Activity activity) {
        for (int i = 0; i < this.mediaPermissions.length; i++) {
            // Any permission not granted returns false at once.
            if (ContextCompat.checkSelfPermission(activity, this.mediaPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.PermissionGroup
    public String[] getPermissions() {
        return this.mediaPermissions;
    }

    @Override // unnamed.PermissionGroup
    public int getRequestCode() {
        return 0;
    }

    @Override // unnamed.PermissionGroup
    public void requestPermissions(final Activity activity, Map<String, Boolean> map, Runnable runnable) {
        PermissionGroup.super.requestPermissions(activity, map, runnable);
        Logger.log("permission:" + map);
        // Keys with a FALSE value, in the map's iteration order; e.g. {VIDEO=true, IMAGES=false}
        // yields [IMAGES].
        List list = map.entrySet().stream().filter(entry -> isDenied(entry)).map(Map.Entry::getKey)
                .collect(Collectors.toList());
        if (list.isEmpty()) {
            runnable.run();
        } else if (!activity.shouldShowRequestPermissionRationale((String) list.get(0))) {
            // Only the first denied permission is checked; when no rationale would be shown for
            // it, a reminder appears and the runnable is not run.
            PermissionUtils.showPermissionReminder(activity);
        }
    }
}
