/*
 * Collects product and contact details for an email registration flow and hands them to a
 * dealer-information step. initViews binds the fields and snapshots their text into popInfo.
 * initListener wires clicks and text watchers. initData fills machine type, serial, name and email
 * from the saved product and preferences, then asks RegEmailPresenter for a configuration keyed by
 * country, language and product id. The presenter answers through showRegEmailConfig, which loads
 * the privacy text and the inquiry options, or shows the not-supported dialog; showError also
 * shows that dialog. Any edit re-evaluates the Next button, and Next validates the form, copies it
 * into popInfo and swaps in DealerInfoFragment.
 */
package com.lenovo.serviceit.ui.service.pop;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

import unnamed.CustomDialog;
import unnamed.ApiError;
import unnamed.DeviceInfoProvider;
import unnamed.EmailValidator;
import unnamed.ServiceNavigator;
import unnamed.PopInfo;
import unnamed.PreferenceHelper;
import unnamed.SavedProduct;
import unnamed.AppConfig;
import unnamed.RegEmailConfig;
import unnamed.RegEmailPresenter;
import unnamed.RegEmailView;

/**
 * One object acts as click listener, text watcher and presenter view, so every callback works on
 * the same fields below.
 */
public class RegisterEmailFragment extends HelpMvpBaseFragment implements View.OnClickListener, TextWatcher, RegEmailView {
    /**
     * inquiryOptions is never typed into; its text comes only from the option picker opened in
     * onViewClick.
     */
    public MaterialEditText machineType, serialNumber, inquiryOptions, firstName, lastName, phoneNumber, emailAddress, completeAddress;
    public EditText issueDescription;
    public TextView nextButton;
    public Activity activity;
    /**
     * Null until showRegEmailConfig runs. It is passed on to the dealer step and supplies the help
     * dialog text.
     */
    public RegEmailConfig regEmailConfig;
    public TextView functionDescription;
    public RelativeLayout header;
    /**
     * Set to the host activity in onAttach; initData, the presenter request and all dialogs depend
     * on it being set first.
     */
    public Context context;
    /**
     * Created in initData and appended to by showRegEmailConfig; picker positions index straight
     * into it.
     */
    public ArrayList<String> inquiryOptionTexts;
    /**
     * The record passed to the dealer step; validateAndSave overwrites every field, and the picker
     * also sets InquiryOptions.
     */
    public PopInfo popInfo;
    /**
     * Created lazily by queryProductInfo and detached and cleared in onDestroy.
     */
    public RegEmailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pop_per_info;
    }

    @Override
    public void initViews(View root) {
        functionDescription = findView(R.id.pop_function_description);
        // Lets links in the HTML privacy statement, set later in showRegEmailConfig, respond to
        // taps.
        functionDescription.setMovementMethod(LinkMovementMethod.getInstance());
        machineType = findView(R.id.et_machine_type);
        serialNumber = findView(R.id.et_serial_number);
        inquiryOptions = findView(R.id.et_inquiry_options);
        issueDescription = findView(R.id.et_issue_description);
        firstName = findView(R.id.et_first_name);
        lastName = findView(R.id.et_last_name);
        phoneNumber = findView(R.id.et_phone);
        emailAddress = findView(R.id.et_email_address);
        completeAddress = findView(R.id.et_address);
        header = findView(R.id.header);
        nextButton = findView(R.id.bt_next);
        //step1icon
        header.findViewById(R.id.product_info_icon).setBackgroundResource(R.drawable.circle_green);
        header.findViewById(R.id.dealer_info_icon).setBackgroundResource(R.drawable.circle_gray);
        // TYPE_NULL plus no focus keeps the keyboard from opening, so a tap reaches onViewClick
        // and opens the picker instead.
        inquiryOptions.setInputType(InputType.TYPE_NULL);
        inquiryOptions.setFocusable(false);
        //set model-SN
        popInfo = new PopInfo();
        popInfo.MachineType = machineType.getText().toString();
        popInfo.SerialNumber = serialNumber.getText().toString();
        popInfo.IssueDescription = issueDescription.getText().toString();
        popInfo.InquiryOptions = inquiryOptions.getText().toString();
        popInfo.FirstName = firstName.getText().toString();
        popInfo.LastName = lastName.getText().toString();
        popInfo.EmailAddress = emailAddress.getText().toString();
        popInfo.PhoneNumber = phoneNumber.getText().toString();
        popInfo.CompleteAddress = completeAddress.getText().toString();
    }

    @Override
    public void initListener() {
        // Same view as nextButton, looked up again by id.
        findView(R.id.bt_next).setOnClickListener(this);
        findView(R.id.find_serial_number).setOnClickListener(this);
        header.findViewById(R.id.pop_help).setOnClickListener(this);
        // Each watcher ends in onTextChanged, so the prefills in initData also refresh the Next
        // button.
        machineType.addTextChangedListener(this);
        serialNumber.addTextChangedListener(this);
        issueDescription.addTextChangedListener(this);
        inquiryOptions.addTextChangedListener(this);
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        phoneNumber.addTextChangedListener(this);
        emailAddress.addTextChangedListener(this);
        completeAddress.addTextChangedListener(this);
        inquiryOptions.setOnClickListener(this);
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public void initData() {
        // Created before queryProductInfo so the configuration callback has a list to append to.
        inquiryOptionTexts = new ArrayList<>();
        DeviceInfoProvider productReader = new DeviceInfoProvider(context);
        SavedProduct currentProduct = productReader.getCurrentProduct();
        // With no saved product, both fields are cleared to empty strings.
        machineType.setText(currentProduct == null ? "" : currentProduct.MachineType);
        serialNumber.setText(currentProduct == null ? "" : currentProduct.Serial);

        // The stored user name is split on single spaces and only the first two pieces are used:
        // "A B C" fills first name A and last name B. A single word fills neither. "A  B" splits
        // into "A", "" and "B", so only the first name is set.
        String userName = PreferenceHelper.getString(PreferenceHelper.getPrefs("email_address"), "userName");
        if (!userName.isEmpty()) {
            String name[] = userName.split(" ");
            if (name.length >= 2) {
                if (!TextUtils.isEmpty(name[0])) {
                    firstName.setText(name[0]);
                }
                if (!TextUtils.isEmpty(name[1])) {
                    lastName.setText(name[1]);
                }
            }
        }
        emailAddress.setText(PreferenceHelper.getPrefs("email_address"));

        // Runs last, after the option list exists and the fields are filled.
        queryProductInfo();

    }

    public final void showHelpDialog(String message) {
        new CustomDialog.DialogBuilder(context).setTitle3(R.string.pop_help_title).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Builds the configuration request: lower-case country, language, and the saved product's
     * top-level id, or an empty string when no product is saved.
     */
    public final void queryProductInfo() {
        DeviceInfoProvider productReader = new DeviceInfoProvider(context);
        String topThreeLevelProductId = "";
        if (productReader.getCurrentProduct() != null) {
            topThreeLevelProductId = productReader.getCurrentProduct().getTopThreeLevelProductId();
        }
        String country = AppConfig.getCountry().toLowerCase();
        String language = AppConfig.getLanguage();

        // Created only once, so repeated calls reuse the presenter that is already attached.
        if (presenter == null) {
            presenter = new RegEmailPresenter();
            presenter.attachView(this);
        }
        // The answer comes back through showRegEmailConfig or showError.
        presenter.requestConfig(country, language, topThreeLevelProductId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Detaches the view and drops the presenter; a later queryProductInfo would build a new
        // one.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change to any of the nine watched fields, including setText calls made by
        // code.
        updateNextButtonState();
    }

    @Override
    public void onStatusText(String status) {
    }

    @Override
    public void showError(ApiError error) {
        // Any request error is handled the same as an unsupported configuration.
        showNotSupportedDialog();
    }

    public final void showNotSupportedDialog() {
        // Cancelling the dialog dismisses it and finishes the host activity, so the user leaves
        // the flow entirely.
        CustomDialog.showProgressWithCancel(context, R.string.dialog_not_support, R.string.dialog_not_support_hint, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                activity.finish();
            }
        });
    }

    /**
     * Passes regEmailConfig and popInfo as Serializable arguments to the dealer step.
     */
    public final void openDealerRegistration() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("regEmailConfig", regEmailConfig);
        bundle.putSerializable("popInfo", popInfo);
        // The dealer page has no router page: it opens in this page's container.
        DealerInfoFragment dealer = new DealerInfoFragment();
        dealer.setArguments(bundle);
        // Replaces the content of this fragment's parent container, so the view must be attached.
        // The back stack entry lets Back return here with the fields intact.
        getParentFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), dealer)
                .addToBackStack(null).commit();
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, putting an error only on that
     * field. Email is checked for emptiness and then for format.
     */
    public final void validateAndSave() {
        if (TextUtils.isEmpty(machineType.getText().toString())) {
            machineType.setError(getString(R.string.pop_machine_type_required));
            return;
        }
        if (TextUtils.isEmpty(serialNumber.getText().toString())) {
            serialNumber.setError(getString(R.string.pop_serial_number_required));
            return;
        }
        if (TextUtils.isEmpty(issueDescription.getText().toString())) {
            issueDescription.setError(getString(R.string.pop_issue_description_required));
            return;
        }
        if (TextUtils.isEmpty(firstName.getText().toString())) {
            firstName.setError(getString(R.string.pop_first_name_required));
            return;
        }
        if (TextUtils.isEmpty(lastName.getText().toString())) {
            lastName.setError(getString(R.string.pop_last_name_required));
            return;
        }
        if (TextUtils.isEmpty(phoneNumber.getText().toString())) {
            phoneNumber.setError(getString(R.string.pop_phone_name_required));
            return;
        }
        if (TextUtils.isEmpty(emailAddress.getText().toString())) {
            emailAddress.setError(getString(R.string.pop_email_address_required));
            return;
        }
        if (!EmailValidator.isValidEmail(emailAddress.getText().toString())) {
            emailAddress.setError(getString(R.string.email_format_is_invalid));
            return;
        }
        if (TextUtils.isEmpty(inquiryOptions.getText().toString())) {
            inquiryOptions.setError(getString(R.string.pop_inquiry_option_required));
            return;
        }
        if (TextUtils.isEmpty(completeAddress.getText().toString())) {
            completeAddress.setError(getString(R.string.pop_complete_address_required));
            return;
        }
        // Reached only when every check passes; only then is popInfo refreshed and the dealer step
        // opened.
        popInfo.MachineType = machineType.getText().toString();
        popInfo.SerialNumber = serialNumber.getText().toString();
        popInfo.IssueDescription = issueDescription.getText().toString();
        popInfo.InquiryOptions = inquiryOptions.getText().toString();
        popInfo.FirstName = firstName.getText().toString();
        popInfo.LastName = lastName.getText().toString();
        popInfo.EmailAddress = emailAddress.getText().toString();
        popInfo.PhoneNumber = phoneNumber.getText().toString();
        popInfo.CompleteAddress = completeAddress.getText().toString();
        openDealerRegistration();
    }

    /**
     * Enables Next only when all nine fields are non-empty. It does not check the email format, so
     * Next can be enabled while validateAndSave still rejects the input.
     */
    public final void updateNextButtonState() {
        if (TextUtils.isEmpty(machineType.getText().toString()) || TextUtils.isEmpty(serialNumber.getText().toString())
                || TextUtils.isEmpty(issueDescription.getText().toString()) || TextUtils.isEmpty(inquiryOptions.getText().toString())
                || TextUtils.isEmpty(firstName.getText().toString()) || TextUtils.isEmpty(lastName.getText().toString())
                || TextUtils.isEmpty(emailAddress.getText().toString()) || TextUtils.isEmpty(phoneNumber.getText().toString()) || TextUtils.isEmpty(completeAddress.getText().toString())) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                validateAndSave();
                break;
            case R.id.find_serial_number:
                // Opens the help article under the key find-product-name.
                ServiceNavigator.openSolutionDetail(getActivity(), "find-product-name", getString(R.string.warranty_help_link_title));
                break;
            case R.id.pop_help:
                // Shows the configuration's privacy statement when it has been loaded and is
                // non-empty, and a default string otherwise.
                String title = regEmailConfig != null && !TextUtils.isEmpty(regEmailConfig.PrivacyStatement) ? regEmailConfig.PrivacyStatement : context.getString(R.string.pop_help_default);
                showHelpDialog(title);
                break;
            case R.id.et_inquiry_options:
                // The picker is built on each tap from the current list, so it is empty until the
                // configuration arrives.
                SingleSelectDialog optionPickerDialog = new SingleSelectDialog(context, inquiryOptionTexts, new SingleSelectDialog.SelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onItemSelected(int pos) {

                        // Sets popInfo and the field together; setText also triggers the
                        // Next-button check.
                        popInfo.InquiryOptions = inquiryOptionTexts.get(pos);
                        inquiryOptions.setText(inquiryOptionTexts.get(pos));
                    }
                }, R.string.pop_inquiry_options);
                optionPickerDialog.show();
                break;
        }
    }

    @Override
    public void showRegEmailConfig(RegEmailConfig response) {
        // Stored even when null or invalid, so the help dialog falls back to its default text.
        regEmailConfig = response;
        try {
            // A missing response or one with IsValid false ends in the not-supported dialog.
            if (response == null || !response.IsValid) {
                showNotSupportedDialog();
            } else {
                functionDescription.setText(Html.fromHtml(response.PrivacyStatement == null ? "" : response.PrivacyStatement));
                // Caps the description at three visible lines when it is longer.
                if (functionDescription.getLineCount() > 3) {
                    functionDescription.setLines(3);
                }
                if (response.InquiryOptions != null) {
                    // Appends the Text of each option in order. The list is not cleared first, so
                    // every call adds to it.
                    for (int i = 0; i < response.InquiryOptions.size(); i++) {
                        inquiryOptionTexts.add(response.InquiryOptions.get(i).Text);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
