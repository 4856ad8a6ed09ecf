/*
 * A form row for one address field that shows either a plain text input or a dropdown, checks the
 * value against the field's regex, required flag and length limits, and writes each change into a
 * shared address map under the field's key. The dropdown is used for the email field, or when the
 * field carries region options. After each change, and after a failed check when the form opens,
 * it posts the map on the event bus. Callers must call setContext, setAddress and setAdd before
 * setField, because setField reads all three and then binds the view and attaches the listeners.
 * The email row stays subscribed to the bus until an AddressListEvent supplies its suggestion
 * list.
 */
package com.lenovo.serviceit.account.myaddresses.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewAddressItemTextBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddressField;
import unnamed.AddressListEvent;
import unnamed.AddressUpdateEvent;
import unnamed.DropdownTipAdapter;
import de.greenrobot.event.EventBus;
import unnamed.LocaleStorage;

public class AddressItemText extends ConstraintLayout {

    /**
     * Set through setContext rather than the constructor; every resource lookup here uses it, so
     * it must be set before setField.
     */
    public Context context;
    public AddressField field;
    public ViewAddressItemTextBinding binding;
    public String regex;
    public boolean required;
    public int labelResId;
    public String validationHint;
    public int maxLength;
    public int minLength;
    /**
     * Shared map that this view changes in place; update events carry this same reference.
     */
    public Map<String, Object> address;
    public String key;
    /**
     * Built by setSelectList only when the field has options; while it is null, the dropdown
     * watcher stores the raw text instead of a code.
     */
    public Map<String, String> nameToIsoCode;
    public Map<String, String> isoCodeToName;
    /**
     * In add mode the validation that runs when the form opens is skipped, so a blank new form is
     * not shown in red.
     */
    public boolean add;
    /**
     * Touched flags hold back required-field errors on focus changes until the input has gained
     * focus once.
     */
    public boolean editTextTouched;
    public boolean dropdownTouched;
    /**
     * Captured in beforeTextChanged on each dropdown edit and used by onSelectItem to put the
     * earlier text before the picked suggestion.
     */
    public String previousText;


    public AddressItemText(Context context) {
        this(context, null);
    }

    public AddressItemText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressItemText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(Context context) {
        // Attaches the inflated layout to this view, so the binding's children become this
        // layout's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_address_item_text,
                this, true);
    }

    /**
     * 设置数据
     */
    private void bindView() {
        // Depends on context, address, key, regex and labelResId, which setField fills in before
        // calling here.
        if (field == null) return;
        binding.tvKey.setText(context.getResources().getString(labelResId));
        binding.tvMustHave.setVisibility(required ? View.VISIBLE : View.GONE);
        JSONArray options = field.getOptions();
        // The email row gets no end icon and subscribes to the bus so that onEventMainThread can
        // install its suggestions.
        if (labelResId == R.string.email_address) {
            binding.inputLayoutDrop.setEndIconMode(TextInputLayout.END_ICON_NONE);
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        }
        if (labelResId == R.string.email_address || (options != null && options.length() > 0)) {
            binding.editText.setVisibility(GONE);
            binding.inputLayoutDrop.setVisibility(VISIBLE);
            binding.autoCompleteTextView.setText(address.get(key) == null ? "" : address.get(key).toString());
            if (options != null && options.length() > 0) {
                setSelectList(options);
                // With options, the map holds a region code, so the text is replaced with the
                // region name looked up in isoCodeToName.
                binding.autoCompleteTextView.setText(address.get(key) == null ? "" : isoCodeToName.get(address.get(key).toString()));
            }
            if (!add) {
                // 进入页面时校验
                String val = binding.autoCompleteTextView.getText().toString();
                // The dropdown check does not use minLength: a non-empty value that matches the
                // regex passes, and optional fields always pass.
                if (val.length() > 0 && val.matches(regex)) {
                    clearSelectError();
                } else {
                    if (required) {
                        binding.autoCompleteTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                        if (TextUtils.isEmpty(val)) {
                            binding.tvHint.setText(context.getResources().getString(R.string.str_callback_required));
                        } else {
                            binding.tvHint.setText(validationHint);
                        }
                        binding.tvHint.setVisibility(View.VISIBLE);
                        // Posts the unchanged map so subscribers learn about the failed check even
                        // though the user has edited nothing.
                        postAddressEvent();
                    } else {
                        clearSelectError();
                    }
                }
            }
        } else {
            binding.editText.setVisibility(VISIBLE);
            binding.inputLayoutDrop.setVisibility(GONE);
            String text = address.get(key) == null ? "" : address.get(key).toString();
            binding.editText.setText(text);
            // The country row is never checked on entry because it is read-only.
            if (!add && labelResId != R.string.service_provider_title_country) {
                // 进入页面时校验
                String val = binding.editText.getText().toString();
                // A required value fails if it is empty, does not match the regex, or is shorter
                // than minLength; an optional value fails only if it is non-empty and does not
                // match. Example: required, minLength 5, value "123" gives the red background and
                // validationHint.
                if ((required && (TextUtils.isEmpty(val) || !val.matches(regex) || val.length() < minLength))
                        || (!required && !TextUtils.isEmpty(val) && !val.matches(regex))) {
                    binding.editText.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                    if (TextUtils.isEmpty(val)) {
                        binding.tvHint.setText(context.getResources().getString(R.string.str_callback_required));
                    } else {
                        binding.tvHint.setText(validationHint);
                    }
                    binding.tvHint.setVisibility(View.VISIBLE);
                    postAddressEvent();
                } else {
                    clearEditError();
                }
            }
        }
        // The country row is greyed out and cannot take focus, so the user cannot edit it.
        if (labelResId == R.string.service_provider_title_country) { // 操作国家
            binding.editText.setTextColor(context.getResources().getColor(R.color.icon_color_grey_light));
            binding.editText.setFocusable(false);
            binding.editText.setFocusableInTouchMode(false);
        } else {
            binding.editText.setTextColor(context.getResources().getColor(R.color.text_color_title));
        }
    }

    private void addListeners() {
        TextWatcher editTextWatcher = new TextWatcher() {
            // Set after truncation so that the outer afterTextChanged, whose validation may have
            // cleared the hint, puts the red background and the limit message back.
            private boolean truncated;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //计算字符串长度
                int editLength = binding.editText.getText().length();
                if (field != null && maxLength > 0) {
                    // Example: with maxLength 10, pasting until the text has 12 characters keeps
                    // the first 10 and places the cursor no further than position 10.
                    if (editLength > maxLength) {//如果超出最大长度，则截取最大输入长度
                        try {
                            int maxIndex = maxLength;
                            // The cursor end is read before setText because replacing the text
                            // resets the selection.
                            int selEndIndex = Selection.getSelectionEnd(binding.editText.getText());
                            String editStr = binding.editText.getText().toString().substring(0, maxIndex);
                            // setText runs this watcher again with the shorter text; that nested
                            // pass takes the else branch and clears the error, which is why
                            // truncated exists.
                            binding.editText.setText(editStr);
                            Editable editable = binding.editText.getText();
                            int newLen = editable.length();//获取新的字符串长度，如果字符串长度有变化，则设置指定光标位置
                            // Keeps the old cursor position from going past the end of the
                            // shortened text.
                            if (selEndIndex > newLen) {
                                selEndIndex = editable.length();
                            }
                            Selection.setSelection(editable, selEndIndex);
                            binding.editText.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));

                            showLimitError();
                            truncated = true;
                        } catch (Throwable throwable) {

                        }
                    } else {
                        clearEditError();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Stores the raw text in the map first, then runs validateEditText on it.
                    putAddressValue(address, binding.editText.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (truncated) {
                    truncated = false;
                    binding.editText.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                    showLimitError();
                }
                // Posts after every change, including the nested change caused by truncation.
                postAddressEvent();
            }
        };
        binding.editText.addTextChangedListener(editTextWatcher);
        binding.editText.setOnFocusChangeListener(this::onTextFocusChanged);
        binding.autoCompleteTextView.setOnFocusChangeListener(this::onSelectFocusChanged);
        binding.autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text from before the change for onSelectItem to use.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //计算字符串长度
                int editLength = binding.autoCompleteTextView.getText().length();
                if (field != null && maxLength > 0) {
                    // Works the same way as the plain input's truncation, but with no truncated
                    // flag, so the limit message can be replaced by the check in afterTextChanged.
                    if (editLength > maxLength) {//如果超出最大长度，则截取最大输入长度
                        try {
                            int maxIndex = maxLength;
                            int selEndIndex = Selection.getSelectionEnd(binding.autoCompleteTextView.getText());
                            String editStr = binding.autoCompleteTextView.getText().toString().substring(0, maxIndex);
                            binding.autoCompleteTextView.setText(editStr);
                            Editable editable = binding.autoCompleteTextView.getText();
                            int newLen = editable.length();//获取新的字符串长度，如果字符串长度有变化，则设置指定光标位置
                            if (selEndIndex > newLen) {
                                selEndIndex = editable.length();
                            }
                            Selection.setSelection(editable, selEndIndex);
                            binding.autoCompleteTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                            showLimitError();
                        } catch (Throwable throwable) {

                        }
                    } else {
                        clearSelectError();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the value again after each change: a matching value clears the error and
                // moves the cursor to the end, while a failing required value shows either the
                // required message or the hint.
                if (s.toString().length() > 0 && s.toString().matches(regex)) {
                    if (maxLength > 0 && s.toString().length() > maxLength) {
                        binding.autoCompleteTextView.setSelection(maxLength);
                    } else {
                        clearSelectError();
                        binding.autoCompleteTextView.setSelection(s.length());
                    }
                } else {
                    if (required) {
                        binding.autoCompleteTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
                        if (s.toString().length() > 0) {
                            binding.tvHint.setText(validationHint);
                        } else {
                            binding.tvHint.setText(context.getResources().getString(R.string.str_callback_required));
                        }
                        binding.tvHint.setVisibility(View.VISIBLE);
                    } else {
                        clearSelectError();
                    }
                }
                if (address != null) {
                    // For option fields, the region code for the shown name is stored; text that
                    // is not one of the option names stores null under the key.
                    if (nameToIsoCode != null) {
                        address.put(key, nameToIsoCode.get(s.toString()));
                    } else {
                        address.put(key, s.toString());
                    }
                }
                postAddressEvent();
            }
        });
    }

    /**
     * 数据改变后，发送 updateEvent event
     */
    public final void postAddressEvent() {
        // The event carries the live map rather than a snapshot of it.
        AddressUpdateEvent addressUpdateEvent = new AddressUpdateEvent();
        addressUpdateEvent.setAddress(address);
        EventBus.getDefault().post(addressUpdateEvent);
    }

    /**
     * 清除edittext 错误展示
     */
    public final void clearEditError() {
        binding.editText.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit));
        binding.tvHint.setText("");
        binding.tvHint.setVisibility(View.GONE);
    }

    /**
     * 展示超过最大长度限制的提示
     */
    public final void showLimitError() {
        // Builds a message from the edit label, the field's own label, a colon and maxLength, then
        // the limit text; for example, maxLength 30 puts ":30" after the label.
        String limitString = context.getResources().getString(R.string.edit)
                + " "
                + context.getResources().getString(labelResId)
                + ":"
                + maxLength
                + " "
                + context.getResources().getString(R.string.str_address_limit);
        binding.tvHint.setText(limitString);
        binding.tvHint.setVisibility(View.VISIBLE);
    }

    /**
     * 展示edittext 错误
     */
    public final void showEditError() {
        // An empty value gets the required message; any other value gets the field's
        // validationHint.
        if (TextUtils.isEmpty(binding.editText.getText().toString())) {
            binding.tvHint.setText(context.getResources().getString(R.string.str_callback_required));
        } else {
            binding.tvHint.setText(validationHint);
        }
        binding.editText.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
        binding.tvHint.setVisibility(View.VISIBLE);
    }

    /**
     * 清除select 错误展示
     */
    public final void clearSelectError() {
        binding.autoCompleteTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit));
        binding.tvHint.setText("");
        binding.tvHint.setVisibility(View.GONE);
    }

    /**
     * 获取地址对象
     *
     * @return 地址对象
     */
    public Map<String, Object> getAddress() {
        return address;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes again on reattach because onDetachedFromWindow unsubscribes; this happens
        // only while the email row still has no adapter.
        if (labelResId == R.string.email_address && binding.autoCompleteTextView.getAdapter() == null
                && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribes before detaching so the bus does not keep delivering events to a view that
        // is off screen.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * 获取所有数据的列表，用来设置 邮箱地址的 展示数据
     */
    public void onEventMainThread(AddressListEvent addressListEvent) {
        // Installs the suggestion adapter once and then unsubscribes, so later list events are
        // ignored; an empty or null list leaves the row subscribed.
        List<String> emailList = addressListEvent.items;
        if (emailList != null && emailList.size() > 0 && labelResId == R.string.email_address) { // 邮箱类型地址
            DropdownTipAdapter adapter = new DropdownTipAdapter(emailList, context);
            binding.autoCompleteTextView.setAdapter(adapter);
            binding.autoCompleteTextView.setOnItemClickListener(this::onSelectItem);
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        }
    }

    private void onTextFocusChanged(View v, boolean hasFocus) {
        String val = binding.editText.getText().toString();
        // editTextTouched is set only after this check, so the first time the input gains focus it
        // never shows an error. Later focus changes show an error for a required value that is
        // empty or does not match, or for an optional value that is non-empty and does not match.
        // minLength is not checked here.
        if ((!TextUtils.isEmpty(val) && val.matches(regex)) || !required || !editTextTouched) {
            // 非必填项内容不符合校验规则时才提示错误
            if (!required && !TextUtils.isEmpty(val) && !val.matches(regex) && editTextTouched) {
                showEditError();
            } else {
                clearEditError();
            }
        } else {
            showEditError();
        }
        if (hasFocus) {
            editTextTouched = true;
        }
    }

    private void onSelectFocusChanged(View v, boolean hasFocus) {
        // Unlike the text input, the touched flag is set before the check, so a required empty
        // dropdown shows its error on its very first focus.
        if (hasFocus) {
            dropdownTouched = true;
        }
        String val = binding.autoCompleteTextView.getText().toString();
        if ((!TextUtils.isEmpty(val) && val.matches(regex)) || !required || !dropdownTouched) {
            clearSelectError();
        } else {
            if (TextUtils.isEmpty(val)) {
                binding.tvHint.setText(context.getResources().getString(R.string.str_callback_required));
            } else {
                binding.tvHint.setText(validationHint);
            }
            binding.tvHint.setVisibility(View.VISIBLE);
            binding.autoCompleteTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
        }
    }

    /**
     * Picking a suggestion replaces the box text, and that replacement stored the earlier text in
     * previousText. The earlier text is then put before the picked text; for example, "abc" plus
     * picked "xyz" gives "abcxyz". This setText runs the watchers again.
     */
    public final void onSelectItem(AdapterView parent, View view, int position, long id) { // 邮箱地址选择了事件
        String val = binding.autoCompleteTextView.getText().toString();
        binding.autoCompleteTextView.setText(previousText + val);
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setAddress(Map<String, Object> address) {
        this.address = address;
    }

    public void setContext(Context mContext) {
        this.context = mContext;
    }

    /**
     * The order of steps matters: context must be set before labelResId is resolved, address must
     * be set before the map writes, and add must be set before the branch below.
     */
    public void setField(AddressField field) {
        this.field = field;
        this.required = field.isRequired();
        this.validationHint = field.getValidationHint();
        this.maxLength = field.getMaxLength();
        this.minLength = field.getMinLength();
        this.regex = field.getRegex();
        this.key = field.getKey();
        // Finds the label string by its resource name in the app package, and the branches below
        // compare the result with known label ids.
        labelResId = context.getResources().getIdentifier(field.getLabelName(), "string", context.getPackageName());
        // In add mode, puts the key again with whatever the map holds for it, which is null when
        // the key is absent.
        if (add && labelResId != R.string.service_provider_title_country)
            address.put(key, address.get(key)); // 新增时 put 当前值
        else if (labelResId == R.string.service_provider_title_country) {
            // The country key falls back to the saved country only when "dataKey" is missing or an
            // empty string.
            Object dataKey = address.get("dataKey");
            if (dataKey == null || (dataKey instanceof String && TextUtils.isEmpty(dataKey.toString()))) {
                address.put(key, LocaleStorage.getSavedCountry());
            }
        }
        // Binds before adding listeners so that the initial setText calls do not trigger the
        // watchers, write to the map or post events.
        bindView();
        addListeners();
    }

    /**
     * Fills both lookup maps from the option objects; if two options share a name or a code, the
     * later one wins in that map.
     */
    private void setSelectList(JSONArray regionList) {
        String[] stringArray = new String[regionList.length()];
        nameToIsoCode = new HashMap<>();
        isoCodeToName = new HashMap<>();
        for (int i = 0; i < regionList.length(); i++) {
            JSONObject region = regionList.optJSONObject(i);
            String regionName = region.optString("regionName");
            String regionIsocode = region.optString("regionIsocode");
            stringArray[i] = regionName;
            nameToIsoCode.put(regionName, regionIsocode);
            isoCodeToName.put(regionIsocode, regionName);
        }
        if (regionList.length() > 0) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                    context,  R.layout.item_drop_tips, stringArray);
            binding.autoCompleteTextView.setAdapter(arrayAdapter);
            // A threshold of 999 means typed text in effect never opens filtering, and TYPE_NULL
            // stops keyboard input, so the box acts as a pick list.
            binding.autoCompleteTextView.setThreshold(999);
            binding.autoCompleteTextView.setInputType(InputType.TYPE_NULL);
            arrayAdapter.notifyDataSetChanged();
        }
    }

    public final void putAddressValue(Map<String, Object> addressData, String value) throws JSONException {
        // The JSONException in the signature is never thrown here; it only makes the caller handle
        // it.
        addressData.put(key, value);
        validateEditText();
    }

    public final void validateEditText() {
        // The country row is never checked, matching the exemption in bindView.
        if (labelResId == R.string.service_provider_title_country) return;
        // Uses the same rule as the check in bindView but posts no event; afterTextChanged posts
        // after calling it.
        String val = binding.editText.getText().toString();
        if ((required && (TextUtils.isEmpty(val) || !val.matches(regex) || val.length() < minLength))
                || (!required && !TextUtils.isEmpty(val) && !val.matches(regex))) {
            binding.editText.setBackground(context.getResources().getDrawable(R.drawable.bg_address_edit_red));
            if (TextUtils.isEmpty(val)) {
                binding.tvHint.setText(context.getResources().getString(R.string.str_callback_required));
            } else {
                binding.tvHint.setText(validationHint);
            }
            binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            clearEditError();
        }
    }

}
