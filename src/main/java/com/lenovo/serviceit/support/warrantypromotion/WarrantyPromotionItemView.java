/*
 * A ConstraintLayout that renders one labeled field of the warranty promotion form and keeps it in
 * step with a form map shared by reference. Callers call setMap first, then optionally
 * bindDateRange, then bindField, because bindField reads and writes formValues at once. Typed text
 * flows through a TextWatcher into the map under the field key. The purchase date field is
 * read-only and filled from a DatePickerDialog, which also stores a "saveDate" entry. Focus
 * changes drive validation and, for the serial number field, post PromotionRefreshEvent on the
 * default EventBus.
 */
package com.lenovo.serviceit.support.warrantypromotion;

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
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemWarrantyPromotionBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.DeviceUtils;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.PromotionRefreshEvent;
import de.greenrobot.event.EventBus;

public class WarrantyPromotionItemView extends ConstraintLayout {

    public Context context;
    /**
     * Map key this view reads and writes; the values "purchaseDate", "modelName" and
     * "serialNumber" switch on extra behavior in bindField, onFieldFocusChanged and setErrorState.
     */
    public String fieldKey;
    public ItemWarrantyPromotionBinding binding;
    /**
     * Assigned by setMap and never created here, so it must be set before bindField or the first
     * get/containsKey throws a NullPointerException.
     */
    public Map<String, String> formValues;
    /**
     * Set on the first focus gain of this view, whatever its key; until then validateInput never
     * reports an empty field, so untouched fields stay free of errors.
     */
    public boolean serialFocused;
    public ColorStateList normalColor;
    public ColorStateList errorColor;
    /**
     * Stays null unless bindDateRange parses both bounds; it is passed to the picker as-is.
     */
    public Calendar[] dateRange;
    /**
     * Parses only the date part of the bounds, since bindDateRange cuts off everything after the
     * first space.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Null until bindDateRange runs; every path that opens the picker checks it first, so without
     * it the date field cannot be set.
     */
    public FragmentManager fragmentManager;

    public WarrantyPromotionItemView(@NonNull Context context) {
        this(context, null);
    }

    public WarrantyPromotionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarrantyPromotionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // binding's views live inside it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_warranty_promotion, this, true);

        // These two lists are swapped onto the input box stroke by clearErrorState and
        // setErrorState.
        normalColor = ResourcesCompat.getColorStateList(context.getResources(), R.color.callback_item_normal_color, null);
        errorColor = ResourcesCompat.getColorStateList(context.getResources(), R.color.callback_item_error_color, null);

        binding.inputView.setDropDownBackgroundResource(R.color.bg_card);
    }

    /**
     * Only when both bounds are non-empty is the range rebuilt; a bound such as "yyyy-MM-dd
     * HH:mm:ss" is first cut at the space to its date part. A parse failure only prints the stack
     * trace and leaves dateRange as it was.
     */
    public void bindDateRange(FragmentManager fragmentManager, String minDate, String maxDate) {
        this.fragmentManager = fragmentManager;

        // Date picker min max dates
        if (!TextUtils.isEmpty(minDate) && !TextUtils.isEmpty(maxDate)) {
            minDate = minDate.split(" ")[0];
            maxDate = maxDate.split(" ")[0];
            try {
                Date dateMin = dateFormat.parse(minDate);
                Date dateMax = dateFormat.parse(maxDate);
                dateRange = DateUtils.getDateRange(dateMin, dateMax);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps run in a set order: key-specific setup, title, map seeding or prefill, then listeners.
     * Because the watcher is added after the prefill setText, prefilling neither runs validation
     * nor rewrites the map.
     */
    public void bindField(String label, String key) {
        fieldKey = key;

        // purchase date
        if ("purchaseDate".equals(fieldKey)) {
            // For the purchase date, both the calendar end icon and a click on the field open the
            // picker.
            binding.inputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            binding.inputLayout.setEndIconDrawable(R.drawable.ic_profile_calendar);
            binding.inputLayout.setEndIconOnClickListener(this::onDateIconClick);
            binding.inputView.setOnClickListener(this::onDateFieldClick);
        }
        // A null key listener blocks keyboard input, but setText still works, which is how
        // onDateSet fills the date.
        if ("modelName".equals(fieldKey) || "purchaseDate".equals(fieldKey)) {
            // not editable
            binding.inputView.setKeyListener(null);
        }

        // serial number
        if ("serialNumber".equals(fieldKey)) {
            // The serial number field shows the model name from the shared map beneath it, and
            // hides it when that value is null or empty.
            String model = formValues.get("modelName");
            if (!TextUtils.isEmpty(model)) {
                binding.modelNameText.setText(model);
                setModelState(VISIBLE);
            } else {
                // hide
                binding.modelNameText.setText("");
                setModelState(GONE);
            }
        }

        // Set title
        binding.tvTitle.setText(label);
        // A missing key is seeded with null so the map holds an entry for every bound field.
        if (!formValues.containsKey(fieldKey)) {
            formValues.put(fieldKey, null);
        } else {
            binding.inputView.setText(formValues.get(fieldKey));
        }
        // Editable
        binding.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Validates first, then stores the text. modelName is never written from here, so its
            // map value changes only through other code, such as setErrorState clearing it. The
            // purchase date is stored here in its display format.
            @Override
            public void afterTextChanged(Editable s) {
                // update form map
                validateInput();
                if (!"modelName".equals(key)) {
                    formValues.put(key, s.toString());
                }
            }
        });

        // Set focus listener
        binding.inputView.setOnFocusChangeListener((v, hasFocus) -> onFieldFocusChanged(key, v, hasFocus));
    }

    private void onDateIconClick(View v) {
        if (fragmentManager != null) {
            showDatePicker();
        }
    }

    private void onDateFieldClick(View v) {
        if (fragmentManager != null) {
            showDatePicker();
        }
    }

    /**
     * On focus gain of the serial field, posts an event marked serialFocused. On focus loss, it
     * posts a plain event only if the field had focus and now holds text, then validates. A focus
     * gain on the purchase date field also opens the picker.
     */
    private void onFieldFocusChanged(String fieldKey, View v, boolean hasFocus) {
        if (hasFocus) {
            if (fieldKey.equals("serialNumber")) {
                PromotionRefreshEvent event = new PromotionRefreshEvent(false, false, false);
                event.serialFocused = true;
                EventBus.getDefault().post(event);
            }

            serialFocused = true;
        } else {
            boolean needUpdate = fieldKey.equals("serialNumber") && serialFocused && !TextUtils.isEmpty(binding.inputView.getText().toString());
            if (needUpdate) {
                PromotionRefreshEvent event = new PromotionRefreshEvent(false, false, false);
                EventBus.getDefault().post(event);
            }

            // do validate
            validateInput();
        }

        if ("purchaseDate".equals(fieldKey) && hasFocus) {
            if (fragmentManager != null) {
                showDatePicker();
            }
        }
    }

    /**
     * The picker's month is zero-based, so month index 0 with day 5 becomes "/01/05". The date is
     * shown using the saved locale's best pattern with slashes replaced by dashes, so a
     * month-first locale shows month-day-year. It is then saved separately as year-month-day with
     * dashes.
     */
    private void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        String dateString = String.format(new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry()), "%02d/%02d/%02d", year, month + 1, dayOfMonth);

        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(dateString);
            String pattern = DateFormat.getBestDateTimePattern(LocaleStorage.getLocale(), "yyyy/MM/dd");
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            String sendServer = sdf.format(date);
            if (sendServer.contains("/")) {
                sendServer = sendServer.replaceAll("/", "-");
            }

            // The format which shows to users
            binding.inputView.setText(sendServer);

            sdf = new SimpleDateFormat("yyyy/MM/dd");
            sendServer = sdf.format(date);
            if (sendServer.contains("/")) {
                sendServer = sendServer.replaceAll("/", "-");
            }
            // This canonical value is what showDatePicker parses back to preselect the chosen day.
            formValues.put("saveDate", sendServer);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * On tablets, the dialog window is limited to half the screen width. getDialog may still be
     * null if the dialog is not yet created, in which case nothing changes.
     */
    private void adjustDialogWidth(DatePickerDialog dialog) {
        if (DeviceUtils.isTablet(context)) {
            if (dialog.getDialog() != null) {
                // half screen to show
                dialog.getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.5), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Reports "required" only for an empty field that has been focused at least once; every other
     * case clears the error.
     */
    private void validateInput() {
        String content = binding.inputView.getText().toString();

        if (serialFocused && TextUtils.isEmpty(content)) {
            setErrorState(R.string.str_callback_required);
        } else {
            clearErrorState();
        }
    }

    /**
     * Posts a refresh event before opening. The picker starts on the stored "saveDate" if it
     * splits into three numeric parts, otherwise on today. For example, "...-03-07" gives month
     * index 2 and day 7. A month of 00 is clamped to index 0, and any parse error is logged and
     * leaves today unchanged, since calendar.set runs only after all three parts are parsed.
     */
    private void showDatePicker() {
        PromotionRefreshEvent event = new PromotionRefreshEvent(false, true, false);
        EventBus.getDefault().post(event);

        String saveDate = formValues.get("saveDate");
        Calendar calendar = Calendar.getInstance();
        if (saveDate != null && saveDate.contains("-")) {
            String[] split = saveDate.split("-");
            if (split.length == 3) {
                try {
                    int year = Integer.parseInt(split[0]);
                    int month = Math.max(Integer.parseInt(split[1]) - 1, 0);
                    int day = Integer.parseInt(split[2]);

                    calendar.set(year, month, day);
                } catch (Exception e) {
                    Logger.error(e.getLocalizedMessage());
                }
            }
        }

        DatePickerDialog dialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.setLocale(new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry()));

        // dateRange is null when bindDateRange was not called or failed to parse.
        dialog.setSelectableDays(dateRange);

        // show
        dialog.show(fragmentManager, "date");

        // DialogFragment.show commits asynchronously, so the width is set 50 ms later, once the
        // dialog window is likely to exist.
        new Handler().postDelayed(() -> adjustDialogWidth(dialog), 50);
    }

    public void clearErrorState() {
        // Normal color
        binding.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_title));
        // Hide
        binding.errorText.setVisibility(View.GONE);
        // Update normal color
        binding.inputLayout.setBoxStrokeColorStateList(normalColor);
    }

    /**
     * Turns the title, message and box stroke red. For the serial number field it also clears and
     * hides the model name and nulls its map entry, so other views reading "modelName" see it
     * cleared too.
     */
    public void setErrorState(@StringRes int desc) {
        // Change title color
        binding.tvTitle.setTextColor(context.getResources().getColor(R.color.red));
        // Update desc
        binding.errorText.setVisibility(VISIBLE);
        binding.errorText.setText(context.getResources().getString(desc));
        binding.errorText.setTextColor(context.getResources().getColor(R.color.red));
        // update input color
        binding.inputLayout.setBoxStrokeColorStateList(errorColor);

        // A serial number error also clears the model name
        if ("serialNumber".equals(fieldKey)) {
            binding.modelNameText.setText("");
            formValues.put("modelName", null);

            setModelState(GONE);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setModelState(int state) {
        binding.modelNameText.setVisibility(state);
    }

    public void setMap(Map<String, String> formValues) {
        // Keeps the caller's map itself, so writes from this view are visible to every other
        // holder of the same map.
        this.formValues = formValues;
    }

}
