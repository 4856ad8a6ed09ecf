/*
 * Collects the issue description, contact details and address for a service ticket, then submits
 * it. initData starts a chain on the shared TicketPresenter: regions load first and fill the
 * region spinner, and only then is phone info requested. That phone info sets the phone prefix and
 * the allowed number lengths used by validation. Tapping next runs the field checks, marks each
 * checked field red or normal, then builds and submits a TicketRequest. onSubmitResult either
 * shows the raw response or clears the back stack and opens the submitted-result screen, and
 * network errors open a dialog whose retry repeats the failed step.
 */
package com.lenovo.serviceit.ui.service.eticket;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiError;
import unnamed.ExceptionDialogHelper;
import unnamed.AppConfig;
import unnamed.DeviceInfoProvider;
import unnamed.EmailValidator;
import unnamed.JsonUtils;
import unnamed.PhoneInfo;
import unnamed.RegionData;
import unnamed.StatusResponse;
import unnamed.TicketPresenter;
import unnamed.TicketRequest;
import unnamed.TicketView;

public class ETicketSubmitFragment extends HelpMvpBaseFragment implements View.OnClickListener, TicketView {

    public EditText shortMessageInput;
    public EditText longMessageInput;
    public EditText firstNameInput;
    public TicketPresenter presenter;
    public EditText lastNameInput;
    public EditText emailInput;
    /**
     * Holds the code of the chosen region, or "" while the placeholder entry is selected;
     * validateRegion treats "" as missing.
     */
    public String selectedRegion = "";
    public TextView suggestionText;
    /**
     * Stays null until onPhoneInfoLoaded runs; validation and the submitted prefix fall back to
     * other values when it or its Info is absent.
     */
    public PhoneInfo phoneInfo;
    public TextView nextButton;
    public Spinner regionSpinner;
    public ArrayAdapter<String> regionAdapter;
    public EditText telephoneInput;
    public Activity activity;
    public EditText countryInput;
    public EditText addressInput;
    public DeviceInfoProvider productInfo;
    public EditText address2Input;
    public EditText address3Input;
    public EditText postalCodeInput;
    public EditText cityInput;

    public EditText phoneCodeInput;

    /**
     * Starts empty and is replaced when regions load; the spinner listener reads its Region list
     * by position.
     */
    public RegionData regionData = new RegionData();
    /**
     * Serves as the backing list of regionAdapter, so it is changed in place and the adapter is
     * then notified; index 0 is the placeholder entry.
     */
    public ArrayList<String> regionNames = new ArrayList<>();
    public Context context;

    public ETicketSubmitFragment() {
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


        // Detaching stops late presenter callbacks from touching views of a destroyed layout; the
        // next request creates a new presenter.
        if (presenter != null) {
            presenter.detachView();
            presenter=null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eticket_submit;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        productInfo = new DeviceInfoProvider(context);
        // Needs initViews to have created the spinner and its adapter, since the region load ends
        // in populateRegions.
        countryInput.setText(AppConfig.getCountryName());
        loadRegionList();
    }

    /**
     * Uses the presenter field, creating it if needed. The locale is always English; for example,
     * region code "US" gives "en-us".
     */
    public final void loadRegionList() {
        if (presenter == null) {
            presenter = new TicketPresenter();
            presenter.attachView(this);
        }
        String locale = "en-" + AppConfig.getRegionCode().toLowerCase();
        presenter.fetchRegions(locale);
    }

    public final void resetRegionSpinner() {
        // Leaves only the placeholder entry and moves the spinner to it.
        regionNames.clear();
        regionNames.add(getString(R.string.setting_category_none));
        regionSpinner.setSelection(0);
        regionAdapter.notifyDataSetChanged();
    }

    public final void populateRegions() {
        resetRegionSpinner();
        // Names are appended after the placeholder, so name n from generateRegionNameList must
        // match regionData.Region entry n for the spinner's position - 1 lookup to pick the right
        // code.
        regionNames.addAll(regionData.generateRegionNameList());
        regionAdapter.notifyDataSetChanged();
    }

    public final void loadPhoneInfoForRegion() {
        if (presenter == null) {
            presenter = new TicketPresenter();
            presenter.attachView(this);
        }
        // For example, region code "JP" gives region "jp" and locale "ja-jp", while "DE" gives
        // "de" and "en-de". Without a current product, the product id sent is "".
        String region = AppConfig.getRegionCode().toLowerCase();
        String locale = "en-" + region;
        if ("jp".equalsIgnoreCase(region)) {
            locale = "ja-" + region;
        }
        String topThreeProductId = (productInfo.getCurrentProduct() != null ? productInfo.getCurrentProduct().getTopThreeLevelProductId() : "");
        presenter.fetchPhoneInfo(region, locale, topThreeProductId);
    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initViews(View view) {
        bindViews(view);
        setupRegionSpinner(view);

    }

    public final void bindViews(View view) {
        shortMessageInput = (EditText) view.findViewById(R.id.et_short_msg);
        longMessageInput = (EditText) view.findViewById(R.id.et_long_msg);
        firstNameInput = (EditText) view.findViewById(R.id.et_first_name);
        lastNameInput = (EditText) view.findViewById(R.id.et_last_name);
        telephoneInput = (EditText) view.findViewById(R.id.et_telephone);
        countryInput = (EditText) view.findViewById(R.id.et_country);
        EditText languageInput = (EditText) view.findViewById(R.id.et_language);
        addressInput = (EditText) view.findViewById(R.id.et_address);
        address2Input = (EditText) view.findViewById(R.id.et_address2);
        address3Input = (EditText) view.findViewById(R.id.et_address3);
        cityInput = (EditText) view.findViewById(R.id.et_city);
        postalCodeInput = (EditText) view.findViewById(R.id.et_postal_code);
        emailInput = (EditText) view.findViewById(R.id.et_email);
        phoneCodeInput = (EditText) view.findViewById(R.id.et_country_phone_code);
        suggestionText = (TextView) view.findViewById(R.id.tv_suggestion);
        longMessageInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Let the multi-line input scroll instead of its parent
                view.getParent().requestDisallowInterceptTouchEvent(true);

                // Once the finger lifts, the parent may intercept again. Returning false leaves
                // the event to the EditText itself.
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK)
                        == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        languageInput.setText(AppConfig.getLocale().getDisplayLanguage());
        nextButton = (TextView) view.findViewById(R.id.bt_next);
    }

    public final void setupRegionSpinner(View view) {
        // The placeholder is added before the adapter is created, so position 0 is never a region.
        regionNames.add(getString(R.string.setting_category_none));
        regionAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, regionNames);
        regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner = (Spinner) view.findViewById(R.id.region_spinner);
        regionSpinner.setFocusable(false);
        regionSpinner.setAdapter(regionAdapter);
        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder; position 2, for example, maps to
                // regionData.Region index 1.
                if (position == 0) {
                    selectedRegion = "";
                } else {
                    selectedRegion = regionData.Region.get(position - 1).Code;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.bt_next) {
            submitTicket();
        }
    }

    public final void submitTicket() {
        // The && chain stops at the first failing check. On a given tap, only the fields up to
        // that check get their background updated, and later fields keep their previous look.
        if (isFilled(shortMessageInput) && isFilled(longMessageInput) &&
                isFilled(firstNameInput) && isFilled(lastNameInput) &&
                validateEmail() && validatePhone() && isFilled(addressInput) && isFilled(postalCodeInput)
                && isFilled(countryInput) && validateRegion() && isFilled(cityInput)) {
            suggestionText.setVisibility(View.GONE);
            Map<String, String> formMap = new HashMap<>();
            formMap.put("Content-Type", "application/x-www-form-urlencoded");
            Map<String, String> params = new HashMap<>();
            TicketRequest req = new TicketRequest();
            String Imie = (productInfo.getCurrentProduct() != null ? productInfo.getCurrentProduct().Serial : "");

            req.ProductSerialNumber = Imie;
            req.ShortDescription = shortMessageInput.getText().toString().trim();
            req.LongDescription = longMessageInput.getText().toString().trim();
            req.FirstName = firstNameInput.getText().toString().trim();
            req.LastName = lastNameInput.getText().toString().trim();
            req.Street1 = addressInput.getText().toString().trim();
            // Blank second and third address lines are sent as "1" rather than empty.
            if (TextUtils.isEmpty(address2Input.getText().toString().trim())) {
                req.Street2 = "1";
            } else {
                req.Street2 = address2Input.getText().toString().trim();
            }
            if (TextUtils.isEmpty(address3Input.getText().toString().trim())) {
                req.Street3 = "1";
            } else {
                req.Street3 = address3Input.getText().toString().trim();
            }
            // The house number, the three country fields, the machine type, the depot value and
            // the token are fixed values, not taken from the form.
            req.HouseNumber = "123";
            req.CountryCode = "in";
            req.Country = "in";
            req.CountryId = "in";
            req.Region = selectedRegion;
            req.City = cityInput.getText().toString().trim();
            req.PostalCode = postalCodeInput.getText().toString().trim();
            req.Language = AppConfig.getLanguage();
            req.EMailAddress = emailInput.getText().toString().trim();
            // Uses the loaded prefix when there is one; otherwise sends "91".
            if (phoneInfo != null && phoneInfo.Info != null && !TextUtils.isEmpty(phoneInfo.Info.PhoneNumberPrefix)) {
                req.PhoneNumberPrefix = phoneInfo.Info.PhoneNumberPrefix;
            } else {
                req.PhoneNumberPrefix = "91";
            }
            req.ProductId = (productInfo.getCurrentProduct() != null ? productInfo.getCurrentProduct().getTopThreeLevelProductId() : "");
            req.Product = (productInfo.getCurrentProduct() != null ? productInfo.getProductName() : "");

            req.Telephone = telephoneInput.getText().toString().trim();
            req.MachineType = "1";
            req.DirecrtToDepot = "DZ";
            req.Token = "1";
            if (presenter == null) {
                presenter = new TicketPresenter();
                presenter.attachView(this);
            }
            presenter.submitTicket(req);

        } else {
            suggestionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks every entry and returns true if any equals targetValue, ignoring case. For example,
     * {"10","11"} with "10" gives true, and an empty array gives false.
     */
    public boolean containsIgnoreCase(String[] arr, String targetValue) {
        boolean containsIgnoreCase = false;
        for (int i = 0; i < arr.length; i++) {
            if (targetValue.equalsIgnoreCase(arr[i])) {
                containsIgnoreCase =true;
            }
        }
        return containsIgnoreCase;
    }

    /**
     * Whitespace-only text counts as empty. The field is marked red when empty and given the
     * normal shape otherwise, so each call also refreshes its look.
     */
    public final boolean isFilled(EditText editText) {
        String text = editText.getText().toString().trim();
        boolean result;
        if (TextUtils.isEmpty(text)) {
            editText.setBackgroundResource(R.drawable.shape_red);
            result = false;
        } else {
            editText.setBackgroundResource(R.drawable.shape);
            result = true;
        }
        return result;
    }

    /**
     * Fails on blank text or when EmailValidator rejects the trimmed address, and marks the field
     * red in either case.
     */
    public final boolean validateEmail() {
        boolean result;
        if (TextUtils.isEmpty(emailInput.getText().toString().trim())
                || !EmailValidator.isValidEmail(emailInput.getText().toString().trim())) {
            result = false;
            emailInput.setBackgroundResource(R.drawable.shape_red);
        } else {
            result = true;
            emailInput.setBackgroundResource(R.drawable.shape);
        }
        return result;
    }

    public final boolean validateRegion() {
        boolean result;
        if (TextUtils.isEmpty(selectedRegion)) {
            regionSpinner.setBackgroundResource(R.drawable.shape_red);
            result = false;
        } else {
            regionSpinner.setBackgroundResource(R.drawable.shape);
            result = true;
        }
        return result;
    }

    /**
     * The emptiness test uses the untrimmed text but the length check uses the trimmed text, so a
     * spaces-only entry passes the first test and is then measured as length 0. When no length
     * rules are loaded, any non-empty number passes and the background is not changed.
     */
    public final boolean validatePhone() {
        boolean result;
        if (TextUtils.isEmpty(telephoneInput.getText().toString())) {
            result = false;
            telephoneInput.setBackgroundResource(R.drawable.shape_red);
        } else {
            String numberLength = String.valueOf(telephoneInput.getText().toString().trim().length());
            if (phoneInfo != null && phoneInfo.Info != null && !TextUtils.isEmpty(phoneInfo.Info.PhoneNumberLength)) {
                // Allowed lengths come as a comma-separated list
                String[] tel = phoneInfo.Info.PhoneNumberLength.split(",");

                // Example: with allowed lengths "10,11", a 10-digit number gives "10", which
                // matches.
                if (!containsIgnoreCase(tel, numberLength)) {
                    result = false;
                    telephoneInput.setBackgroundResource(R.drawable.shape_red);
                } else {
                    telephoneInput.setBackgroundResource(R.drawable.shape);
                    result = true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onSubmitResult(String result) {
        // A null parse result or a non-zero StatusCode shows the raw response text as a toast and
        // keeps the form on screen.
        StatusResponse statusResponse = JsonUtils.fromJson2(result, StatusResponse.class);
        if (statusResponse == null || statusResponse.StatusCode != 0) {

            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();

        } else {
            ((ServiceRequestActivity) activity).popAllFragments();
            // The back-stack pops are queued before the new transaction, so the result screen is
            // added after the earlier screens are removed.
            navigateTo(new ResultFragment());
        }
    }

    @Override
    public void onRegionDataLoaded(RegionData regionData) {

        // Phone info is requested only after regions arrive. Any exception shows the error dialog,
        // whose retry reloads the regions and then requests phone info.
        try {
            this.regionData = regionData;
            populateRegions();
            loadPhoneInfoForRegion();
        } catch (Exception E) {
            showErrorDialog(R.string.network_error, R.string.network_error_content, 1);
        }
    }

    @Override
    public void onPhoneInfoLoaded(PhoneInfo phoneInfo) {
        try {
            // A prefix fills and locks the phone code field; an empty prefix leaves the field
            // editable. Any exception, such as one from a null Info, is dropped and leaves the
            // field as it was.
            this.phoneInfo = phoneInfo;
            if (this.phoneInfo != null) {
                if (!TextUtils.isEmpty(this.phoneInfo.Info.PhoneNumberPrefix)) {
                    phoneCodeInput.setText(String.valueOf(this.phoneInfo.Info.PhoneNumberPrefix));
                    phoneCodeInput.setEnabled(false);
                    phoneCodeInput.setClickable(false);
                } else {
                    phoneCodeInput.setEnabled(true);
                    phoneCodeInput.setClickable(true);
                }
            }
        } catch (Exception E) {

        }
    }

    @Override
    public void showError(ApiError e) {
        // The error type doubles as the retry operation id, so only types 1 to 3 map to a retry
        // step.
        showErrorDialog(R.string.network_error, R.string.network_error_content, e.getErrorType());

    }

    public final void showErrorDialog(int titleId, int messageId, final int operationId) {
        ExceptionDialogHelper builder = new ExceptionDialogHelper(activity);

        // Retry the failed request: 1 regions, 2 phone info, 3 ticket submit
        builder.showDialog(activity.getString(titleId), activity.getString(messageId), null, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any other id does nothing on click.
                switch (operationId) {
                    case 1:
                        loadRegionList();
                        break;
                    case 2:
                        loadPhoneInfoForRegion();
                        break;
                    case 3:
                        submitTicket();
                        break;
                }
            }
        });
    }

    public final void navigateTo(Fragment fragment) {
        // The flag is always 3, so ResultFragment shows its request-submitted panel; the host must
        // be a ServiceRequestActivity.
        Integer flag = 3;
        if (flag != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag);
            fragment.setArguments(bundle);
        }
        ServiceRequestActivity reqActivity = (ServiceRequestActivity) activity;
        reqActivity.showFragment(this, fragment);
    }


}
