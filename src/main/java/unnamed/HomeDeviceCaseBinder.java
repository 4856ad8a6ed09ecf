/*
 * Assigns the given GuideHelper directly to the view's public guideHelper field.
 */
package unnamed;

import com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView;

public final class HomeDeviceCaseBinder {
    public static void setCaseCallback(HomeDeviceCaseView boundView, GuideHelper caseCallback) {
        boundView.guideHelper = caseCallback;
    }
}
