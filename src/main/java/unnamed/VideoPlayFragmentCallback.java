/*
 * Callback through which an implementer is handed a VideoPlayFragment to bind.
 */
package unnamed;

import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;

public interface VideoPlayFragmentCallback {
    void bindVideoFragment(VideoPlayFragment playFragment);
}
