package unnamed;

import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;

/**
 * Sets the injected fields of VideoPlayFragment (the same as VideoPlayInjector).
 */
public final class VideoPlayFragmentInjector {
    public static void setActivityController(VideoPlayFragment fragment, PermissionGroup controller) {
        VideoPlayInjector.injectFragmentZ(fragment, controller);
    }
}
