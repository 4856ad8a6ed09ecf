/*
 * Single-method callback that receives the SupportMultiPanelActivity whose panels are ready.
 */
package unnamed;

import com.lenovo.serviceit.router.SupportMultiPanelActivity;

public interface MultiPanelCallback {

    void onPanelReady(SupportMultiPanelActivity activity);

}
