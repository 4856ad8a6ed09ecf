/*
 * A chat sign-up form that gathers name, email, phone, serial number, issue and inquiry type, then
 * opens the chat page with them. A caller must call setSimpleViewModel and then bind, which reads
 * the chat settings, fills the fields and only then attaches listeners. Every text change runs
 * updateChatButton, which enables the chat button once all seven fields are non-empty and writes
 * the trimmed values back into the view model's arguments. On the next bind, restoreFields reads
 * those values back. Pressing chat validates every field, and only if all pass does it start the
 * chat and finish the host activity.
 */
package com.lenovo.serviceit.support.chat.view;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.common.base.SimpleViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;

import unnamed.AccountUtils;
import unnamed.ChatSettings;
import unnamed.DeviceInfoProvider;
import unnamed.EmailValidator;
import unnamed.HelpPreferences;
import unnamed.InputSanitizer;
import unnamed.SimplePageType;
import unnamed.SelectedProduct;
import unnamed.ServiceNavigator;

public class FormView extends RelativeLayout implements TextWatcher {


    /**
     * The field views are looked up once in initViews from the inflated layout, so they are
     * non-null once either constructor returns.
     */
    public MaterialEditText firstNameField;
    public MaterialEditText lastNameField;
    public MaterialEditText emailField;
    public MaterialEditText imeiField;
    public MaterialEditText phoneField;
    public EditText issueField;
    public TextView inquiryField;
    public TextView chatButton;
    public CheckBox stayCheckBox;
    /**
     * Empty when no product is selected; otherwise the selected product's type, which decides the
     * submit branch and the serial-number label.
     */
    public String productType;
    public String chatFromName;
    /**
     * Raw phone length rule from the settings, split by restoreFields into minPhoneLength and
     * maxPhoneLength.
     */
    public String telephoneLength;
    public String postUrl;



    public TextView serialNumberTitle;
    /**
     * Filled by restoreFields from the settings; onInquiryClick reads it, so the dialog cannot
     * open before bind.
     */
    public ArrayList<String> inquiryOptions;
    public ArrayList<String> operatingSystemNames;
    public ArrayList<String> salutationNames;
    /**
     * Only parsed when telephoneLength is non-empty; validatePhone ignores them otherwise.
     */
    public int minPhoneLength, maxPhoneLength;

    /**
     * Holds the form's saved arguments; restoreFields reads them and updateChatButton writes them,
     * so it must be set before bind.
     */
    public SimpleViewModel simpleViewModel;

    public FormView(Context context) {
        this(context, null);
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.view_chat, this);
        stayCheckBox = findViewById(R.id.lid_chat_stay);
        firstNameField = findViewById(R.id.et_first_name);
        lastNameField = findViewById(R.id.et_last_name);
        emailField = findViewById(R.id.et_email);
        imeiField = findViewById(R.id.et_imei);
        phoneField = findViewById(R.id.et_phone_num);
        issueField = findViewById(R.id.et_issue);
        inquiryField = findViewById(R.id.edit_inquiry);
        chatButton = findViewById(R.id.button_chat);

        serialNumberTitle = findViewById(R.id.serial_number_title);
    }


    /**
     * Preselects the option that matches the current text, ignoring case, or the first option if
     * none matches. Both selecting and cancelling re-run updateChatButton so the button state and
     * saved arguments stay current.
     */
    public final void onInquiryClick(View v) {
        int initCheckedItem = 0;
        for (int i = 0; i < inquiryOptions.size(); ++i) {
            if (inquiryOptions.get(i).equalsIgnoreCase(inquiryField.getText().toString())) {
                initCheckedItem = i;
                break;
            }
        }

        new SingleSelectDialog(getContext(), inquiryOptions, initCheckedItem,
                new SingleSelectDialog.SelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        inquiryField.setText(inquiryOptions.get(position));
                        updateChatButton();
                    }

                    @Override
                    public void onCancel() {
                        updateChatButton();
                    }
                },
                R.string.inquiry_options).show();
    }

    public final void onChatButtonClick(View v) {
        submit();
    }

    /**
     * Saves the checkbox state so restoreFields can restore it on the next bind.
     */
    public final void onStayCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        simpleViewModel.putBooleanArg("PARAM_CHECK_BOX", isChecked);
    }

    public void setSimpleViewModel(SimpleViewModel simpleViewModel) {
        this.simpleViewModel = simpleViewModel;
    }

    /**
     * Listeners are bound last so the setText calls made while restoring do not fire
     * updateChatButton mid-restore.
     */
    public void bind(ChatSettings settings) {
        applyConfig(settings);
        restoreFields(settings);
        bindListeners();
    }

    /**
     * Every validator runs before any result is checked, not short-circuited, so each invalid
     * field shows its own error in one pass. Each branch below needs all seven checks to pass.
     * Finishing the view's context as an Activity means this view must live directly in an
     * Activity.
     */
    public final void submit() {

        boolean phoneVerified = validatePhone();
        boolean firstNameVerified = validateFirstName();
        boolean lastNameVerified = validateLastName();
        boolean emailVerified = validateEmail();
        boolean issueVerified = validateIssue();
        boolean inquiryVerified = validateInquiry();
        boolean imeiVerified = validateImei();


        if (productType.equals("Phones")) {
            if (phoneVerified && issueVerified && emailVerified && firstNameVerified && inquiryVerified && lastNameVerified && imeiVerified) {
                startChat();

                ((Activity) getContext()).finish();
            }

        } else {
            if (chatFromName.equals("LiveChatIndia")) {
                if (phoneVerified && issueVerified && emailVerified && firstNameVerified && inquiryVerified && lastNameVerified && imeiVerified) {
                    startChat();
                    ((Activity) getContext()).finish();
                }
            } else {
                if (phoneVerified && issueVerified && emailVerified && firstNameVerified && inquiryVerified && lastNameVerified && imeiVerified) {
                    startChat();
                    ((Activity) getContext()).finish();
                }
            }

        }

    }

    /**
     * Packs the current field texts into a Bundle and opens the chat page. Each value is taken as
     * typed, not trimmed, and postUrl comes from the settings.
     */
    public final void startChat() {
        String firstName = firstNameField.getText().toString();
        String lastName = lastNameField.getText().toString();
        String telephone = phoneField.getText().toString();
        String email = emailField.getText().toString();
        String serialNumber = imeiField.getText().toString();

        String problemDescription = issueField.getText().toString();
        String inquiry = inquiryField.getText().toString();

        Bundle args = new Bundle();
        args.putString("firstName", firstName);
        args.putString("lastName", lastName);
        args.putString("phoneNumber", telephone);
        args.putString("email", email);
        args.putString("imei", serialNumber);
        args.putString("issue", problemDescription);
        args.putString("inquiry", inquiry);
        args.putString("PostURLForMobile", postUrl);

        // The chat page receives the transcript choice as the string "1" or "0" rather than a
        // boolean.
        if (stayCheckBox.isChecked()) {
            args.putString("transcript", "1");


        } else {
            args.putString("transcript", "0");

        }

        ServiceNavigator.startSimplePageWithArgs(getContext(), SimplePageType.CHAT, args);
    }

    /**
     * Reads the selected product on each bind; a null product yields an empty type, which counts
     * as not a phone.
     */
    public final void applyConfig(ChatSettings settings) {

        SelectedProduct selectedProduct = new DeviceInfoProvider(HelpApp.getApp()).getSelectedProduct();
        productType = selectedProduct ==null? "" : selectedProduct.getType();

        chatFromName = settings.chatFromName;

        // For any non-phone type, the serial field gets the serial-number label and is made
        // focusable by touch so it can be edited.
        if (!productType.equalsIgnoreCase("Phones")) {
            serialNumberTitle.setText(R.string.warranty_check_serial_number);
            imeiField.setFocusableInTouchMode(true);
            imeiField.setFocusable(true);
        }
    }

    /**
     * For each field, a value already in the arguments wins. Otherwise a default is looked up and,
     * when found, also saved to the arguments so later binds reuse it.
     */
    public final void restoreFields(ChatSettings settings) {
        BaseBundle bundle = simpleViewModel.getArguments();
        phoneField.setText(bundle.getString("PARAM_PHONE", ""));
        issueField.setText(bundle.getString("PARAM_ISSUE", ""));
        stayCheckBox.setChecked(bundle.getBoolean("PARAM_CHECK_BOX", false));
        ArrayList<String> loadedInquiryOptions = new ArrayList<>();
        for (ChatSettings.InquiryOptionName name : settings.inquiryOptionsName) {
            loadedInquiryOptions.add(name.Value);
        }
        // With no operating systems in the settings, the list falls back to the single entry
        // "Android".
        ArrayList<String> loadedOperatingSystemName = new ArrayList<>();
        if (settings.operatingSystemName != null && settings.operatingSystemName.size() > 0) {
            for (ChatSettings.OperatingSystemName os : settings.operatingSystemName) {
                loadedOperatingSystemName.add(os.Value);
            }
        } else {
            loadedOperatingSystemName.add("Android");
        }
        ArrayList<String> loadedSalutationsNameList = new ArrayList<>();
        if (settings.SalutationsNameList != null && settings.SalutationsNameList.size() > 0) {
            for (ChatSettings.SalutationName name : settings.SalutationsNameList) {
                loadedSalutationsNameList.add(name.Value);
            }
        }

        // Email is filled before the name fields because their fallback looks up the stored user
        // name keyed by the email text.
        if (bundle.getString("PARAM_EMAIL") == null) {
            String email = AccountUtils.getUserEmail();
            emailField.setText(email);
            simpleViewModel.putStringArg("PARAM_EMAIL", email);
        } else {
            emailField.setText(bundle.getString("PARAM_EMAIL"));
        }


        // The stored name is split on spaces and needs at least two parts: "Ana Lee" gives first
        // name "Ana", while a single word "Ana" fills neither name field.
        if (bundle.getString("PARAM_FIRST_NAME") == null) {
            String textBuff = HelpPreferences.getStringInFile(InputSanitizer.sanitizeEditable(emailField.getText()), "userName");
            if (!TextUtils.isEmpty(textBuff)) {
                String[] info = textBuff.split(" ");
                if (info.length >= 2) {
                    String firstName = info[0];
                    if (!TextUtils.isEmpty(firstName)) {
                        firstNameField.setText(firstName);
                        simpleViewModel.putStringArg("PARAM_FIRST_NAME", firstName);
                    }
                }

            }
        } else {
            firstNameField.setText(bundle.getString("PARAM_FIRST_NAME"));
        }


        // Uses the same lookup as the first name but takes the second word, so "Ana Lee Park"
        // gives "Lee".
        if (bundle.getString("PARAM_LAST_NAME") == null) {
            String textBuff = HelpPreferences.getStringInFile(InputSanitizer.sanitizeEditable(emailField.getText()), "userName");
            if (!TextUtils.isEmpty(textBuff)) {
                String[] info = textBuff.split(" ");
                if (info.length >= 2) {
                    String lastName = info[1];
                    if (!TextUtils.isEmpty(lastName)) {
                        lastNameField.setText(lastName);
                        simpleViewModel.putStringArg("PARAM_LAST_NAME", lastName);
                    }
                }

            }
        } else {
            lastNameField.setText(bundle.getString("PARAM_LAST_NAME"));
        }

        // When none is saved, the serial defaults to the selected product's serial, if it has one.
        if (bundle.getString("PARAM_IMEI") == null) {
            SelectedProduct selectedProduct = new DeviceInfoProvider(HelpApp.getApp()).getSelectedProduct();
            if (selectedProduct != null && !TextUtils.isEmpty(selectedProduct.Serial)) {
                imeiField.setText(selectedProduct.Serial);
                simpleViewModel.putStringArg("PARAM_IMEI", selectedProduct.Serial);
            }

        } else {
            imeiField.setText(bundle.getString("PARAM_IMEI"));
        }


        // Nothing is preselected when the settings offer zero or several options; the user must
        // choose in the dialog.
        if (bundle.getString("PARAM_INQUIRE_OPTION") == null) {
            // A single inquiry option is preselected
            if (loadedInquiryOptions.size() == 1) {
                inquiryField.setText(loadedInquiryOptions.get(0));
                simpleViewModel.putStringArg("PARAM_INQUIRE_OPTION", loadedInquiryOptions.get(0));
            }
        } else {
            inquiryField.setText(bundle.getString("PARAM_INQUIRE_OPTION"));
        }


        telephoneLength = settings.TelephoneLength;
        inquiryOptions = loadedInquiryOptions;
        operatingSystemNames = loadedOperatingSystemName;
        salutationNames = loadedSalutationsNameList;

        postUrl=settings.PostURLForMobile;

        // The first and third comma-separated fields are parsed as the minimum and maximum length.
        // For example, "7,x,11" gives 7 and 11. On any parse failure the limits are widened so
        // that any non-empty number passes.
        if (!TextUtils.isEmpty(telephoneLength)) {
            try {
                String[] range = telephoneLength.split(",");
                minPhoneLength = Integer.parseInt(range[0]);
                maxPhoneLength = Integer.parseInt(range[2]);
            } catch (Exception e) {
                e.getMessage();
                minPhoneLength = 0;
                maxPhoneLength = Integer.MAX_VALUE;
            }

        }
    }

    public final void bindListeners() {
        inquiryField.setOnClickListener(this::onInquiryClick);
        chatButton.setOnClickListener(this::onChatButtonClick);
        firstNameField.addTextChangedListener(this);
        lastNameField.addTextChangedListener(this);
        emailField.addTextChangedListener(this);
        imeiField.addTextChangedListener(this);
        phoneField.addTextChangedListener(this);
        issueField.addTextChangedListener(this);
        inquiryField.addTextChangedListener(this);
        stayCheckBox.setOnCheckedChangeListener(this::onStayCheckedChanged);
    }


    /**
     * The button stays disabled until all seven fields have some text; format checks wait for
     * submit. When the view model is set, the values are saved trimmed so a later bind restores
     * them.
     */
    public final void updateChatButton() {
        if (TextUtils.isEmpty(imeiField.getText().toString())
                || TextUtils.isEmpty(inquiryField.getText().toString())
                || TextUtils.isEmpty(issueField.getText().toString())
                || TextUtils.isEmpty(firstNameField.getText().toString())
                || TextUtils.isEmpty(lastNameField.getText().toString())
                || TextUtils.isEmpty(emailField.getText().toString())
                || TextUtils.isEmpty(phoneField.getText().toString())
        ) {
            chatButton.setEnabled(false);

        } else {
            chatButton.setEnabled(true);


        }
        if (simpleViewModel != null) {
            simpleViewModel.putStringArg("PARAM_FIRST_NAME", firstNameField.getText().toString().trim());
            simpleViewModel.putStringArg("PARAM_LAST_NAME", lastNameField.getText().toString().trim());
            simpleViewModel.putStringArg("PARAM_PHONE", phoneField.getText().toString().trim());
            simpleViewModel.putStringArg("PARAM_EMAIL", emailField.getText().toString().trim());
            simpleViewModel.putStringArg("PARAM_IMEI", imeiField.getText().toString().trim());
            simpleViewModel.putStringArg("PARAM_ISSUE", issueField.getText().toString().trim());
            simpleViewModel.putStringArg("PARAM_INQUIRE_OPTION", inquiryField.getText().toString().trim());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateChatButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * An empty or blank email gets the "not empty" error; otherwise EmailValidator checks the
     * trimmed text and a failure gets the format error.
     */
    public final boolean validateEmail() {
        String s = emailField.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            emailField.setError(getContext().getString(R.string.not_empty));
            return false;
        } else {
            if (!EmailValidator.isValidEmail(emailField.getText().toString().trim())) {
                emailField.setError(getContext().getString(R.string.warranty_upload_email_format));
                return false;
            }
            return true;
        }
    }

    /**
     * Only rejects empty text, so a name made only of spaces passes.
     */
    public final boolean validateFirstName() {
        String s = firstNameField.getText().toString();
        if (s.isEmpty()) {
            firstNameField.setError(getContext().getString(R.string.not_empty));
            return false;
        }
        return true;
    }

    public final boolean validateLastName() {
        String s = lastNameField.getText().toString();
        if (s.isEmpty()) {
            lastNameField.setError(getContext().getString(R.string.not_empty));
            return false;
        }
        return true;
    }

    public final boolean validateIssue() {
        String s = issueField.getText().toString();
        if (s.isEmpty()) {
            issueField.setError(getContext().getString(R.string.chack_issue));
            return false;
        }
        return true;
    }

    public final boolean validateInquiry() {
        String s = inquiryField.getText().toString();
        if (s.isEmpty()) {
            inquiryField.setError(getContext().getString(R.string.not_empty));
            return false;
        }
        return true;
    }

    /**
     * Blank input is rejected. With no length rule, any non-blank number passes. Otherwise the
     * trimmed length must lie between the bounds inclusive: with 7 and 11, "12345" fails and the
     * error shows "7-11".
     */
    public final boolean validatePhone() {


        String s = phoneField.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            if (TextUtils.isEmpty(telephoneLength)) {
                return true;
            } else {
                if (phoneField.getText().toString().trim().length() >= minPhoneLength &&
                        phoneField.getText().toString().trim().length() <= maxPhoneLength) {
                    return true;
                } else {
                    String message = String.format(getResources().getString(R.string.chack_num_error), minPhoneLength + "-" + maxPhoneLength);
                    phoneField.setError(message);
                    return false;
                }
            }
        } else {
            phoneField.setError(getContext().getString(R.string.not_empty));
            return false;
        }
    }

    /**
     * Accepts only lengths 7, 8 or 10, counting untrimmed text: a 9-character value gets the
     * invalid-number error.
     */
    public final boolean validateImei() {
        String s = this.imeiField.getText().toString();
        if (TextUtils.isEmpty(s)) {
            this.imeiField.setError(this.getContext().getString(R.string.pop_serial_number_required));
            return false;
        } else {
            if (10 == s.length() || 7 == s.length() || 8 == s.length()) {
                return true;
            }
            this.imeiField.setError(this.getContext().getString(R.string.repair_status_check_imei_number_invalid));
            return false;
        }
    }


}
