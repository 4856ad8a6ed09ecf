/*
 * Collects the device IMEI for a service request, prefilling it from the stored product, and
 * checks warranty before moving on. Tapping next validates the IMEI field, creates a
 * WarrantyPresenter bound to this view if none exists, and asks it for warranty data. The
 * presenter reports back through showWaitDailog, hideWaitDailog and onWarrantyLoaded. The result
 * either opens a product choice for duplicated serials, which re-queries with a model suffix, or
 * moves on to ETicketSubmitFragment or a ResultFragment through the host ServiceRequestActivity.
 * The presenter and the loading dialog are shared fields released in onDestroyView.
 */
package com.lenovo.serviceit.ui.service.eticket;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import unnamed.CustomDialog;
import unnamed.ApiError;
import unnamed.DeviceInfoProvider;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import unnamed.AppConfig;
import unnamed.SavedProduct;
import unnamed.WarrantyRecord;
import unnamed.WarrantyPresenter;
import unnamed.WarrantyView;

public class BaseInfoFragment extends HelpMvpBaseFragment implements View.OnClickListener, WarrantyView {
    /**
     * Holds the last trimmed IMEI text captured by readImei; showDuplicateDialog builds its
     * follow-up query from it, so readImei has to run before a duplicate list arrives.
     */
    public String serialNumber;
    public EditText countryInput;
    public Activity activity;
    public EditText imeiInput;
    public Context context;
    public EditText productInput;
    public TextView nextButton;
    /**
     * Created on the first submit, then detached and cleared in onDestroyView, so later callbacks
     * no longer reach a destroyed view.
     */
    public WarrantyPresenter presenter;
    public CustomDialog loadingDialog;

    public BaseInfoFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        context = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any open progress dialog so it does not outlive the view.
        dismissLoading();


        if (presenter != null) {
            presenter.detachView();
            presenter=null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eticket_base_info;
    }

    @Override
    public void initData() {
        // Needs initViews to have bound the inputs first. Without a stored product or serial, the
        // IMEI field is set to an empty string and the product field is left as it is.
        DeviceInfoProvider reader = new DeviceInfoProvider(context);
        SavedProduct info = reader.getCurrentProduct();
        String serialNumber = "";
        if (info != null && !TextUtils.isEmpty(info.Serial)) {
            serialNumber = info.Serial;
        }
        // Strip the "IMEI" prefix from stored serials
        String imei = (!TextUtils.isEmpty(serialNumber) && serialNumber.startsWith("IMEI"))
                ? serialNumber.substring(4)
                : serialNumber;
        // For example, a stored serial "IMEI123456" shows as "123456", and a serial without the
        // prefix shows unchanged.
        imeiInput.setText(imei);
        countryInput.setText(AppConfig.getCountryName());
        if (info != null && !TextUtils.isEmpty(info.Name)) {
            productInput.setText(info.Name);
        }
    }

    /**
     * Stores the trimmed text in serialNumber as a side effect and returns the same trimmed value.
     */
    public final String readImei() {
        serialNumber = imeiInput.getText().toString().trim();
        return imeiInput.getText().toString().trim();
    }

    /**
     * Reuses the presenter across taps; the result of the request comes back through
     * onWarrantyLoaded.
     */
    public final void submitImei() {
        if (presenter == null) {
            presenter = new WarrantyPresenter();
            presenter.attachView(this);
        }
        String imei = readImei();
        presenter.requestWarranty(imei);
    }

    public final boolean isImeiValid() {
        return isFilled(imeiInput);
    }

    public final void showLoading() {
        loadingDialog = CustomDialog.showProgressWithTitle(context, getResources().getString(R.string.warranty_check_loading));
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Lists the model names from response.Duplicated. Picking one re-requests warranty with the
     * serial and the model joined by a dot, so "ABC123" and "X1" give "ABC123.X1". Cancelling does
     * nothing and leaves the user on this screen.
     */
    public final void showDuplicateDialog(final WarrantyRecord response) {
        dismissLoading();
        SingleSelectDialog dialog = new SingleSelectDialog(activity, response.Duplicated, new SingleSelectDialog.SelectListener() {

            @Override
            public void onItemSelected(int position) {
                String model = response.Duplicated.get(position);
                String imei = serialNumber + "." + model;

                presenter.requestWarranty(imei);
            }

            @Override
            public void onCancel() {

            }
        }, R.string.select_product);
        dialog.show();

    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initViews(View view) {
        imeiInput = (EditText) view.findViewById(R.id.et_imei);
        productInput = (EditText) view.findViewById(R.id.et_product);
        countryInput = (EditText) view.findViewById(R.id.et_country);
        TextView privacyPolicyText = (TextView) view.findViewById(R.id.tv_read_privacy);
        privacyPolicyText.setText(Html.fromHtml(getResources().getString(R.string.eticket_read_privacy_reminder)));
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        nextButton = (TextView) view.findViewById(R.id.bt_next);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.bt_next) {
            // A blank or whitespace-only IMEI makes the tap do nothing.
            if (!isImeiValid()) {
                return;
            }
            submitImei();
        }
    }

    /**
     * An in-warranty device goes to the ticket form, which receives this fragment's own arguments.
     * Otherwise a ResultFragment gets flag 2, which selects its out-of-warranty panel.
     */
    public final void navigateByWarranty(final WarrantyRecord response) {
        if (response.InWarranty) {
            ETicketSubmitFragment fragment = new ETicketSubmitFragment();
            fragment.setArguments(getArguments());
            navigateTo(fragment, null);
        } else {
            navigateTo(new ResultFragment(), 2);
        }
    }

    /**
     * A null flag leaves the fragment's existing arguments untouched, which is how
     * navigateByWarranty passes them through. The host must be a ServiceRequestActivity or the
     * cast throws; the host hides this fragment and stacks the new one.
     */
    public final void navigateTo(Fragment fragment, Integer flag) {
        if (flag != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag);
            fragment.setArguments(bundle);
        }
        ServiceRequestActivity reqActivity = (ServiceRequestActivity) activity;
        reqActivity.showFragment(this, fragment);
    }

    public final boolean isFilled(EditText editText) {
        String text = editText.getText().toString().trim();
        return !TextUtils.isEmpty(text);
    }

    @Override
    public void showError(ApiError e) {
    }

    @Override
    public void onWarrantyLoaded(WarrantyRecord response) {
        // With no record, this shows a non-cancelable error dialog whose OK only dismisses it,
        // then closes the loading dialog. A non-empty Duplicated list is handled before the
        // warranty flag is looked at.
        if (response == null) {
            CustomDialog errorDialog = new CustomDialog(context);
            errorDialog.setTitle(R.string.lid_login_fail_reminder);
            errorDialog.setMessage(R.string.warranty_check_error_message);
            errorDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            errorDialog.show();
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            dismissLoading();

        } else if (response.Duplicated != null && response.Duplicated.size() > 0) {
            showDuplicateDialog(response);
        } else {
            navigateByWarranty(response);
        }
    }

    @Override
    public void showWaitDailog() {
        showLoading();
    }

    @Override
    public void hideWaitDailog() {
        dismissLoading();
    }
}
