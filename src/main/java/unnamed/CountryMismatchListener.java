/*
 * Single-method callback that receives the dialog instance when a country mismatch fires.
 */
package unnamed;

import com.lenovo.serviceit.portal.pop.PopCountryNotMatchDialog;

public interface CountryMismatchListener {
    void onCountryNotMatch(PopCountryNotMatchDialog popCountryNotMatchDialog);
}
