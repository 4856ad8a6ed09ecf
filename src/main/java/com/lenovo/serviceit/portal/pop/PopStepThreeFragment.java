/*
 * Builds a read-only summary screen from the attachment entries held in the activity-scoped
 * PopViewModel. initViews obtains the view model, and initData then sorts each entry map by its
 * fieldName into two PopDetailItem lists, filling a horizontal image strip when it meets a file
 * entry. Only after the loop are both lists handed to PopSerialNumAdapter, so dateOfIssue is
 * already known when the adapters are built. The screen also records "PopFragmentSubmitted" as the
 * view model description, which the issue dialog opened from here reads back as its analytics
 * source.
 */
package com.lenovo.serviceit.portal.pop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentPopStepThreeBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.pop.adapter.PopSerialNumAdapter;
import com.lenovo.serviceit.portal.pop.adapter.ShowImageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AttachmentImage;
import unnamed.PopDetailItem;

public class PopStepThreeFragment extends CommonFragment<FragmentPopStepThreeBinding> {

    /**
     * Activity-scoped and shared with PopSubmitIssueDialogFragment, which fetches the same view
     * model. It is assigned in initViews and must be set before initData runs.
     */
    public PopViewModel viewModel;
    /**
     * Rows for serialNumberList: type 1 rows for serial numbers, plus type 0 key/value rows for
     * the issue date and the vendor.
     */
    public List<PopDetailItem> serialNumberItems = new ArrayList<>();
    /**
     * Type 0 key/value rows for every other non-file entry, shown in detailList.
     */
    public List<PopDetailItem> detailItems = new ArrayList<>();
    /**
     * Value of the dateOfIssue entry, passed to both adapters; it stays null if no such entry
     * exists.
     */
    public String dateOfIssue;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pop_step_three;
    }

    @Override
    public void initData() {
        super.initData();
        // Stored so that trackClickEvent in the issue dialog reports this screen as its source.
        viewModel.setDescription("PopFragmentSubmitted");
        reportScreenView("PopFragmentSubmitted", "Me");
        ArrayList<Map<String, Object>> attachmentItems = viewModel.getAttachmentItems();
        // Example: entries with fieldName serialNumber, vendorName, file and phone (label "Phone")
        // yield serialNumberItems [serial row, vendor row], detailItems [Phone row] and a filled
        // image strip.
        for (int i = 0; i < attachmentItems.size(); i++) {
            Map<String, Object> item = attachmentItems.get(i);

            Object fieldNameValue = item.get("fieldName");
            if (fieldNameValue.equals("serialNumber") || fieldNameValue.equals("dateOfIssue") || fieldNameValue.equals("vendorName")) {
                if (fieldNameValue.equals("serialNumber")) {
                    PopDetailItem detailItem = new PopDetailItem();
                    detailItem.setValue((String) item.get("value"));
                    detailItem.setStartDate((String) item.get("startDate"));
                    detailItem.setWarrantyStatus((String) item.get("warrantyStatus"));
                    // Type 1 marks a serial row that carries a start date and a warranty status
                    // instead of a key label.
                    detailItem.setType(1);
                    serialNumberItems.add(detailItem);
                } else {

                    // The date is kept separately for the adapters and is still added as an
                    // ordinary key/value row.
                    if (fieldNameValue.equals("dateOfIssue")) {
                        dateOfIssue = (String) item.get("value");
                    }

                    PopDetailItem detailItem = new PopDetailItem();
                    detailItem.setValue((String) item.get("value"));
                    detailItem.setKey((String) item.get("label"));
                    detailItem.setType(0);
                    serialNumberItems.add(detailItem);
                }

            } else {

                if (fieldNameValue.equals("file")) {
                    // Runs once per file entry, and each call attaches a fresh adapter, so several
                    // file entries only rebuild the same strip.
                    setupFileList();
                } else {
                    String notificationEmail = getResources().getString(R.string.notification_email);
                    String labelValue = (String) item.get("label");
                    // An entry without a label is listed under the notification-email caption,
                    // while an entry whose label already equals that caption is dropped entirely.
                    if (labelValue == null || labelValue.equals(notificationEmail)) {

                        if (labelValue == null) {
                            PopDetailItem detailItem = new PopDetailItem();
                            detailItem.setValue((String) item.get("value"));
                            detailItem.setKey(notificationEmail);
                            detailItem.setType(0);
                            detailItems.add(detailItem);
                        }
                    } else {
                        PopDetailItem detailItem = new PopDetailItem();
                        detailItem.setValue((String) item.get("value"));
                        detailItem.setKey((String) item.get("label"));
                        detailItem.setType(0);
                        detailItems.add(detailItem);
                    }
                }
            }
        }
        // setup the serial number
        setupSerialNumberList();
        // Both lists are bound after the loop so that each adapter receives the complete rows and
        // the final dateOfIssue.
        setupDetailList();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        getBinding().popTitle.nextButton.setVisibility(View.GONE);
        viewModel = getActivityViewModel(PopViewModel.class);
    }

    public final void setupSerialNumberList() {
        // Vertical scrolling is turned off in the layout manager so this list does not scroll on
        // its own; the detail list below uses the same setup.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().serialNumberList.setLayoutManager(layoutManager);
        PopSerialNumAdapter popSerialNumAdapter = new PopSerialNumAdapter(getContext(), serialNumberItems, dateOfIssue);
        getBinding().serialNumberList.setAdapter(popSerialNumAdapter);
    }

    public final void setupDetailList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().detailList.setLayoutManager(layoutManager);
        PopSerialNumAdapter popSerialNumAdapter = new PopSerialNumAdapter(getContext(), detailItems, dateOfIssue);
        getBinding().detailList.setAdapter(popSerialNumAdapter);
    }

    public final void setupFileList() {
        // The strip puts the image from viewModel.getImageUri() first, marked STATUS_UPLOADED,
        // followed by every attachment from viewModel.getAttachments().
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        getBinding().imageList.setLayoutManager(layoutManager);
        ShowImageAdapter showImageAdapter = new ShowImageAdapter();
        getBinding().imageList.setAdapter(showImageAdapter);
        List<AttachmentImage> selected = viewModel.getAttachments();
        List<AttachmentImage> images = new ArrayList<>();
        AttachmentImage pushAttachmentImage = new AttachmentImage();
        pushAttachmentImage.setLocalUri(viewModel.getImageUri().getValue());
        pushAttachmentImage.setUploadStatus(PopViewModel.STATUS_UPLOADED);
        images.add(pushAttachmentImage);
        if (!selected.isEmpty()) {
            images.addAll(selected);
        }
        getBinding().imageList.setVisibility(View.VISIBLE);
        showImageAdapter.setImages(images);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().popTitle.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        getBinding().encounterIssueButton.setOnClickListener(this::onSubmitIssueClick);
    }

    private void onSubmitIssueClick(View view) {
        PopSubmitIssueDialogFragment popSubmitIssueDialogFragment = new PopSubmitIssueDialogFragment();
        popSubmitIssueDialogFragment.show(getActivity().getSupportFragmentManager(),
                "PopSubmitIssueDialogFragment");
        // This records a screen view with source PopFragmentSubmitted, separate from the click
        // events the dialog sends itself.
        reportScreenView("EncounterAnyIssue", "PopFragmentSubmitted");
    }

    private void onNavigationClick(View view) {
        // Back navigation closes the whole activity instead of returning to a previous screen.
        requireActivity().finish();
    }

    /**
     * Sends the screen name with a single "source" parameter to AnalyticsMonitor.
     */
    private void reportScreenView(String screenName, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("source", name);
        AnalyticsMonitor.getInstance().uploadScreenName(screenName, params);
    }
}
