package unnamed;

import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;

/**
 * Sets the injected fields of VideoPlayFragment.
 */
public final class VideoPlayFragmentInjector {
    public static void setActivityController(VideoPlayFragment fragment, PermissionGroup controller) {
        fragment.activityController = controller;
    }
}
