/*
 * Lets the user drag a video player inside its FrameLayout parent by changing its left and top
 * margins with the finger. The offset between the touch point and the margins is recorded on down,
 * so the player keeps the same spot under the finger during moves. Margins are clamped between 0
 * and the given maxima. On up, a movement under 5 pixels is left unconsumed so it can act as a
 * click.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class VideoDragTouchListener implements View.OnTouchListener {
    public int offsetX;
    public int offsetY;
    public int downX;
    public int downY;
    public int maxTopMargin;
    public int maxLeftMargin;
    public GSYBaseVideoPlayer player;

    public VideoDragTouchListener(GSYBaseVideoPlayer gsyBaseVideoPlayer, int maxLeftMargin, int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.player = gsyBaseVideoPlayer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves during the drag, which
        // would shift coordinates measured relative to the view.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
                // Example: a touch at x 300 with leftMargin 100 gives offsetX 200, so moving to x
                // 350 sets leftMargin 150.
                offsetX = x - lp.leftMargin;
                offsetY = y - lp.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) player.getLayoutParams();
                lp2.leftMargin = x - offsetX;
                lp2.topMargin = y - offsetY;
                // The maxima are applied before the zero floor, so a negative maximum still ends
                // at 0.
                if (lp2.leftMargin >= maxLeftMargin) {
                    lp2.leftMargin = maxLeftMargin;
                }
                if (lp2.topMargin >= maxTopMargin) {
                    lp2.topMargin = maxTopMargin;

                }
                if (lp2.leftMargin <= 0) {
                    lp2.leftMargin = 0;

                }
                if (lp2.topMargin <= 0) {
                    lp2.topMargin = 0;

                }
                player.setLayoutParams(lp2);
                break;
            case MotionEvent.ACTION_UP:
                // a movement of less than 5 pixels counts as a tap and is not consumed
                if (Math.abs(downY - y) < 5 && Math.abs(downX - x) < 5) {
                    return false;
                }
                return true;
        }
        return false;
    }


}
