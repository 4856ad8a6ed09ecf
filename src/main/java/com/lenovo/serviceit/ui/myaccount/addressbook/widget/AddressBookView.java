/*
 * Form view for creating or editing one Address. Every constructor inflates the form, binds its
 * fields and adds a watcher to each text field that copies trimmed input into address. On attach
 * it binds again and runs loadAddress. That fills the fields from an address set earlier or starts
 * a new one, sets up country and state in populateCountry, and keeps a clone in originalAddress.
 * The state is chosen either from a spinner backed by regionCodes and regionNames or typed into a
 * text field, and validateForm checks the fields in a fixed order, stopping at the first failure.
 */
package com.lenovo.serviceit.ui.myaccount.addressbook.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CountryNames;
import unnamed.Address;
import unnamed.EmailValidator;
import unnamed.PreferenceHelper;

public class AddressBookView extends RelativeLayout {

    /**
     * Replaced by a fresh binding on each attach; onDetachedFromWindow unbinds it, so the view
     * fields are cleared until the next attach.
     */
    public Unbinder unbinder;

    public Context context;

    @BindView(R.id.first_name_value)
    public EditText tvFirstName;
    @BindView(R.id.last_name_value)
    public EditText tvLastName;
    @BindView(R.id.tvAddress1)
    public EditText tvAddress1;
    @BindView(R.id.tvAddress2)
    public EditText tvAddress2;
    @BindView(R.id.tvCity)
    public EditText tvCity;
    @BindView(R.id.tv_postal_code)
    public EditText tvZipCode;
    @BindView(R.id.tvCompany)
    public EditText tvCompany;
    @BindView(R.id.tvPhoneNumber)
    public EditText tvPhoneNumber;
    @BindView(R.id.tvExt)
    public EditText tvExt;
    @BindView(R.id.tvPhoneNumber1)
    public EditText tvPhoneNumber1;
    @BindView(R.id.tvExt1)
    public EditText tvExt1;
    @BindView(R.id.tvEmail)
    public EditText tvEmail;
    @BindView(R.id.spState)
    public Spinner spState;
    @BindView(R.id.spCountry)
    public Spinner spCountry;
    @BindView(R.id.etState)
    public EditText tvState;

    /**
     * Clone of address taken at the end of loadAddress, after the country fields have been filled
     * in.
     */
    public Address originalAddress;
    /**
     * Changed in place by the watchers and the state spinner; set it before the view is attached
     * to prefill the form.
     */
    public Address address;
    /**
     * Country code read from preferences, refreshed on every populateCountry call.
     */
    public String storeCountry;

    /**
     * Parallel lists filled by loadStates: the code at index i in regionCodes belongs to the name
     * at index i in regionNames, and regionNames also backs the state spinner.
     */
    public List<String> regionCodes = new ArrayList<>();
    public List<String> regionNames = new ArrayList<>();

    /**
     * A dictionary that contains the string array resource id for each country to load states to the spinner
     */
    public HashMap<String, Integer> stateArrayIds = new HashMap<String, Integer>() {{
        // Keys are lower-case because populateCountry looks them up with country.toLowerCase().
        put("us", R.array.address_book_states_united_states);
        put("ca", R.array.address_book_states_canada);
    }};

    /**
     * Every constructor runs init, so the form is inflated and its watchers added before the view
     * is ever attached.
     */
    public AddressBookView(Context context) {
        super(context);
        init(context);
    }

    public AddressBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Copies edits of one EditText to the matching Address setter, chosen by the field's view id,
     * after trimming the text.
     */
    public class FieldWatcher implements TextWatcher {

        public EditText editText;

        public FieldWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String value = editable.toString().trim();

            // Apart from the two name fields, every case writes to address without a null check;
            // loadAddress makes address non-null on attach, and fillFields runs only after it is
            // set.
            switch (editText.getId()) {
                case R.id.tv_postal_code:
                    address.setPostalCode(value);
                    break;
                case R.id.tvCity:
                    address.setTown(value);
                    break;
                case R.id.tvCompany:
                    address.setCompany(value);
                    break;
                case R.id.tvPhoneNumber:
                    address.setPhone1(value);
                    break;
                case R.id.tvExt:
                    address.setExtPhone1(value);
                    break;
                case R.id.tvPhoneNumber1:
                    address.setPhone2(value);
                    break;
                case R.id.tvExt1:
                    address.setExtPhone2(value);
                    break;
                case R.id.tvAddress1:
                    address.setStreetName(value);
                    break;
                case R.id.tvAddress2:
                    address.setStreetNumber(value);
                    break;
                case R.id.first_name_value:
                    if (address != null) {
                        address.setFirstName(value);
                    }
                    // Removes line breaks from the name, scanning from the end so positions below
                    // i stay valid after a deletion; the i <= length test guards the shrinking
                    // text. Each replace calls afterTextChanged again, so the last call stores the
                    // stripped text: "Ann\nLee" is stored first, then "AnnLee".
                    for (int i = editable.length(); i > 0; i--) {
                        if (i <= editable.length() && editable.subSequence(i - 1, i).toString().equals("\n")) {
                            editable.replace(i - 1, i, "");
                        }
                    }
                    break;
                case R.id.last_name_value:
                    if (address != null) {
                        address.setLastName(value);
                    }
                    // Same line-break removal as for the first name.
                    for (int i = editable.length(); i > 0; i--) {
                        if (i <= editable.length() && editable.subSequence(i - 1, i).toString().equals("\n")) {
                            editable.replace(i - 1, i, "");
                        }
                    }
                    break;
                case R.id.tvEmail:
                    address.setEmail(value);
                    break;
                case R.id.etState:
                    address.setRegionName(value);
                    break;
                default:
                    break;
            }
        }
    }

    public AddressBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AddressBookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Each setText fires its FieldWatcher, which writes the trimmed value back into address.
     * Country and state are not set here; populateCountry handles them.
     */
    public void fillFields() {
        tvFirstName.setText(address.getFirstName());
        tvLastName.setText(address.getLastName());
        tvAddress1.setText(address.getStreetName());
        tvAddress2.setText(address.getStreetNumber());
        tvCity.setText(address.getTown());
        tvZipCode.setText(address.getPostalCode());
        tvCompany.setText(address.getCompany());
        tvPhoneNumber.setText(address.getPhone1());
        tvExt.setText(address.getExtPhone1());
        tvPhoneNumber1.setText(address.getPhone2());
        tvExt1.setText(address.getExtPhone2());
        tvEmail.setText(address.getEmail());
    }

    /**
     * Keeps the part of the saved value before the first "/", so "ca/fr" gives "ca"; an empty
     * value or one without "/" gives "us".
     */
    private String getCurrentStoreCountry() {
        // Get user choice from app's memory
        String savedCountry = PreferenceHelper.getString("current_store_country_language");

        //assign default country in this case in case of failure
        String storeCountry = "us";
        if (TextUtils.isEmpty(savedCountry)) {
            return storeCountry;
        }

        int position = savedCountry.indexOf("/");
        if (position == -1) {
            return storeCountry;
        } else {
            storeCountry = savedCountry.substring(0, savedCountry.indexOf("/"));
            return storeCountry;
        }
    }

    /**
     * Makes sure country and countryName are both set by filling in whichever is empty. If both
     * are empty, it takes the store country and looks up its name. If only the name is empty, it
     * looks the name up and falls back to the code. If only the code is empty, it copies the name.
     * After these branches country is never empty, so the toLowerCase calls below do not meet
     * null.
     */
    public final void populateCountry() {
        storeCountry = getCurrentStoreCountry();
        String countryName = address.getCountryName();
        String country = address.getCountry();

        if (TextUtils.isEmpty(countryName) && TextUtils.isEmpty(country)) {
            country = storeCountry;
            countryName = CountryNames.getName(country);
            address.setCountryName(countryName);
            address.setCountry(country);
        } else if (TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(country)) {
            countryName = CountryNames.getName(country);
            if (TextUtils.isEmpty(countryName)) {
                countryName = country;
            }
            address.setCountryName(countryName);
        } else if (!TextUtils.isEmpty(countryName) && TextUtils.isEmpty(country)) {
            country = countryName;
            address.setCountry(country);
        }

        // The country spinner holds only this one name and is disabled, so the country is shown
        // but cannot be changed here.
        List<String> names = new ArrayList<>();
        names.add(countryName);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCountry.setAdapter(arrayAdapter);
        spCountry.setEnabled(false);
        spCountry.setSelection(0, true);

        // Countries without a state array, such as "de", use the text field, which is filled with
        // the saved region name. A country copied from a full name such as "Canada" becomes
        // "canada", which is not a key, so it also takes this branch.
        if (stateArrayIds.get(country.toLowerCase()) == null) {
            spState.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(address.getRegionName());
        } else {
            spState.setVisibility(View.VISIBLE);
            // The text field is disabled so that validateForm skips its empty check and relies on
            // the spinner.
            tvState.setEnabled(false);
            loadStates(country.toLowerCase());

            ArrayAdapter<String> stateArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, regionNames);
            stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spState.setAdapter(stateArrayAdapter);

            // Selecting the saved name fires the spinner listener, which sets region to the code
            // at the same index.
            if (!TextUtils.isEmpty(address.getRegionName())) {
                selectState(spState, address.getRegionName());
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again because onDetachedFromWindow clears the fields, and loadAddress needs them
        // bound.
        unbinder = ButterKnife.bind(this);
        loadAddress();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }

    public final void init(Context context) {
        bindViews(context);
        addTextWatchers();
    }

    /**
     * Inflates the form into this view and binds the fields at once, so addTextWatchers can use
     * them straight away.
     */
    public final void bindViews(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.address_edit_add_form, this, true);
        unbinder = ButterKnife.bind(this, v);
    }

    public final void addTextWatchers() {

        tvFirstName.addTextChangedListener(new FieldWatcher(tvFirstName));
        tvLastName.addTextChangedListener(new FieldWatcher(tvLastName));
        tvAddress1.addTextChangedListener(new FieldWatcher(tvAddress1));
        tvAddress2.addTextChangedListener(new FieldWatcher(tvAddress2));
        tvCity.addTextChangedListener(new FieldWatcher(tvCity));
        tvZipCode.addTextChangedListener(new FieldWatcher(tvZipCode));
        tvCompany.addTextChangedListener(new FieldWatcher(tvCompany));
        tvPhoneNumber.addTextChangedListener(new FieldWatcher(tvPhoneNumber));
        tvExt.addTextChangedListener(new FieldWatcher(tvExt));
        tvPhoneNumber1.addTextChangedListener(new FieldWatcher(tvPhoneNumber1));
        tvExt1.addTextChangedListener(new FieldWatcher(tvExt1));
        tvEmail.addTextChangedListener(new FieldWatcher(tvEmail));
        tvState.addTextChangedListener(new FieldWatcher(tvState));

        // Position 0 clears both region and regionName, and validateForm treats an id of 0 as no
        // state chosen. Any other position stores the name and the code at the same index in
        // regionCodes.
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String key = spState.getAdapter().getItem(i).toString();
                if (address != null) {
                    if (i != 0) {
                        address.setRegionName(key);
                        int index = regionNames.indexOf(key);
                        address.setRegion(regionCodes.get(index));
                    } else {
                        address.setRegionName(null);
                        address.setRegion(null);
                    }
                }
                adapterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Load the array of states from resources and extract the prepended code and name
     *
     * @param countryName lower-case country code used as key in the state array map
     */
    public final void loadStates(String countryName) {
        // countryName must be a key of stateArrayIds. Entries are "code/name" and are split at the
        // first "/", so "ab/Name" gives "ab" and "Name". Results replace the contents of
        // regionCodes and regionNames, so a second attach does not list the states twice.
        int id = stateArrayIds.get(countryName);
        regionCodes.clear();
        regionNames.clear();
        for (String state : getResources().getStringArray(id)) {
            String code = extractCode(state);
            regionCodes.add(code);
            String name = extractName(state);
            regionNames.add(name);
        }
    }

    /**
     * Returns the text before the first "/", so "ab/Name" gives "ab"; returns null if value is
     * null or has no "/".
     */
    public final String extractCode(String value) {
        String code = null;
        if (value != null) {
            if (value.contains("/"))
                code = value.substring(0, value.indexOf('/'));
        }
        return code;
    }

    /**
     * Returns the text after the first "/", so "ab/Name/X" gives "Name/X"; returns null if value
     * is null or has no "/".
     */
    public final String extractName(String value) {
        String name = null;
        if (value != null) {
            if (value.contains("/"))
                name = value.substring(value.indexOf('/') + 1);
        }

        return name;
    }

    /**
     * Select the state from the Spinner currently has list of states
     * by comparing the states names list with the passed region name then setting the
     * selection of the Spinner to be equal to the position of the selected value.
     *
     * @param spinner    The spinner where states are loaded
     * @param regionName The saved region name to be selected in the Spinner
     */
    public final void selectState(Spinner spinner, String regionName) {
        // Expects the ArrayAdapter that populateCountry sets; if no name matches, the current
        // selection is left as it is.
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Compare ignore case
            if (regionName.equalsIgnoreCase(adapter.getItem(i).toString())) {
                spinner.setSelection(i, true);
                break;
            }
        }
    }


    /**
     * An address set before attach is copied into the fields; otherwise a new Address is created.
     * populateCountry runs before the clone, so originalAddress already holds the filled-in
     * country fields.
     */
    public final void loadAddress() {
        if (address == null) {
            address = new Address();
        } else {
            fillFields();
        }

        populateCountry();
        originalAddress = (Address) address.clone();
    }

    public boolean validateForm() {
        if (TextUtils.isEmpty(tvFirstName.getText())) {
            tvFirstName.setError(context.getString(R.string.lenovo_id_first_name_could_not_be_empty));
            tvFirstName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(tvLastName.getText())) {
            tvLastName.setError(context.getString(R.string.lenovo_id_last_name_could_not_be_empty));
            tvLastName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(tvAddress1.getText())) {
            tvAddress1.setError(context.getString(R.string.warranty_select_street));
            tvAddress1.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(tvCity.getText())) {
            tvCity.setError(context.getString(R.string.warranty_select_city));
            tvCity.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(tvZipCode.getText())) {
            tvZipCode.setError(context.getString(R.string.warranty_postal_code_number));
            tvZipCode.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(tvPhoneNumber.getText())) {
            tvPhoneNumber.setError(context.getString(R.string.pop_phone_name_required));
            tvPhoneNumber.requestFocus();
            return false;
        }
        // Email validation
        if (!validateEmail()) return false;

        // For an ArrayAdapter the item id equals the position, so 0 means the first entry is still
        // selected. For countries in stateArrayIds this spinner check applies and the disabled
        // text field is skipped; otherwise the spinner is GONE and only the text-field check can
        // apply.
        if (spState.getVisibility() == View.VISIBLE && spState.getSelectedItemId() == 0) {
            HelpApp.showToast(context, context.getString(R.string.lenovo_id_profile_state_title));
            spState.requestFocus();
            return false;
        }

        if (tvState.isEnabled() && TextUtils.isEmpty(tvState.getText())) {
            HelpApp.showToast(context, context.getString(R.string.lenovo_id_profile_state_title));
            tvState.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Empty input after trimming and input with a bad format get different messages; both set the
     * error on tvEmail and focus it.
     */
    public final boolean validateEmail() {
        //Email validation
        if (TextUtils.isEmpty(tvEmail.getText().toString().trim())) {
            tvEmail.setError(context.getString(R.string.lid_login_email_empty));
            tvEmail.requestFocus();
            return false;
        }
        if (!EmailValidator.isValid(tvEmail.getText().toString().trim())) {
            tvEmail.setError(context.getString(R.string.warranty_upload_email_format));
            tvEmail.requestFocus();
            return false;
        }
        return true;
    }
}
