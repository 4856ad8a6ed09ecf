package unnamed;

import com.lenovo.serviceit.i18n.ui.LocalCountryFragment;

public interface CountryFragmentCallback {
    /**
     * Injects the country page's members; the fragment component implements it.
     */
    void injectLocalCountryFragment(LocalCountryFragment countryFragment);
}
