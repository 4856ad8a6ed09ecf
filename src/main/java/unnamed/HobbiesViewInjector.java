package unnamed;

import com.lenovo.serviceit.account.profile.widget.HobbiesView;

/**
 * Single-method interface through which a HobbiesView instance is passed for injection.
 */
public interface HobbiesViewInjector {
    void inject(HobbiesView hv);

    /** Sets the view's injected field: the profile edit buffer shared with the profile screen. */
    static void inject(HobbiesView hv, EditProfile profile) {
        hv.profile = profile;
    }
}
