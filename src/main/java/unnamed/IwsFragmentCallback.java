/*
 * Single-method callback handed an IwsFragment through onFragmentLoaded.
 */
package unnamed;

import com.lenovo.serviceit.support.iws.IwsFragment;

public interface IwsFragmentCallback {
    void onFragmentLoaded(IwsFragment fragment);
}
