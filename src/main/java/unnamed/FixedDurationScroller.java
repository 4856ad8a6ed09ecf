package unnamed;

import android.content.Context;
import android.widget.Scroller;

/**
 * 自定义 Scroller，允许固定滚动时间。
 * 该类覆盖了滚动动画的持续时间，以避免根据滚动的距离计算持续时间。
 */
public class FixedDurationScroller extends Scroller {
    /**
     * 滚动动画的固定持续时间，默认为800毫秒。
     */
    public int duration = 800;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    /**
     * 设置滚动动画的持续时间。
     *
     * @param duration 滚动动画的持续时间（毫秒）。
     */
    public void setDuration(int duration) {
        // Takes effect on the next startScroll call; a scroll already running keeps its length.
        this.duration = duration;
    }

    /**
     * 开始滚动动画。
     * 重写 startScroll 方法，以使用固定的持续时间而不是计算持续时间。
     *
     * @param startX  初始滚动 X 坐标。
     * @param startY  初始滚动 Y 坐标。
     * @param dx      X 方向要滚动的距离。
     * @param dy      Y 方向要滚动的距离。
     * @param duration 滚动的持续时间（毫秒），此参数在此重写方法中被忽略。
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored, so every scroll takes this.duration whatever its
        // distance. With the default, a 10px and a 1000px scroll both take 800ms.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * 开始滚动动画。
     * 重写 startScroll 方法，以使用固定的持续时间而不是计算持续时间。
     *
     * @param startX 初始滚动 X 坐标。
     * @param startY 初始滚动 Y 坐标。
     * @param dx     X 方向要滚动的距离。
     * @param dy     Y 方向要滚动的距离。
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // This overload also passes the fixed duration, so both entry points behave the same.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
