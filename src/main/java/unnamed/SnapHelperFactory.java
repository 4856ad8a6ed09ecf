package unnamed;

import com.lenovo.serviceit.common.widget.GravitySnapHelper;

public class SnapHelperFactory {

    /**
     * Each call returns a new helper with the same fixed snap, padding, fling and speed settings.
     */
    public static GravitySnapHelper create(int gravity) {
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(gravity);
        gravitySnapHelper.setSnapLastItem(false);
        gravitySnapHelper.setSnapToPadding(false);
        gravitySnapHelper.setMaxFlingSizeFraction(0.5f);
        gravitySnapHelper.setScrollMsPerInch(50.0f);
        return gravitySnapHelper;
    }
}
