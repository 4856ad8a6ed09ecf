/*
 * Collects an issue report in a dialog and submits it through the activity-scoped PopViewModel.
 * initViews fills two dropdowns from view-model lists and starts observing getUploadResult(). The
 * ImagePickerHelper calls back onUrisSelected, which sets attachmentFile. onSubmitClick validates
 * the email, the description and the attachment before calling submitForm, and onSubmitResult
 * reacts to the outcome, gated by a loading flag that onSubmitClick clears and onSubmitResult
 * marks. The window is sized from the screen in initViews and again whenever screen metrics
 * change.
 */
package com.lenovo.serviceit.portal.pop;

import android.app.Dialog;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentSubmitIssueDialogBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.ActivityEvent;
import unnamed.DeviceUtils;
import unnamed.FileUtils;
import unnamed.ImagePickerHelper;
import unnamed.KeyboardUtils;
import unnamed.LocaleStorage;
import unnamed.KeyValueItem;
import unnamed.Resource;
import unnamed.ScreenUtils;
import unnamed.SubmitIssueDialogBase;
import unnamed.UriSelectListener;

/**
 * Dialog for reporting a problem: a category pair, a contact email, a description of up to 250
 * characters and one attachment. The outcome arrives through viewModel.getUploadResult().
 */
public class PopSubmitIssueDialogFragment extends SubmitIssueDialogBase<FragmentSubmitIssueDialogBinding> implements UriSelectListener {

    public PopViewModel viewModel;
    public ImagePickerHelper filePicker;
    /**
     * Set only by onUrisSelected. While it is null, submission is refused with the required-fields
     * toast.
     */
    public File attachmentFile;
    /**
     * Key of the item chosen in keyDropdown. It defaults to the first item and stays unset if that
     * list is empty.
     */
    public String categoryKey;
    /**
     * Value of the item chosen in valueDropdown, with the same defaulting as categoryKey.
     */
    public String categoryValue;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submit_issue_dialog;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        viewModel = getActivityViewModel(PopViewModel.class);
        filePicker = new ImagePickerHelper(requireActivity());
        // Registers this fragment so the picker can deliver its results to onUrisSelected.
        filePicker.bindSubmitIssueFragment(this);
        getBinding().loadingView.setRootBackgroundRes(R.color.black_50);
        // The length filter caps the description at 250 characters, and the counter starts at
        // 0/250 to match.
        getBinding().descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        getBinding().descriptionCounter.setText(String.join("/", String.valueOf(0), String.valueOf(250)));
        getBinding().keyDropdown.setOnFocusChangeListener(this::onKeyFieldFocusChange);
        getBinding().valueDropdown.setOnFocusChangeListener(this::onValueFieldFocusChange);
        adjustDialogWidth(requireContext());
        setCancelable(true);
        // The lists cross over: keyDropdown is filled from getSelectedItems() and valueDropdown
        // from getCachedItems().
        List<KeyValueItem> keyItems = viewModel.getCachedItems().getValue();
        List<KeyValueItem> valueItems = viewModel.getSelectedItems().getValue();
        setupKeyDropdown(valueItems);
        setupValueDropdown(keyItems);
        // Observed with this fragment as the lifecycle owner, so results are delivered only while
        // the dialog's lifecycle is active.
        viewModel.getUploadResult().observe(this, this::onSubmitResult);
        adjustDialogWindow();
    }

    /**
     * Both focus listeners hide the soft keyboard, because the dropdowns work as pick lists and
     * never take typed input.
     */
    public final void onKeyFieldFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.hideKeyboard(getBinding().keyDropdown);
        }
    }

    public final void onValueFieldFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.hideKeyboard(getBinding().keyDropdown);
        }
    }

    /**
     * Shows each item's getValue() text and stores the matching getKey() in categoryKey. The first
     * item is preselected; with an empty list no adapter is attached and categoryKey keeps its
     * previous value.
     */
    public final void setupKeyDropdown(List<KeyValueItem> keyItems) {
        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i < keyItems.size(); i++) {
            options.add(keyItems.get(i).getValue());
        }

        if (!options.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_drop_tips, options);
            categoryKey = keyItems.get(0).getKey();
            getBinding().keyDropdown.setText(options.get(0));
            getBinding().keyDropdown.setAdapter(adapter);
            // A threshold of 999 together with TYPE_NULL input stops the field from filtering on
            // typed text, so click positions always index keyItems directly, as the listener below
            // assumes.
            getBinding().keyDropdown.setThreshold(999);
            getBinding().keyDropdown.setInputType(InputType.TYPE_NULL);
            adapter.notifyDataSetChanged();
            getBinding().keyDropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    categoryKey = keyItems.get(position).getKey();
                }
            });
        }
    }

    /**
     * Works like setupKeyDropdown, but shows getLabel() and stores getValue() in categoryValue.
     */
    public final void setupValueDropdown(List<KeyValueItem> valueItems) {
        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i < valueItems.size(); i++) {
            options.add(valueItems.get(i).getLabel());
        }

        if (!options.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_drop_tips, options);
            categoryValue = valueItems.get(0).getValue();
            getBinding().valueDropdown.setText(options.get(0));
            getBinding().valueDropdown.setAdapter(adapter);
            getBinding().valueDropdown.setThreshold(999);
            getBinding().valueDropdown.setInputType(InputType.TYPE_NULL);
            adapter.notifyDataSetChanged();
            getBinding().valueDropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    categoryValue = valueItems.get(position).getValue();
                }
            });
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().cancelButton.setOnClickListener(this::onCancelClick);
        getBinding().submitButton.setOnClickListener(this::onSubmitClick);
        getBinding().descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 12 characters show "12/250". Null text counts as 0, and Math.min clamps
                // the count at 250.
                int length = s != null ? Math.min(s.length(), 250) : 0;
                getBinding().descriptionCounter.setText(String.join("/", String.valueOf(length), String.valueOf(250)));
            }
        });
        getBinding().uploadArea.setOnClickListener(this::onPickFileClick);
        getBinding().uploadButton.setOnClickListener(this::onPickFileButtonClick);
    }

    /**
     * The click is tracked before validation, so every tap is counted even when a check fails.
     */
    private void onSubmitClick(View view) {
        trackClickEvent(false);
        // The required checks run first: an empty email, an empty description or a missing
        // attachment all show the same toast before the email format is checked.
        if (TextUtils.isEmpty(getBinding().emailInput.getText().toString()) ||
                TextUtils.isEmpty(getBinding().descriptionInput.getText().toString()) ||
                this.attachmentFile == null) {
            HelpApp.showToast(requireContext(), R.string.please_fill_in_the_required_fields);
        } else if (!getBinding().emailInput.getText().toString().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            HelpApp.showToast(requireContext(), R.string.invalid_email_address);
        } else {
            // Clearing the loading flag lets onSubmitResult handle the result that this submission
            // produces.
            viewModel.clearLoading();
            getBinding().loadingView.setLayoutType(1);
            // Each submission gets a fresh random UUID, together with the saved language and the
            // case id from the view model.
            viewModel.submitForm(UUID.randomUUID().toString(), categoryKey, getBinding().emailInput.getText().toString(), LocaleStorage.getSavedLanguage(),
                    categoryValue, this.attachmentFile, getBinding().descriptionInput.getText().toString(), "", "", viewModel.getCaseId());
        }
    }

    private void onPickFileClick(View view) {
        this.filePicker.showImageSourceDialog(this);
    }

    private void onPickFileButtonClick(View view) {
        this.filePicker.showImageSourceDialog(this);
    }

    /**
     * Returns early while the loading flag is set; otherwise it marks the flag first, so one
     * result is handled for each clearLoading call in onSubmitClick. On success it shows a toast
     * and dismisses the dialog; on failure it shows the message from getErrorInfo(). A null result
     * only switches the loading view.
     */
    public final void onSubmitResult(Resource<Object> response2) {
        if (viewModel.getLoadingFlag()) {
            return;
        }

        viewModel.markLoading();
        getBinding().loadingView.setLayoutType(3);
        if (response2 != null && response2.isSuccess()) {
            HelpApp.showToast(requireContext(), R.string.submitted_successfully);
            dismiss();
        } else if (response2 != null) {
            String msg = response2.getErrorInfo().getMsg();
            HelpApp.showToastMessage(requireContext(), msg);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
        trackClickEvent(true);
    }

    /**
     * A status of true means cancel and false means submit. The source is
     * viewModel.getDescription() when it is one of the three known screen names, otherwise an
     * empty string. For example, after PopStepThreeFragment a submit tap sends source
     * PopFragmentSubmitted with option encounter_any_issue_submit.
     */
    public final void trackClickEvent(boolean status) {
        Map<String, String> params = new HashMap<>();
        String eventValue = "encounter_any_issue_submit";
        if (status) {
            eventValue = "encounter_any_issue_cancel";
        }
        String screenName = "";
        String source = viewModel.getDescription();
        switch (source) {
            case "PopFragmentInit":
                screenName = "PopFragmentInit";
                break;
            case "PopFragmentAnalyzed":
                screenName = "PopFragmentAnalyzed";
                break;
            case "PopFragmentSubmitted":
                screenName = "PopFragmentSubmitted";
                break;
            default:
                break;
        }
        params.put("source", screenName);
        params.put("option", eventValue);
        AnalyticsMonitor.getInstance().uploadClickEvent("encounter_any_issue_click", params);
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onUrisSelected(String from, List<Uri> uris) {
        // A null list is ignored without feedback, while an empty one shows the file_accept_tip
        // toast.
        if (uris == null) {
            return;
        }

        // no uri selected
        if (uris.isEmpty()) {
            HelpApp.showToast(requireContext(), R.string.file_accept_tip);
            return;
        }

        // Only the first URI is used. Disabling uploadArea stops further picks through that area.
        getBinding().uploadArea.setEnabled(false);
        Uri uri = uris.iterator().next();
        attachmentFile = FileUtils.toFile(getContext(), uri);
        getBinding().uploadHintLayout.setVisibility(View.GONE);
        getBinding().fileInfoLayout.setVisibility(View.VISIBLE);
        // The file name appears in both fileNameText and attachmentNameText.
        getBinding().fileNameText.setText(this.attachmentFile.getName());
        getBinding().attachmentNameText.setText(this.attachmentFile.getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ADJUST_RESIZE shrinks the window when the keyboard opens, and STATE_HIDDEN keeps
                // the keyboard closed when the dialog appears.
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                );
            }
        }
    }

    // Re-applies the dialog window size.
    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        adjustDialogWindow();
    }

    /**
     * Width and height cap are fractions of the screen: 40% by 80% on tablets and 80% by 70%
     * otherwise. Example: a 1000x2000 phone screen gives a width of 800 and a cap of 1400. The
     * window height stays WRAP_CONTENT, so the computed height only limits the
     * MaxHeightFrameLayout root.
     */
    private void adjustDialogWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int activityWidth = ScreenUtils.getScreenWidth(requireActivity());
        int activityHeight = ScreenUtils.getScreenHeight(requireActivity());
        boolean isTablet = DeviceUtils.isTablet(requireActivity());
        float widthPer = isTablet ? 0.4f : 0.8f;
        float heightPer = isTablet ? 0.8f : 0.7f;
        int maxWidth = params.width = (int) (activityWidth * widthPer);
        int maxHeight = params.height = (int) (activityHeight * heightPer);
        // Cap the content height when the root is a MaxHeightFrameLayout.
        View view = dialog.findViewById(R.id.root);
        if (view instanceof MaxHeightFrameLayout) {
            ((MaxHeightFrameLayout) view).setMaxHeight(maxHeight);
        }
        window.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Repeats the soft-input mode from onStart, so it still applies after every resize.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
