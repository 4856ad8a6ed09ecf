package unnamed;

import android.app.Activity;

/**
 * The video preview of the support search: the same player as VideoPlayHelper.
 */
public class VideoPlayer extends VideoPlayHelper {

    public VideoPlayer(Activity activity) {
        super(activity);
    }
}
