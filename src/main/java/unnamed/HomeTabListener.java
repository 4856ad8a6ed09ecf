/*
 * Callback that receives the home tab phone fragment once it is attached.
 */
package unnamed;

import com.lenovo.serviceit.portal.home.JPHomeTabPhoneFragment;

public interface HomeTabListener {
    void onHomeTabAttached(JPHomeTabPhoneFragment jPHomeTabPhoneFragment);
}
