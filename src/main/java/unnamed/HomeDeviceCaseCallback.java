/*
 * Single-method callback that receives a HomeDeviceCaseView once it is ready.
 */
package unnamed;

import com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView;

public interface HomeDeviceCaseCallback {
    public void onDeviceCaseReady(HomeDeviceCaseView view);
}
