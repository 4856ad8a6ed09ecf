package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import de.greenrobot.event.EventBus;

/**
 * Adds a product to the signed-in user's products (PRODUCTS_URL) from the select-product screens,
 * and starts at once. Signed out, the login page opens instead. The id is a catalogue product id
 * or, from on-device detection, a serial number: an id the server does not know is sent again as
 * a serial. On success a ProductEvent(ADD) is posted (the select screens close on it and my
 * products reloads) and onAdded, when given, runs.
 */
public class AddProductHelper {
    public final Activity activity;
    public final Runnable onAdded;
    public final String id;
    public final AppSettings request = new AppSettings();
    public LoadingDialog loadingDialog;
    /** The id has been sent as a serial number too. */
    public boolean triedSerial;

    public AddProductHelper(Activity activity, Runnable onAdded, String id) {
        this.activity = activity;
        this.onAdded = onAdded;
        this.id = id;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            HelpApp.showToast(activity, activity.getString(R.string.str_product_id_is_null));
            return;
        }
        if (!AccountUtils.isLoggedIn()) {
            ServiceNavigator.openLogin(activity);
            return;
        }
        loadingDialog = LoadingDialog.showLoading(activity);
        request.getResultLiveData().observeForever(new Observer<Resource<Product>>() {
            @Override
            public void onChanged(Resource<Product> result) {
                if (result == null) {
                    return;
                }
                if (!result.isSuccess() && !triedSerial && ErrorCodes.NO_DATA.equals(result.getErrorInfo().getCodeStr())) {
                    triedSerial = true;
                    request.addProduct(null, id);
                    return;
                }
                request.getResultLiveData().removeObserver(this);
                onResult(result);
            }
        });
        request.addProduct(id, null);
    }

    public final void onResult(Resource<Product> result) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (result.isSuccess()) {
            EventBus.getDefault().post(new ProductEvent(ProductEvent.ADD));
            if (onAdded != null) {
                onAdded.run();
            }
            return;
        }
        String code = result.getErrorInfo().getCodeStr();
        if (ErrorMessageResolver.isSpecialCode(code)) {
            ServiceNavigator.openLogin(activity);
        } else if (ErrorCodes.isDirectMessage(code) && !TextUtils.isEmpty(result.getErrorInfo().getMsg())) {
            HelpApp.showToast(activity, result.getErrorInfo().getMsg());
        } else {
            HelpApp.showToast(activity, ErrorMessageResolver.resolve(activity, code));
        }
    }
}
