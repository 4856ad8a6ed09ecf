/*
 * Injection helper that stores a GuideHelper in a CurProductView's guideManager field.
 */
package unnamed;

import com.lenovo.serviceit.support.selectproduct.CurProductView;

public final class CurProductViewBinder {
    public static void setPresenter(CurProductView instance, GuideHelper guideHelper) {
        instance.guideManager = guideHelper;
    }

}
