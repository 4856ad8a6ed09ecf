/*
 * Runs the first step of a proof-of-purchase flow: the user picks a country and an invoice image,
 * the image is uploaded and analyzed, and any extra attachment types the server then asks for are
 * collected before the flow moves on. Nearly all state lives in the activity-scoped PopViewModel,
 * so initData can rebuild the screen after the view is recreated. Requests are chained through
 * observers, and each result handler checks the view model's page index (0 details, 1 upload, 2
 * analyze, 3 attachment validations) and its loading flag before it sets the next index and fires
 * the next request. The UploadState value seen by updateUiForState decides which layouts are
 * visible.
 */
package com.lenovo.serviceit.portal.pop;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentPopStepOneBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.pop.activity.ProofOfPurchaseActivity;
import com.lenovo.serviceit.portal.pop.adapter.PopOtherFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatusBarUtils;
import unnamed.HelpPreferences;
import unnamed.UploadState;
import unnamed.AttachmentEntity;
import unnamed.Resource;
import unnamed.LocaleStorage;
import unnamed.UriSelectListener;
import unnamed.ImagePickerHelper;
import unnamed.CustomDialog;
import unnamed.PopNoInvoiceItem;
import unnamed.FileUtils;
import unnamed.KeyValueItem;
import unnamed.UploadFormItem;
import unnamed.KeyValueListResponse;
import unnamed.NetworkUtils;
import unnamed.AttachmentImage;

/**
 * Acts as the picker callback for gallery and camera results, as the email listener for the
 * duplicate-submission dialog and as the action listener for the extra-attachment list.
 */
public class PopStepOneFragment extends CommonFragment<FragmentPopStepOneBinding>
        implements UriSelectListener, DuplicateSubmissionDialog.EmailConfirmListener, PopOtherFileAdapter.OnItemActionListener {
    /**
     * Key of the chosen country, as in KeyValueItem.getKey(). It is copied into the view model's
     * title so it can be read back in initData and populateCountries.
     */
    private String countryCode;
    /**
     * Set in initViews with getActivityViewModel, so every other method assumes initViews has
     * already run.
     */
    private PopViewModel viewModel12;
    /**
     * Country list from the country-list response. It is also restored from getSelectedItems in
     * initData, and onCountryCodeChanged looks keys up in it.
     */
    private List<KeyValueItem> countryList;
    private ImagePickerHelper imagePicker;
    /**
     * Local file for the chosen invoice image. Null means no usable invoice, which onNextClick and
     * onCountrySelected check before they let the user continue.
     */
    private File invoiceFile;
    /**
     * Id read from the upload result in onTaskStatusResult and passed to renameAttachment in the
     * analyze steps.
     */
    private String taskId;
    /**
     * One random UUID per case, stored as the view model's case id so that a restored fragment
     * keeps sending the same id.
     */
    private String requestId;
    /**
     * Remaining picker slots for the current attachment type, as a decimal string. onUrisSelected
     * parses it with Integer.parseInt on the attachment path, so it must hold a number there. The
     * empty default only travels to pickImages on the invoice path, where it is never parsed.
     */
    private String maxAttachmentCount = "";
    /**
     * Holds the extraVar2 field of the last country-not-match analyze response.
     */
    private String extraVar;
    /**
     * Mirrors the view model's product name, which here carries the upload status: "invoice",
     * "unsupported", "duplicate" or empty.
     */
    private String uploadStatus;
    private PopOtherFileAdapter fileAdapter;
    /**
     * Extra attachment type the user is currently adding images for. onUrisSelected uses it to
     * filter existing attachments and to tag new ones.
     */
    private String attachmentType;
    /**
     * Kept so that onDestroyView can dismiss a dialog that is still showing.
     */
    private AlertDialog imageSourceDialog;
    /**
     * Static, so the one-second double-click window is shared by every instance and survives the
     * fragment being recreated.
     */
    private static long lastClickTime;


    @Override
    public void onTipImagesRequested(List<String> urlList) {
        FullScreenImageDialog.newInstance(urlList.get(0).toString()).show(getActivity().getSupportFragmentManager(), "preview");
    }

    @Override
    public void onTypeSelected(String attachmentType) {
        // Stores the type as the model so that initData can restore it. It then finds the matching
        // form item, sets the remaining slot count and opens the picker. If no form item has this
        // type, no dialog opens.
        this.attachmentType = attachmentType;
        viewModel12.setModel(attachmentType);
        List<UploadFormItem> items = viewModel12.getErrorItems().getValue();
        for (int i = 0; i < items.size(); i++) {
            UploadFormItem item = items.get(i);
            if (attachmentType.equals(item.getType())) {
                Collection<AttachmentImage> source = viewModel12.getAttachments();
                maxAttachmentCount = items.get(i).getMaxAttachment();
                List<AttachmentImage> uiItems = source.stream().filter(z -> isSameAttachmentType(attachmentType, z)).collect(Collectors.toList());
                if (!uiItems.isEmpty()) {
                    // Existing images of this type use up slots. For example, a maxAttachment of
                    // "5" with 2 images already attached leaves "3" for pickImages and for the
                    // check in onUrisSelected.
                    maxAttachmentCount = String.valueOf(Integer.parseInt(maxAttachmentCount) - uiItems.size());
                }
                showImageSourceDialog(this);
                // Only the first form item with this type is used.
                break;
            }
        }
    }

    @Override
    public void onImageRemoved(int position, AttachmentImage item) {
        // Removes the image both from the view model and from the adapter's form item at this
        // position, so that both lists stay the same.
        viewModel12.removeAttachment(item);
        UploadFormItem uiItem = fileAdapter.getItems().get(position);
        uiItem.getImageList().remove(item);
        // Next is disabled as soon as this type's list is empty, even if other types still have
        // images. Adding an image in onUrisSelected enables it again.
        if (uiItem.getImageList().isEmpty()) {
            setNextButtonState(R.color.icon_color_grey_light, false);
        }
        // The remaining slot count is not changed here, because onTypeSelected recomputes it from
        // the view model's attachments each time a type is picked.
        fileAdapter.replaceItem(position, uiItem);
    }

    @Override
    public void onAllImagesUploaded() {
        // A dirty view model makes onNextClick move to the next page instead of uploading again.
        viewModel12.setDirty(true);
    }

    @Override
    public void onConfirm(String email) {
        // Clears the loading flag first so that the result of createRecord gets past the check at
        // the top of onAppendEmailResult.
        viewModel12.clearLoading();
        viewModel12.createRecord(requestId, email);
    }

    private boolean isSelectedCountry(KeyValueItem item) {
        return countryCode.equals(item.getKey());
    }

    private boolean isSelectedAttachmentType(AttachmentImage item) {
        return attachmentType.equals(item.getAttachmentType());
    }

    /**
     * Static form that takes the type as an argument, so a lambda can compare against a loop
     * variable (as in initData) rather than the attachmentType field.
     */
    private static boolean isSameAttachmentType(String attachmentType, AttachmentImage item) {
        return attachmentType.equals(item.getAttachmentType());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pop_step_one;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        // Next starts disabled and is only enabled once an invoice or an attachment has been
        // chosen.
        setNextButtonState(R.color.icon_color_grey_light, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        getBinding().otherFileList.setLayoutManager(linearLayoutManager);
        fileAdapter = new PopOtherFileAdapter();
        fileAdapter.setOnItemActionListener(this);
        getBinding().otherFileList.setAdapter(fileAdapter);
        viewModel12 = getActivityViewModel(PopViewModel.class);
        // Sets the loading flag if it is clear. LiveData hands its latest value to new observers,
        // so an old result reaching the handlers below is ignored until some request path calls
        // clearLoading.
        if (!viewModel12.getLoadingFlag()) {
            viewModel12.markLoading();
        }
        imagePicker = new ImagePickerHelper(requireActivity());
        // Binds the picker to this fragment. Its results come back through onUrisSelected.
        imagePicker.bindStepOneFragment(this);
        // These three observers use the fragment as lifecycle owner. The state observer below uses
        // the view's lifecycle owner.
        viewModel12.getResultInfo().observe(this, this::onTaskStatusResult);
        viewModel12.getRefreshResult().observe(this, this::onCountryListResult);
        viewModel12.getDataResult().observe(this, this::onInvoiceDataResult);

        viewModel12.getState().observe(getViewLifecycleOwner(), this::updateUiForState);
    }

    private void updateUiForState(UploadState state) {
        // Every state-dependent view is first hidden and its style reset, so that the switch below
        // only has to show what the new state needs and no earlier layout stays visible.
        getBinding().idleLayout.setVisibility(GONE);
        getBinding().beginLayout.setVisibility(GONE);
        getBinding().tipLayout.setVisibility(GONE);

        getBinding().progressLayout.setVisibility(GONE);
        getBinding().progressDetailLayout.setVisibility(GONE);

        getBinding().failedLayout.setVisibility(GONE);
        getBinding().finishLayout.setVisibility(GONE);
        getBinding().errorLayout.setVisibility(GONE);
        getBinding().invoiceErrorTip.setVisibility(GONE);
        getBinding().uploadBox.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pop_image_gray_corner_rectangle));
        getBinding().analyzeIcon.setImageResource(R.drawable.ic_analyzing);
        getBinding().analyzeText.setTextColor(getResources().getColor(R.color.text_color_label));

        switch (state) {
            case IDLE:
                // A product name of "invoice" while idle marks the upload box red and shows the
                // invoice error tip.
                if (viewModel12.getProductName() != null && viewModel12.getProductName().equals("invoice")) {
                    getBinding().uploadBox.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pop_edit_red));
                    getBinding().invoiceErrorTip.setVisibility(VISIBLE);
                }
                getBinding().countryInput.setEnabled(true);
                getBinding().countryInputLayout.setEnabled(true);
                setNextButtonState(R.color.icon_color_grey_light, false);
                getBinding().uploadBox.setEnabled(true);
                getBinding().uploadTitleText.setText(R.string.invoice_or_receipt);
                getBinding().idleLayout.setVisibility(VISIBLE);
                // Going idle always returns the model to the invoice path, so the next picker
                // result is treated as an invoice.
                viewModel12.setModel("invoice");
                break;
            case BEGIN:
                getBinding().uploadIcon.setImageResource(R.drawable.ic_uploading);
                getBinding().beginLayout.setVisibility(VISIBLE);
                getBinding().errorText.setVisibility(GONE);
                getBinding().previewImage.setImageURI(viewModel12.getImageUri().getValue());
                // The file name comes from FileUtils.queryDisplayName on the same URI the preview
                // shows, and it is written both to the begin layout and to the upload title.
                getBinding().beginFileName.setText(FileUtils.queryDisplayName(getContext(), viewModel12.getImageUri().getValue()));
                getBinding().uploadTitleText.setText(FileUtils.queryDisplayName(getContext(), viewModel12.getImageUri().getValue()));
                break;
            case UPLOADING:
                getBinding().uploadIcon.setImageResource(R.drawable.ic_uploading);
                getBinding().uploadText.setTextColor(getResources().getColor(R.color.lenovo_primary_blue));
                getBinding().progressLayout.setVisibility(VISIBLE);
                getBinding().progressDetailLayout.setVisibility(VISIBLE);
                break;
            case ANALYZE:
                getBinding().progressLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.lenovo_primary_blue));
                getBinding().analyzeIcon.setImageResource(R.drawable.ic_analyzing_blue);
                getBinding().analyzeText.setTextColor(getResources().getColor(R.color.lenovo_primary_blue));
                getBinding().progressLayout.setVisibility(VISIBLE);
                getBinding().progressDetailLayout.setVisibility(VISIBLE);
                break;
            case FINISH:
                getBinding().previewImage.setImageURI(viewModel12.getImageUri().getValue());
                getBinding().finishLayout.setVisibility(VISIBLE);
                getBinding().finishFileName.setText(FileUtils.queryDisplayName(getContext(), viewModel12.getImageUri().getValue()));
                // Once analysis has finished, the country can no longer be changed.
                getBinding().countryInput.setEnabled(false);
                getBinding().countryInputLayout.setEnabled(false);
                break;
            case ERROR:
                setNextButtonState(R.color.icon_color_grey_light, false);
                getBinding().errorLayout.setVisibility(VISIBLE);
                getBinding().errorText.setVisibility(VISIBLE);
                // Dropping the file stops onCountrySelected and the invoice path of onNextClick
                // from enabling Next again with an invoice that was rejected.
                invoiceFile = null;
                // The error text depends on the status stored in the product name: "duplicate"
                // shows the duplicate message, and any other value shows the unsupported-country
                // message.
                if (viewModel12.getProductName().equals("duplicate")) {
                    getBinding().errorText.setText(R.string.duplicate_submission_detected);
                } else {
                    getBinding().errorText.setText(R.string.unsupported_country);
                }
                break;
            case FAILED:
                // FAILED comes from markFailed in onAnalyzeResult and marks the analyze step red.
                getBinding().progressLayout.setVisibility(VISIBLE);
                getBinding().progressLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.lenovo_primary_blue));
                getBinding().analyzeIcon.setImageResource(R.drawable.ic_analyzing_error);
                getBinding().analyzeText.setTextColor(getResources().getColor(R.color.red));
                getBinding().failedLayout.setVisibility(VISIBLE);
                break;
            case ANALYZE_FAILED:
                // ANALYZE_FAILED comes from onTaskStatusResult and marks the upload step red, with
                // the progress line in the stroke color.
                getBinding().progressLayout.setVisibility(VISIBLE);
                getBinding().uploadIcon.setImageResource(R.drawable.ic_uploading_error);
                getBinding().uploadText.setTextColor(getResources().getColor(R.color.red));
                getBinding().progressLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.address_edit_stroke));
                getBinding().failedLayout.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Returns true for a click under one second after the last accepted one, and does not update
     * the time in that case. For example, clicks at 10,000 ms and 10,600 ms give false and then
     * true, and a click at 11,200 ms is again compared with 10,000 ms, giving 1,200 ms and false.
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            getBinding().stateLayout.setLayoutType(2);
            return;
        }
        // A new case: it resets and reloads the view model, creates the request id, stores it as
        // the case id and starts on the invoice model.
        if (TextUtils.isEmpty(viewModel12.getCaseId())) {
            viewModel12.reset();
            viewModel12.reload();
            requestId = UUID.randomUUID().toString();
            viewModel12.setCaseId(requestId);
            viewModel12.setModel("invoice");
            viewModel12.setDescription("PopFragmentInit");
            trackScreenView("PopFragmentInit", "Me");
        } else {
            // A restored case: fields are read back from the view model, where earlier callbacks
            // stored them (title, product name, selected items, model).
            requestId = viewModel12.getCaseId();
            countryCode = viewModel12.getTitle();
            uploadStatus = viewModel12.getProductName();
            countryList = viewModel12.getSelectedItems().getValue();
            if (!"invoice".equals(viewModel12.getModel())) {
                attachmentType = viewModel12.getModel();
            }
            // The enabled flag is set while the image-source dialog is showing, so a dialog that
            // was open when the view was torn down is shown again.
            if (viewModel12.getEnabled()) {
                showImageSourceDialog(this);
            }
            // Any status other than empty or "invoice" puts the screen back into the error state,
            // and "unsupported" also restores the field error on the country input.
            if (!TextUtils.isEmpty(uploadStatus) && !uploadStatus.equals("invoice")) {
                viewModel12.markError();
                if (uploadStatus.equals("unsupported")) {
                    getBinding().countryInputLayout.setErrorEnabled(true);
                    getBinding().countryInputLayout.setError(getString(R.string.unsupported_country));
                }
                invoiceFile = null;
            } else {
                Uri uriSelected = viewModel12.getImageUri().getValue();
                // With a stored invoice image and no error status, the file is rebuilt from the
                // URI and Next is enabled.
                if (uriSelected != null) {
                    invoiceFile = FileUtils.toFile(getContext(), uriSelected);
                    setNextButtonState(R.color.text_color_clickable, true);
                }
            }

            if (viewModel12.getErrorItems() != null) {
                // Rebuilds the extra-attachment list by giving each form item the view model's
                // attachments of its type.
                getBinding().otherFileList.setVisibility(VISIBLE);
                List<UploadFormItem> otherFileTypeList = viewModel12.getErrorItems().getValue();
                boolean isAttachmentEmpty = true;
                if (!viewModel12.getErrorItems().getValue().isEmpty()) {
                    Collection<AttachmentImage> attachmentList = viewModel12.getAttachments();
                    for (int i = 0; i < otherFileTypeList.size(); i++) {
                        UploadFormItem item = otherFileTypeList.get(i);
                        String type = item.getType();
                        List<AttachmentImage> uiItems = attachmentList.stream().filter(z -> isSameAttachmentType(type, z)).collect(Collectors.toList());
                        if (!uiItems.isEmpty()) {
                            isAttachmentEmpty = false;
                        }
                        item.setImageList(uiItems);
                        if (type.equals(attachmentType)) {
                            // The remaining slot count is recomputed only for the type that was
                            // active before the view was recreated, in the same way as
                            // onTypeSelected, for example "4" minus 1 existing gives "3".
                            maxAttachmentCount = String.valueOf(Integer.parseInt(item.getMaxAttachment()) - uiItems.size());
                        }
                    }
                    // Next stays disabled when none of the requested types has an image yet.
                    if (isAttachmentEmpty) {
                        setNextButtonState(R.color.icon_color_grey_light, false);
                    }
                }
                fileAdapter.setItems(otherFileTypeList);
            }

            // A restore in the middle of an upload or analysis restarts the chain from page 0 with
            // loadDetails. It does not do this while the country-not-match or no-invoice dialog is
            // showing, because that dialog is waiting for the user.
            if (viewModel12.getState().getValue().equals(UploadState.ANALYZE) || viewModel12.getState().getValue().equals(UploadState.UPLOADING)) {
                PopCountryNotMatchDialog popCountryNotMatchDialog = (PopCountryNotMatchDialog) getParentFragmentManager().findFragmentByTag("popCountryNotMatchDialog");
                PopNoInvoiceDialogFragment popNoInvoiceDialogFragment = (PopNoInvoiceDialogFragment) getParentFragmentManager().findFragmentByTag("popNoInvoiceDialogFragment");
                if (popCountryNotMatchDialog != null && popCountryNotMatchDialog.isAdded() && popCountryNotMatchDialog.isVisible()
                        || popNoInvoiceDialogFragment != null && popNoInvoiceDialogFragment.isAdded() && popNoInvoiceDialogFragment.isVisible()) {
                    return;
                }
                viewModel12.setPageIndex(0);
                viewModel12.clearLoading();
                viewModel12.loadDetails(requestId, countryCode, LocaleStorage.getSavedLanguage());
            }
        }
        // These observers are registered only after the state above has been restored, and only
        // when the network check passed.
        getBinding().stateLayout.setLayoutType(1);
        viewModel12.getLoadResult().observe(this, this::onDetailsLoadResult);
        viewModel12.getSubmitResult().observe(this, this::onAppendEmailResult);
        viewModel12.getSaveResult().observe(this, this::onAnalyzeResult);
        viewModel12.getLogoutResult().observe(this, this::onAttachmentValidationsResult);
        viewModel12.getResultLiveData().observe(this, this::onAttachmentAdded);
        viewModel12.getMessage().observe(this, this::onCountryCodeChanged);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().popTitle.toolbar.setNavigationOnClickListener(this::onBackClick);
        getBinding().popTitle.nextButton.setOnClickListener(this::onNextClick);
        getBinding().stateLayout.setEmptyClickListener(this::onEmptyRetryClick);
        getBinding().uploadBox.setOnClickListener(this::onUploadBoxClick);
        getBinding().retakeButton.setOnClickListener(this::onRetakeClick);
        getBinding().encounterIssueText.setOnClickListener(this::onEncounterIssueClick);
        getBinding().addImageButton.setOnClickListener(this::onAddImageClick);
        getBinding().reselectButton.setOnClickListener(this::onReselectClick);
        getBinding().attachButton.setOnClickListener(this::onSubmitAttachClick);
        getBinding().uploadRetryButton.setOnClickListener(this::onUploadRetryClick);
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    private void onUploadRetryClick(View view) {
        // Starts the upload again at page 1, so that only onTaskStatusResult handles its result.
        viewModel12.clearLoading();
        viewModel12.markUploading();
        viewModel12.setPageIndex(1);
        viewModel12.uploadFile(requestId, viewModel12.getImageUri().getValue(), viewModel12.getModel());
    }

    private void onNextClick(View view) {
        // A second tap within one second is ignored, so the request chain below cannot start
        // twice.
        if (isDoubleClick()) return;
        if (viewModel12.getDirty()) {
            goToNextPage();
            trackClickEvent("pop_next_click", "PopFragmentUploaded", "");
        } else {
            // On an attachment model, each attachment goes through uploadIfPending and the adapter
            // marks every item as uploaded. Progress then arrives through onAttachmentAdded.
            if (!viewModel12.getModel().equals("invoice")) {
                List<AttachmentImage> attachments = viewModel12.getAttachments();
                for (int i = 0; i < attachments.size(); i++) {
                    AttachmentImage attachment = attachments.get(i);
                    viewModel12.uploadIfPending(attachment, requestId, viewModel12.getModel());
                }
                fileAdapter.markAllUploaded();
            } else {
                // The invoice path is blocked only when the country field shows an error and there
                // is no invoice file. With an error but a file present, the chain still starts at
                // page 0.
                if (!(getBinding().countryInputLayout.getError() != null && invoiceFile == null)) {
                    viewModel12.clearLoading();
                    viewModel12.markUploading();
                    viewModel12.setPageIndex(0);
                    viewModel12.loadDetails(requestId, countryCode, LocaleStorage.getSavedLanguage());
                    trackClickEvent("pop_next_click", "PopFragmentInit", "");
                }
            }
        }
    }

    private void onEmptyRetryClick(View view) {
        // Does nothing while the network is still down. Otherwise it shows layout type 3 and runs
        // initData again.
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            getBinding().stateLayout.setLayoutType(3);
            initData();
        }
    }

    private void onUploadBoxClick(View view) {
        showImageSourceDialog(this);
    }

    private void onRetakeClick(View view) {
        showImageSourceDialog(this);
    }


    private void resetInvoiceSelection() {
        // Sends the flow back to choosing an invoice. It clears dirty so that Next uploads again,
        // hides the attachment list, drops the requested types and reopens the picker.
        viewModel12.setDirty(false);
        getBinding().otherFileList.setVisibility(GONE);
        viewModel12.markIdle();
        viewModel12.setErrorItems(null);
        viewModel12.setModel("invoice");

        showImageSourceDialog(this);
    }

    private void onEncounterIssueClick(View view) {
        new PopSubmitIssueDialogFragment().show(getActivity().getSupportFragmentManager(), "PopSubmitIssueDialogFragment");
        trackScreenView("EncounterAnyIssue", "PopFragmentInit");
    }

    private void onAddImageClick(View view) {
        showImageSourceDialog(this);
    }

    private void onReselectClick(View view) {
        PopReselectDialogFragment dialog = new PopReselectDialogFragment();
        // The reset only runs if the dialog calls the callback.
        dialog.setCallback(this::resetInvoiceSelection);
        dialog.show(getActivity().getSupportFragmentManager(), "PopReselectDialogFragment");
    }

    private void onSubmitAttachClick(View view) {
        showImageSourceDialog(this);
    }

    private void goToNextPage() {
        // The cast requires the host activity to be a ProofOfPurchaseActivity.
        ProofOfPurchaseActivity activity = (ProofOfPurchaseActivity) requireActivity();
        activity.nextStep();
    }

    public void showImageSourceDialog(UriSelectListener listener) {
        // The enabled flag stays true while the dialog is up, and onImageDialogDismissed clears
        // it. initData reads this flag to reopen the dialog.
        viewModel12.setEnabled(true);
        // The dialog theme follows the app's dark_mode boolean resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(),
                HelpApp.getInstance().getResources().getBoolean(R.bool.dark_mode) ?
                        android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // Cancelling reports a null list, which onUrisSelected ignores.
        builder.setOnCancelListener(dialog -> onGalleryCancel(listener, dialog));
        String[] options = {HelpApp.getInstance().getString(R.string.str_gallery), HelpApp.getInstance().getString(R.string.str_camera)};
        // The item index matches the options array: 0 opens the gallery with the remaining slot
        // count, and 1 opens the camera.
        builder.setItems(options, (dialog, which) -> onImageSourceSelected(listener, dialog, which));
        imageSourceDialog = builder.create();
        // Dismissal covers cancel, item pick and onDestroyView.
        imageSourceDialog.setOnDismissListener(dialog -> onImageDialogDismissed(dialog));
        imageSourceDialog.show();
    }

    private static void onGalleryCancel(UriSelectListener listener, DialogInterface dialog) {
        if (listener != null)
            listener.onUrisSelected("gallery", null);
    }

    private void onImageSourceSelected(UriSelectListener listener, DialogInterface dialog, int i) {
        if (i == 0) {
            imagePicker.pickImages(listener, maxAttachmentCount);
        } else if (i == 1) {
            imagePicker.takePhoto(listener);
        }
    }

    private void onImageDialogDismissed(DialogInterface dialog) {
        viewModel12.setEnabled(false);
    }

    @Override
    public void onUrisSelected(String key, List<Uri> data) {
        if (null == data) {
            return;
        }
        if (data.isEmpty()) {
            HelpApp.showToast(requireContext(), R.string.file_accept_tip);
            return;
        }

        // On the invoice model, only the first URI is used. It becomes the view model's image URI
        // and the invoice file, the status is cleared and the state moves to BEGIN.
        if (viewModel12.getModel().equals("invoice")) {
            getBinding().countryInput.setEnabled(true);
            getBinding().countryInputLayout.setEnabled(true);
            viewModel12.setProductName("");
            getBinding().uploadBox.setEnabled(false);
            viewModel12.setImageUri(data.iterator().next());
            invoiceFile = FileUtils.toFile(getContext(), data.iterator().next());
            viewModel12.markBegin();
            // Next is enabled only when the country field shows no error.
            if (getBinding().countryInputLayout.getError() == null) {
                setNextButtonState(R.color.text_color_clickable, true);
            }
        } else {
            List<AttachmentImage> uiItems = viewModel12.getAttachments();
            List<AttachmentImage> filteredAttachments = uiItems.stream().filter(z -> isSelectedAttachmentType(z)).collect(Collectors.toList());
            // URIs already attached for this type are dropped with a toast. The count check then
            // runs on what is left, for example picking 4 with 1 duplicate leaves 3, which passes
            // when 3 slots remain.
            List<Uri> newUriList = FileUtils.excludeDuplicateUris(data, filteredAttachments);
            if (data.size() != newUriList.size()) {
                HelpApp.showToast(requireContext(), getResources().getString(R.string.file_same_tip));
            }
            // Going over the remaining count rejects the whole pick, not only the extra images.
            if (newUriList.size() > Integer.parseInt(maxAttachmentCount)) {
                HelpApp.showToast(requireContext(), String.format(getResources().getString(R.string.str_at_most_pictures), maxAttachmentCount));
                return;
            }
            if (!newUriList.isEmpty()) {
                setNextButtonState(R.color.text_color_clickable, true);
                viewModel12.addAttachments(newUriList, attachmentType);
                // Only the first adapter item of the active type is refreshed from the view model,
                // and the method returns right after it.
                for (int i = 0; i < fileAdapter.getItems().size(); i++) {
                    UploadFormItem uiItem = fileAdapter.getItems().get(i);
                    if (uiItem.getType().equals(attachmentType)) {
                        uiItem.setImageList(viewModel12.getAttachments().stream().filter(z -> isSelectedAttachmentType(z)).collect(Collectors.toList()));
                        fileAdapter.replaceItem(i, uiItem);
                        return;
                    }
                }
            }
        }
    }

    private void onCountryCodeChanged(String s) {
        // Empty values are ignored, including the "" that onCountrySelected posts.
        if (s == null || TextUtils.isEmpty(s)) return;
        if (viewModel12.getLoadingFlag()) {
            return;
        }
        viewModel12.markLoading();
        invoiceFile = null;
        // The posted key is looked up in the country list to find its display name.
        String displayName = countryList.stream().filter(sh -> isSameCountryKey(s, sh))
                .map(KeyValueItem::getValue).findFirst().orElse(null);
        // A key not in the list is treated as an unsupported country: field error, Next disabled,
        // status "unsupported" and the ERROR state.
        if (displayName == null) {
            HelpApp.showToast(requireContext(), R.string.unsupported_country);
            getBinding().countryInputLayout.setErrorEnabled(true);
            getBinding().countryInputLayout.setError(getString(R.string.unsupported_country));
            getBinding().countryInput.setText(s);
            setNextButtonState(R.color.icon_color_grey_light, false);
            uploadStatus = "unsupported";
            viewModel12.setProductName("unsupported");
            viewModel12.markError();
            return;
        }
        // A known key becomes the selected country and restarts the chain at page 0 with
        // loadDetails.
        countryCode = s;
        viewModel12.setTitle(countryCode);
        viewModel12.clearLoading();
        viewModel12.setPageIndex(0);
        viewModel12.loadDetails(requestId, countryCode, LocaleStorage.getSavedLanguage());
        getBinding().countryInput.setText(displayName);
    }

    private static boolean isSameCountryKey(String s, KeyValueItem sh) {
        return s.equals(sh.getKey());
    }

    private void onAppendEmailResult(Resource response) {
        // The same loading-flag check as the other result handlers: the result is handled only
        // when the flag is clear, and the flag is set again before the result is read.
        if (viewModel12.getLoadingFlag()) {
            return;
        }
        viewModel12.markLoading();
        if (response != null && response.isSuccess()) {
            if (response.isSuccess()) {
                // The response body is turned into JSON with Gson and parsed again with org.json
                // so that its "status" field can be read.
                String data = new Gson().toJson(response.getRes());
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        trackClickEvent("append_email_submit_done", "PopFragmentInit", "append_email_submit_success");
                        HelpApp.showToast(getActivity(), getResources().getString(R.string.pop_notify_email));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        } else {
            // A null or failed response shows the network error toast.
            HelpApp.showToast(getActivity(), getResources().getString(R.string.network_error));
            trackClickEvent("append_email_submit_done", "PopFragmentInit", "append_email_submit_error");
        }
    }

    // on Analyze result
    private void onAnalyzeResult(Resource response) {
        // Handles only page-2 results that arrive while the loading flag is clear.
        if (viewModel12.getLoadingFlag()) {
            return;
        }
        if (viewModel12.getPageIndex() != 2) {
            return;
        }
        viewModel12.markLoading();
        if (response != null && response.isSuccess()) {
            if (response.isSuccess()) {
                // The body is read the same way as in onAppendEmailResult.
                String data = new Gson().toJson(response.getRes());
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        String dataStatus = dataObject.optString("status");
                        // A "processing" status leaves the page index at 2 and calls
                        // renameAttachment again, repeating the analyze step. Any other success
                        // status moves to page 3 and calls deleteItem.
                        if (dataStatus.equals("processing")) {
                            viewModel12.clearLoading();
                            viewModel12.renameAttachment(requestId, taskId);
                        } else {
                            viewModel12.clearLoading();
                            viewModel12.setPageIndex(3);
                            viewModel12.deleteItem(requestId);
                        }
                    } else {
                        // A status other than success is told apart by its message.
                        String message = jsonObject.optString("message");
                        // A duplicate sets the status to "duplicate", which makes updateUiForState
                        // show the duplicate text, and opens the email dialog that leads to
                        // onConfirm.
                        if (message.equals("Duplicate Submit")) {
                            trackClickEvent("upload_image_done", "PopFragmentInit", "duplicated_image");
                            uploadStatus = "duplicate";
                            viewModel12.setProductName("duplicate");
                            viewModel12.markError();
                            DuplicateSubmissionDialog duplicateD = new DuplicateSubmissionDialog(getActivity(),
                                    R.style.AwakenDialog, "Duplicate submission detected",
                                    "A request for the same product already exists. Please enter your email if you'd like to receive notifications about warranty updates.");
                            duplicateD.setEmailListener(this);
                            duplicateD.show();
                            trackScreenView("AppendEmailView", "PopFragmentInit");
                        } else if (message.equals("File analyzed successfully")){
                            // Marks the state finished and sets dirty, so Next goes straight to
                            // the next page.
                            viewModel12.markFinished();
                            viewModel12.setDirty(true);
                        } else {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            if (dataObject != null) {
                                // The data type picks the dialog. Its tag must match what initData
                                // looks up, so that a restore does not restart the chain while the
                                // dialog is showing.
                                if (dataObject.optString("type").equals("invoiceCountryNotMatch")) {
                                    trackClickEvent("upload_image_done", "PopFragmentInit", "country_not_match");
                                    String title = dataObject.optString("title");
                                    String description = dataObject.optString("description");
                                    String extraVar2 = dataObject.optString("extraVar2");
                                    this.extraVar = extraVar2;
                                    PopNoInvoiceItem popNoInvoiceItem12 = new PopNoInvoiceItem(title, extraVar2, description);
                                    PopCountryNotMatchDialog.newInstance(popNoInvoiceItem12).show(getActivity().getSupportFragmentManager(), "popCountryNotMatchDialog");
                                } else if (dataObject.optString("type").equals("notContainsAnyInvoice")) {
                                    trackClickEvent("upload_image_done", "PopFragmentInit", "invalid_invoice");
                                    String title = dataObject.optString("title");
                                    JSONArray examplesArray = dataObject.optJSONArray("examples");
                                    String description = dataObject.optString("description");
                                    String example = "";
                                    // Only the first example, if there is one, is passed to the
                                    // no-invoice dialog.
                                    if (examplesArray != null && examplesArray.length() > 0) {
                                        example = examplesArray.get(0).toString();
                                    }
                                    PopNoInvoiceItem popNoInvoiceItem1 = new PopNoInvoiceItem(title, example, description);
                                    PopNoInvoiceDialogFragment.newInstance(popNoInvoiceItem1).show(getActivity().getSupportFragmentManager(), "popNoInvoiceDialogFragment");
                                }
                            } else {
                                // An unknown message with no data object moves to FAILED.
                                viewModel12.markFailed();
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        } else {
            viewModel12.markFailed();
            trackClickEvent("upload_image_done", "PopFragmentInit", "upload_image_error");
        }
    }

    private void onAttachmentAdded(AttachmentImage item) {
        // Passes each attachment update to the adapter so it can show that item's upload status.
        if (item != null) {
            fileAdapter.updateUploadStatus(item);
        }
    }

    private void onAttachmentValidationsResult(Resource response) {
        // Handles only page-3 results that arrive while the loading flag is clear.
        if (viewModel12.getPageIndex() != 3) {
            return;
        }
        if (viewModel12.getLoadingFlag()) {
            return;
        }
        viewModel12.markLoading();
        if (response != null && response.isSuccess()) {
            if (response.isSuccess()) {
                String data = new Gson().toJson(response.getRes());
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    JSONArray attachmentValidationsArray = dataObject.optJSONArray("attachmentValidations");
                    trackScreenView("PopFragmentUploaded", "Me");
                    trackClickEvent("upload_image_done", "PopFragmentInit", "upload_image_success");
                    // No validations means the invoice is enough: dirty is set and the state
                    // becomes FINISH.
                    if (attachmentValidationsArray == null || attachmentValidationsArray.length() == 0) {
                        viewModel12.setDirty(true);
                        viewModel12.markFinished();
                    } else {
                        viewModel12.markFinished();
                        // Each validation entry becomes one form item holding its type, title,
                        // description, example image URLs and maxAttachment string. An empty
                        // example string is skipped.
                        List<UploadFormItem> errorItems = new ArrayList<>();
                        for (int i = 0; i < attachmentValidationsArray.length(); i++) {
                            JSONObject jsonObject1 = attachmentValidationsArray.optJSONObject(i);
                            String attachmentType = jsonObject1.optString("attachmentType");
                            JSONObject instruction = jsonObject1.optJSONObject("instruction");
                            JSONArray examples = instruction.optJSONArray("examples");
                            List<String> imageList = new ArrayList<>();
                            // parse image example
                            if (examples != null) {
                                for (int j = 0; j < examples.length(); j++) {
                                    String example = examples.optString(j);
                                    if (!TextUtils.isEmpty(example)) {
                                        imageList.add(example);
                                    }
                                }
                            }
                            String title = instruction.optString("title");
                            String description = instruction.optString("description");
                            StringBuilder maxAttachmentStringBuilder = new StringBuilder();
                            String maxAttachment = maxAttachmentStringBuilder.append(jsonObject1.optString("maxAttachment")).toString();
                            UploadFormItem errorItem = new UploadFormItem(title, description, attachmentType, maxAttachment, false, null, imageList);
                            errorItems.add(errorItem);
                        }
                        // The requested items are shown and stored in the view model so that
                        // initData can rebuild them. Next stays disabled until images are added.
                        getBinding().otherFileList.setVisibility(VISIBLE);
                        viewModel12.setErrorItems(errorItems);
                        fileAdapter.setItems(errorItems);
                        setNextButtonState(R.color.icon_color_grey_light, false);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        } else {
            showErrorDialog(response.getErrorInfo().getCodeStr(), null);
        }
    }

    private void onDetailsLoadResult(Resource response) {
        if (viewModel12.getLoadingFlag()) {
            return;
        }
        // Handles only page-0 results that arrive while the loading flag is clear. On success it
        // moves to page 1 and uploads the stored image with the current model.
        if (viewModel12.getPageIndex() != 0) {
            return;
        }
        viewModel12.markLoading();
        if (response != null && response.isSuccess()) {
            if (response.isSuccess()) {
                viewModel12.clearLoading();
                viewModel12.setPageIndex(1);
                viewModel12.uploadFile(requestId, viewModel12.getImageUri().getValue(), viewModel12.getModel());
            }
        } else {
            showErrorDialog(response.getErrorInfo().getCodeStr(), null);
        }
    }


    public void onTaskStatusResult(Resource<AttachmentEntity> response) {
        if (viewModel12.getLoadingFlag()) {
            return;
        }
        // Handles only page-1 results. A "failed" status becomes ANALYZE_FAILED. Otherwise the
        // task id is kept and the chain moves to page 2 with renameAttachment.
        if (viewModel12.getPageIndex() != 1) {
            return;
        }
        viewModel12.markLoading();
        if (response != null && response.isSuccess()) {
            if (response.isSuccess()) {
                if (response.getRes().getStatus().equals("failed")) {
                    viewModel12.markAnalyzeFailed();
                } else {
                    taskId = response.getRes().getData();
                    viewModel12.markAnalyzing();
                    viewModel12.clearLoading();
                    viewModel12.setPageIndex(2);
                    viewModel12.renameAttachment(requestId, taskId);
                }
            }
        } else {
            viewModel12.markAnalyzeFailed();
        }
    }

    public void setNextButtonState(int color, boolean enable) {
        // The color is a resource id resolved through the activity's resources, and it changes
        // together with the enabled flag.
        getBinding().popTitle.nextButton.setTextColor(requireActivity().getResources().getColor(color));
        getBinding().popTitle.nextButton.setEnabled(enable);
    }

    public void onCountryListResult(Resource<KeyValueListResponse> response) {
        // Dismisses the loading indicator first. On success the list is stored in the view model
        // for restores and put into the country dropdown.
        dismissLoading();
        if (response != null && response.isSuccess()) {
            if (response.isSuccess()) {
                this.countryList = response.getRes().getData();
                viewModel12.setSelectedItems(this.countryList);
                populateCountries(this.countryList);
            }
        } else {
            showErrorDialog(response.getErrorInfo().getCodeStr(), null);
        }
    }

    private void populateCountries(List<KeyValueItem> countries) {
        ArrayList<String> dropDownItems = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            dropDownItems.add(countries.get(i).getValue());
        }
        // An empty list leaves the country input untouched.
        if (!dropDownItems.isEmpty()) {
            ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.item_drop_tips, dropDownItems);
            // Without a stored country, the first entry is chosen. Otherwise the stored key is
            // shown by its display name, which is null if the key is not in the list.
            if (TextUtils.isEmpty(viewModel12.getTitle())) {
                countryCode = countries.get(0).getKey();
                viewModel12.setTitle(countryCode);
                getBinding().countryInput.setText(dropDownItems.get(0));
            } else {
                countryCode = viewModel12.getTitle();
                String foundValue = countryList.stream()
                        .filter(sh -> isSelectedCountry(sh))
                        .map(KeyValueItem::getValue)
                        .findFirst()
                        .orElse(null);
                getBinding().countryInput.setText(foundValue);
            }
            getBinding().countryInput.setAdapter(adapter);
            // A threshold of 999 characters and the TYPE_NULL input type keep typing from
            // filtering the list, so the field works as a pick list.
            getBinding().countryInput.setThreshold(999);
            getBinding().countryInput.setInputType(InputType.TYPE_NULL);
            adapter.notifyDataSetChanged();
            getBinding().countryInput.setOnItemClickListener((parent, view, position, id) ->
                    onCountrySelected(countries, parent, view, position, id));
        }
    }

    private void onCountrySelected(List countries, AdapterView<?> parent, View view, int position, long id) {
        // Picking a country clears the field error and the stored status, so a rejected country no
        // longer blocks Next.
        countryCode = ((KeyValueItem) countries.get(position)).getKey();
        getBinding().countryInputLayout.setError(null);
        getBinding().countryInputLayout.setErrorEnabled(false);
        viewModel12.setTitle(countryCode);
        // Posting an empty message does nothing in onCountryCodeChanged, because that method
        // returns on empty values.
        viewModel12.postMessage("");
        viewModel12.setProductName("");
        if (invoiceFile != null) {
            setNextButtonState(R.color.text_color_clickable, true);
        }

        // The chosen key is also saved to preferences.
        HelpPreferences.putString2("pop_select_country", countryCode);
    }

    public void onInvoiceDataResult(Resource<KeyValueListResponse> response) {

        // A null response is ignored. Any other response shows layout type 3, and a successful one
        // caches its list in the view model.
        if (response == null) {
            return;
        }

        getBinding().stateLayout.setLayoutType(3);
        if (response.isSuccess()) {
            viewModel12.setCachedItems(response.getRes().getData());
        }
    }

    private void showErrorDialog(String code, String tip) {
        @SuppressLint("InflateParams") View dialogView = View.inflate(requireContext(), R.layout.activity_exception, null);
        TextView tvTip = dialogView.findViewById(R.id.solution_exception_tv);
        // Shows the given tip if there is one, and the network error text otherwise, in a
        // cancelable dialog.
        if (tip != null) {
            tvTip.setText(tip);
        } else {
            tvTip.setText(R.string.network_error);
        }
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(requireContext());
        builder.setCancelable(true);
        builder.setView(dialogView);
        builder.show();
    }

    private void trackClickEvent(String eventName, String fragment, String option) {
        Map<String, String> param = new HashMap<>();
        param.put("source", fragment);
        // The option parameter is left out when it is empty.
        if (!TextUtils.isEmpty(option))
            param.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent(eventName, param);
    }

    private void trackScreenView(String clazz, String source) {
        Map<String, String> param = new HashMap<>();
        param.put("source", source);
        AnalyticsMonitor.getInstance().uploadScreenName(clazz, param);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing the dialog when the view is destroyed stops it from outliving its window.
        // Dismissal also runs the dismiss listener set in showImageSourceDialog.
        if (imageSourceDialog != null && imageSourceDialog.isShowing())
            imageSourceDialog.dismiss();
        imageSourceDialog = null;
    }
}
