package unnamed;

import com.lenovo.lsf.lenovoid.ui.CountryCodeH5Activity;

public class CountryCodeCallback implements ActivityCallback {

    /**
     * The activity argument is not stored or used.
     */
    public CountryCodeCallback(CountryCodeH5Activity countryCodeH5Activity) {

    }

    @Override
    public void onSuccess() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onFailure() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onCancel() {
        DialogUtil.dismissDialog();
    }
}
