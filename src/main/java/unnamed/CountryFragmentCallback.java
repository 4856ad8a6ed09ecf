package unnamed;

import com.lenovo.serviceit.i18n.ui.LocalCountryFragment;

public interface CountryFragmentCallback {
    /**
     * Called with the fragment on which a country was picked.
     */
    void onCountrySelected(LocalCountryFragment countryFragment);
}
