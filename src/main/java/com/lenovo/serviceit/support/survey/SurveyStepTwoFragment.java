/*
 * Handles the second survey step, which collects a description of up to 500 characters and at most
 * five pictures and submits them through the activity-scoped SurveyV2ViewModel. Picked URIs go to
 * the view model and then to UploadImageAdapter. The adapter calls back here to upload or remove
 * an item, and the view model's live values report each uploaded item and the whole image map.
 * Submit stays disabled until every item in the map is uploaded. A submit puts the SurveyData
 * listener into its loading state, and the observed result then either closes the dialog or shows
 * the error message. viewModel is assigned in initViews, and the text watcher and initData both
 * depend on it.
 */
package com.lenovo.serviceit.support.survey;

import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentSurveyStepTwoBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.survey.adapter.UploadImageAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.FragmentImagePickerHelper;
import unnamed.ImagePickerListener;
import unnamed.Resource;
import unnamed.SurveyData;
import unnamed.UploadImageItem;

public class SurveyStepTwoFragment extends CommonFragment<FragmentSurveyStepTwoBinding> implements ImagePickerListener, UploadImageAdapter.UploadImageListener {

    public SurveyData listener;
    public SurveyV2ViewModel viewModel;
    public FragmentImagePickerHelper imagePicker;
    public UploadImageAdapter imageAdapter;

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Holds the typed length capped at 500. For example, 120 characters show
                // "120/500", and a null Editable shows "0/500".
                int remain = 0;
                if (s != null) {
                    // Each edit writes the whole current text into the survey form.
                    viewModel.setDescription(s.toString());
                    remain = Math.min(s.length(), 500);
                }
                getBinding().tvCount.setText(String.join("/", String.valueOf(remain), String.valueOf(500)));
            }
        });
        getBinding().btnPrevious.setOnClickListener(this::onPreviousClick);
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
        getBinding().btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onPreviousClick(View view) {
        if (listener != null) {
            listener.goBack();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void onSubmitClick(View view) {
        if (listener != null) {
            // The loading state is shown first. The outcome arrives later through the submit
            // result observed in initData, not from this call.
            listener.onSubmitStarted();
        }
        viewModel.submitSurvey();
        // The analytics event is sent on every tap, whatever the outcome.
        trackSubmitEvent();
    }

    private void onSubmitResult(Resource f) {
        if (listener != null) {
            // The loading state ends before the outcome is checked. A null result, such as the one
            // clear publishes, therefore ends loading with no toast.
            listener.onSubmitFinished();
        }
        if (f != null && f.isSuccess()) {
            HelpApp.showToast(requireContext(), R.string.submitted_successfully);
            if (listener != null) {
                listener.onDismiss();
            }
        } else if (f != null) {
            // On failure the server's message is shown and the dialog stays open, so the user can
            // try again.
            String msg = f.getErrorInfo().getMsg();
            HelpApp.showToastMessage(requireContext(), msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_step_two;
    }

    @Override
    public void initData() {
        super.initData();
        // All three observers use the fragment as lifecycle owner, so they stop when the fragment
        // is destroyed.
        viewModel.getSubmitResult().observe(this, this::onSubmitResult);
        viewModel.getUploadedItemLiveData().observe(this, this::onUploadItemChanged);
        viewModel.getItemsLiveData().observe(this, this::updateSubmitState);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Submit starts disabled, and only updateSubmitState enables it.
        getBinding().btnSubmit.setClickable(false);
        getBinding().btnSubmit.setEnabled(false);
        viewModel = getActivityViewModel(SurveyV2ViewModel.class);
        imagePicker = new FragmentImagePickerHelper(requireActivity());
        imagePicker.attachToFragment(this);

        // The length filter caps input at the same 500 that the counter shows.
        getBinding().etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        getBinding().tvCount.setText(String.join("/", String.valueOf(0), String.valueOf(500)));

        LinearLayoutManager manager=new LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false);
        getBinding().rvImages.setLayoutManager(manager);
        imageAdapter=new UploadImageAdapter();
        imageAdapter.setListener(this);
        getBinding().rvImages.setAdapter(imageAdapter);
    }

    @Override
    public void onAddRequested() {
        imagePicker.showPickerDialog(this);
    }

    @Override
    public void onImagesPicked(String tag, Set<Uri> urls) {
        if (urls==null) {
            return;
        }
        // The check is all or nothing. For example, 3 stored plus 3 picked gives 6, which is over
        // 5, so a toast appears and none are added. An already stored URI picked again still
        // counts twice here, even though addImages keeps only one item for it.
        int addSize=urls.size()+viewModel.getImages().size();
        if(addSize>5){
            HelpApp.showToast(requireContext(), R.string.str_at_most_five_pictures);
            return;
        }
        if (!urls.isEmpty()) {
            viewModel.addImages(urls);
            // The adapter gets a fresh list from getImages, in the map's iteration order rather
            // than pick order.
            imageAdapter.setItems(viewModel.getImages());
        }
    }

    @Override
    public void onRemoveRequested(UploadImageItem item) {
        viewModel.removeImage(item);
    }

    /**
     * Fed by uploadedItemLiveData. Null values, such as those published by clear or for an item
     * already removed, are ignored.
     */
    public final void onUploadItemChanged(UploadImageItem item) {
        if (item != null) {
            imageAdapter.updateItem(item);
        }
    }

    /**
     * Used by updateSubmitState to test each map value.
     */
    public static boolean isUploaded(UploadImageItem item) {
        return item.getUploadStatus() == SurveyV2ViewModel.STATUS_UPLOADED;
    }

    @Override
    public void onUploadRequested(UploadImageItem item) {
        viewModel.uploadImage(item);
    }

    public final void updateSubmitState(Map items) {
        // A null map, as published by clear, leaves the button as it is.
        if (items != null) {
            // Values are cast from the raw map. An empty map makes allMatch true, so removing all
            // images still enables submit once a new map is published.
            boolean allUploaded = items.values().stream().allMatch(o -> isUploaded((UploadImageItem) o));
            getBinding().btnSubmit.setEnabled(allUploaded);
            getBinding().btnSubmit.setClickable(allUploaded);
        }
    }

    public void setListener(SurveyData listener) {
        this.listener = listener;
    }

    public final void trackSubmitEvent() {
        // The source parameter is "submit", reported under the event name float_survey.
        HashMap<String, String> param = new HashMap<String, String>() {
            {
                put("source", "submit");
            }
        };
        AnalyticsMonitor.getInstance().uploadClickEvent("float_survey", param);
    }
}
