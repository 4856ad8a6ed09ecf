/*
 * Callback that hands over a PopStepTwoFragment once step two is ready.
 */
package unnamed;

import com.lenovo.serviceit.portal.pop.PopStepTwoFragment;

public interface PopStepTwoListener {
    void onStepTwoReady(PopStepTwoFragment fragment);
}
