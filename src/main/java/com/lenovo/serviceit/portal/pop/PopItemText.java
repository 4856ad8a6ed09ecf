/*
 * Renders one form field from a FormField either as a plain EditText or, for type "date", as a
 * TextInputLayout whose calendar icon, click and focus all open a date picker. setField copies the
 * field's rules (required flag, tips, length bounds, regex pattern, field name), draws the view,
 * then attaches listeners. Each text edit is cut to maxLength, validated, written into the shared
 * popItems map under fieldName and into the FormField, and then a PopItemsEvent is posted on the
 * default EventBus. Both input boxes share one error TextView, so showing or clearing an error for
 * either one changes what the other shows. setPopItems must come before etInput is edited, because
 * its watcher writes into that map.
 */
package com.lenovo.serviceit.portal.pop;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemPopEdittextBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

import de.greenrobot.event.EventBus;
import unnamed.FormField;
import unnamed.KeyboardUtils;
import unnamed.PopItemsEvent;

/**
 * 动态字段渲染组件
 * 
 * 支持两种展示模式：
 * 1. 普通输入框：显示 EditText，隐藏 TextInputLayout
 * 2. 日期选择器：显示带日历图标的 TextInputLayout，点击弹出日期选择
 */
public class PopItemText extends ConstraintLayout {
    /**
     * Chains to the three-argument constructor, which inflates the layout through init; no
     * FormField is set yet, so refreshView draws nothing until setField is called.
     */
    public PopItemText(Context context){
        this(context,null);
    }


    /**
     * Inflates item_pop_edittext, attaches it to this view and keeps the generated binding; every
     * listener and helper below reaches its child views through binding.
     */
    private void init(Context context){
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pop_edittext,this, true);
    }

    public FormField field;
    public Map<String, String> options;
    public String pattern;
    /**
     * Defaults to 35, but setField overwrites it with the field's own value; zero or a negative
     * value turns truncation off in both text watchers, since each one checks maxLength > 0.
     */
    public int maxLength = 35;
    /**
     * Only validate reads this, and only for required fields: a required text shorter than
     * minLength is flagged even when it matches pattern.
     */
    public int minLength = 0;
    public Context context;
    public boolean required;
    /**
     * Set once etInput has gained focus; until then its focus listener shows no error, so an empty
     * required box stays clean when it is first tapped.
     */
    public boolean firstFocused;
    public String requiredTip;
    public String label;
    public String value;
    public String fieldName;
    /**
     * Same role for etOption, but that focus listener sets it before checking, so a required empty
     * etOption shows its error on the very first focus.
     */
    public boolean secondFocused;
    public ItemPopEdittextBinding binding;
    public String verifyTip;

    /**
     * Holds etOption's text as it was just before each change; nothing else in this class reads
     * it.
     */
    public String lastInput;

    public FormField getDisplayField(){
        return field;
    }

    public void setContext(Context context){
        this.context = context;
    }

    /**
     * Copies the rules out of the FormField, draws the view, and only then binds listeners.
     * Because refreshView runs first, on the first call its setText on etInput happens before any
     * TextWatcher is attached, so loading the stored value neither validates, writes to popItems
     * nor posts an event.
     */
    public void setField(FormField field){
        this.field=field;
        this.required = field.isRequired();
        this.requiredTip = field.getRequiredTip();
        this.verifyTip = field.getVerifyTip();
        this.label = field.getLabel();
        this.value = field.getValue();
        this.maxLength = field.getMaxLength();
        this.minLength = field.getMinLength();
        this.pattern = field.getFieldPattern();
        this.fieldName = field.getFieldName();
        refreshView();
        bindListeners();
    }

    /**
     * 刷新视图显示
     * 日期字段使用 binding.tilDate (TextInputLayout) 并设置日历图标
     */
    private void refreshView(){
        // Without a field nothing is drawn, and label, mark and visibility stay as inflated.
        if (field != null) {
            // 设置标签
            binding.tvLabel.setText(label);
            // 设置必填标记
            binding.requiredMark.setVisibility(required ? VISIBLE : GONE);
            
            // 处理日期类型字段
            if (field.getType().equals("date")) {
                // 隐藏 EditText，显示 TextInputLayout
                binding.etInput.setVisibility(View.GONE);
                // Date fields show tilDate filled with the stored value; etInput is hidden but
                // still receives the value below.
                binding.tilDate.setVisibility(View.VISIBLE);
                // 设置日历图标点击事件
                setupDatePicker("");
                // 显示已填充的值
                binding.tilDate.getEditText().setText(value);
            } else {
                // 显示 EditText，隐藏 TextInputLayout
                binding.etInput.setVisibility(View.VISIBLE);
                binding.tilDate.setVisibility(View.GONE);
            }
            
            // This also runs for date fields, so the hidden etInput holds the same text that
            // tilDate shows; a null value is shown as empty text.
            String displayValue = value != null ? value : "";
            
            // 始终把值写入普通输入框
            binding.etInput.setText(displayValue);
            // 设置文字颜色
            binding.etInput.setTextColor(getContext().getResources().getColor(R.color.text_color_title));
        }
    }

    /**
     * 设置日期选择器（TextInputLayout方式）
     * 配置日历图标，点击和焦点事件触发日期选择弹窗，暂不支持手动输入
     * @param hint 未使用
     */
    private void setupDatePicker(String hint) {
        // 使用自定义的日历图标模式
        binding.tilDate.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        binding.tilDate.setEndIconDrawable(R.drawable.ic_profile_calendar);
        
        // 使EditText不可直接编辑，只能通过点击日历图标或输入框触发日期选择
        EditText editText = binding.tilDate.getEditText();
        // TYPE_NULL stops the soft keyboard from typing into the box, so the date changes only
        // through the picker that the three listeners below open.
        editText.setInputType(android.text.InputType.TYPE_NULL); // 设置为不可编辑
        
        // 输入框获得焦点时弹出日期选择弹窗
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Only gaining focus opens the picker; losing focus does nothing.
            if (hasFocus) {
                showDatePicker();
            }
        });
        
        // 输入框点击时弹出日期选择弹窗
        editText.setOnClickListener(v -> showDatePicker());
        
        // 日历图标点击事件
        binding.tilDate.setEndIconOnClickListener(v -> showDatePicker());
    }

    /**
     * The form's shared map from field name to value; this view writes its current value under
     * fieldName and posts the whole map with each event.
     */
    public Map<String, Object> popItems;


    public void setPopItems(Map<String, Object> popItems){
        this.popItems = popItems;
    }

    private void bindListeners(){
        binding.etInput.addTextChangedListener(new TextWatcher() {
            // Marks that onTextChanged cut the text. afterTextChanged then reapplies the red
            // background and the length hint, because validate, run inside updateFieldValue, may
            // have cleared tvError in between.
            private boolean truncated;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // Measures the box's full current text, not just the changed span.
                int l = binding.etInput.getText().length();
                if (field != null && maxLength > 0 ) {
                    // Example: with maxLength 35, a paste that makes 40 characters is cut to the
                    // first 35, and the cursor end (40) is clamped to 35. The setText call
                    // re-enters this watcher with 35 characters; that pass takes the else branch
                    // and runs afterTextChanged for the shortened text before this branch goes on.
                    if (l > maxLength) {
                        try {
                            // 超出最大长度时截断，并尽量保留光标位置
                            int editEnd = Selection.getSelectionEnd(binding.etInput.getText());
                            String input = binding.etInput.getText().toString().substring(0, maxLength);
                            binding.etInput.setText(input);
                            Editable newable = binding.etInput.getText();
                            Selection.setSelection(newable, editEnd > newable.length() ? newable.length() : editEnd);
                            binding.etInput.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                            showLengthHint();
                            truncated = true;
                        } catch (Throwable ignored) {

                        }
                    } else {
                        // For required fields every edit first marks the box red, with verifyTip
                        // when text is present or requiredTip when it is empty. afterTextChanged
                        // then runs validate, which clears the error again for valid text, so the
                        // final state comes from validate.
                        if(required) {
                            binding.etInput.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                            if (l > 0) {
                                binding.tvError.setText(verifyTip);
                            } else {
                                binding.tvError.setText(requiredTip);
                            }
                            binding.tvError.setVisibility(VISIBLE);
                        }else{
                            // clearSecondError resets etOption's background rather than etInput's,
                            // but it does hide the shared tvError.
                            clearSecondError();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Stores the value in popItems and the FormField, then validates it;
                // updateFieldValue calls put on popItems directly.
                try {
                    updateFieldValue(popItems,binding.etInput.getText().toString());
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if (truncated) {
                    truncated = false;
                    binding.etInput.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                    showLengthHint();
                }
                // Posts after every edit, including the nested pass caused by truncation, so one
                // over-long paste yields two events.
                publishEvent();
            }
        });
        // Runs on both gaining and losing focus. Trace for an empty required box: the first tap
        // gains focus while firstFocused is false, so the error is cleared; leaving the box then
        // finds firstFocused true, and showErrorTip shows requiredTip. A non-empty text that
        // matches pattern always clears the error.
        binding.etInput.setOnFocusChangeListener((v, hasFocus) -> {
            String value = binding.etInput.getText().toString();
            if (!TextUtils.isEmpty(value) && value.matches(pattern)) {
                clearFirstError();
            } else {
                if (required && firstFocused) {
                    showErrorTip();
                } else if (!required && !TextUtils.isEmpty(value) && !value.matches(pattern) && firstFocused) {
                    showErrorTip();
                } else {
                    clearFirstError();
                }
            }
            if (hasFocus) {
                // Set after the check, so the first focus gain itself never shows an error.
                firstFocused = true;
            }
        });


        // For date fields etOption only hides the keyboard and skips all validation.
        binding.etOption.setOnFocusChangeListener((v, hasFocus) -> {
            if(field.getType().equals("date")) {
                KeyboardUtils.hideKeyboard(binding.etOption);
                return;
            }
            if (hasFocus) {
                secondFocused = true;
            }
            String value = binding.etOption.getText().toString();
            if (!TextUtils.isEmpty(value) && value.matches(pattern)) {
                clearSecondError();
            } else {
                // Only an empty value replaces the message with requiredTip; a non-empty mismatch
                // leaves whatever tvError already holds and just makes it visible.
                if (required && secondFocused) {
                    if (TextUtils.isEmpty(value)) {
                        binding.tvError.setText(requiredTip);
                    }
                    binding.tvError.setVisibility(VISIBLE);
                    binding.etOption.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                } else {
                    clearSecondError();
                }
            }

        });


        binding.etOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s,int start, int count, int after){
                lastInput = s.toString();

            }

            @Override
            public void onTextChanged (CharSequence s,int start, int before, int count){
                int l = binding.etOption.getText().length();

                if (field != null && maxLength > 0) {
                    // Same truncation as etInput but without a truncated flag. setText re-enters
                    // this watcher, whose else branch calls clearSecondError, and the background
                    // and length hint are set after that nested pass returns.
                    if (l > maxLength) {
                        try {
                            // 超出最大长度时截断，并尽量保留光标位置
                            int editEnd = Selection.getSelectionEnd(binding.etOption.getText());
                            String input = binding.etOption.getText().toString().substring(0, maxLength);
                            binding.etOption.setText(input);
                            Editable newable = binding.etOption.getText();
                            Selection.setSelection(newable, editEnd > newable.length() ? newable.length() : editEnd);
                            binding.etOption.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                            showLengthHint();
                        } catch (Throwable ignored) {

                        }
                    } else {

                        clearSecondError();
                    }
                }
            }

            @Override
            public void afterTextChanged (Editable editable){

                // A non-empty matching value clears the error and moves the cursor to the end. The
                // inner length test only moves the cursor to maxLength, since onTextChanged has
                // already cut longer text.
                if (!editable.toString().isEmpty() && editable.toString().matches(pattern)) {
                    if(maxLength > 0 && editable.toString().length()>maxLength){
                        binding.etOption.setSelection(maxLength);
                    }else{
                        clearSecondError();
                        binding.etOption.setSelection(editable.length());
                    }

                } else {
                    // For a required field, a non-empty mismatch shows requiredTip and an empty
                    // value shows the str_callback_required string, whereas etInput uses verifyTip
                    // for a mismatch.
                    if (required) {
                        binding.etOption.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                        if (editable.toString().length() > 0) {
                            binding.tvError.setText(requiredTip);
                        } else {
                            binding.tvError.setText(context.getResources().getString(R.string.str_callback_required));
                        }
                        binding.tvError.setVisibility(VISIBLE);
                    }else{
                        clearSecondError();
                    }
                }
                // With options set, the typed text is used as a key and the mapped value is
                // stored, which is null when the text is no key; without options the raw text is
                // stored. When popItems is null nothing is stored, but the event is still posted
                // and carries null.
                if(popItems!=null) {
                    if(options!=null) {
                        popItems.put(fieldName, options.get(editable.toString()));
                        field.setValue(options.get(editable.toString()));
                    }else {
                        popItems.put(fieldName, editable.toString());
                        field.setValue(editable.toString());
                    }
                }
                publishEvent();
            }
        });

    }

    /**
     * Builds a fresh PopItemsEvent for each call, carrying the popItems reference held by this
     * view.
     */
    private void publishEvent(){
        PopItemsEvent simpleTextEvent = new PopItemsEvent();
        simpleTextEvent.setItems(popItems);
        EventBus.getDefault().post(simpleTextEvent);
    }

    /**
     * Resets etInput only, but tvError is shared, so this also hides any message that was shown
     * for etOption.
     */
    private void clearFirstError(){
        binding.etInput.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit));
        binding.tvError.setText("");
        binding.tvError.setVisibility(GONE);
    }
    private void showLengthHint(){
        String msg =context.getResources().getString(R.string.edit) +" "+ label + ":" + maxLength + " " +context.getResources().getString(R.string.str_address_limit);
        binding.tvError.setText(msg);
        binding.tvError.setVisibility(VISIBLE);
    }
    private void showErrorTip() {

        // An empty box gets requiredTip and any other text gets verifyTip; callers have already
        // decided that an error is due.
        if (TextUtils.isEmpty(binding.etInput.getText().toString())) {
            binding.tvError.setText(requiredTip);
        } else {
            binding.tvError.setText(verifyTip);
        }
        binding.etInput.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
        binding.tvError.setVisibility(VISIBLE);
    }

    private void clearSecondError() {

        binding.etOption.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit));
        binding.tvError.setText("");
        binding.tvError.setVisibility(GONE);
    }



    /**
     * 显示日期选择弹窗
     */
    private void showDatePicker() {
        // Opens on today's date. The month index is zero-based both when passed in and when
        // returned, so calendar.set needs no adjustment; yyyy-MM-dd with Locale.ROOT then writes
        // month index 2 as "03".
        final java.util.Calendar calendar = java.util.Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                (view, year, month, dayOfMonth) -> {
                    calendar.set(year, month, dayOfMonth);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                    // 日期选择后设置到 TextInputLayout 的 EditText
                    binding.tilDate.getEditText().setText(format.format(calendar.getTime()));
                }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
        // Dates after the moment the dialog is built cannot be picked.
        dialog.getDatePicker().setMaxDate(java.util.Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    /**
     * The map put runs before field.setValue, and validate then reads etInput itself rather than
     * the value argument.
     */
    private void updateFieldValue(Map<String,Object> itemMap, String value)throws JSONException {
        itemMap.put(fieldName,value);
        field.setValue(value);
        validate();
    }
    /**
     * Flags a required text that is empty, fails pattern or is shorter than minLength, and an
     * optional text that is non-empty and fails pattern; an empty optional text is valid. Example:
     * required, minLength 5, pattern ".*", text "abc" matches but is only 3 long, so verifyTip is
     * shown.
     */
    private void validate(){
        String text = binding.etInput.getText().toString();
        if((required && (TextUtils.isEmpty(text) ||!text.matches(pattern) || text.length() < minLength)) ||
                (!required && !TextUtils.isEmpty(text) && !text.matches(pattern))){
            binding.etInput.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
            if(TextUtils.isEmpty(text)){
                binding.tvError.setText(requiredTip);
            }else{
                binding.tvError.setText(verifyTip);
            }
            binding.tvError.setVisibility(VISIBLE);
        }else{
            clearFirstError();
        }
    }


    public PopItemText(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    /**
     * Every constructor ends here, so init inflates the layout once per instance.
     */
    public PopItemText(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }


}
