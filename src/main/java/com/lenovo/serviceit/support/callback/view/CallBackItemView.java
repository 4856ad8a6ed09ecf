/*
 * A form row that shows a label, a text input and an error line, checks its text and writes it
 * into a map the caller shares through setMap. setMap must run before setupField, because
 * setupField reads and writes that map. bindData supplies the allowed dates and the
 * FragmentManager, and the date picker opens only once both are set. For the "scheduleDate" key, a
 * click or focus opens a picker limited to those dates. The chosen date is shown in a locale
 * pattern, a fixed-format copy is stored under "saveDate", and an ImageSelectionState event is
 * posted. Validation runs on each text change and whenever focus leaves the field.
 */
package com.lenovo.serviceit.support.callback.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemCallbackBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.DeviceUtils;
import unnamed.EmailValidator;
import de.greenrobot.event.EventBus;
import unnamed.ImageSelectionState;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.ScheduleDateResponse;

public class CallBackItemView extends ConstraintLayout {
    public ItemCallbackBinding binding;

    public Context context;
    /**
     * Starts false and becomes true on the first focus gain, so the "required" error can only
     * appear after the user has entered the field once.
     */
    public boolean requiredField;
    public String fieldKey;
    /**
     * The caller's map, set by setMap: the text watcher writes this field's text under fieldKey,
     * and onDateSet adds "saveDate".
     */
    public Map<String, String> fieldValues;
    /**
     * Dates the picker allows, filled by bindData; a slot stays null when its string failed to
     * parse.
     */
    public Calendar[] scheduleDates;
    public FragmentManager fragmentManager;
    /**
     * Parses each string in the schedule response: a four-digit year, month and day joined by
     * hyphens.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public ColorStateList normalColor;
    public ColorStateList errorColor;

    public CallBackItemView(@NonNull Context context) {
        this(context, null);
    }

    public CallBackItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallBackItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {

        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout,
        // reached through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_callback, this, true);

        normalColor = ResourcesCompat.getColorStateList(context.getResources(), R.color.callback_item_normal_color, null);
        errorColor = ResourcesCompat.getColorStateList(context.getResources(), R.color.callback_item_error_color, null);

        binding.etContent.setDropDownBackgroundResource(R.color.bg_card);
    }

    private void showDatePicker() {
        // Opens the picker on the stored "saveDate" if it splits into exactly three numeric parts,
        // otherwise on today's date. The month is turned from 1-based to Calendar's 0-based, so a
        // stored 7 becomes 6; a stored 0 would become -1 and is clamped to 0.
        String cData = fieldValues.get("saveDate");
        Calendar calendar = Calendar.getInstance();
        if (cData != null && cData.contains("-")) {
            if (cData.split("-").length == 3) {
                try {
                    int year = Integer.parseInt(cData.split("-")[0]);
                    int month = Integer.parseInt(cData.split("-")[1]) - 1;
                    if (month < 0) {
                        month = 0;
                    }
                    int day = Integer.parseInt(cData.split("-")[2]);
                    calendar.set(year, month, day);
                } catch (Exception e) {
                    Logger.error(e.getLocalizedMessage());
                }
            }
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this::onDateSet,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        // Only the bound schedule dates can be picked; null slots from failed parses are passed
        // along as they are.
        datePickerDialog.setSelectableDays(scheduleDates);
        datePickerDialog.setLocale(new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry()));
        datePickerDialog.show(fragmentManager, "date");
        // The width is adjusted 50 ms after show(), and adjustDialogWidth does nothing while
        // getDialog() is still null.
        new Handler().postDelayed(() -> adjustDialogWidth(datePickerDialog), 50);

    }

    /**
     * Does nothing until bindData has supplied both the FragmentManager and the dates.
     */
    public final void onCalendarIconClick(View view) {
        if (fragmentManager != null && scheduleDates != null) {
            showDatePicker();
        }
    }

    public final void onDateFieldClick(View view) {
        if (fragmentManager != null && scheduleDates != null) {
            showDatePicker();
        }
    }

    /**
     * Gaining focus marks the field as required; losing focus runs validation. For the date field,
     * focus also opens the picker, under the same guard as the click handlers.
     */
    public final void onFocusChanged(String key, View v, boolean hasFocus) {
        if (hasFocus) {
            requiredField = true;
        } else {
            validateInput();
        }

        if ("scheduleDate".equals(key) && hasFocus) {
            if (fragmentManager != null && scheduleDates != null) {
                showDatePicker();
            }
        }
    }

    /**
     * The picker's month is 0-based, so month 2 and day 5 give "/03/05" after the year. That
     * string is parsed back with "yyyy/MM/dd" into a Date, which is then formatted twice: once in
     * the best pattern for the saved locale for display, and once in a fixed year-month-day form
     * for storage, with slashes turned into hyphens both times.
     */
    public final void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        String date = String.format(new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry()),
                "%02d/%02d/%02d", year, month + 1, day);

        try {
            // 将年月日转换为Date对象
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date inputDate = inputFormat.parse(date);
            // 使用DateFormat的getBestDateTimePattern方法

            String pattern = DateFormat.getBestDateTimePattern(LocaleStorage.getLocale(), "yyyy/MM/dd");
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            String formatDate = dateFormat.format(inputDate);
            if (formatDate.contains("/")) {
                formatDate = formatDate.replaceAll("/", "-");
            }
            // setText fires the text watcher, which stores the displayed, locale-formatted text
            // under this field's key; "saveDate" below keeps the fixed form.
            binding.etContent.setText(formatDate);
            SimpleDateFormat saveSml = new SimpleDateFormat("yyyy/MM/dd");
            String savaDate = saveSml.format(inputDate);
            if (savaDate.contains("/")) {
                savaDate = savaDate.replaceAll("/", "-");
            }
            fieldValues.put("saveDate", savaDate);

            ImageSelectionState imageState=new ImageSelectionState();
            imageState.setRemembered(true);
            EventBus.getDefault().post(imageState);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * On tablets the dialog window is set to half the screen width with wrapped height; on other
     * devices the default size is kept.
     */
    public final void adjustDialogWidth(DatePickerDialog datePickerDialog) {
        if (DeviceUtils.isTablet(context)) {
            if (datePickerDialog.getDialog() != null) {
                datePickerDialog.getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * .5),
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Each response string is parsed into a Calendar at the same index. An empty list gives an
     * empty but non-null array, which still passes the click handlers' check.
     */
    public void bindData(ScheduleDateResponse jl, FragmentManager fragmentManager) {
        List<String> dates = jl.getData();
        scheduleDates = new Calendar[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            String date = dates.get(i);
            try {
                Date parsedDate = dateFormat.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsedDate);
                scheduleDates[i] = calendar;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        this.fragmentManager = fragmentManager;
    }

    /**
     * Call after setMap. The key selects the behaviour: "scheduleDate" gets a calendar end icon,
     * and it opens the picker on click. The four listed keys lose their key listener, so typing
     * cannot change them.
     */
    public void setupField(String label, String key) {
        this.fieldKey = key;
        // 根据key来设置不同的视图行为
        if ("scheduleDate".equals(key)) {
            binding.tilContent.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            binding.tilContent.setEndIconDrawable(R.drawable.ic_profile_calendar);
            binding.tilContent.setEndIconOnClickListener(this::onCalendarIconClick);
            binding.etContent.setOnClickListener(this::onDateFieldClick);
        }

        if ("problemTypeKey".equals(key)
                || "preferredLanguageKey".equals(key)
                || "scheduleTimeKey".equals(key)
                || "scheduleDate".equals(key)) {
            binding.etContent.setKeyListener(null);
        }

        binding.tvTitle.setText(label);

        // A new key is registered with a null value; an existing value is shown. This setText runs
        // before the watcher is attached, so restoring a value does not trigger validation.
        if (!fieldValues.containsKey(key)) {
            fieldValues.put(key, null);
        } else {
            binding.etContent.setText(fieldValues.get(key));
        }

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Validates on every edit and then stores the full current text under this row's
                // key.
                validateView(CallBackItemView.this);
                getFieldValues(CallBackItemView.this).put(key, editable.toString());
            }
        });

        binding.etContent.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(key, v, hasFocus));
    }

    public void setNormalState() {
        binding.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_title));
        binding.tvError.setVisibility(View.GONE);
        binding.tilContent.setBoxStrokeColorStateList(normalColor);
    }

    /**
     * errorRes is a string resource id; the title, error text and box stroke all switch to the
     * error colours.
     */
    public void setErrorState(int errorRes) {
        binding.tvTitle.setTextColor(context.getResources().getColor(R.color.red));
        binding.tvError.setVisibility(View.VISIBLE);
        binding.tvError.setText(context.getResources().getString(errorRes));
        binding.tvError.setTextColor(context.getResources().getColor(R.color.red));
        binding.tilContent.setBoxStrokeColorStateList(errorColor);
    }

    public void setMap(Map<String, String> maps) {
        this.fieldValues = maps;
    }

    /**
     * Static helpers that the anonymous TextWatcher calls with the enclosing view.
     */
    public static void validateView(CallBackItemView callBackItemView) {
        callBackItemView.validateInput();
    }

    public static Map getFieldValues(CallBackItemView callBackItemView) {
        return callBackItemView.fieldValues;
    }

    /**
     * The first matching check wins: empty while required, then a "caseNumber" whose length is not
     * exactly 10, then an invalid "email". An empty, not-yet-required caseNumber therefore still
     * shows the format error, since its length 0 differs from 10.
     */
    public final void validateInput() {
        String contentText = binding.etContent.getText().toString();
        if (requiredField && TextUtils.isEmpty(contentText)) {
            setErrorState(R.string.str_callback_required);
        } else if ("caseNumber".equals(fieldKey) && contentText.length() != 10) {
            setErrorState(R.string.str_callback_format_field);
        } else if ("email".equals(fieldKey) && !EmailValidator.isValidEmail(contentText)) {
            setErrorState(R.string.str_callback_email_error);
        } else {
            setNormalState();
        }
    }
}
