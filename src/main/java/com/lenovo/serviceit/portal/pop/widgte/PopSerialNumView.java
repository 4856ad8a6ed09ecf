/*
 * Implements a form widget that takes a product serial number, looks up its warranty through a
 * service and then shows the result, a list of suggested serials, or an error tip. Callers set the
 * view model, then call bind, which stores the serial and service, forces upper-case input, runs a
 * first lookup and wires the buttons. Each lookup records the serial in the view model under this
 * view's id, calls ServiceApiHub.submit, and its callback switches between the input, suggestion
 * and result layouts. Results are also written into a SerialNumDataBean that callers read back,
 * and a successful lookup posts a WarrantyUpdateEvent on the default EventBus.
 */
package com.lenovo.serviceit.portal.pop.widgte;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewPopSerialnumBinding;
import com.lenovo.serviceit.portal.pop.PopViewModel;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import unnamed.HelpPreferences;
import unnamed.LocaleStorage;
import unnamed.PopSerialNumCallback;
import unnamed.Resource;
import unnamed.ResponseCallback;
import unnamed.SerialNumDataBean;
import unnamed.ServiceApiHub;
import unnamed.WarrantyUpdateEvent;

/**
 * Lookup state lives in the public fields: serialNum is rewritten by bind, by a suggestion tap and
 * by submitSerialNum. warrantyStartDate is set only by a successful lookup, which setExtensible
 * relies on.
 */
public class PopSerialNumView extends ConstraintLayout {

    public ViewPopSerialnumBinding binding;
    public ServiceApiHub service;
    /**
     * Read when a lookup succeeds: only when true are the remove and cancel buttons shown again
     * after submitSerialNum hid them.
     */
    public boolean showActions = false;
    /**
     * Must be set through setViewModel before bind is called with a non-empty serial and before
     * submitSerialNum, because both dereference it.
     */
    public PopViewModel viewModel;
    /**
     * May stay null; every use checks it first.
     */
    public unnamed.PopSerialNumCallback removeListener;

    public String warrantyStartDate;

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation happens once
     * whichever constructor is used.
     */
    public PopSerialNumView(Context context) {
        this(context, null);
    }

    public PopSerialNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Created empty in initView. A lookup sets its value whether it fails or succeeds, but only a
     * successful lookup sets the warranty status and start date.
     */
    public SerialNumDataBean dataBean;
    public String serialNum;
    /**
     * True only after a lookup whose "res" status is not "failed"; every failed status resets it
     * to false.
     */
    public boolean warrantyFound;
    /**
     * Snapshot of every value in the view model's extras map, rebuilt on each submit and used only
     * for the duplicate count.
     */
    public List<String> serialNumbers;

    public PopSerialNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the layout becomes a child of this ConstraintLayout
        // and binding holds its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pop_serialnum, this, true);
        dataBean = new SerialNumDataBean();
    }

    /**
     * The service is stored before setupSerialInput and queryWarranty run, because queryWarranty
     * calls it straight away.
     */
    public void bind(String serialNum, String esdUrl, ServiceApiHub service) {
        // An empty serial skips the lookup, since queryWarranty returns early, so the view goes
        // straight to its input state with the submit button showing.
        if (TextUtils.isEmpty(serialNum)) {
            binding.pbLoading.setVisibility(View.GONE);
            binding.btnSubmit.setVisibility(View.VISIBLE);
        }
        this.serialNum = serialNum;
        this.service = service;

        setupSerialInput();
        queryWarranty();
        bindClickListeners();
    }

    private void setupSerialInput() {
        // The AllCaps filter upper-cases typed letters, so the text that submitSerialNum reads
        // back is already in capitals.
        binding.etSerialNum.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        binding.etSerialNum.setText(serialNum);
    }

    /**
     * Turns the "data" array of a failed lookup into drop-down labels. Selecting one starts a new
     * lookup with that label.
     */
    public final void showSerialNumSuggestions(JSONArray array, AutoCompleteTextView autoCompleteTextView) {
        int length = array.length();
        final String[] labels = new String[length];
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Each label joins the serial and machine type with a dot, so serialNumber "AB12" with
            // machineType "X1" gives "AB12.X1".
            labels[i] = o.optString("serialNumber") + "." + o.optString("machineType");
        }
        // With an empty array nothing is shown; the response callback only calls this method when
        // the array has entries.
        if (length > 0) {

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.item_drop_tips, labels);
            autoCompleteTextView.setText(serialNum);
            autoCompleteTextView.setAdapter(arrayAdapter);
            arrayAdapter.notifyDataSetChanged();
            autoCompleteTextView.showDropDown();
            autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The whole label, machine type included, becomes the new serial. It is
                    // queried directly, without the checks in submitSerialNum.
                    serialNum = labels[position];
                    binding.btnSubmit.setVisibility(View.INVISIBLE);
                    binding.etSerialNum.setText(serialNum);
                    binding.pbLoading.setVisibility(View.VISIBLE);
                    queryWarranty();
                }
            });
        }
    }

    /**
     * Shared by bind, suggestion taps and submitSerialNum. All view updates happen in the
     * callback, after the service answers.
     */
    private void queryWarranty() {
        if (TextUtils.isEmpty(serialNum)) return;
        // Stores the serial under this view's id, so the duplicate check in submitSerialNum can
        // see it.
        viewModel.putExtra(String.valueOf(getViewId()), serialNum);
        // The country comes from the "pop_select_country" preference and the language from
        // LocaleStorage; both are read at call time.
        service.submit(serialNum, HelpPreferences.getString2("pop_select_country"), LocaleStorage.getSavedLanguage(), new ResponseCallback<Resource<Object>>() {
            @Override
            public void onFail(int status, String msg) {
                // A failed call restores the editable input state and shows the network error tip.
                binding.pbLoading.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                binding.etSerialNum.setVisibility(VISIBLE);
                binding.layoutSuggestion.setVisibility(View.GONE);
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.tvTips.setText(R.string.network_error);
                binding.etSerialNum.setEnabled(true);
            }

            /**
             * @param response 接口返回
             */
            @Override
            public void onSuccess(Resource<Object> response) {
                // Loading ends and input is re-enabled before the outcome is known, so every
                // branch below starts from an editable form.
                binding.pbLoading.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                binding.etSerialNum.setEnabled(true);
                if (null != response && response.isSuccess()) {
                    // Cancel and remove come back only when showActions was set; submitSerialNum
                    // hid them.
                    if (showActions) {
                        binding.btnRemove.setVisibility(View.VISIBLE);
                        binding.btnCancel.setVisibility(View.VISIBLE);
                    }
                    // The response is serialized with Gson and parsed again with org.json, and the
                    // code expects a "res" object inside it.
                    String responseStr = new Gson().toJson(response);
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        JSONObject object = jsonObject.optJSONObject("res");
                        // A "failed" status leads to one of three cases, decided by the "data"
                        // array: it is missing, it has entries, or it is empty.
                        if (object.optString("status").equals("failed")) {
                            dataBean.setValue(serialNum);
                            warrantyFound = false;
                            JSONArray array = object.optJSONArray("data");
                            // With no array the form shows a tip: a linked message for "Duplicate
                            // Submit", otherwise the no-products text.
                            if (array == null) {
                                binding.etSerialNum.setVisibility(VISIBLE);
                                binding.layoutSuggestion.setVisibility(View.GONE);
                                binding.tvTips.setVisibility(View.VISIBLE);
                                if (object.optString("message").equals("Duplicate Submit")) {
                                    String useYourLenovoID = getContext().getResources().getString(R.string.str_pop_serialnum_submitted);
                                    String unsubscribedUpdateKeyword = getContext().getResources().getString(R.string.lenovo_id_subscribed_update);
                                    // The keyword string is put into the template's format
                                    // placeholder, and the span below is placed over the keyword.
                                    String unsubscribedUpdateStr = String.format(useYourLenovoID, unsubscribedUpdateKeyword);

                                    SpannableString spannableString = new SpannableString(unsubscribedUpdateStr);
                                    // The span runs from the first place the keyword appears to
                                    // that index plus its length.
                                    int startIndex = unsubscribedUpdateStr.indexOf(unsubscribedUpdateKeyword);
                                    int endIndex = startIndex + unsubscribedUpdateKeyword.length();
                                    // 为子字符串段设置颜色
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.lenovo_primary_blue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Tapping the keyword asks the listener, if any, to dismiss
                                    // via onDismiss.
                                    spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View view) {

                                            if (removeListener!=null){
                                                //dissmiss
                                                removeListener.onDismiss();
                                            }
                                        }

                                        @Override
                                        public void updateDrawState(@NonNull TextPaint ds) {
                                            // The text is colored through the ForegroundColorSpan
                                            // above; only the default underline is turned off
                                            // here.
                                            ds.setUnderlineText(false);
                                        }
                                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    binding.tvTips.setText(spannableString);
                                    // Without LinkMovementMethod the TextView would not pass taps
                                    // to the ClickableSpan.
                                    binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
                                    // A transparent highlight stops the tapped keyword from
                                    // flashing a selection color.
                                    binding.tvTips.setHighlightColor(Color.TRANSPARENT);
                                } else {
                                    binding.tvTips.setText(R.string.no_products_found);
                                }

                                // The red error background is set for both tip texts of the
                                // missing-array case, but not for the empty-array case.
                                binding.etSerialNum.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pop_edit_red));
                            } else if (array.length() > 0) {
                                binding.etSerialNum.setVisibility(GONE);
                                binding.layoutSuggestion.setVisibility(View.VISIBLE);
                                binding.tvTips.setVisibility(View.GONE);
                                showSerialNumSuggestions(array, binding.actvSerialNum);
                            } else {
                                binding.etSerialNum.setVisibility(VISIBLE);
                                binding.layoutSuggestion.setVisibility(View.GONE);
                                binding.tvTips.setVisibility(View.VISIBLE);
                                binding.tvTips.setText(R.string.no_products_found);
                            }
                        } else {
                            // Any status other than "failed" counts as found: the input layout is
                            // hidden and the result layout shown.
                            warrantyFound = true;
                            binding.layoutInput.setVisibility(View.GONE);
                            binding.tvTips.setVisibility(View.GONE);
                            binding.layoutResult.setVisibility(View.VISIBLE);
                            // If any file item's value equals the serial, the first color is set
                            // and the loop stops; otherwise the second color remains. An empty or
                            // null list also gives the second color.
                            List<SerialNumDataBean> serialNumDataBeans = viewModel.getFileItems().getValue();
                            if (null != serialNumDataBeans && !serialNumDataBeans.isEmpty()) {
                                for (int i = 0; i < serialNumDataBeans.size(); i++) {
                                    if (serialNumDataBeans.get(i).getValue().equals(serialNum)) {
                                        binding.tvSerialNum.setTextColor(getContext().getResources().getColor(R.color.bg_pop_ai));
                                        break;
                                    } else {
                                        binding.tvSerialNum.setTextColor(getContext().getResources().getColor(R.color.in_warranty_less_7));
                                    }
                                }
                            } else {
                                binding.tvSerialNum.setTextColor(getContext().getResources().getColor(R.color.in_warranty_less_7));
                            }
                            binding.tvSerialNum.setText(object.optJSONObject("data").optString("serialNumber"));
                            dataBean.setValue(serialNum);
                            String statusLabel;
                            if (!TextUtils.isEmpty(object.optJSONObject("data").optString("warrantyEndDate"))) {
                                // The end date is parsed as an ISO offset timestamp and compared
                                // with the current instant. A past instant means out of warranty,
                                // anything else in warranty, and dataBean stores the same label
                                // text.
                                if (Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(object.optJSONObject("data").optString("warrantyEndDate"))).isBefore(Instant.now())) {
                                    binding.tvWarrantyStatus.setText(R.string.out_warranty);
                                    binding.tvWarrantyStatus.setTextColor(getContext().getResources().getColor(R.color.error_color));
                                    dataBean.setWarrantyStatus(getResources().getString(R.string.out_warranty));
                                } else {
                                    binding.tvWarrantyStatus.setTextColor(getContext().getResources().getColor(R.color.main_text_color_green));
                                    binding.tvWarrantyStatus.setText(R.string.in_warranty);
                                    dataBean.setWarrantyStatus(getResources().getString(R.string.in_warranty));
                                }
                            } else {
                                binding.tvWarrantyStatus.setText(R.string.str_callback_noWarranty);
                                binding.tvWarrantyStatus.setTextColor(getContext().getResources().getColor(R.color.error_color));
                                dataBean.setWarrantyStatus(getResources().getString(R.string.str_callback_noWarranty));
                            }
                            // Stored in the field so that setExtensible, called just below or
                            // later, can compute months from it.
                            warrantyStartDate = object.optJSONObject("data").optString("warrantyStartDate");
                            if (TextUtils.isEmpty(warrantyStartDate)) {
                                statusLabel = "Current Status unknown";
                            } else {
                                dataBean.setStartDate(warrantyStartDate);
                                // The first ten characters are the date part of an ISO timestamp,
                                // and the dashes become slashes, so yyyy-MM-dd shows as
                                // yyyy/MM/dd.
                                statusLabel = "Current Status " + warrantyStartDate.substring(0, 10).replace('-', '/');
                            }
                            binding.tvStatus.setText(statusLabel);

                            // The extension text is shown only when the view model has a non-empty
                            // SKU, passed as the extension end date.
                            if (!TextUtils.isEmpty(viewModel.getSku())) {
                                setExtensible(viewModel.getSku());
                            }
                            // submit success
                            WarrantyUpdateEvent warrantyUpdateEvent = new WarrantyUpdateEvent();
                            // Posted only on a found result; subscribers elsewhere learn that a
                            // warranty was added.
                            EventBus.getDefault().post(warrantyUpdateEvent);

                        }
                    } catch (JSONException e) {
                        // A malformed response string surfaces as an unchecked exception from the
                        // callback.
                        throw new RuntimeException(e);
                    }
                } else {
                    // A null response or an unsuccessful one is shown the same way as a network
                    // failure.
                    binding.etSerialNum.setVisibility(VISIBLE);
                    binding.layoutSuggestion.setVisibility(View.GONE);
                    binding.tvTips.setVisibility(View.VISIBLE);
                    binding.tvTips.setText(R.string.network_error);
                    binding.etSerialNum.setEnabled(true);
                }
            }
        });
    }

    /**
     * Changes the buttons right away. The flag is read again when a later lookup succeeds.
     */
    public void setShowActions(boolean showActions) {
        this.showActions = showActions;

        if (showActions) {
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnRemove.setVisibility(View.VISIBLE);
        } else {
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnRemove.setVisibility(View.GONE);
        }
    }

    public void showCallbackRequired() {
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.tvTips.setText(R.string.str_callback_required);
    }

    public String getSerialNum(){
        return serialNum;
    }
    public SerialNumDataBean getSerialNumbersDataBean() {
        return dataBean;
    }

    public int getViewId() {
        return this.getId();
    }

    /**
     * Shows how many months the warranty can be extended, from the stored start date to the given
     * date, which must be yyyy-MM-dd. It does nothing until a successful lookup has set
     * warrantyStartDate.
     */
    public void setExtensible(String extensible) {
        if (TextUtils.isEmpty(warrantyStartDate) || TextUtils.isEmpty(extensible))
            return;
        try {
            // 解析日期字符串
            LocalDate startDate = OffsetDateTime.parse(warrantyStartDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toLocalDate();
            LocalDate endDate = LocalDate.parse(extensible);
            // 计算两个日期之间相差的整月数
            long monthsDiff = ChronoUnit.MONTHS.between(startDate, endDate);
            // A part month counts as one more. From the 15th of a month to the 20th three months
            // later, between gives 3, the dates differ, so the result is 4. Ending on the 15th
            // gives exactly 3.
            if (!endDate.equals(startDate.plusMonths(monthsDiff))) {
                // 不足整月的部分按一个月计算
                monthsDiff += 1;
            }

            // The month count fills the format argument of the extensible string resource.
            String extensibleStr = getContext().getString(R.string.extensible, monthsDiff);
            SpannableString spannableString = new SpannableString(extensibleStr);
            // Bold runs from the first digit to the end of the text. If there is no digit, it
            // starts at index 0 and the whole text is bold.
            Pattern pattern = Pattern.compile("\\d");
            Matcher matcher = pattern.matcher(extensibleStr);
            int startIndex = 0;
            if (matcher.find()) {
                startIndex = matcher.start();
            }
            int endIndex = extensibleStr.length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvExtensible.setText(spannableString);
            binding.tvExtensible.setVisibility(View.VISIBLE);
        } catch (DateTimeParseException ignored) {
        }
    }

    public void setOnRemoveListener(unnamed.PopSerialNumCallback listener) {
        this.removeListener = listener;
    }

    public void setViewModel(PopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns true if any character is outside ASCII letters and digits, so spaces, dashes and
     * dots all fail. An empty string returns false.
     */
    public boolean hasInvalidChars(String input) {
        String regex = "[^a-zA-Z0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }

    public boolean isWarrantyFound() {
        return warrantyFound;
    }

    /**
     * Each button's action is passed as a lambda to one of the handlers below.
     */
    private void bindClickListeners() {
        binding.btnSubmit.setOnClickListener(v -> onSubmitClick(v));
        binding.btnCancel.setOnClickListener(v -> onCancelClick(v));
        binding.btnRemove.setOnClickListener(v -> onRemoveClick(v));
        binding.btnEdit.setOnClickListener(v -> showEditMode(v));
    }

    private void onSubmitClick(View v) {
        submitSerialNum();
    }

    /**
     * Reads the current text, records it in the view model, checks it, and only starts a lookup if
     * every check passes. Each failed check shows the serial-error or duplicate tip with a red
     * background.
     */
    public void submitSerialNum() {
        serialNum = binding.etSerialNum.getText().toString();
        viewModel.putExtra(String.valueOf(getViewId()), serialNum);
        Map<String, String> stringStringMap = viewModel.getExtras().getValue();
        // The map is read after putExtra, so it includes the value just put under this view's id.
        serialNumbers = new ArrayList<>(stringStringMap.values());
        if (TextUtils.isEmpty(serialNum)) {
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(R.string.str_warranty_serial_error);
            binding.etSerialNum.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pop_edit_red));
        } else if (hasInvalidChars(serialNum)) {
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(R.string.str_warranty_serial_error);
            binding.etSerialNum.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pop_edit_red));
        } else {
            int duplicate = 0;
            // Only two or more matches count as a duplicate; a single match is allowed.
            for (String number : serialNumbers) {
                if (serialNum.equals(number)) {
                    duplicate++;
                }
            }
            if (duplicate > 1) {
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.tvTips.setText(R.string.duplicate_serial_num);
                binding.etSerialNum.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pop_edit_red));
            } else {
                // Input is locked and the actions hidden while the lookup runs; the response
                // callback enables input again.
                binding.etSerialNum.setEnabled(false);
                binding.tvTips.setText("");
                binding.btnSubmit.setVisibility(View.INVISIBLE);
                binding.pbLoading.setVisibility(View.VISIBLE);
                binding.btnCancel.setVisibility(GONE);
                binding.btnRemove.setVisibility(GONE);
                queryWarranty();
            }
        }
    }

    /**
     * Hands this view to the listener through onSerialNumShow, if a listener is set.
     */
    private void onCancelClick(View v) {
        if (removeListener != null) {
            removeListener.onSerialNumShow(this);
        }
    }

    /**
     * Calls the same listener method with this view as onCancelClick does.
     */
    private void onRemoveClick(View v) {
        if (removeListener != null) {
            removeListener.onSerialNumShow(this);
        }
    }

    /**
     * Goes back from the result to the input layout and resets the field background, which clears
     * any red error state. The warranty fields and the bean keep their values.
     */
    private void showEditMode(View v) {
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutInput.setVisibility(View.VISIBLE);
        binding.layoutSuggestion.setVisibility(View.GONE);
        binding.etSerialNum.setVisibility(View.VISIBLE);
        binding.etSerialNum.setBackground(getContext().getResources().getDrawable(R.drawable.bg_address_edit));
        binding.tvExtensible.setVisibility(View.GONE);
    }
}
