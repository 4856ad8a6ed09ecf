/*
 * Extends the platform media controller with a button that switches the video activity between
 * portrait and landscape. The constructor inflates the button, picks its icon from the static
 * VideoPlayActivity.request_ori value and sends clicks to mActivity.setOrientation. When the
 * controller is anchored, setAnchorView reads the parent class's private mRoot view, searches it
 * for the SeekBar and adds the button to the SeekBar's parent, so the button shares the progress
 * bar's row. Reflection exceptions are logged, and the controller then has no button.
 */
package com.lenovo.serviceit.widget;

import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.activity.VideoPlayActivity;
import com.lenovo.serviceit.utils.Logger;

import java.lang.reflect.Field;

public class MediaController extends android.widget.MediaController {

    private VideoPlayActivity mActivity;
    private ImageView mView;
    /**
     * Shared layout for the button: wrap-content size, right-aligned and vertically centred, with
     * a 20 px top margin. The same object is reused each time the button is added.
     */
    private FrameLayout.LayoutParams btn_params;

    private static final String TAG = MediaController.class.getSimpleName();

    public MediaController(VideoPlayActivity activity) {
        super(activity);
        mActivity = activity;
        btn_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btn_params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        btn_params.setMargins(0, 20, 0, 0);
        // Inflated with no parent, so the button stays detached until setAnchorView places it.
        mView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.video_button, null);
        // When request_ori is 0, the button shows the exit-fullscreen icon and a click switches to
        // portrait. Any other value shows the fullscreen icon and a click switches to landscape.
        // The icon is chosen only here, when the controller is built.
        if (VideoPlayActivity.request_ori == 0) {
            mView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.video_play_exit_fullscreen));
        } else {
            mView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.video_play_fullscreen));
        }
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (VideoPlayActivity.request_ori == 0) {
                    mActivity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    mActivity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
    }

    @Override
    public void setAnchorView(View view) {
        // The super call must come first, because it builds the controller layout that mRoot then
        // holds.
        super.setAnchorView(view);
        try {

            // mRoot is private in the platform class, so it is read through reflection after being
            // made accessible. If the field is absent, the NoSuchFieldException is logged and no
            // button is added.
            Field mRoot = android.widget.MediaController.class.getDeclaredField("mRoot");

            mRoot.setAccessible(true);

            ViewGroup mRootVg = (ViewGroup) mRoot.get(this);
            ViewGroup vg = findSeekBarParent(mRootVg);

            ViewParent parentView = mView.getParent();
            // setAnchorView can run more than once, and adding a view that already has a parent
            // throws. The button is therefore detached from any earlier layout before it is added
            // to the current one.
            if (parentView != vg) {
                if (parentView instanceof ViewGroup) {
                    ((ViewGroup) parentView).removeView(mView);
                }
                vg.addView(mView, btn_params);
            }
        } catch (NoSuchFieldException e) {
            Logger.e(TAG,"exception : " , e);
        } catch (IllegalAccessException e) {
            Logger.e(TAG,"exception : " , e);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG,"exception : " , e);
        }

    }

    /**
     * Depth-first search in child order that returns the parent of the first SeekBar at any depth,
     * or null when the tree has none. For example, root > LinearLayout > (TextView, SeekBar,
     * TextView) returns that LinearLayout, and a sibling branch after it is never visited.
     */
    private ViewGroup findSeekBarParent(ViewGroup vg) {

        ViewGroup viewGroup = null;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            if (view instanceof SeekBar) {
                viewGroup = (ViewGroup) view.getParent();
                break;

            } else {
                if (view instanceof ViewGroup) {
                    viewGroup = findSeekBarParent((ViewGroup) view);
                    if (null != viewGroup) {
                        return viewGroup;
                    }
                } else {
                    continue;
                }
            }
        }
        return viewGroup;
    }
}
