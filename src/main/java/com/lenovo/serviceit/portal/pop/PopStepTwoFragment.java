/*
 * Drives the second proof-of-purchase step: it shows the analysed receipt with highlighted fields,
 * lets the user edit the extracted fields and serial numbers, and submits them through the
 * activity-scoped PopViewModel. Analysis results arrive through view-model LiveData and fill the
 * form via bindFields and the rows in llSerialNumbers; once cached in the view model, they rebuild
 * the same form when the step is shown again. Field edits and serial warranty checks come back as
 * EventBus events, which recompute hasMissingRequired and hasIncompleteSerial. The Next button is
 * enabled only when both of these are false. Serial rows are keyed in the view-model extras map by
 * their view id, so the map and the child views must be changed together.
 */
package com.lenovo.serviceit.portal.pop;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentPopStepTwoBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.pop.activity.ProofOfPurchaseActivity;
import com.lenovo.serviceit.portal.pop.adapter.PopDetailAdapter;
import com.lenovo.serviceit.portal.pop.adapter.PopEmailAdapter;
import com.lenovo.serviceit.portal.pop.adapter.ShowImageAdapter;
import com.lenovo.serviceit.portal.pop.widgte.PopSerialNumView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatusBarUtils;
import unnamed.HiltBaseFragment;
import unnamed.WarrantyUpdateEvent;
import unnamed.Resource;
import unnamed.FieldParser;
import unnamed.PopAnalyzeResponse;
import unnamed.PopItemsEvent;
import unnamed.PopSerialNumCallback;
import unnamed.DateUtils;
import unnamed.AccountErrorMessages;
import unnamed.FormField;
import unnamed.CustomDialog;
import unnamed.FileUtils;
import unnamed.SerialNumDataBean;
import unnamed.DeviceUtils;
import unnamed.ServiceApiHub;
import de.greenrobot.event.EventBus;
import unnamed.NetworkUtils;
import unnamed.AttachmentImage;

public class PopStepTwoFragment extends HiltBaseFragment<FragmentPopStepTwoBinding> implements DuplicateSubmissionDialog.EmailConfirmListener {
    /**
     * Fields shown by the form, either restored from analyzedFields or freshly parsed from the
     * response; onEventMainThread(PopItemsEvent) validates against this list.
     */
    public List<FormField> currentFields;
    /**
     * Date-of-issue value passed to each serial row when it is bound, and pushed to existing rows
     * through applyExtensible whenever the date is edited.
     */
    public String purchaseDate;
    public List<SerialNumDataBean> serialNumbers;
    public PopDetailAdapter detailAdapter;
    /**
     * Fields whose names bindFields does not route to a dedicated view; they are shown in
     * rvDetails through detailAdapter.
     */
    public List<FormField> extraFields = new ArrayList<>();
    public ShowImageAdapter imageAdapter;
    public PopViewModel viewModel;
    /**
     * Cleared whenever a required value or a serial number is missing during binding; only checked
     * once, after a fresh analysis, to decide whether Next starts enabled.
     */
    public boolean requiredFilled = true;
    /**
     * Set by bindFields and recomputed by each PopItemsEvent; either this or hasIncompleteSerial
     * being true keeps Next disabled.
     */
    public boolean hasMissingRequired = false;
    /**
     * Starts true so Next stays disabled until a WarrantyUpdateEvent finds every serial row with a
     * warranty.
     */
    public boolean hasIncompleteSerial = true;

    public CustomDialog leaveDialog;
    public List<FormField> boundingBoxFields;
    public List<FormField> analyzedFields;
    /**
     * Decoded receipt image; drawBoundingBoxes copies it rather than drawing on it, and it is also
     * sent as the "file" entry of the attachment items.
     */
    public Bitmap receiptBitmap;
    public ServiceApiHub serialValidator;
    /**
     * Field name to current value, shared by reference with the field views and the detail
     * adapter.
     */
    public Map<String, Object> popItems;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pop_step_two;
    }

    @Override
    public void initData() {
        // When offline, the loading view is switched to type 2 and the method returns before any
        // result observer is registered; onEmptyClicked calls this method again once the network
        // is back.
        super.initData();

        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            getBinding().loadingView.setLayoutType(2);
            return;
        }
        getBinding().loadingView.setLayoutType(1);
        // A non-empty cached list means the step is being shown again; onAnalyzeResult then
        // rebuilds the form from it instead of from the response.
        analyzedFields = viewModel.getFormFields().getValue();
        if (analyzedFields.isEmpty()) {
            viewModel.cancelUpload(viewModel.getCaseId());
            trackScreenView("PopFragmentAnalyzed","Me");
        }

        List<AttachmentImage> serverAttachments = viewModel.getAttachments();
        List<AttachmentImage> displayList = new ArrayList<>();
        // The gallery is shown only when the server holds extra attachments; the analysed image is
        // put first and marked uploaded, so it is the one that gets boxes drawn when selected.
        if (!serverAttachments.isEmpty()) {
            AttachmentImage image = new AttachmentImage();
            image.setLocalUri(viewModel.getImageUri().getValue());
            image.setUploadStatus(PopViewModel.STATUS_UPLOADED);
            displayList.add(image);
            displayList.addAll(serverAttachments);
            getBinding().rvImages.setVisibility(View.VISIBLE);
            imageAdapter.setImages(displayList);
        }

        // Four separate results are observed: analysis, submission (through getCancelResult),
        // serial-number map changes, and the duplicate-notification request.
        viewModel.getQueryResult().observe(this, this::onAnalyzeResult);
        viewModel.getCancelResult().observe(this, this::onSubmitResult);
        viewModel.getExtras().observe(this, this::onSerialNumbersChanged);
        viewModel.getSubmitResult().observe(this, this::onNotifyResult);

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // Guarded because the same fragment may reach initViews again while still registered, and
        // registering a subscriber twice is refused by EventBus; it is unregistered only in
        // exitFlow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        popItems = new HashMap<>();
        viewModel = getActivityViewModel(PopViewModel.class);
        // Next starts grey and disabled; only the warranty and field-validation handlers, or a
        // fully filled fresh analysis, enable it.
        getBinding().popTitle.nextButton.setTextColor(requireActivity().getResources().getColor(R.color.icon_color_grey_light));
        getBinding().popTitle.nextButton.setEnabled(false);
        getBinding().popTitle.nextButton.setText(R.string.service_provider_search_submit);
        getBinding().etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});
        String combinedText = String.join("/",String.valueOf(0), String.valueOf(5000));
        getBinding().tvDescriptionCount.setText(combinedText);

        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);

        // Thumbnails stack vertically on tablets and scroll horizontally on phones.
        LinearLayoutManager llManager = new LinearLayoutManager(requireContext(), DeviceUtils.isTablet(getContext()) ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
        getBinding().rvImages.setLayoutManager(llManager);
        imageAdapter = new ShowImageAdapter();
        getBinding().rvImages.setAdapter(imageAdapter);

        imageAdapter.setOnImageClickListener(attachment -> {
            onImageSelected(attachment);
        });

        // Decoding the image here sets receiptBitmap, which drawBoundingBoxes needs before it can
        // copy and draw on it.
        viewModel.getImageUri().observe(this, uri -> {
            onImageUriChanged(uri);
        });

        viewModel.getPendingFields().observe(this, (List<FormField> fields) -> {
            onFieldsLoaded(fields);
        });

    }

    @Override
    public void initObservers() {
        super.initObservers();

        getBinding().popTitle.toolbar.setNavigationOnClickListener(view -> {
            onBackClicked(view);
        });
        getBinding().popTitle.nextButton.setOnClickListener(view -> {
            onNextClicked(view);
        });

        getBinding().loadingView.setEmptyClickListener(view -> {
            onEmptyClicked(view);
        });

        getBinding().tvAddSerialNumber.setOnClickListener(view -> {
            onEditSerialClicked(view);
        });

        getBinding().tvClearAll.setOnClickListener(view -> {
            onClearClicked(view);
        });

        getBinding().tvBulkImport.setOnClickListener(view -> {
            onBulkImportClicked(view);
        });

        getBinding().tvSubmitIssue.setOnClickListener(view -> {
            onIssueClicked(view);
        });

        getBinding().etDescription.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // The counter is clamped to 5000, matching the length filter set in initViews, and the
            // text is stored through setSerialNumber so onAnalyzeResult can put it back into
            // etDescription later.
            @Override public void afterTextChanged(Editable s) {
                int currentLength = 0;
                if (s != null) {
                    String newText = s.toString();
                    currentLength = Math.min(s.length(), 5000);
                    viewModel.setSerialNumber(newText);
                }
                String combinedText = String.join("/",String.valueOf(currentLength), String.valueOf(5000));
                getBinding().tvDescriptionCount.setText(combinedText);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

    }

    private void onBackClicked(View view) {
        showLeaveDialog();
    }

    /**
     * Validates the notification email, then builds one list of field maps from the serial rows,
     * stored emails, visible fields, detail items and description, and submits it.
     */
    public final void onNextClicked(View view) {
        trackClickEvent("pop_next_click", "PopFragmentAnalyzed","");
        // A visible invalid-email flag, set by the email adapter, blocks submission before any
        // other check.
        if (getBinding().tvEmailInvalid.getVisibility() == View.VISIBLE) {
            HelpApp.showToast(requireContext(), R.string.invalid_email_address);
            return;
        }
        List<String> existingEmails = viewModel.getEmails();
        String input = getBinding().popEmailAddress.getDisplayField().getValue();
        if (!input.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            HelpApp.showToast(requireContext(), R.string.email_invalid);
            return;
        }
        if(!existingEmails.isEmpty()){
            for (int i = 0; i < existingEmails.size(); i++) {
                if (existingEmails.get(i).equals(input)) {
                    HelpApp.showToast(requireContext(), R.string.emal_same_tip);
                    return;
                }
            }
        }

        getBinding().loadingView.setLayoutType(1);
        ArrayList<Map<String, Object>> formFields = new ArrayList<>();
        int serialChildCount = getBinding().llSerialNumbers.getChildCount();
        // Every child of llSerialNumbers is cast to PopSerialNumView, so only serial rows may be
        // added to that layout.
        for (int i = 0; i < serialChildCount; i++) {
            PopSerialNumView child = (PopSerialNumView) (getBinding()).llSerialNumbers.getChildAt(i);
            Map<String, Object> itemMap = serialNumberToMap(child);
            formFields.add(itemMap);
        }
        if(!existingEmails.isEmpty()){
            // Each stored email becomes its own notificationEmailAddress entry with the same
            // label.
            for (int i = 0; i < existingEmails.size(); i++) {
                addFieldValueToList("notificationEmailAddress",
                        getResources().getString(R.string.notification_email),
                        existingEmails.get(i),
                        formFields);
            }
        }

        addFieldToList(getBinding().popVendorName.getDisplayField(),formFields);
        // Optional fields are sent only if bindFields made their views visible, that is, only if
        // the analysis returned them.
        if (getBinding().popDateOfIssue.getVisibility() == View.VISIBLE) {
            addFieldToList(getBinding().popDateOfIssue.getDisplayField(),formFields);
        }
        if (getBinding().popFirstName.getVisibility() == View.VISIBLE) {
            addFieldToList(getBinding().popFirstName.getDisplayField(),formFields);
        }
        if (getBinding().popLastName.getVisibility() == View.VISIBLE) {
            addFieldToList(getBinding().popLastName.getDisplayField(),formFields);
        }
        if (getBinding().popEmailAddress.getVisibility() == View.VISIBLE) {
            addFieldToList(getBinding().popEmailAddress.getDisplayField(),formFields);
        }
        // Detail rows are read back from the adapter, so values edited in the list are what get
        // sent.
        if (getBinding().rvDetails.getVisibility() == View.VISIBLE) {
            if (!extraFields.isEmpty()){
                List<FormField> data = detailAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    addFieldToList(data.get(i),formFields);
                }
            }
        }

        // A description entry is always present; an empty box sends an empty string.
        if (!TextUtils.isEmpty(getBinding().etDescription.getText().toString())) {
            addFieldValueToList("description",
                    getResources().getString(R.string.description),
                    getBinding().etDescription.getText().toString(),
                    formFields);
        } else {
            addFieldValueToList("description",
                    getResources().getString(R.string.description),
                    "",
                    formFields);
        }
        // The submitted list is fixed at this point; the "file" bitmap and the newline-joined
        // email entry below are added afterwards and so reach only setAttachmentItems.
        viewModel.submitAttachments(viewModel.getCaseId(), formFields);

        Map<String, Object> itemMap1 = new HashMap<>();
        itemMap1.put("fieldName", "file");
        itemMap1.put("value", receiptBitmap);
        formFields.add(itemMap1);

        Map<String, Object> emailMap = new HashMap<>();
        emailMap.put("fieldName", getResources().getString(R.string.notification_email));
        emailMap.put("value", TextUtils.join("\n", viewModel.getEmails()));
        formFields.add(emailMap);

        viewModel.setAttachmentItems(formFields);

    }

    /**
     * Every map built here is marked edited, whether or not the user changed the value.
     */
    public final void addFieldToList(FormField field , ArrayList<Map<String, Object>> formFields) {
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("fieldName", field.getFieldName());
        itemMap.put("label", field.getLabel());
        itemMap.put("edited", true);
        itemMap.put("value", field.getValue());
        formFields.add(itemMap);
    }

    public final void addFieldValueToList(String fieldName, String label, String value,
                                     ArrayList<Map<String, Object>> formFields) {
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("fieldName", fieldName);
        itemMap.put("label", label);
        itemMap.put("edited", true);
        itemMap.put("value", value);
        formFields.add(itemMap);
    }

    public final void onBulkTextConfirmed(EditText editText, DialogInterface dialogInterface, int which) {
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            getBinding().tvClearAll.setVisibility(View.VISIBLE);
            // Splits the pasted text on commas and drops exact repeats in input order:
            // "AB1,CD2,AB1" gives ["AB1","CD2"].
            String[] array = Arrays.stream(text.split(",")).distinct().toArray(PopStepTwoFragment::newStringArray);
            if(array.length > 0){
                // Blank rows are removed first, so imported numbers replace the empty row created
                // for the user to type in.
                int childCount = getBinding().llSerialNumbers.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    PopSerialNumView child = (PopSerialNumView) (getBinding()).llSerialNumbers.getChildAt(i);
                    if(TextUtils.isEmpty(child.getSerialNum())){
                        getBinding().llSerialNumbers.removeView(child);
                    }
                }
            }
            for (String i : array) {
                // A number already present among the extras values is not added again; with no map
                // yet, every entry is added.
                if(viewModel.getExtras().getValue() != null){
                    if(!viewModel.getExtras().getValue().values().contains(i)){
                        addSerialNumber(i);
                    }
                }else{
                    addSerialNumber(i);
                }
            }
            // Re-applies action buttons and Clear All for the new row count and posts a warranty
            // event to recheck Next.
            refreshSerialControls();
        }
        dialogInterface.dismiss();
    }

    public final void onEmptyClicked(View view) {
        // Does nothing while still offline, so the offline layout stays until a retry happens with
        // the network up.
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            getBinding().loadingView.setLayoutType(3);
            initData();
        }
    }

    /**
     * Tracking is sent even when no row is added because an unchecked row was resubmitted instead.
     */
    public final void onEditSerialClicked(View view) {
        addSerialNumberView();
        trackClickEvent("edit_click", "PopFragmentAnalyzed","add_serial_number");
    }

    public final void onClearClicked(View view) {
        showClearDialog();
    }

    public final void onBulkImportClicked(View view) {
        showBulkImportDialog();
        trackClickEvent("edit_click", "PopFragmentAnalyzed","bulk_import_serial_number");
    }

    public final void onIssueClicked(View view) {
        new PopSubmitIssueDialogFragment().show(getActivity().getSupportFragmentManager(), "PopSubmitIssueDialogFragment");
        trackScreenView("EncounterAnyIssue", "PopFragmentAnalyzed");
    }

    public final void onAnalyzeResult(Resource<PopAnalyzeResponse> response) {
        boolean hasAnalyzedData = analyzedFields != null && !analyzedFields.isEmpty();

        // The cached branch rebuilds the form from the view model; the other branch handles a
        // fresh analysis response.
        if (hasAnalyzedData) {
            // A checked flag means the leave dialog was open when the view was rebuilt, so it is
            // shown again.
            if(viewModel.getChecked()){
                showLeaveDialog();
            }
            currentFields = analyzedFields;
            getBinding().loadingView.setLayoutType(3);

            bindFields(analyzedFields);

            setupEmailList();
            if(!TextUtils.isEmpty(viewModel.getSerialNumber())){
                getBinding().etDescription.setText(viewModel.getSerialNumber());
            }
            // Saved extras are keys of view ids as strings and values of serial numbers; each row
            // is recreated with its old id so the keys still match.
            if(viewModel.getExtras().getValue() != null){
                ArrayMap<String, String> map2 = viewModel.getExtras().getValue();
                if (map2.isEmpty()) {
                    requiredFilled = false;
                    hasIncompleteSerial = true;
                    // An empty pair is stored so the map is no longer empty and later code sees
                    // one serial entry.
                    viewModel.putExtra("","");
                }else{
                    if(map2.size() > 1){
                        getBinding().tvClearAll.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < map2.size(); i++) {
                        PopSerialNumView serialNumView = createSerialNumberView(Integer.parseInt(map2.keyAt(i)));
                        // Remove actions appear only when there is more than one row.
                        serialNumView.setShowActions(map2.size() > 1);
                        serialNumView.bind(map2.valueAt(i), purchaseDate, serialValidator);
                        getBinding().llSerialNumbers.addView(serialNumView);
                    }
                }
            } else {
                requiredFilled = false;
                hasIncompleteSerial = true;
                viewModel.putExtra("","");
            }
        } else {
            viewModel.setDescription("PopFragmentAnalyzed");
            if (response != null && response.isSuccess()) {
                if (response.isSuccess()) {
                    trackClickEvent("analyze_image_done", "PopFragmentAnalyzed","analyze_image_success");
                    getBinding().tvTitle.setText(response.getRes().getData().getTitle());
                    getBinding().tvDescription.setText(response.getRes().getData().getDescription());
                    // Two parses of the same data: the rule-based fields feed the form, the plain
                    // ones carry the bounding boxes drawn on the receipt; both are cached for a
                    // later rebuild.
                    currentFields = FieldParser.getInstance().parseFieldsWithRules(response.getRes().getData());
                    viewModel.setFormFields(currentFields);
                    bindFields(currentFields);
                    boundingBoxFields = FieldParser.getInstance().parseFields(response.getRes().getData());
                    viewModel.setPendingFields(boundingBoxFields);
                    drawBoundingBoxes(boundingBoxFields);
                    serialNumbers = response.getRes().getData().getSerialNumbers();
                    viewModel.setFileItems(serialNumbers);
                    if (serialNumbers.isEmpty()) {
                        requiredFilled = false;
                        hasIncompleteSerial = true;
                        viewModel.putExtra("","");
                    } else {
                        if(serialNumbers.size() > 1){
                            getBinding().tvClearAll.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < serialNumbers.size(); i++) {
                            // Fresh rows get generated ids; unlike addSerialNumberView, this loop
                            // does not put them in the extras map.
                            PopSerialNumView serialNumView = createSerialNumberView(0);
                            serialNumView.setShowActions(serialNumbers.size() > 1);
                            serialNumView.bind(serialNumbers.get(i).getValue(), purchaseDate, serialValidator);
                            getBinding().llSerialNumbers.addView(serialNumView);
                        }
                    }
                    // Next is enabled here only if bindFields and the serial check found nothing
                    // missing; otherwise the event handlers decide later.
                    if (requiredFilled) {
                        getBinding().popTitle.nextButton.setEnabled(true);
                        getBinding().popTitle.nextButton.setTextColor(requireActivity().getResources().getColor(R.color.text_color_clickable));
                    }
                    setupEmailList();
                    getBinding().loadingView.setLayoutType(3);
                }
            }else{
                showErrorDialog(response.getErrorInfo().getCodeStr(), null);
                trackClickEvent("analyze_image_done", "PopFragmentAnalyzed","analyze_image_error");
            }
        }
    }


    /**
     * Handles the submission result delivered through getCancelResult; only a response whose
     * "status" is "success" moves the activity to its next step.
     */
    public final void onSubmitResult(Resource<Object> response) {
        getBinding().loadingView.setLayoutType(3);
        if (response != null && response.isSuccess()) {
            if (response.isSuccess()) {
                trackClickEvent("submit_request_done", "PopFragmentAnalyzed","submit_success");
                // The response body is turned into JSON text with Gson and reparsed, so its fields
                // can be read by name whatever type getRes returns.
                String jsonResult = new Gson().toJson(response.getRes());
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        ((ProofOfPurchaseActivity) requireActivity()).nextStep();
                    } else {
                        // Handle failure
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            Iterator<String> keys = dataObject.keys();
                            // Only the first entry of "data" is shown, with its key capitalised:
                            // {"serialNumber":"invalid"} becomes "SerialNumber:invalid".
                            if (keys.hasNext()) {
                                String key = keys.next();
                                String value = dataObject.getString(key);
                                String firstLetterUpperKey = Character.toUpperCase(key.charAt(0)) + key.substring(1);
                                HelpApp.showToastMessage(getContext(), firstLetterUpperKey + ":" + value);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are rethrown unchecked and so are not turned into a message for
                    // the user.
                    throw new RuntimeException(e);
                }

            } else {
                HelpApp.showToast(getContext(), R.string.network_error);
            }
        }else{
            showErrorDialog(response.getErrorInfo().getCodeStr(), null);
            trackClickEvent("submit_request_done", "PopFragmentAnalyzed","submit_error");
        }
    }

    /**
     * Runs on every change of the extras map but only acts when it is empty, as after Clear All:
     * all rows are replaced by one blank, registered row and Clear All is hidden.
     */
    public final void onSerialNumbersChanged(ArrayMap<String, String> map) {
        if (map.isEmpty()) {
            getBinding().llSerialNumbers.removeAllViews();
            PopSerialNumView serialNumView = createSerialNumberView(0);
            serialNumView.bind("", purchaseDate, serialValidator);
            viewModel.putExtra(String.valueOf(serialNumView.getId()), "");
            getBinding().llSerialNumbers.addView(serialNumView);
            getBinding().tvClearAll.setVisibility(View.GONE);
        }
    }

    public final void onNotifyResult(Resource<Object> response) {
        // The loading flag lets only one result through until onConfirm clears it, so each
        // duplicate-notification request shows at most one toast.
        if(viewModel.getLoadingFlag()){
            return;
        }
        viewModel.markLoading();
        if (response != null && response.isSuccess()) {
            if (response.isSuccess()) {
                String jsonString = new Gson().toJson(response.getRes());
                try {
                    JSONObject response1 = new JSONObject(jsonString);
                    String status = response1.optString("status");
                    if (status.equals("success")) {
                        HelpApp.showToastMessage(getActivity(), getResources().getString(R.string.pop_notify_email));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }else{
            HelpApp.showToastMessage(getActivity(), getResources().getString(R.string.network_error));
        }
    }

    public final void onImageSelected(AttachmentImage attachment) {
        getBinding().ivReceipt.setImageURI(attachment.getLocalUri());
        getBinding().tvFileName.setText(FileUtils.queryDisplayName(getContext(), attachment.getLocalUri()));
        getBinding().scrollView.smoothScrollTo(0, 0);
        // Boxes belong to the analysed receipt only, so they are redrawn just when that image is
        // selected; other attachments are shown plain.
        if (attachment.getLocalUri().equals(viewModel.getImageUri().getValue())) {
            drawBoundingBoxes(viewModel.getPendingFields().getValue());
        }
    }

    public final void onImageUriChanged(Uri uri) {
        if (uri != null) {
            File file = FileUtils.toFile(getContext(), uri);
            // The file is decoded at full size into receiptBitmap, replacing any earlier receipt.
            receiptBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            getBinding().tvFileName.setText(file.getName());
        }
    }

    public final void onFieldsLoaded(List<FormField> fields) {
        // An empty list is skipped here; drawBoundingBoxes returns early on an empty list as well.
        if (!fields.isEmpty()) {
            drawBoundingBoxes(fields);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The leave dialog is dismissed with the view so it does not outlive the window it was
        // shown in.
        if (leaveDialog != null && leaveDialog.isShowing()) {
            leaveDialog.dismiss();
        }
        leaveDialog = null;
    }

    /**
     * Binds each field to its dedicated view or to the detail list, records its value in popItems,
     * and flags required fields that are empty.
     */
    public final void bindFields(List<FormField> fields) {
        boolean hasVendorPlace = false;
        for (int i = 0; i < fields.size(); i++) {
            // Every field accepts any text by default; only emailAddress gets a stricter pattern
            // below.
            fields.get(i).setFieldPattern(".*");
            popItems.put(fields.get(i).getFieldName(), fields.get(i).getValue());
            if (fields.get(i).isRequired() && TextUtils.isEmpty(fields.get(i).getValue())) {
                requiredFilled = false;
                hasMissingRequired = true;
            }
            switch (fields.get(i).getFieldName()) {
                case "vendorName":
                    hasVendorPlace = true;
                    getBinding().popVendorName.setField(fields.get(i));
                    getBinding().popVendorName.setPopItems(popItems);
                    break;
                case "dateOfIssue":
                    getBinding().popDateOfIssue.setVisibility(View.VISIBLE);
                    String value = fields.get(i).getValue();
                    // An unparseable date is cleared before binding, so the view and purchaseDate
                    // start empty instead of invalid.
                    if (value != null && !DateUtils.isValidDate(value)) {
                        fields.get(i).setValue("");
                    }
                    getBinding().popDateOfIssue.setField(fields.get(i));
                    getBinding().popDateOfIssue.setPopItems(popItems);
                    purchaseDate = fields.get(i).getValue();
                    viewModel.setSku(purchaseDate);
                    break;
                case "firstName":
                    getBinding().popFirstName.setVisibility(View.VISIBLE);
                    getBinding().popFirstName.setField(fields.get(i));
                    getBinding().popFirstName.setPopItems(popItems);
                    break;
                case "lastName":
                    getBinding().popLastName.setVisibility(View.VISIBLE);
                    getBinding().popLastName.setField(fields.get(i));
                    getBinding().popLastName.setPopItems(popItems);
                    break;
                case "emailAddress":
                    fields.get(i).setFieldPattern("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
                    getBinding().popEmailAddress.setVisibility(View.VISIBLE);
                    getBinding().popEmailAddress.setField(fields.get(i));
                    getBinding().popEmailAddress.setPopItems(popItems);
                    break;
                default:
                    // extraFields is only appended to here, so its contents build up across calls
                    // to bindFields.
                    extraFields.add(fields.get(i));
                    break;
            }
        }

        // Without an analysed vendor, a blank place-of-purchase field is created and its value
        // taken from the view model's getLanguage, which the PopItemsEvent handler sets from
        // edited vendor text.
        if (!hasVendorPlace) {
            FormField field = new FormField();
            field.setFieldName("vendorName");
            field.setType("text");
            field.setFieldPattern(".*");
            field.setLabel(getResources().getString(R.string.place_of_purchase));
            getBinding().popVendorName.setField(field);
            String language = viewModel.getLanguage();
            popItems.put("vendorName", language);
            getBinding().popVendorName.setPopItems(popItems);
        }

        if (extraFields.isEmpty()) {
            getBinding().rvDetails.setVisibility(View.GONE);
        } else {
            setupDetailList();
        }
    }

    /**
     * Draws each field's box on one copy of the receipt and shows the result; receiptBitmap itself
     * stays unmarked so the boxes can be redrawn later.
     */
    public final void drawBoundingBoxes(List<FormField> fields) {
        if (fields.isEmpty()) {
            return;
        }
        Bitmap outputBitmap = receiptBitmap.copy(receiptBitmap.getConfig(), true);

        for (FormField field : fields) {
            if (!TextUtils.isEmpty(field.getBoundingBox())) {
                String[] coordinates = field.getBoundingBox().split(",");

                // A box must have exactly four x,y pairs; any other count is skipped rather than
                // drawn.
                if (coordinates.length != 8) {
                    continue;
                }

                float x1 = Float.parseFloat(coordinates[0]);
                float y1 = Float.parseFloat(coordinates[1]);
                float x2 = Float.parseFloat(coordinates[2]);
                float y2 = Float.parseFloat(coordinates[3]);
                float x3 = Float.parseFloat(coordinates[4]);
                float y3 = Float.parseFloat(coordinates[5]);
                float x4 = Float.parseFloat(coordinates[6]);
                float y4 = Float.parseFloat(coordinates[7]);
                // Coordinates are truncated to whole pixels: 12.9 becomes 12.
                Point point1 = new Point((int) x1, (int) y1);
                Point point2 = new Point((int) x2, (int) y2);
                Point point3 = new Point((int) x3, (int) y3);
                Point point4 = new Point((int) x4, (int) y4);

                int color = requireActivity().getResources().getColor(R.color.bg_pop_ai);
                int lineThickness = 5;

                // Each box is drawn on the result of the previous one, so all boxes end up on one
                // image.
                outputBitmap = drawBoxOnBitmap(outputBitmap, point1, point2, point3, point4, color, lineThickness);
            }
        }
        getBinding().ivReceipt.setImageBitmap(outputBitmap);
    }

    public final void setupEmailList() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        // Email chips flow left to right and wrap onto new rows.
        manager.setFlexWrap(FlexWrap.WRAP);
        getBinding().rvEmails.setLayoutManager(manager);

        PopEmailAdapter adapter = createEmailAdapter();
        getBinding().rvEmails.setAdapter(adapter);
        // The adapter follows the view model's email list, so added or removed emails appear
        // without rebuilding the adapter.
        viewModel.getFormItems().observe(this, adapter::submitList);
    }

    @NonNull
    public final PopEmailAdapter createEmailAdapter() {
        PopEmailAdapter emailAdapter = new PopEmailAdapter(getContext(), viewModel);
        emailAdapter.setOnEmailChangeListener(new PopEmailAdapter.OnEmailChangeListener() {
            @Override
            public void onValidityChanged(boolean isMatch) {
                // Only a valid match hides the flag; onEmailBound is the only place that shows it.
                if (isMatch) {
                    getBinding().tvEmailInvalid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEmailBound(String email) {
                if (!email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                    getBinding().tvEmailInvalid.setVisibility(View.VISIBLE);
                }
            }
        });
        return emailAdapter;
    }

    public final void setupDetailList() {
        // Vertical scrolling is turned off so the outer scroll view scrolls the whole page, and
        // the list lays out all of its rows.
        LinearLayoutManager detailManager = new LinearLayoutManager(requireActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        detailManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().rvDetails.setLayoutManager(detailManager);
        // The adapter receives the same popItems map, so edits in detail rows land in the shared
        // values.
        detailAdapter = new PopDetailAdapter(requireActivity(),popItems);
        detailAdapter.setNewData(extraFields);
        getBinding().rvDetails.setAdapter(detailAdapter);
    }

    @NonNull
    public final PopSerialNumView createSerialNumberView(int viewId) {
        PopSerialNumView serialNumView = new PopSerialNumView(getContext());
        // Id 0 means a new row and gets a generated id; any other value restores a saved id so it
        // matches its key in the extras map.
        if (viewId == 0) {
            serialNumView.setId(View.generateViewId());
        } else {
            serialNumView.setId(viewId);
        }
        serialNumView.setViewModel(viewModel);

        serialNumView.setOnRemoveListener(new PopSerialNumCallback() {
            @Override
            public void onSerialNumShow(PopSerialNumView view) {
                // The extras entry is keyed by this row's id, so the map and the layout lose the
                // same serial.
                viewModel.removeExtra(String.valueOf(serialNumView.getId()));
                getBinding().llSerialNumbers.removeView(view);
                refreshSerialControls();
            }

            @Override
            public void onDismiss() {
                // Reports a duplicate product; an email entered in the dialog comes back through
                // onConfirm.
                DuplicateSubmissionDialog dialog = new DuplicateSubmissionDialog(
                        getActivity(),
                        R.style.AwakenDialog,
                        "Duplicate submission detected",
                        "A request for the same product already exists. Please enter your email if you'd like to receive notifications about warranty updates."
                );
                dialog.setEmailListener(PopStepTwoFragment.this);
                dialog.show();
            }
        });
        return serialNumView;
    }

    @Override
    public void onConfirm(String email) {
        // The loading flag is cleared first so onNotifyResult handles the result of this request.
        viewModel.clearLoading();
        viewModel.createRecord(viewModel.getCaseId(), email);
    }

    /**
     * A row without a warranty is resubmitted instead of adding a new row; the first such row wins
     * and the loop stops.
     */
    public final void addSerialNumberView() {
        int count = getBinding().llSerialNumbers.getChildCount();
        for (int i = 0; i < count; i++) {
            PopSerialNumView child = (PopSerialNumView) (getBinding()).llSerialNumbers.getChildAt(i);
            if (!child.isWarrantyFound()) {
                child.submitSerialNum();
                return;
            }
        }
        // The new blank row is registered in extras under its id so removal and Clear All treat it
        // like the other rows.
        PopSerialNumView serialNumView = createSerialNumberView(0);
        serialNumView.bind("", purchaseDate, serialValidator);
        viewModel.putExtra(String.valueOf(serialNumView.getId()), "");
        getBinding().llSerialNumbers.addView(serialNumView);
        getBinding().tvClearAll.setVisibility(View.VISIBLE);
        refreshSerialControls();
    }

    /**
     * Updates row actions and Clear All after any change in the row count, and rechecks Next
     * through a WarrantyUpdateEvent; an empty layout gets a new blank row and Next is disabled
     * directly.
     */
    public void refreshSerialControls() {
        int count = getBinding().llSerialNumbers.getChildCount();
        // With two or more rows, each can be removed.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                PopSerialNumView child = (PopSerialNumView) (getBinding()).llSerialNumbers.getChildAt(i);
                child.setShowActions(true);
            }
            WarrantyUpdateEvent event = new WarrantyUpdateEvent();
            EventBus.getDefault().post(event);
        } else if (count == 1){
            PopSerialNumView child = (PopSerialNumView) (getBinding()).llSerialNumbers.getChildAt(0);
            child.setShowActions(false);
            getBinding().tvClearAll.setVisibility(View.GONE);
            WarrantyUpdateEvent event = new WarrantyUpdateEvent();
            EventBus.getDefault().post(event);
        }else{
            PopSerialNumView serialNumView = createSerialNumberView(0);
            serialNumView.bind("", purchaseDate, serialValidator);
            viewModel.putExtra(String.valueOf(serialNumView.getId()), "");
            getBinding().llSerialNumbers.addView(serialNumView);

            getBinding().popTitle.nextButton.setEnabled(false);
            getBinding().popTitle.nextButton.setTextColor(requireActivity().getResources().getColor(R.color.icon_color_grey_light));
        }
    }

    /**
     * Next is enabled only when every row has a warranty and no required field is missing;
     * otherwise it is disabled.
     */
    public void onEventMainThread(WarrantyUpdateEvent event) {
        if ((!isAdded()) || getActivity() == null) {
            return;
        }
        int count = getBinding().llSerialNumbers.getChildCount();
        boolean foundIncomplete = false;
        for (int i = 0; i < count; i++) {
            PopSerialNumView child = (PopSerialNumView) (getBinding()).llSerialNumbers.getChildAt(i);
            // Only the first row without a warranty is marked as needing a callback; the rest are
            // left until that one is resolved.
            if (!child.isWarrantyFound()) {
                child.showCallbackRequired();
                foundIncomplete = true;
                break;
            }
        }
        hasIncompleteSerial = foundIncomplete;
        if (foundIncomplete || hasMissingRequired) {
            getBinding().popTitle.nextButton.setEnabled(false);
            getBinding().popTitle.nextButton.setTextColor(requireActivity().getResources().getColor(R.color.icon_color_grey_light));
        } else {
            getBinding().popTitle.nextButton.setTextColor(requireActivity().getResources().getColor(R.color.text_color_clickable));
            getBinding().popTitle.nextButton.setEnabled(true);
        }
    }

    /**
     * Handles edited form values: updates purchaseDate and vendor, copies each value into the view
     * model, revalidates every current field and sets Next.
     */
    public void onEventMainThread(PopItemsEvent event) {
        if ((!isAdded()) || getActivity() == null) {
            return;
        }
        Map<String, Object> formData = event.getItems();
        // A changed date is pushed to every serial row so their warranty checks use it.
        if (formData.containsKey("dateOfIssue")) {
            purchaseDate = (String) formData.get("dateOfIssue");
            viewModel.setSku(purchaseDate);
            applyExtensible();
        }
        if (formData.containsKey("vendorName")) {
            String vendor = (String) formData.get("vendorName");
            viewModel.setLanguage(vendor);
        }
        boolean missingRequired = false;
        if (currentFields != null && !currentFields.isEmpty()) {
            for (FormField field : currentFields) {
                String fieldName = field.getFieldName();
                viewModel.updateFieldValue(fieldName, (String) formData.get(fieldName));
                boolean isRequired = field.isRequired();
                int minLength = field.getMinLength();
                Object value = formData.get(fieldName);

                // Required fields fail when null, empty or shorter than their minimum length:
                // minLength 3 with "ab" fails.
                if (formData.containsKey(fieldName) && isRequired) {
                    if (value == null || (value instanceof String && (TextUtils.isEmpty(value.toString()) || value.toString().length() < minLength))) {
                        missingRequired = true;
                    }
                } else if (formData.containsKey(fieldName) && !isRequired) {
                    if (value != null && !TextUtils.isEmpty(value.toString()) && value.toString().length() < minLength) {
                        missingRequired = true;
                    }
                } else if (!formData.containsKey(fieldName) && isRequired) {
                    missingRequired = true;
                }
            }
        }
        hasMissingRequired = missingRequired;
        if (missingRequired || hasIncompleteSerial) {
            getBinding().popTitle.nextButton.setEnabled(false);
            getBinding().popTitle.nextButton.setTextColor(requireActivity().getResources().getColor(R.color.icon_color_grey_light));
        } else {
            getBinding().popTitle.nextButton.setTextColor(requireActivity().getResources().getColor(R.color.text_color_clickable));
            getBinding().popTitle.nextButton.setEnabled(true);
        }
    }

    public final void applyExtensible() {
        int count = getBinding().llSerialNumbers.getChildCount();
        for (int i = 0; i < count; i++) {
            PopSerialNumView child = (PopSerialNumView) (getBinding()).llSerialNumbers.getChildAt(i);
            child.setExtensible(purchaseDate);
        }
    }

    public final void showBulkImportDialog(){
        View dialogView = View.inflate(requireContext(), R.layout.dialog_bulk_view, null);
        final EditText etInput = dialogView.findViewById(R.id.etInput);
        // Pasted serial numbers are upper-cased as they are entered.
        etInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        final TextView letterCount = dialogView.findViewById(R.id.tvLetterCount);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {
                int currentLength = 0;
                if (s != null) {
                    // The counter shows at most 5000, whatever the length of the text.
                    currentLength = Math.min(s.length(), 5000);
                }
                String combinedText = String.join("/",String.valueOf(currentLength), String.valueOf(5000));
                letterCount.setText(combinedText);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        CustomDialog.DialogBuilder buildk = new CustomDialog.DialogBuilder(requireActivity());
        buildk.setCancelable(true);
        buildk.setView(dialogView);
        // The button labelled cancel is the positive one and only dismisses; the confirm-labelled
        // negative button runs the import.
        buildk.setPositiveButton(requireContext().getString(R.string.cancel), (dialog, which) -> {
            dismissBulkDialog(dialog, which);
        });
        buildk.setNegativeButton(requireContext().getString(R.string.str_confirm), (dialog, which) -> {
            onBulkTextConfirmed(etInput,dialog, which);
        });

        buildk.show();
    }

    public static void dismissBulkDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    public void showLeaveDialog() {
        // The checked flag records that the dialog is open; onAnalyzeResult reopens it on a
        // rebuild, and both buttons clear it.
        viewModel.setChecked(true);
        leaveDialog = new CustomDialog(requireContext());
        leaveDialog.setMessageHtml(requireActivity().getResources().getString(R.string.pop_leave_tip));
        leaveDialog.setTitle(requireActivity().getResources().getString(R.string.str_address_cancelAdd_negative));
        leaveDialog.setCloseButton(requireActivity().getResources().getString(R.string.str_address_cancelAdd_negative),
                (v1, v2) -> {
                    onLeaveConfirmed(v1, v2);
                });
        leaveDialog.setLeftButton(requireActivity().getResources().getString(R.string.str_address_cancelAdd_positive), (v1, v2) -> {
            onStayConfirmed(v1, v2);
        });
        leaveDialog.show();
    }

    /**
     * The fragment is unregistered from EventBus before the whole activity is finished.
     */
    private void exitFlow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        requireActivity().finish();
    }

    public void showClearDialog() {
        CustomDialog dialog = new CustomDialog(requireContext());
        dialog.setMessageHtml(requireActivity().getResources().getString(R.string.remove_items_confirm));
        dialog.setTitle(requireActivity().getResources().getString(R.string.clear_all_serial_numbers));
        dialog.setCloseButton(requireActivity().getResources().getString(R.string.cancel), (v1, v2) -> {
            dismissClearDialog(v1, v2);
        });
        dialog.setLeftButton(requireActivity().getResources().getString(R.string.yes), (v1, v2) -> {
            onClearConfirmed(v1, v2);
        });
        dialog.show();
    }

    public static void dismissClearDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void trackClickEvent(String eventName, String source, String option) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        // The option parameter is sent only when non-empty.
        if (!TextUtils.isEmpty(option)) {
            params.put("option", option);
        }
        AnalyticsMonitor.getInstance().uploadClickEvent(eventName, params);
    }

    public final void trackScreenView(String screenName, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        AnalyticsMonitor.getInstance().uploadScreenName(screenName, params);
    }

    public final void onStayConfirmed(DialogInterface dialog, int which) {
        viewModel.setChecked(false);
        dialog.dismiss();
    }

    public final void onLeaveConfirmed(DialogInterface dialog, int which) {
        viewModel.setChecked(false);
        exitFlow();
    }

    /**
     * Only the view-model extras are cleared here; the rows are replaced when
     * onSerialNumbersChanged sees the emitted map empty.
     */
    public final void onClearConfirmed(DialogInterface dialog, int which) {
        viewModel.clearExtras();

    }

    private void showErrorDialog(String errorCode, String message) {
        View dialogView = View.inflate(requireContext(), R.layout.activity_exception, null);
        TextView tv = dialogView.findViewById(R.id.solution_exception_tv);
        // An explicit message takes priority; otherwise the text is looked up from the error code.
        if (message != null) {
            tv.setText(message);
        }else{
            tv.setText(AccountErrorMessages.getErrorMessage(errorCode));
        }
        CustomDialog.DialogBuilder build = new CustomDialog.DialogBuilder(requireContext());
        build.setCancelable(true);
        build.setView(dialogView);
        build.show();
    }

    /**
     * The row is bound and added without an extras entry or a refresh; onBulkTextConfirmed calls
     * refreshSerialControls after adding all of them.
     */
    public final void addSerialNumber(String serialNumber) {
         PopSerialNumView serialNumView = createSerialNumberView(0);
         serialNumView.bind(serialNumber, purchaseDate, serialValidator);
         getBinding().llSerialNumbers.addView(serialNumView);
    }

    @NonNull
    public static Map<String, Object> serialNumberToMap(PopSerialNumView child) {
        SerialNumDataBean bean = child.getSerialNumbersDataBean();
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("fieldName", "serialNumber");
        itemMap.put("edited", true);
        itemMap.put("value", bean.getValue());
        itemMap.put("startDate", bean.getStartDate());
        itemMap.put("warrantyStatus", bean.getWarrantyStatus());
        return itemMap;
    }

    /**
     * Draws the axis-aligned rectangle that encloses the four corners: corners (10,20), (110,22),
     * (108,60), (9,58) give left 9, top 20, right 110, bottom 60.
     */
    public static Bitmap drawBoxOnBitmap(Bitmap original, Point pA, Point pB, Point pC, Point pD, int color, int strokeWidth) {
        // Each call copies into a mutable ARGB_8888 bitmap and returns the copy, leaving the
        // original unchanged.
        Bitmap updatedBitmap = original.copy(Bitmap.Config.ARGB_8888, true);

        int leftX = Math.min(Math.min(pA.x, pB.x), Math.min(pC.x, pD.x));
        int topY = Math.min(Math.min(pA.y, pB.y), Math.min(pC.y, pD.y));
        int rightX = Math.max(Math.max(pA.x, pB.x), Math.max(pC.x, pD.x));
        int bottomY = Math.max(Math.max(pA.y, pB.y), Math.max(pC.y, pD.y));
        Canvas canvas = new Canvas(updatedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The stroke colour's alpha is stripped and replaced with 0x80: 0xFF2196F3 becomes
        // 0x802196F3.
        int fillColor = color & 0x00FFFFFF;
        // half-transparent fill in the stroke's color
        paint.setColor(fillColor | 0x80000000);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(leftX, topY, rightX, bottomY, paint);

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(leftX, topY, rightX, bottomY, paint);

        return updatedBitmap;
    }

    /**
     * Array constructor used by the stream in onBulkTextConfirmed to collect the distinct serial
     * numbers into a String[].
     */
    public static String[] newStringArray(int i) {
        return new String[i];
    }
}
