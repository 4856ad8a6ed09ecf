/*
 * Collects a user's details for a support chat and opens the chat page with them. The constructors
 * inflate the layout and register this view as the click, focus and text listener on its inputs.
 * bindData then reads the current saved product's type and fills the fields from ChatInfo and
 * stored preferences, keeping the inquiry options, post URL and phone-length limits. Each edit
 * re-runs updateButtonState. Pressing the chat button runs every field check, which marks each
 * failing field with an error; only when all pass does it pack the values into a Bundle, navigate
 * to the chat page and finish the host Activity. bindData must run before submission, because
 * submitForm reads the deviceType and chatFromName it sets.
 */
package com.lenovo.serviceit.ui.service.chat.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;

import unnamed.ChatInfo;
import unnamed.CurrentProductReader;
import unnamed.EmailValidator;
import unnamed.InquiryDialog;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.PreferenceHelper;
import unnamed.SavedProduct;

public class FormView extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher {
    public CheckBox transcriptCheckBox;
    public MaterialEditText firstNameInput;
    public MaterialEditText lastNameInput;

    public ArrayList<String> inquiryOptions;
    public MaterialEditText emailInput;
    public MaterialEditText imeiInput;
    public MaterialEditText phoneInput;
    public EditText issueInput;
    public MaterialEditText inquiryInput;
    public TextView chatButton;
    public TextView serialNumberTitle;


    /**
     * Comma-separated phone length spec taken from ChatInfo. When it is empty, checkPhone only
     * requires a non-empty number and ignores minPhoneLength and maxPhoneLength.
     */
    public String telephoneLength;


    public ArrayList<String> operatingSystems;
    public String postUrl;


    /**
     * Inclusive bounds parsed from telephoneLength in fillForm; checkPhone reads them only when
     * telephoneLength is non-empty.
     */
    public int minPhoneLength;
    public int maxPhoneLength;
    /**
     * Type of the current saved product, or an empty string when none is saved; set by
     * readDeviceType and read again in submitForm.
     */
    public String deviceType;
    public String chatFromName;

    public FormView(Context context) {
        this(context, null);
    }

    /**
     * Views are inflated before listeners are attached because setListeners dereferences every
     * field that inflateViews looks up.
     */
    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
        setListeners();
    }


    /**
     * Checks the trimmed number. With bounds 8 and 12, "12345" has length 5 and fails with the
     * range shown as "8-12", while a 12-digit number passes because both bounds are inclusive.
     */
    public final boolean checkPhone() {
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            phoneInput.setError(getContext().getString(R.string.not_empty));
            return false;
        } else if (TextUtils.isEmpty(telephoneLength)) {
            // no length limits configured
        } else if (phoneInput.getText().toString().trim().length() < minPhoneLength || phoneInput.getText().toString().trim().length() > maxPhoneLength) {
            String error = String.format(getResources().getString(R.string.chack_num_error), minPhoneLength + "-" + maxPhoneLength);
            phoneInput.setError(error);
            return false;
        }
        return true;
    }


    /**
     * Emptiness is tested first, so EmailValidator's format error only appears for non-blank text;
     * both tests use the trimmed value.
     */
    public final boolean checkEmail() {

        if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
            emailInput.setError(getContext().getString(R.string.not_empty));
            return false;
        } else if (!EmailValidator.isValid(emailInput.getText().toString().trim())) {
            emailInput.setError(getContext().getString(R.string.warranty_upload_email_format));
            return false;
        }
        return true;
    }

    /**
     * Unlike checkPhone and checkEmail, this check does not trim the text, so a name of only
     * spaces passes; checkLastName behaves the same way.
     */
    public final boolean checkFirstName() {
        if (firstNameInput.getText().toString().isEmpty()) {
            firstNameInput.setError(getContext().getString(R.string.not_empty));
            return false;
        }
        return true;
    }


    public final boolean checkIssue() {
        if (issueInput.getText().toString().isEmpty()) {
            issueInput.setError(getContext().getString(R.string.chack_issue));
            return false;
        }
        return true;
    }

    public final boolean checkLastName() {
        if (lastNameInput.getText().toString().isEmpty()) {
            lastNameInput.setError(getContext().getString(R.string.not_empty));
            return false;
        }
        return true;
    }


    /**
     * fillForm preselects the inquiry when exactly one option exists, so in that case this check
     * passes without user input.
     */
    public final boolean checkInquiry() {
        if (inquiryInput.getText().toString().isEmpty()) {
            inquiryInput.setError(getContext().getString(R.string.not_empty));
            return false;
        }
        return true;
    }

    /**
     * Accepts only untrimmed lengths of 7, 8 or 10 characters; a 9-character value fails with the
     * serial-number message. The characters themselves are not checked.
     */
    public final boolean checkSerial() {
        String serialNumber = imeiInput.getText().toString();
        if (TextUtils.isEmpty(serialNumber)) {
            imeiInput.setError(getContext().getString(R.string.warranty_flow_sn_empty));
            return false;
        } else if (10 != serialNumber.length() && 7 != serialNumber.length() && 8 != serialNumber.length()) {
            imeiInput.setError(getContext().getString(R.string.chat_serial_number));
            return false;
        }

        return true;
    }

    /**
     * Every input sends its text changes to onTextChanged, which re-evaluates the chat button. The
     * inquiry field also gets click and focus listeners so that it acts as a picker.
     */
    public final void setListeners() {
        inquiryInput.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        inquiryInput.setOnClickListener(this);
        inquiryInput.setOnFocusChangeListener(this);
        firstNameInput.addTextChangedListener(this);
        lastNameInput.addTextChangedListener(this);
        emailInput.addTextChangedListener(this);
        imeiInput.addTextChangedListener(this);
        phoneInput.addTextChangedListener(this);
        issueInput.addTextChangedListener(this);
        inquiryInput.addTextChangedListener(this);
    }

    public final void inflateViews() {
        // Inflating with this view as root attaches the layout's children directly to this
        // RelativeLayout, so the findViewById calls below search them.
        inflate(getContext(), R.layout.chat_view_layout, this);
        transcriptCheckBox = (CheckBox) findViewById(R.id.lid_chat_stay);
        firstNameInput = (MaterialEditText) findViewById(R.id.et_first_name);
        lastNameInput = (MaterialEditText) findViewById(R.id.et_last_name);
        emailInput = (MaterialEditText) findViewById(R.id.et_email);
        imeiInput = (MaterialEditText) findViewById(R.id.et_imei);
        phoneInput = (MaterialEditText) findViewById(R.id.et_phone_num);
        issueInput = (EditText) findViewById(R.id.et_issue);
        inquiryInput = (MaterialEditText) findViewById(R.id.edit_inquiry);
        chatButton = (TextView) findViewById(R.id.button_chat);

        serialNumberTitle = (TextView) findViewById(R.id.serial_number_title);
    }


    public void bindData(ChatInfo chatInfo) {
        /**
         * 根据产品 来判断是pc 还是phone
         */
        readDeviceType(chatInfo);

        /**
         * 填充数据
         */
        fillForm(chatInfo);


    }

    /**
     * An empty device type, meaning no saved product, counts as a non-phone here and gets the
     * serial-number title and a touch-focusable serial field.
     */
    public final void readDeviceType(ChatInfo chatInfo) {
        CurrentProductReader currentProductReader = new CurrentProductReader(HelpApp.getInstance());
        SavedProduct currentProductInfo = currentProductReader.getCurrentProduct();

        deviceType = currentProductInfo == null ? "" : currentProductInfo.getType();
      chatFromName =  chatInfo.chatFromName;

        //非手机设备
        if (!deviceType.equalsIgnoreCase("Phones")) {
            serialNumberTitle.setText(R.string.form_serial_number);
            imeiInput.setFocusableInTouchMode(true);
            imeiInput.setFocusable(true);


        }
    }

    public final void fillForm(ChatInfo chatInfo) {


        // Only each option's Value string is kept. inquiryOptionsName is iterated without a null
        // check, so ChatInfo must carry it.
        ArrayList<String> inquiryOptionsNames = new ArrayList<>();
        for (ChatInfo.InquiryOption nameInfo : chatInfo.inquiryOptionsName) {
            inquiryOptionsNames.add(nameInfo.Value);
        }


        // Falls back to a one-element list holding "Android" when ChatInfo has no operating
        // systems.
        ArrayList<String> operatingSystems = new ArrayList<>();
        if (chatInfo.operatingSystemName != null && chatInfo.operatingSystemName.size() > 0) {
            for (ChatInfo.OperatingSystem nameInfo : chatInfo.operatingSystemName) {
                operatingSystems.add(nameInfo.Value);
            }
        } else {
            operatingSystems.add("Android");
        }


        ArrayList<String> salutationNames = new ArrayList<>();
        if (chatInfo.SalutationsNameList != null && chatInfo.SalutationsNameList.size() > 0) {
            for (ChatInfo.Salutation nameInfo : chatInfo.SalutationsNameList) {
                salutationNames.add(nameInfo.Value);
            }
        }

        // The stored email is shown in the email field and is also the key used to look up the
        // saved user name.
        String email = PreferenceHelper.get("email_address");
        //设置序列号
        CurrentProductReader currentProductReader = new CurrentProductReader(HelpApp.getInstance());
        SavedProduct currentProductInfo = currentProductReader.getCurrentProduct();
        // The serial is prefilled only when the saved product has a non-empty one; otherwise the
        // field keeps its current text.
        if (currentProductInfo != null && !TextUtils.isEmpty(currentProductInfo.Serial)) {
            imeiInput.setText(currentProductInfo.Serial);
        }

        String userName = PreferenceHelper.getValue(email, "userName");


        if (!TextUtils.isEmpty(userName)) {
            // Splits on single spaces and uses only the first two parts: "A B C" fills first name
            // "A" and last name "B", while a one-word name fills neither field.
            String[] usrName = userName.split(" ");
            if (usrName.length >= 2) {

                if (!TextUtils.isEmpty(usrName[0]))
                    firstNameInput.setText(usrName[0]);

                if (!TextUtils.isEmpty(usrName[1]))
                    lastNameInput.setText(usrName[1]);
            }
        }
        emailInput.setText(email);
        telephoneLength = chatInfo.TelephoneLength;
        this.inquiryOptions = inquiryOptionsNames;
        this.operatingSystems = operatingSystems;
        this.postUrl = chatInfo.PostURLForMobile;

        // Minimum comes from the first comma field and maximum from the third; the second is not
        // read. "8,10,12" gives 8 and 12. On any parse failure the limits are widened so that any
        // non-empty number passes.
        if (!TextUtils.isEmpty(telephoneLength)) {
            // A two-field value such as "8,12" has no index 2, so the array access throws and the
            // catch applies bounds of 0 and Integer.MAX_VALUE.
            try {
                String[] phoneLengths = telephoneLength.split(",");
                minPhoneLength = Integer.parseInt(phoneLengths[0]);
                maxPhoneLength = Integer.parseInt(phoneLengths[2]);
            } catch (Exception exp) {
                exp.getMessage();
                minPhoneLength = 0;
                maxPhoneLength = Integer.MAX_VALUE;
            }
        }


        // a single inquiry option is preselected
        if (this.inquiryOptions.size() == 1) {
            inquiryInput.setText(this.inquiryOptions.get(0));
        }
    }


    /**
     * Copies the raw text of every field into a Bundle under fixed keys, along with postUrl from
     * bindData and a transcript flag of "1" or "0" from the checkbox, and hands it to Navigator
     * for the chat page.
     */
    public final void sendChatRequest() {
        String firstName = firstNameInput.getText().toString();
        String lastName = lastNameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String email = emailInput.getText().toString();
        String imei = imeiInput.getText().toString();
        String issue = issueInput.getText().toString();
        String inquiry = inquiryInput.getText().toString();
        Bundle params = new Bundle();

        params.putString("firstName", firstName);
        params.putString("lastName", lastName);
        params.putString("phoneNumber", phone);
        params.putString("email", email);
        params.putString("imei", imei);
        params.putString("issue", issue);
        params.putString("inquiry", inquiry);
        params.putString("PostURLForMobile", postUrl);

        if (transcriptCheckBox.isChecked()) {
            params.putString("transcript", "1");
        } else {
            params.putString("transcript", "0");
        }
        Navigator.navigate(getContext(), PageType.CHAT, params);

    }


    /**
     * Enables the chat button only when all seven fields hold at least one character. Text is not
     * trimmed, so spaces count as filled; the full per-field checks still run in submitForm.
     */
    public final void updateButtonState() {
        if (TextUtils.isEmpty(imeiInput.getText().toString()) || TextUtils.isEmpty(inquiryInput.getText().toString()) || TextUtils.isEmpty(issueInput.getText().toString()) || TextUtils.isEmpty(firstNameInput.getText().toString()) || TextUtils.isEmpty(lastNameInput.getText().toString()) || TextUtils.isEmpty(emailInput.getText().toString()) || TextUtils.isEmpty(phoneInput.getText().toString())) {
            chatButton.setEnabled(false);
        } else {
            chatButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {

        // The inquiry field opens the options picker, and the chat button starts validation and
        // submission.
        switch (v.getId()) {
            case R.id.edit_inquiry:
                new InquiryDialog(getContext(), inquiryOptions, inquiryInput, getContext().getString(R.string.form_dialog_inquiry_options)).show();
                break;
            case R.id.button_chat:
                submitForm();
                break;

        }
    }


    /**
     * All seven checks run before their results are combined, so every invalid field shows its
     * error at once; chaining the calls with && would stop at the first failure. On success the
     * context is cast to Activity and finished, so this view must be created with an Activity
     * context.
     */
    public final void submitForm() {

        boolean isPhoneFillLegal = checkPhone();
        boolean isNameLegal = checkFirstName();
        boolean isLastNameLegal = checkLastName();
        boolean isEmailLegal = checkEmail();
        boolean isIssueLegal = checkIssue();
        boolean isImmediateLegal = checkInquiry();
        boolean isSerialLegal = checkSerial();

        if (!deviceType.equals("Phones") && chatFromName.equals("LiveChatIndia")) {
            if (isPhoneFillLegal && isIssueLegal && isEmailLegal && isNameLegal && isImmediateLegal && isLastNameLegal && isSerialLegal) {
                sendChatRequest();
                ((Activity) getContext()).finish();
            }
        } else {
            if (isPhoneFillLegal && isIssueLegal && isEmailLegal && isNameLegal && isImmediateLegal && isLastNameLegal && isSerialLegal) {
                sendChatRequest();
                ((Activity) getContext()).finish();
            }
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Opening the picker when the field gains focus, as well as on click, lets it appear when
        // the field is reached by focus rather than by a click.
        if (v.getId() == R.id.edit_inquiry && hasFocus) {
            new InquiryDialog(getContext(), inquiryOptions, inquiryInput, getContext().getString(R.string.form_dialog_inquiry_options)).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit in any of the seven watched fields, so the button state follows the
        // form as the user types.
        updateButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
