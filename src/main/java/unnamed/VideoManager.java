/*
 * Video manager kept as one lazily created shared instance, with static helpers to leave
 * fullscreen and to stop playback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class VideoManager extends BaseVideoManager {

    public static String TAG = "GSYVideoManager";

    public static final int fullViewId = ResourceIds.full_id;

    public static final int smallViewId = ResourceIds.small_id;

    @SuppressLint("StaticFieldLeak")
    public static VideoManager instance;

    public VideoManager() {
        init();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /**
     * 退出全屏，主要用于返回键
     *
     * @param context 页面上下文context
     * @return 是否处于全屏
     */
    public static boolean exitFullscreen(Context context) {
        boolean result;
        // Fullscreen is detected by a view with fullViewId inside the activity's content root.
        ViewGroup vp = (ViewGroup) (CommonUtil.scanForActivity(context)).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(VideoManager.fullViewId);
        // When present, it hides the navigation keys and notifies lastListener; true tells the
        // back-key caller that fullscreen was open.
        if (oldF != null) {
            CommonUtil.hideNavKey(context);
            if (VideoManager.getInstance().lastListener() != null) {
                VideoManager.getInstance().lastListener().onBackFullscreen();
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 全部暂停和销毁
     */
    public static void releaseAll() {
        // The current listener gets onCompletion before the media player is released.
        if (VideoManager.getInstance().listener() != null) {
            VideoManager.getInstance().listener().onCompletion();
        }
        VideoManager.getInstance().releaseMediaPlayer();
    }

}
