/*
 * Dialog callback for the country-code screen: cancel, callback and close all dismiss the current
 * dialog through DialogUtil.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.CountryCodeH5Activity;

public class CountryCodeCallback implements ActivityCallback {

    /**
     * The activity argument is not stored or used.
     */
    public CountryCodeCallback(CountryCodeH5Activity countryCodeH5Activity) {

    }

    @Override
    public void onDialogCancel() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onCallback() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onClose() {
        DialogUtil.dismissDialog();
    }
}
