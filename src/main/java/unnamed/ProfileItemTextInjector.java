package unnamed;

import com.lenovo.serviceit.account.profile.widget.ProfileItemText;

/**
 * Entry point of the view component through which a ProfileItemText is injected.
 */
public interface ProfileItemTextInjector {
    void injectProfileItemText(ProfileItemText view);
}
