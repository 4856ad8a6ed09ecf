package unnamed;

import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;

public final class VideoPlayInjector {
    /**
     * Member-injection helper that stores the given PermissionGroup in the fragment's
     * permissionGroup field.
     */
    public static void injectFragmentZ(VideoPlayFragment instance,
            PermissionGroup fragmentZ) {
        instance.permissionGroup = fragmentZ;
    }
}
