/*
 * Declares a single callback that receives a HobbiesView to inject into.
 */
package unnamed;

import com.lenovo.serviceit.account.profile.widget.HobbiesView;

public interface HobbiesViewInjector {
    void inject(HobbiesView hv);
}
