/*
 * A RelativeLayout that shows a user profile form and lets the user edit it. It keeps two
 * EditProfile objects: originalProfile is the baseline and editProfile is the working copy. Text
 * watchers, the title spinner, the checkboxes, the selection dialogs and the date picker write
 * user changes into editProfile. setProfile clones an incoming profile into both copies and then
 * calls fillFields, whose setText and setChecked calls go through the listeners that
 * onAttachedToWindow installs. validateInput and isProfileUnchanged compare the two copies,
 * revertChanges refills the form from the baseline, and setEditable switches between read-only and
 * edit mode.
 */
package com.lenovo.serviceit.ui.myaccount.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.CircleImageView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CountryNames;
import unnamed.EditProfile;
import unnamed.Birthday;
import unnamed.SelectItem;
import unnamed.EmailValidator;
import unnamed.SelectDialog;
import unnamed.PreferenceHelper;

public class ProfileView extends RelativeLayout implements View.OnClickListener {
    public Context context;
    /**
     * Set once in initViews to the time the view was built. It supplies the date picker's starting
     * date and serves as "today" for the birthday check; it is not refreshed later.
     */
    public Calendar calendar;
    public CircleImageView avatar;
    public ImageView cameraIcon;
    public Spinner titleSpinner;
    public MaterialEditText lenovoIdField;
    public MaterialEditText firstNameField;

    public MaterialEditText lastNameField;
    public MaterialEditText secondaryEmailField;
    public MaterialEditText companyField;
    public MaterialEditText phoneField;
    public MaterialEditText postalCodeField;
    public MaterialEditText birthdayField;

    public CheckBox primaryEmailCheck;
    public CheckBox secondaryEmailCheck;
    public CheckBox privacyCheck;
    public CheckBox subscriberCheck;

    public TextView countryView;
    public TextView languageView;
    public TextView termsView;


    /**
     * Working copy that the field listeners write into. It stays null until onAttachedToWindow or
     * setProfile assigns it, and most listeners guard against null.
     */
    public EditProfile editProfile;

    /**
     * Baseline for change detection and revert. It is null until the view is attached or
     * setProfile runs, and isProfileUnchanged, setSelectionLists and revertChanges need it
     * non-null.
     */
    public EditProfile originalProfile;

    /**
     * Installed on the avatar only when setEditable is called with isCancel true.
     */
    public View.OnClickListener avatarChangeListener;

    /**
     * Items of both lists carry a select flag that mirrors the current choice. setSelectionLists
     * replaces both lists and may set them to null.
     */
    public List<SelectItem> languages = new ArrayList<>();
    public List<SelectItem> countries = new ArrayList<>();

    /**
     * All three constructors inflate and wire the views through initViews, so every field is
     * non-null once construction finishes.
     */
    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ProfileView(Context context) {
        super(context);
        initViews(context);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public EditProfile getEditProfile() {
        return editProfile;
    }

    public void setAvatarChangeListener(View.OnClickListener avatarChangeListener) {
        this.avatarChangeListener = avatarChangeListener;
    }

    /**
     * Inflates the layout into this view and attaches it, looks up every child widget, and sets
     * fixed view state. Listeners are bound later, in bindListeners.
     */
    public final void initViews(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_profile_frame, this, true);
        LinearLayout profileContent = (LinearLayout) view.findViewById(R.id.profile_content);
        avatar = (CircleImageView) profileContent.findViewById(R.id.ivHeadshot);

        cameraIcon = (ImageView) profileContent.findViewById(R.id.ivCamera);

        // Looked up from the whole view tree rather than from profileContent, unlike the other
        // widgets.
        titleSpinner = (Spinner) findViewById(R.id.spTitle);
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter
                .createFromResource(context, R.array.profile_title,
                        android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        titleSpinner.setAdapter(adapter);
        firstNameField = ((MaterialEditText) profileContent.findViewById(R.id.first_name_value));
        lastNameField = ((MaterialEditText) profileContent.findViewById(R.id.last_name_value));
        lenovoIdField = (MaterialEditText) profileContent.findViewById(R.id.lenovo_id_value);
        // The account id is display-only; it is filled from the stored preference "email_address"
        // further down.
        lenovoIdField.setEnabled(false);
        countryView = ((TextView) profileContent.findViewById(R.id.country_value));
        languageView = ((TextView) profileContent.findViewById(R.id.language_value));
        secondaryEmailField = ((MaterialEditText) profileContent.findViewById(R.id.sencondEmail));
        companyField = ((MaterialEditText) profileContent.findViewById(R.id.tvCompany));
        phoneField = ((MaterialEditText) profileContent.findViewById(R.id.tvPhoneNumber));
        postalCodeField = ((MaterialEditText) profileContent.findViewById(R.id.tv_postal_code));
        // Postal codes longer than 40 characters are cut off at input.
        postalCodeField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        birthdayField = ((MaterialEditText) profileContent.findViewById(R.id.tv_data_of_birth));

        primaryEmailCheck = ((CheckBox) profileContent.findViewById(R.id.rbCheck));
        secondaryEmailCheck = ((CheckBox) profileContent.findViewById(R.id.rbCheck1));
        subscriberCheck = ((CheckBox) profileContent.findViewById(R.id.rbCheck2));
        privacyCheck = ((CheckBox) profileContent.findViewById(R.id.rbCheck3));

        termsView = ((TextView) profileContent.findViewById(R.id.tvTerms));


        // The birthday is picked from a dialog, never typed in
        birthdayField.setInputType(EditorInfo.TYPE_NULL);
        // Taking focus away means a tap raises a click, and onClick opens the picker instead of a
        // keyboard.
        birthdayField.setFocusable(false);
        calendar = Calendar.getInstance();
        lenovoIdField.setText(PreferenceHelper.getString("email_address"));
        // The terms string resource holds HTML. LinkMovementMethod on the next line makes the
        // links it contains clickable.
        termsView.setText(Html.fromHtml(context.getResources().getString(R.string.str_profile_rule_2)));

        termsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Order matters here. The snapshot creates both profile copies before the listeners that write
     * into them are bound, and the view then starts read-only with the avatar not clickable.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any profile given to setProfile before attachment is replaced here by a blank one, so
        // setProfile has to run after the view is attached.
        snapshotProfile();
        bindListeners();
        setEditable(false,false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Both copies start from one blank EditProfile, with editProfile cloned from the baseline.
     */
    public final void snapshotProfile() {
        originalProfile = new EditProfile();

        editProfile = originalProfile.clone();
    }

    /**
     * Relies on EditProfile.equals. It needs originalProfile to be set first, which means after
     * attach or setProfile.
     */
    public boolean isProfileUnchanged() {
        return originalProfile.equals(editProfile);
    }

    /**
     * Runs four checks in a fixed order, and the first failure shows its message, focuses the
     * field where there is one, and returns false. The order is first name, last name, no change
     * at all, then secondary email format. Because of this order, an unchanged profile with a bad
     * email reports "no changes". If editProfile is null, every check is skipped and the result is
     * true.
     */
    public boolean validateInput() {
        if (editProfile != null && TextUtils.isEmpty(editProfile.getFirstName())) {
            firstNameField.setError(context.getString(R.string.lenovo_id_first_name_could_not_be_empty));
            firstNameField.requestFocus();
            return false;
        }

        if (editProfile != null && TextUtils.isEmpty(editProfile.getLastName())) {
            lastNameField.setError(context.getString(R.string.lenovo_id_last_name_could_not_be_empty));
            lastNameField.requestFocus();
            return false;
        }

        if (editProfile != null && editProfile.equals(originalProfile)) {
            HelpApp.showMessage(context, context.getString(R.string.str_no_changes));
            return false;
        }


        // An empty secondary email is allowed. A non-empty one is trimmed before it is validated.
        if (editProfile != null && !TextUtils.isEmpty(editProfile.getSecondaryEmail()) && !EmailValidator.isValid(editProfile.getSecondaryEmail().trim())) {
            secondaryEmailField.setError(context.getString(R.string.warranty_upload_email_format));
            secondaryEmailField.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Dispatches on the clicked view's id. The name fields and the avatar are also registered with
     * this listener but fall through to the default case.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_data_of_birth:
                openDatePicker();
                break;
            // The dialog opens with the current country code preselected. On a pick, the list is
            // rewritten so that only the item with the picked code keeps the picked item's select
            // flag and all other items are cleared.
            case R.id.country_value: {
                SelectDialog countryDialog = new SelectDialog(context,
                        context.getString(R.string.lenovo_id_country_select), editProfile.getCountry(),
                        countries, new SelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(SelectItem selectItem) {
                        countryView.setText(selectItem.getName());
                        editProfile.setCountry(selectItem.getCode());
                        // Requires countries to be non-null, so this must not run after
                        // setSelectionLists has been given null.
                        for (Object item : countries) {
                            SelectItem country = (SelectItem) item;
                            if (country.getCode().equals(selectItem.getCode())) {
                                country.setSelect(selectItem.isSelect());
                            } else {
                                country.setSelect(false);
                            }
                        }
                    }
                });
                countryDialog.show();
            }
            break;
            case R.id.language_value: {

                Context c = this.context;
                SelectDialog languageDialog = new SelectDialog(this.context,
                        c.getString(R.string.lenovo_id_language_select), editProfile.getLanguage(),
                        languages, new SelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(SelectItem selectItem) {

                        // The culture name is preferred for display, and the plain name is used
                        // when the culture name is empty.
                        languageView.setText(TextUtils.isEmpty(selectItem.getCultureName()) ? selectItem.getName() : selectItem.getCultureName());
                        editProfile.setLanguage(selectItem.getCode());
                        for (Object item : languages) {
                            SelectItem language = (SelectItem) item;
                            if (language.getCode().equals(selectItem.getCode())) {
                                language.setSelect(selectItem.isSelect());
                            } else {
                                language.setSelect(false);
                            }
                        }
                    }
                });
                languageDialog.show();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Attaches one FieldTextWatcher to each of six text fields. Each call adds another watcher per
     * field, and bindListeners calls this on every attach.
     */
    public final void addFieldWatchers() {
        firstNameField.addTextChangedListener(new FieldTextWatcher(firstNameField));

        lastNameField.addTextChangedListener(new FieldTextWatcher(lastNameField));

        companyField.addTextChangedListener(new FieldTextWatcher(companyField));

        secondaryEmailField.addTextChangedListener(new FieldTextWatcher(secondaryEmailField));

        phoneField.addTextChangedListener(new FieldTextWatcher(phoneField));

        postalCodeField.addTextChangedListener(new FieldTextWatcher(postalCodeField));
    }

    /**
     * Connects the widgets to this view and to anonymous listeners that reach the view's state
     * through the static accessors at the bottom of the class.
     */
    public final void bindListeners() {
        firstNameField.setOnClickListener(this);
        lastNameField.setOnClickListener(this);
        avatar.setOnClickListener(this);
        birthdayField.setClickable(true);
        birthdayField.setOnClickListener(this);
        // Opens the picker when the field gains focus, in addition to the click route through
        // onClick.
        birthdayField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePicker(ProfileView.this);
                }
            }
        });

        countryView.setOnClickListener(this);
        languageView.setOnClickListener(this);
        addFieldWatchers();

        // Stores the selected label in lowercase as the title code; a label "Dr" would become
        // "dr". selectSpinnerItem matches case-insensitively, so the lowercase code still finds
        // its entry when the form is refilled.
        titleSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                String titleValue = getTitleSpinner(ProfileView.this).getAdapter().getItem(position).toString().toLowerCase();
                if (getEditProfileOf(ProfileView.this) != null) {
                    getEditProfileOf(ProfileView.this).setTitleCode(titleValue);
                }
                parent.setVisibility(VISIBLE);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both email checkboxes recompute the preferred-email value and the subscriber flag
        // together.
        primaryEmailCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePreferredEmail(ProfileView.this);
            }
        });

        secondaryEmailCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePreferredEmail(ProfileView.this);
            }
        });

        // The privacy choice is copied straight into editProfile.
        privacyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getEditProfileOf(ProfileView.this).setAgreePrivacy(isChecked);
            }
        });
    }

    /**
     * Shows a date dialog that starts at the date in calendar and cannot go past the current
     * moment. A chosen date is written both to the field, as yyyy-MM-dd, and to editProfile's
     * Birthday.
     */
    public final void openDatePicker() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, 3,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // MONTH is zero-based, the same as monthOfYear.
                        int currentYear = getCalendarOf(ProfileView.this).get(Calendar.YEAR);
                        int currentMonthOfYear = getCalendarOf(ProfileView.this).get(Calendar.MONTH);
                        int currentDayOfMonth = getCalendarOf(ProfileView.this).get(Calendar.DAY_OF_MONTH);

                        // Compares year, then month, then day against calendar. A later date only
                        // sets an error on the field; the code below still stores that date.
                        if (year > currentYear) {
                            getBirthdayField(ProfileView.this).setError(getContextOf(ProfileView.this).getString(R.string.pop_purchase_date_error));
                        } else {
                            if (year == currentYear) {
                                if (monthOfYear > currentMonthOfYear) {
                                    getBirthdayField(ProfileView.this).setError(getContextOf(ProfileView.this).getString(R.string.pop_purchase_date_error));
                                } else if (monthOfYear == currentMonthOfYear) {
                                    if (dayOfMonth > currentDayOfMonth) {
                                        getBirthdayField(ProfileView.this).setError(getContextOf(ProfileView.this).getString(R.string.pop_purchase_date_error));
                                    }
                                }
                            }
                        }

                        // The picker's month is zero-based, so it is shifted by one and padded.
                        // For example, year 1990, monthOfYear 0 and day 5 show as "1990-01-05".
                        int monthOfYearShow = monthOfYear + 1;
                        String monthShow = monthOfYearShow < 10 ? "0" + monthOfYearShow : String.valueOf(monthOfYearShow);
                        String dayShow = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        getBirthdayField(ProfileView.this).setText(new StringBuilder().append(year)
                                .append("-").append(monthShow).append("-").append(dayShow));
                        // A Birthday object is created only when none exists; otherwise the
                        // existing object is updated in place with the same padded strings.
                        if (getEditProfileOf(ProfileView.this).getBirthday() == null) {
                            Birthday birthday = new Birthday();
                            birthday.setYear(String.valueOf(year));
                            birthday.setMonth(monthShow);
                            birthday.setDay(dayShow);
                            getEditProfileOf(ProfileView.this).setBirthday(birthday);
                        } else {
                            getEditProfileOf(ProfileView.this).getBirthday().setYear(String.valueOf(year));
                            getEditProfileOf(ProfileView.this).getBirthday().setMonth(monthShow);
                            getEditProfileOf(ProfileView.this).getBirthday().setDay(dayShow);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current time, so future dates cannot normally be chosen from the
        // dialog.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Maps the two email checkboxes to a preferred-email constant. When either box is checked the
     * subscriber box is ticked, and when neither is checked the preferred email is null and the
     * box is cleared. For example, primary only gives PREFERRED_CONTACT_PRIMARY_EMAIL with
     * subscriber true.
     */
    public final void updatePreferredEmailChoice() {
        if (primaryEmailCheck.isChecked() && secondaryEmailCheck.isChecked()) {
            editProfile.setPreferredEmail(EditProfile.PREFERRED_CONTACT_BOTH_EMAIL);
            subscriberCheck.setChecked(true);
        } else if (primaryEmailCheck.isChecked()) {
            editProfile.setPreferredEmail(EditProfile.PREFERRED_CONTACT_PRIMARY_EMAIL);
            subscriberCheck.setChecked(true);
        } else if (secondaryEmailCheck.isChecked()) {
            editProfile.setPreferredEmail(EditProfile.PREFERRED_CONTACT_SECONDARY_EMAIL);
            subscriberCheck.setChecked(true);
        } else {
            editProfile.setPreferredEmail(null);
            subscriberCheck.setChecked(false);
        }
        // The subscriber checkbox has no listener, so this line is the only place editProfile's
        // subscriber flag follows the checkbox.
        editProfile.setSubscriber(subscriberCheck.isChecked());
    }

    /**
     * Copies one text field into the matching editProfile property, chosen by the field's view id.
     */
    public class FieldTextWatcher implements TextWatcher {
        public MaterialEditText editText;

        public FieldTextWatcher(MaterialEditText editText) {
            this.editText = editText;
        }

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        public void afterTextChanged(Editable content) {
            // Edits that arrive before editProfile exists are ignored.
            if (getEditProfileOf(ProfileView.this) == null) {
                return;
            }
            // The trimmed text is stored, while the field keeps whatever spaces the user typed.
            String value = content.toString().trim();
            switch (editText.getId()) {
                case R.id.last_name_value:
                    getEditProfileOf(ProfileView.this).setLastName(value);
                    // Remove line breaks from the name
                    for (int i = content.length(); i > 0; i--) {
                        if (i <= content.length() && content.subSequence(i - 1, i).toString().equals("\n"))
                            content.replace(i - 1, i, "");
                    }
                    break;
                case R.id.first_name_value:
                    getEditProfileOf(ProfileView.this).setFirstName(value);
                    // Remove line breaks from the name
                    for (int i = content.length(); i > 0; i--) {
                        if (i <= content.length() && content.subSequence(i - 1, i).toString().equals("\n"))
                            content.replace(i - 1, i, "");
                    }
                    break;
                case R.id.sencondEmail:
                    getEditProfileOf(ProfileView.this).setSecondaryEmail(value);
                    break;
                case R.id.tvCompany:
                    getEditProfileOf(ProfileView.this).setCompany(value);
                    break;
                case R.id.tvPhoneNumber:
                    getEditProfileOf(ProfileView.this).setMobilePhone(value);
                    break;
                case R.id.tv_postal_code:
                    getEditProfileOf(ProfileView.this).setPostCode(value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * setText and setChecked here fire the bound watchers and listeners, which write into
     * editProfile. The email boxes are set to match the preferred value. A preferred value other than
     * Primary, Secondary or Both (any case) leaves them untouched.
     */
    public void fillFields(EditProfile profile) {
        // The existing note explains that these setText calls go through the watchers; the stored
        // values are therefore the trimmed ones.
        firstNameField.setText(profile.getFirstName());
        lastNameField.setText(profile.getLastName());
        secondaryEmailField.setText(profile.getSecondaryEmail());
        companyField.setText(profile.getCompany());
        postalCodeField.setText(profile.getPostCode());
        // The phone watcher writes this value back through setMobilePhone.
        phoneField.setText(profile.gePhoneNumber());
        // Shows the country name looked up from the code. setSelectionLists can later replace it
        // with the name from the country list.
        countryView.setText(CountryNames.getCountryName(profile.getCountry()));
        languageView.setText(getLanguageDisplayName(profile.getLanguage()));
        // An empty title code falls back to the first spinner entry.
        if (TextUtils.isEmpty(profile.getTitleCode())) {
            titleSpinner.setSelection(0);
        } else {
            selectSpinnerItem(titleSpinner, profile.getTitleCode());
        }
        // Shows the stored year, month and day strings joined by dashes. A missing or invalid
        // birthday clears the field; no watcher is attached to this field, so editProfile is not
        // touched.
        Birthday bt = profile.getBirthday();
        if (bt != null && !bt.isInvalidBirthDay()) {
            birthdayField.setText(bt.getYear() + "-" + bt.getMonth() + "-" + bt.getDay());
        } else {
            birthdayField.setText("");
        }
        // Checking the boxes fires updatePreferredEmailChoice, which rewrites editProfile's
        // preferred email and subscriber flag.
        if (profile.getPreferredEmail() != null) {
            String preferredEmail = profile.getPreferredEmail();
            if (preferredEmail.equalsIgnoreCase("Primary")) {
                primaryEmailCheck.setChecked(true);
                secondaryEmailCheck.setChecked(false);

            } else if (preferredEmail.equalsIgnoreCase("Secondary")) {
                secondaryEmailCheck.setChecked(true);
                primaryEmailCheck.setChecked(false);

            } else if (preferredEmail.equalsIgnoreCase("Both")) {
                secondaryEmailCheck.setChecked(true);
                primaryEmailCheck.setChecked(true);
            }
        }
        privacyCheck.setChecked(profile.isAgreePrivacy());
        // This checkbox has no listener, so editProfile keeps the subscriber value derived from
        // the email boxes above.
        subscriberCheck.setChecked(profile.isSubscriber());
    }


    /**
     * A null profile is ignored. Two clones keep the working copy and the baseline as separate
     * objects. fillFields then runs the listeners, so editProfile ends up holding the values as
     * they normalize them, such as trimmed text and the derived preferred email.
     */
    public void setProfile(EditProfile profile) {
        if (profile == null) {
            return;
        }
        originalProfile = profile.clone();
        editProfile = originalProfile.clone();
        fillFields(profile);
    }

    /**
     * Returns the language's name written in that language itself; for example, "fr" gives
     * "français". An empty or null code gives null.
     */
    public final String getLanguageDisplayName(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return null;
        }
        Locale locale = new Locale(languageCode);
        return locale.getDisplayLanguage(locale);

    }

    public void setAvatar(Bitmap icon) {
        avatar.setImageBitmap(icon);
    }

    /**
     * Selects the first entry whose label matches the title, ignoring case. If no entry matches,
     * the current selection stays as it is.
     */
    public final void selectSpinnerItem(Spinner spinner, String title) {
        SpinnerAdapter adapter = spinner.getAdapter();
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            String value = adapter.getItem(i).toString();
            if (title.equalsIgnoreCase(value)) {
                spinner.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * Replaces both lists and marks the item whose code matches the baseline profile, ignoring
     * case, showing that item's name. originalProfile must already be set; a null list is stored
     * but not scanned.
     */
    public void setSelectionLists(List<SelectItem> countries, List<SelectItem> languages) {
        this.languages = languages;
        this.countries = countries;
        if (countries != null) {
            for (SelectItem country : countries) {
                if (country.getCode().equalsIgnoreCase(originalProfile.getCountry())) {
                    countryView.setText(country.getName());
                    country.setSelect(true);
                } else {
                    country.setSelect(false);
                }
            }
        }

        if (this.languages != null) {
            for (SelectItem language : this.languages) {
                if (language.getCode().equalsIgnoreCase(originalProfile.getLanguage())) {
                    languageView.setText(TextUtils.isEmpty(language.getCultureName()) ? language.getName() : language.getCultureName());
                    language.setSelect(true);
                } else {
                    language.setSelect(false);
                }
            }
        }
    }


    /**
     * Refills the form from the baseline and resets the select flags in both lists. Codes are
     * compared exactly here.
     */
    public void revertChanges() {
        fillFields(originalProfile);

        if (countries != null) {
            for (Object code : countries) {
                SelectItem country = (SelectItem) code;

                if (country.getCode().equals(originalProfile.getCountry())) {
                    country.setSelect(true);
                } else {
                    country.setSelect(false);
                }
            }
        }

        if (languages != null) {
            for (Object code : languages) {
                SelectItem language = (SelectItem) code;
                if (language.getCode().equals(originalProfile.getLanguage())) {
                    language.setSelect(true);
                } else {
                    language.setSelect(false);
                }
            }
        }
        // Runs last so that values the listeners wrote during fillFields are discarded and the
        // working copy equals a fresh clone of the baseline.
        editProfile = originalProfile.clone();
    }

    /**
     * isEdit turns the form fields and choices on or off and shows the camera icon. isCancel
     * controls whether the avatar can be clicked and installs avatarChangeListener; passing false
     * leaves the earlier listener in place but makes the avatar unclickable.
     */
    public void setEditable(boolean isEdit, boolean isCancel) {
        avatar.setClickable(isCancel);
        if (isCancel) {
            avatar.setOnClickListener(avatarChangeListener);
        }

        cameraIcon.setVisibility(isEdit ? VISIBLE : GONE);

        firstNameField.setEnabled(isEdit);
        lastNameField.setEnabled(isEdit);
        postalCodeField.setEnabled(isEdit);
        countryView.setEnabled(isEdit);
        languageView.setEnabled(isEdit);
        firstNameField.setShowClearButton(isEdit);
        lastNameField.setShowClearButton(isEdit);
        postalCodeField.setShowClearButton(isEdit);
        birthdayField.setEnabled(isEdit);
        postalCodeField.setEnabled(isEdit);
        secondaryEmailField.setEnabled(isEdit);
        companyField.setEnabled(isEdit);
        phoneField.setEnabled(isEdit);
        titleSpinner.setEnabled(isEdit);

        privacyCheck.setEnabled(isEdit);
        // Always disabled, because the box is derived from the two email checkboxes.
        subscriberCheck.setEnabled(false);
        secondaryEmailCheck.setEnabled(isEdit);
        primaryEmailCheck.setEnabled(isEdit);
        termsView.setEnabled(isEdit);
        primaryEmailCheck.setActivated(isEdit);
        termsView.setClickable(isEdit);


        // Text is black in edit mode and dark gray in read-only mode.
        int isEditNumber = getResources().getColor(android.R.color.black);
        int isCancelNumber = getResources().getColor(android.R.color.darker_gray);
        countryView.setTextColor(isEdit ? isEditNumber : isCancelNumber);
        languageView.setTextColor(isEdit ? isEditNumber : isCancelNumber);
        primaryEmailCheck.setTextColor(isEdit ? isEditNumber : isCancelNumber);
        subscriberCheck.setTextColor(isEdit ? isEditNumber : isCancelNumber);
        privacyCheck.setTextColor(isEdit ? isEditNumber : isCancelNumber);
        termsView.setTextColor(isEdit ? isEditNumber : isCancelNumber);
        secondaryEmailCheck.setTextColor(isEdit ? isEditNumber : isCancelNumber);
    }

    /**
     * These static accessors let the anonymous listeners above reach this view's state.
     */
    public static void showDatePicker(ProfileView view) {
        view.openDatePicker();
    }

    public static Spinner getTitleSpinner(ProfileView view) {
        return view.titleSpinner;
    }

    public static MaterialEditText getBirthdayField(ProfileView view) {
        return view.birthdayField;
    }

    public static EditProfile getEditProfileOf(ProfileView view) {
        return view.editProfile;
    }

    public static Context getContextOf(ProfileView view) {
        return view.context;
    }

    public static Calendar getCalendarOf(ProfileView view) {
        return view.calendar;
    }

    public static void updatePreferredEmail(ProfileView view) {
        view.updatePreferredEmailChoice();
    }

    public static TextView getCountryView(ProfileView view) {
        return view.countryView;
    }

    public static List getCountries(ProfileView view) {
        return view.countries;
    }

    public static TextView getLanguageView(ProfileView view) {
        return view.languageView;
    }

    public static List getLanguages(ProfileView view) {
        return view.languages;
    }
}
