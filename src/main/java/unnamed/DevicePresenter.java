/*
 * Sends a device's serial number and model as one encrypted parameter and passes the returned
 * service items, or an error, to the attached ProductListView. The three static view accessors all
 * return the same mView field, and both failure helpers call showError.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class DevicePresenter extends RequestPresenter<ProductListView> implements Presenter<ProductListView> {

    public DevicePresenter() {
    }

    /**
     * Does nothing when no view is attached. The wait dialog is shown before sending; the items or
     * the error hide it.
     */
    public void signDevice(String serialNumber, String model) {
        if (mView != null) {
            mView.showWaitDailog();

            // Both values go into a map that CryptoUtils.encrypt turns into the single "sign"
            // parameter.
            HashMap<String, Object> params = new HashMap<>();
            params.put("serialNumber", serialNumber);
            params.put("model", model);
            RequestCall call = HttpManager.createRequest(ApiUrls.SIGN_DEVICE).withConfig(AppConfig.getInstance()).
                    addParam("sign", CryptoUtils.encrypt(params));

            call.execute(new ResponseCallback<Resource<List<ServiceItem>>>() {
                @Override
                public void onSuccess(Resource<List<ServiceItem>> res) {
                    // The view is checked again because the callback runs after the request
                    // returns, and by then the view may be gone. With no view, the response is
                    // dropped.
                    if (getAttachedView(DevicePresenter.this) != null) {
                        if (res != null && res.isSuccess()) {
                            ((ProductListView) getAttachedViewForSuccess(DevicePresenter.this)).showItems(res.getRes());
                            ((ProductListView) getAttachedViewForFailure(DevicePresenter.this)).hideWaitDailog();
                        } else {
                            // A null response passes null to handleErrorInfo.
                            handleErrorInfo(res == null ? null : res.getErrorInfo());
                        }
                    }
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    // Transport failures reach showError with the code and message unchanged.
                    showFailureOnFail(DevicePresenter.this, errCode, errMsg);
                }
            });
        }
    }

    public static MvpView getAttachedView(DevicePresenter presenter) {
        return presenter.mView;
    }

    public static MvpView getAttachedViewForSuccess(DevicePresenter presenter) {
        return presenter.mView;
    }

    public static MvpView getAttachedViewForFailure(DevicePresenter presenter) {
        return presenter.mView;
    }

    public static void showFailure(DevicePresenter presenter, int code, String msg) {
        presenter.showError(code, msg);
    }

    public static void showFailureOnFail(DevicePresenter presenter, int code, String msg) {
        presenter.showError(code, msg);
    }
}
