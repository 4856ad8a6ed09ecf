package unnamed;

import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;

/**
 * Entry point of the fragment component through which VideoPlayFragment is injected.
 */
public interface VideoFragmentCommonHiltBinding {
    void bindVideoFragment(VideoPlayFragment fragment);
}
