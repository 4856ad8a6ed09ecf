/*
 * Declares one method that receives a UserProductFragment to inject.
 */
package unnamed;

import com.lenovo.serviceit.account.myproducts.UserProductFragment;

public interface UserProductFragmentInjector {
    void injectUserProductFragment(UserProductFragment fragment);
}
