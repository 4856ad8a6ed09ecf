package unnamed;

import com.lenovo.serviceit.support.knowledge.video.VideoPlayActivity;

/**
 * Entry point of the activity component through which VideoPlayActivity is injected.
 */
public interface PageInjector {
    void injectVideoPlay(VideoPlayActivity activity);
}
