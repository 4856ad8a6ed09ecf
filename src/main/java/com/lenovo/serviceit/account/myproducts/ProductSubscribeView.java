/*
 * Shows and edits one product's subscription settings: four content-type check boxes, an
 * operating-system choice and an email frequency, and sends the edited product to the view model
 * for update. setProduct must run before any click handler, because it stores the product,
 * restores the check boxes from the product's comma-separated type string, wires the listeners and
 * fills the OS and frequency lists. The check and popup handlers share the subscriptionTypes list,
 * the field texts and the changed flag, and each edit refreshes the save button. saveProfile maps
 * the shown texts back to a code and an index, joins the types and calls the view model. The
 * result returns through onSaveResult; on failure handleError may retry saveProfile after a
 * re-login or after the network dialog's OK.
 */
package com.lenovo.serviceit.account.myproducts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SubscriptionPopupWindow;
import com.lenovo.serviceit.databinding.ViewSubcribeProductBinding;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ReLoginManager;
import unnamed.LoginSessionResponse;
import unnamed.BaseSubscribeView;
import unnamed.ErrorInfo;
import unnamed.AccountErrorMessages;
import unnamed.ErrorMessageResolver;
import de.greenrobot.event.EventBus;
import unnamed.ExceptionDialogHelper;
import unnamed.LabelledValue;
import unnamed.LoadingDialog;
import unnamed.LocaleStorage;
import unnamed.NetworkUtils;
import unnamed.ProductEvent;
import unnamed.ProductNavigator;
import unnamed.ProductViewModel;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import unnamed.StringUtils;
import unnamed.Product;

public class ProductSubscribeView extends BaseSubscribeView {

    public ViewSubcribeProductBinding binding;
    public ProductViewModel viewModel;
    public Product product;
    public Context context;
    public LoadingDialog loadingDialog;

    /**
     * Selected type tokens such as "Driver" or "KB"; fillFields rebuilds this list from
     * product.subscriptionType, and saveProfile joins it back with commas.
     */
    public ArrayList<String> subscriptionTypes;
    /**
     * Display names in the same order as product.operatingSystems, so a position here maps to the
     * code at the same position in saveProfile.
     */
    public ArrayList<String> osNames;
    /**
     * Daily, weekly and monthly labels; the position 0, 1 or 2 is what gets stored in
     * product.emailFrequency.
     */
    public ArrayList<String> frequencyNames;

    /**
     * Set by every user edit and cleared by cancel; it alone decides whether the save button is
     * enabled.
     */
    public boolean changed = false;
    /**
     * Non-null while a popup counts as open; a second click dismisses it, and the selection
     * callback resets the field to null.
     */
    public SubscriptionPopupWindow osPopup;
    public SubscriptionPopupWindow frequencyPopup;

    public ProductSubscribeView(@NonNull Context context)  {
        this(context, null);
    }

    public ProductSubscribeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSubscribeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Attaching to this view makes the layout its child, so the binding fields can be used as
        // soon as inflate returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_subcribe_product, this, true);
        Activity activity = HelpApp.getActivity(context);
        // Results are observed only when the hosting activity is a LifecycleOwner; otherwise save
        // results never reach onSaveResult.
        if (activity instanceof LifecycleOwner) {
            viewModel.getResultLiveData().observe((LifecycleOwner) activity, this::onSaveResult);
        }
    }

    /**
     * 赋值，并设置监听事件
     *
     * @param item product to show
     */
    public void setProduct(Product item) {
        this.product = item;
        // Must follow the assignment above, since both steps read this.product; fillFields ends by
        // refreshing the save button.
        restoreCheckStates();
        setupClickListeners();
        // 赋值
        fillFields();
    }

    public final void restoreCheckStates() {
        // Matching uses contains on the raw string, so "Driver,KB" checks the driver and solution
        // boxes; this only ever checks boxes, which is why onCancelClicked unchecks all four
        // first.
        if (!TextUtils.isEmpty(product.subscriptionType)) {
            if (product.subscriptionType.contains("Driver")) {
                binding.subscriptionDriverDownload.driverCheckBox.setChecked(true);
                binding.subscriptionDriverDownload.driverIcon.setImageResource(R.drawable.ic_subscription_driver_download_selected);
            }
            if (product.subscriptionType.contains("Manual")) {
                binding.subscriptionDriverDownload.guiderCheckBox.setChecked(true);
                binding.subscriptionDriverDownload.guiderIcon.setImageResource(R.drawable.ic_subscription_user_guide_manual_selected);
            }
            if (product.subscriptionType.contains("KB")) {
                binding.subscriptionDriverDownload.solutionCheckBox.setChecked(true);
                binding.subscriptionDriverDownload.solutionIcon.setImageResource(R.drawable.ic_subscription_howto_solution_selected);
            }
            if (product.subscriptionType.contains("Video")) {
                binding.subscriptionDriverDownload.securityCheckBox.setChecked(true);
                binding.subscriptionDriverDownload.securityIcon.setImageResource(R.drawable.ic_subscription_video_selected);
            }
        }

        // Reassigning on each call replaces the earlier listeners, so repeated restores do not
        // stack handlers.
        binding.subscriptionDriverDownload.driverCheckBox.setOnClickListener(v -> onDriverCheckClicked(v));
        binding.subscriptionDriverDownload.guiderCheckBox.setOnClickListener(v -> onManualCheckClicked(v));
        binding.subscriptionDriverDownload.solutionCheckBox.setOnClickListener(v -> onSolutionCheckClicked(v));
        binding.subscriptionDriverDownload.securityCheckBox.setOnClickListener(v -> onSecurityCheckClicked(v));
    }

    /**
     * 赋值
     */
    private void fillFields() {
        // New list instances on every call mean a rerun from cancel starts empty instead of
        // appending duplicate names.
        subscriptionTypes = new ArrayList<>();
        osNames = new ArrayList<>();
        frequencyNames = new ArrayList<>();

        if (product == null) {
            return;
        }
        // The first entry of the operatingSystem array becomes the preselected code and replaces
        // any earlier selection.
        if (product.operatingSystem != null && product.operatingSystem.length != 0)
            product.selectOperatingSystem = product.operatingSystem[0];
        if(product.operatingSystems != null){
            for (int i = 0; i < product.operatingSystems.size(); i++) {
                String name = product.operatingSystems.get(i).getName();
                osNames.add(name);

                // The stored code is matched against each entry's code, and that entry's name is
                // shown; for example, a code equal to entry 2's code shows entry 2's name.
                if (!TextUtils.isEmpty(product.selectOperatingSystem) && product.selectOperatingSystem.equals(product.operatingSystems.get(i).getCode()))
                    binding.subscriptionFrequency.systemOperationText.setText(name);
            }
        }
        subscriptionTypes.clear();
        if (!TextUtils.isEmpty(product.subscriptionType)) {
            // For example, "Driver,Manual" yields the list ["Driver", "Manual"].
            Collections.addAll(subscriptionTypes, product.subscriptionType.split(","));
        }
        //frequency options
        frequencyNames.add(context.getString(R.string.lenovo_id_email_frequency_daily));
        frequencyNames.add(context.getString(R.string.lenovo_id_email_frequency_weekly));
        frequencyNames.add(context.getString(R.string.lenovo_id_email_frequency_monthly));

        // emailFrequency holds a position in frequencyNames and is expected to be "0", "1" or "2";
        // "1" shows the weekly label.
        if (!TextUtils.isEmpty(product.emailFrequency))
            binding.subscriptionFrequency.emailFrequencyText.setText(frequencyNames.get(Integer.valueOf(product.emailFrequency)));

        // 如果有OS列表、默认从列表中取第一个值赋值
        if (!osNames.isEmpty() && TextUtils.isEmpty(binding.subscriptionFrequency.systemOperationText.getText().toString())) {
            binding.subscriptionFrequency.systemOperationText.setText(osNames.get(0));
        }
        // Likewise, the frequency falls back to the daily label.
        if (TextUtils.isEmpty(binding.subscriptionFrequency.emailFrequencyText.getText().toString()) && !frequencyNames.isEmpty()) {
            binding.subscriptionFrequency.emailFrequencyText.setText(frequencyNames.get(0));
        }
        // changed is not touched here, so after cancel has cleared it, the button ends up
        // disabled.
        updateSaveButton();
    }

    private void setupClickListeners() {
        // Moto-brand products hide the parts entry and get no parts click listener.
        if (product.isMotoBrand()) {
            binding.parts.setVisibility(GONE);
        } else {
            binding.parts.setVisibility(VISIBLE);
            binding.parts.setOnClickListener(v -> onPartsClicked(v));
        }
        binding.subscription.setOnClickListener(v -> onExpandClicked(v));
        binding.cancelSubscription.setOnClickListener(v -> onCancelClicked(v));
        binding.saveSubscription.setOnClickListener(v -> onSaveClicked(v));
        binding.subscriptionFrequency.systemLayout.setOnClickListener(v -> onOsFieldClicked(v));
        binding.subscriptionFrequency.emailLayout.setOnClickListener(v -> onFrequencyFieldClicked(v));
    }

    public final void onSolutionCheckClicked(View v) {
        // The state is read after the toggle, so checked means the user just selected this type.
        if (((CheckBox) v.findViewById(R.id.lid_solution_stay)).isChecked()) {
            subscriptionTypes.add("KB");
            binding.subscriptionDriverDownload.solutionIcon.setImageResource(R.drawable.ic_subscription_howto_solution_selected);
        } else {
            // ArrayList.remove(Object) drops only the first matching token.
            subscriptionTypes.remove("KB");
            binding.subscriptionDriverDownload.solutionIcon.setImageResource(R.drawable.ic_subscription_howto_solution);
        }
        changed = true;
        updateSaveButton();
    }

    public final void onSecurityCheckClicked(View v) {
        if (((CheckBox) v.findViewById(R.id.lid_security_stay)).isChecked()) {
            subscriptionTypes.add("Video");
            binding.subscriptionDriverDownload.securityIcon.setImageResource(R.drawable.ic_subscription_video_selected);
        } else {
            subscriptionTypes.remove("Video");
            binding.subscriptionDriverDownload.securityIcon.setImageResource(R.drawable.ic_subscription_video);
        }
        changed = true;
        updateSaveButton();
    }

    public final void onDriverCheckClicked(View v) {
        if (binding.subscriptionDriverDownload.driverCheckBox.isChecked()) {
            subscriptionTypes.add("Driver");
            binding.subscriptionDriverDownload.driverIcon.setImageResource(R.drawable.ic_subscription_driver_download_selected);
        } else {
            subscriptionTypes.remove("Driver");
            binding.subscriptionDriverDownload.driverIcon.setImageResource(R.drawable.ic_subscription_driver_download);
        }
        changed = true;
        updateSaveButton();
    }

    public final void onManualCheckClicked(View v) {
        if (((CheckBox) v.findViewById(R.id.lid_guider_stay)).isChecked()) {
            subscriptionTypes.add("Manual");
            binding.subscriptionDriverDownload.guiderIcon.setImageResource(R.drawable.ic_subscription_user_guide_manual_selected);
        } else {
            subscriptionTypes.remove("Manual");
            binding.subscriptionDriverDownload.guiderIcon.setImageResource(R.drawable.ic_subscription_user_guide_manual);
        }
        changed = true;
        updateSaveButton();
    }

    public final void onPartsClicked(View v) {
        // The format receives country, language and product identifier in that order; see
        // buildPartsUrl.
        String url = buildPartsUrl("https://support.vendor.example/%s/%s/products/%s/parts", product);
        ProductNavigator.openUrl(context, url);
    }

    public final void onExpandClicked(View v) {
        // Toggles the panel, with the arrow pointing up while it is open.
        if (binding.subscriptionContainer.getVisibility() == VISIBLE) {
            binding.subscriptionContainer.setVisibility(GONE);
            binding.fold.setImageResource(R.drawable.ic_arrow_down_blue);
        } else {
            binding.subscriptionContainer.setVisibility(VISIBLE);
            binding.fold.setImageResource(R.drawable.ic_arrow_up_blue);
        }
    }

    public final void onCancelClicked(View v) {
        // The reset order matters: clear the flag, uncheck all boxes, re-check from the product's
        // last saved type string, rebuild the lists (which disables save), then collapse the
        // panel.
        changed = false;
        binding.subscriptionDriverDownload.driverCheckBox.setChecked(false);
        binding.subscriptionDriverDownload.driverIcon.setImageResource(R.drawable.ic_subscription_driver_download);
        binding.subscriptionDriverDownload.guiderCheckBox.setChecked(false);
        binding.subscriptionDriverDownload.guiderIcon.setImageResource(R.drawable.ic_subscription_user_guide_manual);
        binding.subscriptionDriverDownload.solutionCheckBox.setChecked(false);
        binding.subscriptionDriverDownload.solutionIcon.setImageResource(R.drawable.ic_subscription_howto_solution);
        binding.subscriptionDriverDownload.securityCheckBox.setChecked(false);
        binding.subscriptionDriverDownload.securityIcon.setImageResource(R.drawable.ic_subscription_video);
        restoreCheckStates();
        fillFields();
        binding.subscriptionContainer.setVisibility(GONE);
        binding.fold.setImageResource(R.drawable.ic_arrow_down_blue);
    }

    public final void onSaveClicked(View v) {
        saveProfile();
    }

    public final void onOsFieldClicked(View v) {
        showOsPopup();
    }

    public final void onFrequencyFieldClicked(View v) {
        showFrequencyPopup();
    }

    @SuppressLint("NewApi")
    public final void showFrequencyPopup() {
        binding.subscriptionFrequency.emailIcon.setImageResource(R.drawable.ic_arrow_up_blue);
        // The first click builds the popup; a click while one is held dismisses it instead.
        if (frequencyPopup == null) {
            frequencyPopup = new SubscriptionPopupWindow(context, binding.subscriptionFrequency.emailFrequencyText, frequencyNames);
            frequencyPopup.setOnItemSelectedListener(value -> onFrequencySelected(value));
        } else {
            frequencyPopup.dismiss();
        }
    }

    public final void onFrequencySelected(String value) {
        binding.subscriptionFrequency.emailIcon.setImageResource(R.drawable.ic_arrow_down_blue);

        if (!TextUtils.isEmpty(value)) {
            binding.subscriptionFrequency.emailFrequencyText.setText(value);
            changed = true;
            updateSaveButton();
        }

        // Reset even when the value is empty, so the next click builds a fresh popup.
        frequencyPopup = null;
    }

    @SuppressLint("NewApi")
    public final void showOsPopup() {
        binding.subscriptionFrequency.systemIcon.setImageResource(R.drawable.ic_arrow_up_blue);
        if (osPopup == null) {
            osPopup = new SubscriptionPopupWindow(context, binding.subscriptionFrequency.systemOperationText, osNames);
            osPopup.setOnItemSelectedListener(value -> onOsSelected(value));
        } else {
            osPopup.dismiss();
        }
    }

    public final void onOsSelected(String value) {
        binding.subscriptionFrequency.systemIcon.setImageResource(R.drawable.ic_arrow_down_blue);

        if (!TextUtils.isEmpty(value)) {
            binding.subscriptionFrequency.systemOperationText.setText(value);
            changed = true;
            updateSaveButton();
        }

        osPopup = null;
    }

    public final void saveProfile() {
        // Reverse lookup from display text: if the text is osNames[1], the code of
        // operatingSystems[1] is stored, while -1 keeps the previous code.
        int osIndex = osNames.indexOf(binding.subscriptionFrequency.systemOperationText.getText().toString());
        if (osIndex >= 0)
            product.selectOperatingSystem = product.operatingSystems.get(osIndex).getCode();
        int frequencyIndex = frequencyNames.indexOf(binding.subscriptionFrequency.emailFrequencyText.getText().toString());
        // The position is stored as a string; for example, the monthly label at position 2 gives
        // "2".
        if (frequencyIndex >= 0)
            product.emailFrequency = String.valueOf(frequencyIndex);
        // Null or empty fields are normalised to "" before the product is sent.
        if (TextUtils.isEmpty(product.selectOperatingSystem))
            product.selectOperatingSystem = "";
        if (TextUtils.isEmpty(product.emailFrequency))
            product.emailFrequency = "";
        if(TextUtils.isEmpty(product.priority))
            product.priority = "";
        // Rebuilt from the list: ["Driver", "KB"] becomes "Driver,KB", and an empty list leaves
        // "".
        product.subscriptionType = "";

        for (int i = 0; i < subscriptionTypes.size(); i++) {
            if (i == subscriptionTypes.size() - 1) {
                product.subscriptionType += String.valueOf(subscriptionTypes.get(i));
            } else {
                product.subscriptionType += subscriptionTypes.get(i) + ",";
            }
        }
        // The dialog stays up until onSaveResult's success branch or a handleError path hides it.
        showLoadingDialog();
        viewModel.updateSubscription(product);
    }



    public final void onSaveResult(Resource<Product> resource) {
        // On success the panel collapses and a ProductEvent(4) is posted on the default EventBus
        // for other subscribers.
        if (resource.isSuccess()) {
            hideLoadingDialog();
            HelpApp.showToast(context, context.getString(R.string.lenovo_id_profile_saved));
            binding.subscriptionContainer.setVisibility(GONE);
            binding.fold.setImageResource(R.drawable.ic_arrow_down_blue);
            EventBus.getDefault().post(new ProductEvent(4));
        } else {
            handleError(resource.getErrorInfo());
        }
    }

    public void handleError(ErrorInfo errorInfo) {
        // When offline, the loading dialog is hidden and an error dialog is shown whose OK button
        // retries saveProfile.
        if (!NetworkUtils.isNetworkConnected(context)) {
            hideLoadingDialog();
            ExceptionDialogHelper dlg = new ExceptionDialogHelper(context);
            dlg.showDialog(context.getString(R.string.network_error), context.getString(R.string.network_error_content), null, null,
                    (dialog, which) -> onErrorDialogOk(dialog, which));
        } else {
            // A special error code triggers a re-login. On success the save is retried; the
            // loading dialog is still showing, so showLoadingDialog does not open a second one. On
            // failure a message is shown and the login screen opens.
            if (ErrorMessageResolver.isSpecialCode(errorInfo.getCodeStr())) {
                ReLoginManager.reLogin(HelpApp.getActivity(context), new ReLoginManager.LoginCallback() {
                    @Override
                    public void onLoginFailed(LabelledValue response) {
                        hideLoadingDialog();
                        String msg = AccountErrorMessages.getErrorMessage(response.getKey());
                        HelpApp.showToast(context, msg);
                        ServiceNavigator.openLogin(context);
                    }

                    @Override
                    public void onLoginSuccess(LoginSessionResponse errorResponse) {
                        saveProfile();
                    }
                });
            } else {
                hideLoadingDialog();
                // Any other error is shown as a toast with the text resolved from its code.
                HelpApp.showToast(context, ErrorMessageResolver.resolve(context, errorInfo.getCodeStr()));
            }
        }
    }

    public final void onErrorDialogOk(DialogInterface dialog, int which) {
        saveProfile();
    }

    public final void updateSaveButton() {
        // The button is enabled exactly when changed is true.
        binding.saveSubscription.setEnabled(changed);
    }

    public final String buildPartsUrl(String format, Product product) {
        // The id is preferred and the serial is the fallback. With format "%s/%s/%s", country
        // "US", language "EN" and id "PF1X", the result is "us/en/pf1x", because the whole string
        // is lowercased.
        String serial = product.getId();
        if (StringUtils.isEmpty(serial))
            serial = product.getSerial();

        if (!StringUtils.isEmpty(serial))
            serial = serial.toLowerCase();

        return String.format(format, LocaleStorage.getSavedCountry(), LocaleStorage.getSavedLanguage(), serial).toLowerCase();
    }

    public void showLoadingDialog() {
        // A new dialog is created only when none is showing, so repeated saves do not stack
        // dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.showLoading(context);
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Setting the field to null makes the next showLoadingDialog create a fresh dialog.
            loadingDialog = null;
        }
    }
}
