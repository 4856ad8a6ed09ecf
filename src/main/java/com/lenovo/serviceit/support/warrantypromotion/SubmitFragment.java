/*
 * Drives a form for registering a purchase under a warranty promotion: a serial number, a purchase
 * date and an invoice image are collected, the serial is checked against the server, and then the
 * whole form is saved. Form values live in a map taken from the activity-scoped
 * WarrantyPromotionViewModel, and two LiveData observers route server answers to
 * onProductCheckResult and onWarrantyCheckResult. Flags on the view model (dataLoaded,
 * serialEntered, warrantyValid, agreed) tie each request to the handler that should react. Because
 * of this, submitWarranty may run twice: first to start a serial check, then again from
 * onProductCheckResult once that check is done. EventBus events, a per-user serial history in
 * preferences and a list of promotion config items drive the rest.
 */
package com.lenovo.serviceit.support.warrantypromotion;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.account.profile.AvatarEncoder;
import com.lenovo.serviceit.databinding.FragmentWarrantySubmitBinding;
import com.lenovo.serviceit.firebase.db.FeatureConfig;
import com.lenovo.serviceit.firebase.db.pojo.WarrantyPromotionModelListConfig;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.DeviceInfoProvider;
import unnamed.StatusBarUtils;
import unnamed.HelpPreferences;
import unnamed.AccountUtils;
import unnamed.Resource;
import unnamed.LocaleStorage;
import unnamed.AccountErrorMessages;
import unnamed.CustomDialog;
import unnamed.PromotionRefreshEvent;
import unnamed.SubmitResponse;
import unnamed.PermissionGroup;
import unnamed.BaseBindingFragment;
import unnamed.ServiceNavigator;
import unnamed.WarrantyRecord;
import de.greenrobot.event.EventBus;
import unnamed.NetworkUtils;
import unnamed.SelectedProduct;

public class SubmitFragment extends BaseBindingFragment {
    /**
     * Saved country in lower case, set in onViewCreated and compared with each promotion item's
     * country.
     */
    public String countryCode;
    /**
     * Promotion items read once in onViewCreated; both the campaign check and validatePromotion
     * scan all of them.
     */
    public List<WarrantyPromotionModelListConfig.WarrantyPromotionModelItem> promotionConfig;
    public WarrantyPromotionViewModel viewModel;
    /**
     * Field values keyed by name ("serialNumber", "purchaseDate", "path", "modelName" and others),
     * taken from the view model; the serial and date views are given this map through setMap.
     */
    public Map<String, String> formData;
    /**
     * Past serials split from the stored history; stays null until a non-empty history loads,
     * which keeps the drop-down from opening.
     */
    public String[] serialNumbers;
    public AvatarEncoder mediaHandler;
    public PermissionGroup permissionCallback1;
    public PermissionGroup permissionCallback2;
    /**
     * Rebuilt each time loadSerialHistory finds a history.
     */
    public ArrayAdapter<String> dropdownAdapter;

    /**
     * Opens a help page on finding the product name; wired to findProductNameText.
     */
    private void openProductNameLookup(View view) {
        ServiceNavigator.openUrl(requireActivity(), "https://support.example/find-product-name");
    }

    /**
     * Shows the image picker and takes focus off the serial field.
     */
    private void onUploadImageClicked(View view) {
        mediaHandler.showPicker();
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.clearFocus();
    }

    /**
     * Undoes onImageSelected: bitmap, path and capture time are dropped, so submitWarranty will
     * flag the image as missing, and the upload placeholder comes back.
     */
    private void onRemoveImageClicked(View view) {
        viewModel.setBitmap(null);
        formData.put("fileCreateTime", null);
        formData.put("path", null);
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.clearFocus();
        ((FragmentWarrantySubmitBinding) getBinding()).removeImageButton.setVisibility(View.GONE);
        ((FragmentWarrantySubmitBinding) getBinding()).invoiceImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_pictures_new));
    }

    /**
     * A tap on the serial field opens the history list only when at least one past serial exists.
     */
    private void showSerialDropDown(View view) {
        if (serialNumbers != null && serialNumbers.length > 0) {
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.showDropDown();
        }
    }

    /**
     * More than five entries caps the list at five rows, using the height of the sample row
     * dropDownItemMeasure; the call is posted so it runs after layout, when that height is known.
     * Five or fewer use -2 (WRAP_CONTENT), so the list fits its items.
     */
    public final void updateDropDownHeight(String[] entries) {
        if (entries != null && entries.length > 5) {
            ((FragmentWarrantySubmitBinding) getBinding()).dropDownItemMeasure.post(() -> adjustDropDownHeight());
        } else {
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.setDropDownHeight(-2);
        }
    }

    /**
     * Choosing a past serial only hides the soft keyboard; the field takes the chosen text itself.
     */
    public final void onDropDownItemSelected(AdapterView<?> parent, View view, int position, long id) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(((FragmentWarrantySubmitBinding) getBinding()).contentLayout.getWindowToken(), 0);
    }

    /**
     * Acts only while isCanSubmit is true and then clears it, so the device serial is filled in at
     * most once per setting of that flag. When the device reports a serial, it goes into both the
     * field and formData, and a check starts with dataLoaded set, so onProductCheckResult handles
     * the answer.
     */
    public final void autofillSerialFromDevice() {
        if (viewModel.isCanSubmit()) {
            SelectedProduct MyProduct = new DeviceInfoProvider(getActivity()).getCurrentProduct();
            if (MyProduct != null && !TextUtils.isEmpty(MyProduct.Serial)) {
                ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.setText(MyProduct.Serial);
                formData.put("serialNumber", MyProduct.Serial);
                viewModel.setDataLoaded(true);
                viewModel.requestSerial(MyProduct.Serial);
            }
            viewModel.setCanSubmit(false);
        }
    }

    /**
     * Image picker callback; a null bitmap leaves the previous image and any error as they were.
     */
    public final void onImageSelected(Bitmap bitmap, String path, String fileCreateTime) {
        if (bitmap != null) {
            ((FragmentWarrantySubmitBinding) getBinding()).removeImageButton.setVisibility(View.VISIBLE);
            viewModel.setBitmap(bitmap);
            formData.put("fileCreateTime", fileCreateTime);
            formData.put("path", path);
            ((FragmentWarrantySubmitBinding) getBinding()).invoiceImage.setImageBitmap(bitmap);
            clearImageError();
        }
    }

    @Override
    public void bindListeners() {
        ((FragmentWarrantySubmitBinding) getBinding()).findProductNameText.setOnClickListener(v -> openProductNameLookup(v));
        ((FragmentWarrantySubmitBinding) getBinding()).invoiceImage.setOnClickListener(v -> onUploadImageClicked(v));
        ((FragmentWarrantySubmitBinding) getBinding()).removeImageButton.setOnClickListener(v -> onRemoveImageClicked(v));
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.setOnClickListener(v -> showSerialDropDown(v));
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.setOnItemClickListener((parent, view, position, id) ->
                onDropDownItemSelected(parent, view, position, id));
    }

    /**
     * Main submission flow - validates and submits warranty registration.
     */
    public void submitWarranty() {
        // Offline is checked first, so no field errors appear; the message reuses the error
        // dialog.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showInvalidSerialDialog(null, getActivity().getResources().getString(R.string.network_error_msg));
            dismissLoading();
            return;
        }
        // Reset on every entry; only phase 2 sets it, which asks onProductCheckResult to call this
        // method again after the serial check.
        viewModel.setWarrantyValid(false);
        showLoading();
        
        // === Phase 1: Validate form data ===
        String serialNumber = ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.getText().toString();
        String purchaseDate = ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.binding.inputView.getText().toString();
        // Counts failing fields, so every failing field shows its error in one pass before the
        // method returns.
        int errorFlag = 0;

        if (TextUtils.isEmpty(serialNumber)) {
            errorFlag++;
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.setErrorState(R.string.str_callback_required);
        } else if (serialNumber.equals(viewModel.getRegion()) && ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.errorText.getVisibility() == View.VISIBLE) {
            // The serial equals the last checked one (getRegion) and its error is already visible,
            // so it is counted without replacing the message.
            errorFlag++;
        } else if (serialNumber.equals(viewModel.getRegion()) && viewModel.isShowErrors()) {
            // The same serial failed before (showErrors is set by showInvalidSerialState) but no
            // message is visible, so the serial error is shown again.
            errorFlag++;
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.setErrorState(R.string.str_warranty_serial_error);
        }

        if (TextUtils.isEmpty(purchaseDate)) {
            errorFlag++;
            ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.setErrorState(R.string.str_callback_required);
        }

        // The image requirement is read from the view model's bitmap, which onImageSelected sets
        // and removal or clearForm clears.
        if (viewModel.getBitmap() == null) {
            errorFlag++;
            showImageError(R.string.str_warranty_image_error);
        }

        if (errorFlag > 0) {
            dismissLoading();
            return;
        }
        
        // === Phase 2: Server validation ===
        if (!((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.getText().toString().equals(viewModel.getRegion())) {
            // The field differs from the last checked serial, so it is checked first. dataLoaded
            // routes the answer to onProductCheckResult, and warrantyValid makes that handler call
            // submitWarranty again. The handler stores the field text with setRegion, so the
            // second call gets past this test. Example: the user edits "ABC" to "ABD"; the first
            // call requests "ABD", the result sets region to "ABD", and the second call reaches
            // phase 3.
            viewModel.setDataLoaded(true);
            viewModel.requestSerial(((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.getText().toString().trim());
            viewModel.setWarrantyValid(true);
            return;
        }
        
        // === Phase 3: Process and submit ===
        if (!viewModel.isAgreed()) {
            // agreed is set only by validatePromotion when the model matches a running promotion,
            // so a serial that was checked but is not eligible is marked invalid here.
            showInvalidSerialState();
            dismissLoading();
            return;
        }
        
        // Locale codes and the encoded invoice image are added to the map only at this point, just
        // before saving.
        formData.put("countryCode", LocaleStorage.getSavedCountry());
        formData.put("languageCode", LocaleStorage.getSavedLanguage());
        formData.put("invoiceFile", AvatarEncoder.encodeBitmap(viewModel.getBitmap()));
        // The displayed purchase date is kept in the view model through setSerialNumber, and the
        // map's purchaseDate is replaced by saveDate for sending. onWarrantyCheckResult puts the
        // displayed date back when the save fails or the entry already exists, so a retry starts
        // from the same map.
        viewModel.setSerialNumber(formData.get("purchaseDate"));
        formData.put("purchaseDate", formData.get("saveDate"));
        // serialEntered makes onWarrantyCheckResult act on the answer to this save.
        viewModel.setSerialEntered(true);
        viewModel.saveValues(formData);
        viewModel.setWarrantyValid(false);
    }

    /**
     * Marks the serial as failing: showErrors lets submitWarranty show the error again for the
     * same serial, clearing agreed blocks phase 3, and the model name is removed from both the
     * view and the map.
     */
    public final void showInvalidSerialState() {
        viewModel.setShowErrors(true);
        viewModel.setFromCache(false);
        viewModel.setAgreed(false);
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.modelNameText.setText("");
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.setModelState(View.GONE);
        formData.put("modelName", null);
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.setErrorState(R.string.str_warranty_serial_error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_submit;
    }

    @Override
    public void onViewCreated(View view) {
        StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        // Guarded because EventBus register throws when this subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        countryCode = LocaleStorage.getSavedCountry().toLowerCase();
        viewModel = (WarrantyPromotionViewModel) getActivityViewModel(WarrantyPromotionViewModel.class);
        // The field views and submitWarranty below all read and write this one map reference.
        formData = viewModel.getFormValues();
        // onViewCreated runs on the UI thread, so runOnUiThread runs the autofill at once, before
        // the fields below are bound.
        getActivity().runOnUiThread(() -> autofillSerialFromDevice());
        promotionConfig = FeatureConfig.getInstance().getWarrantyPromotionModelItems();
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.setMap(formData);
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.bindField(getString(R.string.str_callback_serial_number), "serialNumber");
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);

        // Both stay empty unless a config item for the saved country is found; the last such item
        // in the list sets the date picker range.
        String dateFrom = "";
        String dateTo = "";
        // True when any item for the country has a start time at or before now; end times are not
        // compared here.
        boolean isInCampaign = false;
        
        for (WarrantyPromotionModelListConfig.WarrantyPromotionModelItem modelItem : promotionConfig) {
            try {
                // A start time that fails to parse skips the whole item, including its date range,
                // because the assignments come after the parse.
                Date startDate = WarrantyPromotionMainFragment.dateTimeFormat.parse(modelItem.startTime);
                Date today = new Date();
                
                if (countryCode.equals(modelItem.country)) {
                    dateFrom = modelItem.startTime;
                    dateTo = modelItem.endTime;
                }
                if (countryCode.equals(modelItem.country) && today.compareTo(startDate) >= 0) {
                    isInCampaign = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // With no running promotion for the country, the form fields and submit button are hidden
        // and the no-promotion notice is shown.
        if (isInCampaign) {
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.setVisibility(View.VISIBLE);
            ((FragmentWarrantySubmitBinding) getBinding()).findProductNameText.setVisibility(View.VISIBLE);
            ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.setVisibility(View.VISIBLE);
            ((FragmentWarrantySubmitBinding) getBinding()).submitButton.setVisibility(View.VISIBLE);
            ((FragmentWarrantySubmitBinding) getBinding()).noPromotionImage.setVisibility(View.GONE);
            ((FragmentWarrantySubmitBinding) getBinding()).noPromotionText.setVisibility(View.GONE);
        } else {
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.setVisibility(View.GONE);
            ((FragmentWarrantySubmitBinding) getBinding()).findProductNameText.setVisibility(View.GONE);
            ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.setVisibility(View.GONE);
            ((FragmentWarrantySubmitBinding) getBinding()).submitButton.setVisibility(View.GONE);
            ((FragmentWarrantySubmitBinding) getBinding()).noPromotionImage.setVisibility(View.VISIBLE);
            ((FragmentWarrantySubmitBinding) getBinding()).noPromotionText.setVisibility(View.VISIBLE);
        }
        
        ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.bindDateRange(getChildFragmentManager(), dateFrom, dateTo);
        ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.setMap(formData);
        ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.bindField(getString(R.string.str_warranty_purchase_date), "purchaseDate");
        // History loads after the serial view is bound, so the adapter attaches to the bound
        // field.
        loadSerialHistory();

        // The image helper is built again for each view and reports choices through
        // onImageSelected.
        mediaHandler = new AvatarEncoder(getActivity());
        mediaHandler.attach(this);
        mediaHandler.setPermissionGroups(permissionCallback1, permissionCallback2);
        mediaHandler.setOnImageSelectedListener((bitmap, path, timestamp) -> onImageSelected(bitmap, path, timestamp));

        // Shows an image the view model still holds from an earlier view.
        if (viewModel.getBitmap() != null) {
            ((FragmentWarrantySubmitBinding) getBinding()).removeImageButton.setVisibility(View.VISIBLE);
            ((FragmentWarrantySubmitBinding) getBinding()).invoiceImage.setImageBitmap(viewModel.getBitmap());
        } else {
            ((FragmentWarrantySubmitBinding) getBinding()).removeImageButton.setVisibility(View.GONE);
            ((FragmentWarrantySubmitBinding) getBinding()).invoiceImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_pictures_new));
        }

        // Both observers follow the view lifecycle; each handler ignores updates unless its own
        // flag was set before the request.
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), resource -> onWarrantyCheckResult(resource));
        viewModel.getStatusLiveData().observe(getViewLifecycleOwner(), resource -> onProductCheckResult(resource));
    }

    private void onWarrantyCheckResult(Resource<SubmitResponse> resource) {
        // Cleared on every delivery; showInvalidSerialDialog sets it again for an
        // already-registered entry.
        viewModel.setDirty(false);
        // Only a save started by submitWarranty's phase 3 sets serialEntered; other deliveries
        // stop here.
        if (viewModel.isSerialEntered()) {
            dismissLoading();
            // A failed call, a missing body or a status other than 0 counts as failure: the
            // displayed date is restored, and the server message is shown when there is one.
            if (!resource.isSuccess() || resource.getRes() == null || resource.getStatus() != 0) {
                formData.put("purchaseDate", viewModel.getSerialNumber());
                if (resource.getErrorInfo() != null && resource.getErrorInfo().getMsg() != null) {
                    showInvalidSerialDialog(null, resource.getErrorInfo().getMsg());
                }
            } else {
                // An existing registration also restores the date, keeps the returned ticket id
                // through setProductId and shows the already-registered dialog.
                if ("Already Exist".equals(resource.getRes().getDesc())) {
                    formData.put("purchaseDate", viewModel.getSerialNumber());
                    viewModel.setProductId(resource.getRes().getTicketId());
                    showInvalidSerialDialog(null, resource.getRes().getDesc());
                } else {
                    // Success empties the form and shows the tips dialog.
                    clearForm();
                    showTipsDialog();
                }
            }
            viewModel.setSerialEntered(false);
        }
    }

    /**
     * Resets the form after a successful save: text, model name, image, error states and the view
     * model's form values; the serial history stays.
     */
    public final void clearForm() {
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.setText("");
        ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.binding.inputView.setText("");
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.clearFocus();
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.modelNameText.setText("");
        ((FragmentWarrantySubmitBinding) getBinding()).removeImageButton.setVisibility(View.GONE);
        ((FragmentWarrantySubmitBinding) getBinding()).invoiceImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_pictures_new));
        viewModel.setBitmap(null);
        formData.put("fileCreateTime", null);
        formData.put("path", null);
        viewModel.getFormValues().clear();
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.clearErrorState();
        ((FragmentWarrantySubmitBinding) getBinding()).purchaseDateView.clearErrorState();
    }

    public final void loadSerialHistory() {
        // History is one preferences string per user id, each serial followed by "_"; for example
        // "A1_B2_" splits to ["A1","B2"], since String.split drops trailing empty strings.
        String serialHistory = HelpPreferences.getString2(AccountUtils.getUserId() + "_warrantyPromotion_serialNumber");
        // An empty or missing history leaves serialNumbers and the adapter as they were.
        if (!TextUtils.isEmpty(serialHistory)) {
            String[] parts = serialHistory.split("_");
            serialNumbers = parts;
            dropdownAdapter = new ArrayAdapter<>(requireActivity(), R.layout.item_drop_tips, parts);
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.setAdapter(dropdownAdapter);
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.setCompletionHint(null);
            updateDropDownHeight(serialNumbers);
        }
    }

    /**
     * EventBus calls this on the main thread because of its method name. If any of cancelled,
     * pickingDate or success is set, handling ends, and serial focus is cleared only when
     * pickingDate is the one flag set. Otherwise serialFocused opens the history list. With no
     * flag set, the trimmed serial is checked with dataLoaded set, so onProductCheckResult takes
     * the answer; blank input is ignored.
     */
    public void onEventMainThread(PromotionRefreshEvent event) {
        if (event.cancelled || event.pickingDate || event.success) {
            if (!event.cancelled && event.pickingDate && !event.success) {
                ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.clearFocus();
            }
        } else if (event.serialFocused) {
            if (serialNumbers != null && serialNumbers.length > 0) {
                ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.showDropDown();
            }
        } else {
            String serialInput = ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.getText().toString().trim();
            if (serialInput.length() > 0) {
                viewModel.setDataLoaded(true);
                showLoading();
                viewModel.requestSerial(serialInput);
            }
        }
    }

    /**
     * Reached through post after layout, so the sample row has a height; for example a 48 px row
     * gives a 240 px list.
     */
    public final void adjustDropDownHeight() {
        ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView
                .setDropDownHeight(((FragmentWarrantySubmitBinding) getBinding()).dropDownItemMeasure.getHeight() * 5);
    }

    /**
     * Process server response for product validation - checks duplicates and promotion eligibility.
     */
    public final void onProductCheckResult(Resource<WarrantyRecord> resource) {
        // dataLoaded is set just before each requestSerial, so updates arriving with no check
        // pending are skipped.
        if (viewModel.isDataLoaded()) {
            dismissLoading();
            if (resource.isSuccess() && resource.getRes() != null) {
                WarrantyRecord info = resource.getRes();
                // A non-empty Duplicated list means the serial matches several products; the user
                // picks one before eligibility is checked.
                if (info.Duplicated != null && info.Duplicated.size() != 0) {
                    showDuplicateProductDialog(resource);
                } else {
                    validatePromotion(resource);
                }
            } else {
                // A failed or empty answer marks the serial invalid.
                showInvalidSerialState();
            }
            viewModel.setDataLoaded(false);
            // Records the serial text just checked; submitWarranty compares it with the field to
            // decide whether a new check is needed.
            viewModel.setRegion(((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.getText().toString());
            // Set only by submitWarranty's phase 2, so a submit that had to wait for this check
            // continues here.
            if (viewModel.isWarrantyValid()) {
                submitWarranty();
            }
        }
    }

    /**
     * Lists the duplicate product names. Choosing one appends "." and the choice to the serial
     * field, so "ABC" with "X1" becomes "ABC.X1", and posts a refresh event that this fragment
     * also receives in onEventMainThread, as it is registered. Cancel does nothing.
     */
    public final void showDuplicateProductDialog(Resource<WarrantyRecord> resource) {
        final List<String> productList = new ArrayList<>();
        for (String item : resource.getRes().Duplicated) {
            productList.add(item);
        }
        new SingleSelectDialog(getActivity(), productList, new SingleSelectDialog.SelectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemSelected(int index) {
                String selected = productList.get(index);
                String region = ((FragmentWarrantySubmitBinding) getBindingForAdapter(SubmitFragment.this)).serialNumberView.binding.inputView.getText().toString();
                ((FragmentWarrantySubmitBinding) getBindingForDialog(SubmitFragment.this)).serialNumberView.binding.inputView.setText(region + "." + selected);
                EventBus.getDefault().post(new PromotionRefreshEvent(false, false, false));
            }
        }, R.string.select_product).show();
    }

    /**
     * Static accessor that the anonymous dialog listener uses to reach getBinding.
     */
    public static ViewDataBinding getBindingForAdapter(SubmitFragment fragment) {
        return fragment.getBinding();
    }

    public static ViewDataBinding getBindingForDialog(SubmitFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * The serial is eligible when the returned model ID starts with any model prefix listed by a
     * config item that is for the saved country and has started; for example ID "20AB1234" matches
     * model "20AB". Items with no models, for another country, not yet started or with a start
     * time that fails to parse are skipped.
     */
    public final void validatePromotion(Resource<WarrantyRecord> resource) {
        WarrantyRecord info = resource.getRes();
        String modelId = info.ID;
        boolean isEligible = false;
        for (WarrantyPromotionModelListConfig.WarrantyPromotionModelItem config : promotionConfig) {
            String country = config.country;
            String startDate = config.startTime;
            try {
                Date promoStart = WarrantyPromotionMainFragment.dateTimeFormat.parse(startDate);
                Date now = new Date();
                if (config.models == null || !countryCode.equals(country) || now.compareTo(promoStart) < 0) {
                    continue;
                }
                for (WarrantyPromotionModelListConfig.WarrantyPromotionModelItem.ModelItem m : config.models) {
                    if (modelId.startsWith(m.model)) {
                        isEligible = true;
                        // Leaves only the inner loop; later items are still scanned but cannot
                        // clear the flag.
                        break;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (isEligible) {
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.clearErrorState();
            // agreed allows phase 3 of submitWarranty; the view shows the model name while the
            // map's modelName holds the ID.
            viewModel.setAgreed(true);
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.modelNameText.setText(info.Name);
            ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.setModelState(View.VISIBLE);
            formData.put("modelName", info.ID);
            viewModel.setFromCache(false);
            viewModel.setShowErrors(false);
            String serial = ((FragmentWarrantySubmitBinding) getBinding()).serialNumberView.binding.inputView.getText().toString();
            String key = AccountUtils.getUserId() + "_warrantyPromotion_serialNumber";
            String existing = HelpPreferences.getString2(key);
            if (existing == null) {
                existing = "";
            }
            // A serial is appended only when it is not already an entry in the stored string, with
            // "_" as its terminator.
            if (!("_" + existing).contains("_" + serial + "_")) {
                // Example: with stored "A1_" and serial "B2", "_A1_" has no "_B2_", so the stored
                // value becomes "A1_B2_".
                existing += serial + "_";
                HelpPreferences.putString2(key, existing);
            }
            // Reloads so the new serial shows in the drop-down at once.
            loadSerialHistory();
        } else {
            showInvalidSerialState();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar theme is set again each time the fragment becomes visible, as in
        // onViewCreated.
        if (!hidden) {
            StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        }
    }

    /**
     * Turns the invoice title and message red with the given string; clearImageError undoes this
     * on the next image choice.
     */
    public final void showImageError(int errorMsgId) {
        ((FragmentWarrantySubmitBinding) getBinding()).invoiceTitleText.setTextColor(getActivity().getResources().getColor(R.color.red));
        ((FragmentWarrantySubmitBinding) getBinding()).imageErrorText.setVisibility(View.VISIBLE);
        ((FragmentWarrantySubmitBinding) getBinding()).imageErrorText.setText(getActivity().getResources().getString(errorMsgId));
        ((FragmentWarrantySubmitBinding) getBinding()).imageErrorText.setTextColor(getActivity().getResources().getColor(R.color.red));
    }

    public final void clearImageError() {
        ((FragmentWarrantySubmitBinding) getBinding()).invoiceTitleText.setTextColor(getActivity().getResources().getColor(R.color.text_color_title));
        ((FragmentWarrantySubmitBinding) getBinding()).imageErrorText.setVisibility(View.GONE);
    }

    /**
     * Shows error dialog for warranty check failures.
     */
    private void showInvalidSerialDialog(String errorCode, String msg) {
        // A non-empty errorCode takes precedence and is looked up through AccountErrorMessages;
        // each call in this class passes null. The exact text "Already Exist" selects the
        // promotion layout, swaps in a localized message and sets the dirty flag.
        View view;
        if ("Already Exist".equals(msg)) {
            viewModel.setDirty(true);
            msg = getActivity().getString(R.string.str_warranty_already);
            view = View.inflate(getActivity(), R.layout.activity_exception_promotion, null);
        } else {
            view = View.inflate(getActivity(), R.layout.activity_exception, null);
        }
        TextView tv_solution = (TextView) view.findViewById(R.id.solution_exception_tv);
        Button btn = view.findViewById(R.id.btn);
        if (!TextUtils.isEmpty(errorCode)) {
            tv_solution.setText(AccountErrorMessages.getErrorMessage(errorCode));
        } else {
            tv_solution.setText(msg);
        }

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(requireActivity());
        builder.setCancelable(true);
        builder.setView(view);
        CustomDialog dialog = builder.create();
        dialog.show();
        // The button is wired only when the inflated layout has one.
        if (btn != null) {
            btn.setOnClickListener(v -> onAlreadyExistOkClicked(dialog, v));
        }
    }

    /**
     * Closes the dialog, then posts a refresh event with notifyOnly set.
     */
    public static void onAlreadyExistOkClicked(CustomDialog dialog, View v) {
        dialog.dismiss();
        PromotionRefreshEvent event = new PromotionRefreshEvent(true, false, false);
        event.notifyOnly = true;
        EventBus.getDefault().post(event);
    }

    /**
     * Success dialog that touching outside does not close; "got it" closes the whole activity,
     * while the view button posts a refresh event and stays in the activity.
     */
    private void showTipsDialog() {
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setMessage(R.string.str_warranty_tips);
        dialog.setTitle(getActivity().getResources().getString(R.string.str_ecom_language_tips));
        dialog.setNegativeButton(getActivity().getResources().getString(R.string.str_before_got_it),
                (d, w) -> onTipsGotItClicked(dialog, d, w));
        dialog.setPositiveButton(getActivity().getResources().getString(R.string.str_warranty_to_view),
                (d, w) -> onViewWarrantyClicked(dialog, d, w));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void onTipsGotItClicked(CustomDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        // Ends the host activity, leaving the promotion flow.
        getActivity().finish();
    }

    public static void onViewWarrantyClicked(CustomDialog dialog, DialogInterface dialogInterface, int which) {
        EventBus.getDefault().post(new PromotionRefreshEvent(true, false, false));
        dialog.dismiss();
    }
}
