/*
 * Assigns a MainViewModel's repository field from outside that class.
 */
package unnamed;

import com.lenovo.serviceit.portal.MainViewModel;

public final class MainViewModelHelper {
    public static void setMainModelState(MainViewModel receiver, LocalState value) {
        receiver.repository = value;
    }
}
