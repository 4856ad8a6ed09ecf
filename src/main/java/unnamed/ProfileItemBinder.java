/*
 * Assigns the given EditProfile listener directly to the view's profile field.
 */
package unnamed;

import com.lenovo.serviceit.account.profile.widget.ProfileItemText;

public final class ProfileItemBinder {
    public static void setItemListener(ProfileItemText view, EditProfile listener) {
        view.profile = listener;
    }
}
