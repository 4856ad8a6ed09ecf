/*
 * Callback that receives a SupportServiceHomeFragment through onHomeFragmentReady.
 */
package unnamed;

import com.lenovo.serviceit.portal.service.SupportServiceHomeFragment;

public interface HomeFragmentListener {

  void onHomeFragmentReady(SupportServiceHomeFragment homeFragment);

}
