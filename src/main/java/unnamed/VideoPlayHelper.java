package unnamed;

import android.app.Activity;

/**
 * Plays a support video found by search: the video page (VideoPlayActivity) loads the video's
 * detail by its document id and plays it. release() drops the host activity.
 */
public class VideoPlayHelper {
    public Activity activity;

    public VideoPlayHelper(Activity activity) {
        this.activity = activity;
    }

    public void play(String docId) {
        if (activity != null && !activity.isFinishing() && docId != null && !docId.isEmpty()) {
            ServiceNavigator.openVideo(activity, docId, "");
        }
    }

    public void release() {
        activity = null;
    }
}
