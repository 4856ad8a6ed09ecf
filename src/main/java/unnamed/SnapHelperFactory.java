package unnamed;

import com.lenovo.serviceit.common.widget.GravitySnapHelper;

public class SnapHelperFactory {

    /**
     * Each call returns a new helper with the same fixed k, l, m and n settings.
     */
    public static GravitySnapHelper create(int gravity) {
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(gravity);
        gravitySnapHelper.n(false);
        gravitySnapHelper.m(false);
        gravitySnapHelper.k(0.5f);
        gravitySnapHelper.l(50.0f);
        return gravitySnapHelper;
    }
}
