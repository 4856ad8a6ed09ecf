/*
 * Assigns the given ServiceApiHub to the fragment's serialValidator field, replacing any value
 * already there.
 */
package unnamed;

import com.lenovo.serviceit.portal.pop.PopStepTwoFragment;

public final class PopStepTwoPresenterBinder {
    public static void setPresenter(PopStepTwoFragment target, ServiceApiHub presenter) {
        target.serialValidator = presenter;
    }
}
