/*
 * Shows one profile field as read-only text, a free-text input, a drop-down or a date input.
 * setItem picks the form from profile.editMode and the key, and one setup method shows the
 * matching layout and fills it from profile.readField. In edit mode, one TextWatcher on both
 * inputs sends every change through validateAndSave, which sets or clears the name error and
 * writes the text back with profile.writeField. The birthday field takes no typing: focus, a click
 * or the end icon opens a date dialog, and the chosen date becomes the field's text, which the
 * watcher then saves. profile must be assigned before setItem is called and before any text
 * changes.
 */
package com.lenovo.serviceit.account.profile.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewProfileItemTextBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.DisplayUtils;
import unnamed.EditProfile;
import unnamed.FontUtils;
import unnamed.InjectableProfileItemLayout;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.ProfileItemListener;

/**
 * One profile row that shows a field as read-only text, a plain input, a drop-down or a date
 * input, chosen from profile.editMode and itemKey. profile must be set before setItem is called.
 */
public class ProfileItemText extends InjectableProfileItemLayout {

    public ViewProfileItemTextBinding binding;


    public Context context;

    /**
     * Starts as "display" and is replaced in setItem; validateAndSave reads it to decide which
     * layout shows the error.
     */
    public String layoutType = "display";//"display,edit,editAndDrop,editAndClickable"
    /**
     * Box stroke colors: this one for read-only display, editColors for editable inputs.
     */
    public ColorStateList nonEditColors;
    public ColorStateList editColors;

    /**
     * Read for editMode and field values and written on every edit; it must be set before setItem
     * or before any text change reaches the watcher.
     */
    public EditProfile profile;

    /**
     * Null until setItem; it selects the field to read and write and the behavior for title,
     * country, birthday, names and the disabled id field.
     */
    public String itemKey;

    public ProfileItemText(Context context) {
        this(context, null);
    }

    public ProfileItemText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileItemText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Example: with editMode off, every key gives "display"; with editMode on, "country" gives
     * "editAndDrop", "birthday" gives "editAndClickable" and "firstName" gives "edit".
     */
    private String getLayoutType() {
        if (!profile.editMode) return "display";
        if (TextUtils.equals(itemKey, "title") ||
                TextUtils.equals(itemKey, "country")) return "editAndDrop";
        if (TextUtils.equals(itemKey, "birthday")) return "editAndClickable";
        return "edit";
    }

    public static void saveTextValue(ProfileItemText item, String text) {
        item.validateAndSave(text);
    }

    private void initViews(Context context) {
        this.context = context;
        // The layout is attached to this view, so the binding's children live inside this row.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_profile_item_text,
                this,
                true);

        nonEditColors = ResourcesCompat.getColorStateList(context.getResources(), R.color.color_profile_input_non_edit, null);
        editColors = ResourcesCompat.getColorStateList(context.getResources(), R.color.color_profile_input_edit, null);
        adjustPadding();
        // Both layouts start with error display turned off, so no error space is reserved until a
        // name check fails.
        binding.inputLayoutNormal.setErrorEnabled(false);
        binding.inputLayoutDrop.setErrorEnabled(false);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set while not editing, such as the "--" placeholder in display mode, is not
                // saved.
                if (profile.editMode) {
                    saveTextValue(ProfileItemText.this,s.toString());
                }
            }
        };
        // requireNonNull throws if the normal layout holds no EditText. The drop-down gets the
        // same watcher, so a picked entry is saved the same way as typed text.
        Objects.requireNonNull(binding.inputLayoutNormal.getEditText()).addTextChangedListener(textWatcher);
        binding.autoCompleteTextView.addTextChangedListener(textWatcher);
    }

    @NonNull
    public static String getCountryName(String item) {
        // The code comes from Locale.getISOCountries and is named in the saved language.
        // The name is given in that locale itself, leaving the process-wide default untouched.
        Locale locale = new Locale(LocaleStorage.getSavedLanguage(), item);
        return locale.getDisplayCountry(locale);
    }

    /**
     * Used as the array generator for Stream.toArray when the country list is built.
     */
    public static String[] createStringArray(int size) {
        return new String[size];
    }

    public final void adjustPadding() {
        int pl = binding.clKey.getPaddingLeft();
        int pt = binding.clKey.getPaddingTop();
        int pr = binding.clKey.getPaddingRight();
        int pb = binding.clKey.getPaddingBottom();
        // Measures a line of 12sp text in the normal input's typeface and moves the key row's top
        // padding down by half of it. For example, a 16px line height adds 8px.
        float textSizePerSp = FontUtils.getFontHeight(DisplayUtils.spToPx(12), binding.inputLayoutNormal.getTypeface());
        pt += (int) (textSizePerSp / 2);
        binding.clKey.setPadding(pl, pt, pr, pb);
    }


    public final void showDatePicker() {
        // The stored value is read as month/day/year separated by slashes.
        String date = profile.readField(itemKey);

        // set date picker's value
        Calendar calendar = Calendar.getInstance();
        // Example: "07/04/1990" splits into three parts, giving month index 6, day 4 and year
        // 1990. A month of "00" is clamped to index 0. Any other shape, or a part that is not a
        // number, leaves the calendar at today, and parse errors are only logged.
        if (date.contains("/")) {
            String[] strings = date.split("/");
            if (strings.length == 3) {
                try {
                    int n = Math.max(Integer.parseInt(strings[0]) - 1, 0);
                    calendar.set(Integer.parseInt(strings[2]), n, Integer.parseInt(strings[1]));
                } catch (Exception e) {
                    Logger.error(e.getLocalizedMessage());
                }
            }
        }

        // show picker
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                (view, year, month, dayOfMonth) -> onDateSet(view, year, month, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    /**
     * The value is always written, even when a message was produced. The message only controls the
     * error display on the layout that matches layoutType.
     */
    public final void validateAndSave(String value) {
        String message = getValidationError(value);
        if (TextUtils.equals(layoutType, "editAndDrop")) {
            if (!TextUtils.isEmpty(message)) {
                binding.inputLayoutDrop.setErrorEnabled(true);
                binding.inputLayoutDrop.setError(message);
            } else {
                binding.inputLayoutNormal.setErrorEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(message)) {
                binding.inputLayoutNormal.setErrorEnabled(true);
                binding.inputLayoutNormal.setError(message);
            } else {
                binding.inputLayoutNormal.setErrorEnabled(false);
            }
        }
        profile.writeField(itemKey,value);
    }

    /**
     * Only the two name keys are checked. A value that is empty or only whitespace returns the
     * matching tip, for example "  " trims to empty. An empty string means valid. A null value
     * would throw at trim.
     */
    public final String getValidationError(String value) {
        if (TextUtils.equals(itemKey, "firstName")) {
            return TextUtils.isEmpty(value.trim()) ?
                    getContext().getString(R.string.str_profile_first_name_valid_tip) : "";
        } else if (TextUtils.equals(itemKey, "lastName")) {
            return TextUtils.isEmpty(value.trim()) ?
                    getContext().getString(R.string.str_profile_last_name_valid_tip) : "";
        }
        return "";
    }

    /**
     * itemKey must be set before getLayoutType runs, because the layout choice depends on the key.
     */
    public void setItem(String key, String name) {
        binding.tvKey.setText(name);
        this.itemKey = key;
        this.layoutType = getLayoutType();
        // "edit" and "editAndClickable" share setupEditMode; birthday-specific setup happens
        // inside it, keyed on itemKey.
        switch (layoutType) {
            case "edit":
                setupEditMode();
                break;
            case "editAndClickable":
                setupEditMode();
                break;
            case "editAndDrop":
                setupDropMode();
                break;
            case "error":
                setupEditMode();
                break;
            default:
                setupDisplayMode();
                break;
        }

    }

    /**
     * Sets the end icon to a calendar drawable.
     */
    public final void setupDateField(String value) {
        binding.inputLayoutNormal.setEndIconMode(-1);
        binding.inputLayoutNormal.setEndIconDrawable(R.drawable.ic_profile_calendar);
        EditText editText = binding.inputLayoutNormal.getEditText();
        // TYPE_NULL stops the keyboard from typing into the field, so the date picker is the only
        // way to change it.
        editText.setInputType(InputType.TYPE_NULL);
        // Focus, click and the end icon all open the picker: the first tap opens it when the field
        // gains focus, and later taps open it through the click listener.
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        editText.setOnClickListener(v -> onFieldClick(v));
        binding.inputLayoutNormal.setEndIconOnClickListener(v -> onEndIconClick(v));
        if (TextUtils.isEmpty(value)) { // hint show format
            // While the field is empty, the hint shows the locale's preferred ordering of year,
            // month and day.
            String format = DateFormat.getBestDateTimePattern(LocaleStorage.getLanguageLocale(), "yyyy/MM/dd");
            Objects.requireNonNull(binding.inputLayoutNormal.getEditText()).setHint(format);
        }
    }

    public final boolean isNameField() {
        return TextUtils.equals(itemKey, "firstName") ||
                TextUtils.equals(itemKey, "lastName");
    }


    public final void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            showDatePicker();
        }
    }

    public final void onFieldClick(View v) {
        showDatePicker();
    }

    public void setListener(ProfileItemListener listener) {
    }


    public final void onEndIconClick(View v) {
        showDatePicker();
    }


    /**
     * The picker's month is zero-based, so it is raised by one. Example: year 1990, month 6, day 4
     * gives "07/04/1990". That string is parsed back and reformatted in the locale's best
     * year/month/day pattern. Setting the text fires the watcher, which saves the result.
     */
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Locale locale = new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry());
        String value = String.format(locale, "%02d/%02d/%02d", month + 1, dayOfMonth, year);
        try {
            // This parse uses the default locale, while the output formatter uses the saved
            // language and country.
            Date date = new SimpleDateFormat("MM/dd/yyyy").parse(value);
            String format = DateFormat.getBestDateTimePattern(LocaleStorage.getLanguageLocale(), "yyyy/MM/dd");
            SimpleDateFormat timeFormat = new SimpleDateFormat(format, locale);
            String finalValue = timeFormat.format(date);
            Objects.requireNonNull(binding.inputLayoutNormal.getEditText()).setText(finalValue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the normal input and shows the drop-down. An existing value is copied in only when
     * non-empty.
     */
    public final void setupDropMode() {
        binding.inputLayoutDrop.setVisibility(VISIBLE);
        binding.inputLayoutNormal.setVisibility(GONE);

        binding.bottom.setVisibility(INVISIBLE);
        binding.tvMustHave.setVisibility(GONE);

        String value = profile.readField(itemKey);
        if (!TextUtils.isEmpty(value)) {
            Objects.requireNonNull(binding.inputLayoutDrop.getEditText()).setText(value);
        }

        String[] items = {};
        if (TextUtils.equals(itemKey, "title")) {
            // Titles come from a string-array resource. TYPE_NULL means a title can only be
            // picked, not typed.
            items = context.getResources().getStringArray(R.array.str_title_array_for_en);
            binding.autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        } else if (TextUtils.equals(itemKey, "country")) {
            // Every ISO country code is mapped to its display name, so the list holds names rather
            // than codes.
            items = Arrays.stream(Locale.getISOCountries())
                    .map(ProfileItemText::getCountryName)
                    .toArray(ProfileItemText::createStringArray);
        } else {
            Logger.error("Error:Should not to be here");
        }
        ArrayAdapter<String> titleAdapter =
                new ArrayAdapter<>(context, R.layout.item_drop_tips, items);
        binding.autoCompleteTextView.setAdapter(titleAdapter);
    }

    /**
     * Enables the normal input with edit colors and hides the drop-down. The required marker is
     * shown only for the two name fields.
     */
    public final void setupEditMode() {
        binding.inputLayoutNormal.setVisibility(VISIBLE);
        binding.inputLayoutNormal.setBoxStrokeColorStateList(editColors);
        binding.inputLayoutNormal.setEnabled(true);

        binding.inputLayoutDrop.setVisibility(GONE);

        binding.bottom.setVisibility(INVISIBLE);
        String value = profile.readField(itemKey);

        binding.tvMustHave.setVisibility(isNameField() ? VISIBLE : GONE);
        // switch on a String throws on null, so setItem must have set itemKey first.
        switch (itemKey) {
            case "birthday":
                setupDateField(value);
                try {
                    // A stored birthday in MM/dd/yyyy is shown in the locale's pattern. If parsing
                    // fails, including on an empty string, value stays as read.
                    Date date = new SimpleDateFormat("MM/dd/yyyy").parse(value);
                    String format = DateFormat.getBestDateTimePattern(LocaleStorage.getLanguageLocale(), "yyyy/MM/dd");
                    value = new SimpleDateFormat(format).format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "LenovoId":
                // This key's field is shown but disabled, so it cannot be edited.
                binding.inputLayoutNormal.setEnabled(false);
                break;
        }

        // An empty name shows its error at once and takes focus, before the user types anything.
        if (isNameField() && TextUtils.isEmpty(value)) {
            binding.inputLayoutNormal.setErrorEnabled(true);
            String message = getValidationError("");
            binding.inputLayoutNormal.setError(message);
            binding.inputLayoutNormal.requestFocus();
        }

        // Setting the text fires the watcher, so in edit mode the shown value is validated and
        // written back through profile.writeField.
        if (!TextUtils.isEmpty(value)) {
            Objects.requireNonNull(binding.inputLayoutNormal.getEditText()).setText(value);
        } else {
            Objects.requireNonNull(binding.inputLayoutNormal.getEditText()).setText("");
        }
    }

    /**
     * Shows the normal layout disabled with non-edit colors, with the bottom view visible and the
     * required marker hidden.
     */
    public final void setupDisplayMode() {
        binding.bottom.setVisibility(VISIBLE);
        binding.inputLayoutNormal.setVisibility(VISIBLE);
        binding.inputLayoutDrop.setVisibility(GONE);

        binding.inputLayoutNormal.setBoxStrokeColorStateList(nonEditColors);
        binding.inputLayoutNormal.setEnabled(false);//to forbid input
        binding.tvMustHave.setVisibility(GONE);

        String value = profile.readField(itemKey);
        // The birthday is reformatted the same way as in setupEditMode, and the raw value is kept
        // if parsing fails.
        if ("birthday".equals(itemKey)) {
            try {
                Date date = new SimpleDateFormat("MM/dd/yyyy").parse(value);
                String format = DateFormat.getBestDateTimePattern(LocaleStorage.getLanguageLocale(), "yyyy/MM/dd");
                value = new SimpleDateFormat(format).format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Empty values show "--". The watcher does not save this text because editMode is off.
        if (TextUtils.isEmpty(value)) {
            Objects.requireNonNull(binding.inputLayoutNormal.getEditText()).setText("--");
        } else {
            Objects.requireNonNull(binding.inputLayoutNormal.getEditText()).setText(value);
        }
    }

}
