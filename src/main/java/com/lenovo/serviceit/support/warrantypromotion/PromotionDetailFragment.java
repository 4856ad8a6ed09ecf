/*
 * Shows the details of one warranty promotion, passed in through the hosting activity's intent,
 * and lets the user cancel it. initViews reads the item and fills in the labels, the localized
 * purchase date and the invoice image. initObservers wires the toolbar, and initData watches the
 * activity-scoped view model. To cancel, the user taps the title text and confirms the dialog;
 * after a network check the code shows a loading indicator and calls requestWarranty. The observer
 * then hides the indicator, posts a PromotionRefreshEvent carrying the item's id, shows a toast
 * and finishes the activity. initData and the click handlers read viewModel and promotionInfo,
 * which are only set in initViews.
 */
package com.lenovo.serviceit.support.warrantypromotion;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentPromotionDetailBinding;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CustomDialog;
import unnamed.AccountErrorMessages;
import de.greenrobot.event.EventBus;
import unnamed.LocaleStorage;
import unnamed.NetworkUtils;
import unnamed.PromotionCancelResult;
import unnamed.PromotionItem;
import unnamed.PromotionRefreshEvent;
import unnamed.Resource;
import unnamed.StatusBarUtils;

public class PromotionDetailFragment extends CommonFragment<FragmentPromotionDetailBinding> {

    public PromotionItem promotionInfo;
    public WarrantyPromotionViewModel viewModel;
    /**
     * Renders a file's last-modified time at one-second precision in the default locale, so it can
     * be compared as a string with the recorded file create time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_detail;
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        viewModel = getActivityViewModel(WarrantyPromotionViewModel.class);
        promotionInfo = (PromotionItem) getActivity().getIntent().getSerializableExtra("data");
        // Only audit code 0 shows the cancel text, so for any other code the user cannot reach the
        // cancel flow.
        if (promotionInfo.getAuditCode() == 0) {
            getBinding().titleBinding.titleText.setVisibility(View.VISIBLE);
            getBinding().titleBinding.titleText.setText(getResources().getString(R.string.cancel));
        } else {
            getBinding().titleBinding.titleText.setVisibility(View.GONE);
        }
        getBinding().titleBinding.toolbar.setTitle(promotionInfo.getAuditMessage());
        // The colon is appended only when the label lacks one, so running this again on the same
        // labels does not add a second ": ".
        if (!getBinding().tvSerialNumberLabel.getText().toString().contains(":")) {
            getBinding().tvSerialNumberLabel.append(": ");
        }
        if (!getBinding().tvModelLabel.getText().toString().contains(":")) {
            getBinding().tvModelLabel.append(": ");
        }
        if (!getBinding().tvPurchaseDateLabel.getText().toString().contains(":")) {
            getBinding().tvPurchaseDateLabel.append(": ");
        }
        getBinding().tvSerialNumber.setText(promotionInfo.getSerialNumber());
        getBinding().tvModelName.setText(promotionInfo.getModelName());
        if (!TextUtils.isEmpty(promotionInfo.getAuditExtraMessage())) {
            getBinding().tvRemarks.setVisibility(View.VISIBLE);
            getBinding().tvRemarks.setText(getActivity().getResources().getString(R.string.str_warranty_remarks) + ": " + promotionInfo.getAuditExtraMessage());
        } else {
            getBinding().tvRemarks.setVisibility(View.GONE);
            getBinding().tvRemarks.setText("");
        }
        // The skeleton becomes the locale's preferred field order and separators, for example a
        // month/day/year pattern with slashes, which the following lines turn into dashes.
        String pattern = DateFormat.getBestDateTimePattern(LocaleStorage.getLocale(), "yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, LocaleStorage.getLocale());
        SimpleDateFormat fromsdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the first ten characters, the year-month-day prefix, are parsed. A shorter or
            // null purchase date throws an exception other than ParseException, and this catch
            // does not handle it.
            String p = sdf.format(fromsdf.parse(promotionInfo.getPurchaseDate().trim().substring(0, 10)));
            if (p.contains("/")) {
                p = p.replaceAll("/", "-");
            }
            getBinding().tvPurchaseDate.setText(p);
        } catch (ParseException e) {
            // If the prefix does not parse, it is shown as is, without locale formatting.
            getBinding().tvPurchaseDate.setText(promotionInfo.getPurchaseDate().trim().substring(0, 10));
            e.printStackTrace();
        }

        // Use the local invoice image only if it is unchanged since it was recorded
        String filePath = promotionInfo.getPath();
        // A null path makes the File constructor throw, so the item must carry a path string.
        File file = new File(filePath);
        // A missing file, an empty recorded time or any mismatch at seconds precision falls back
        // to loading the invoice URL through Glide, which shows a placeholder while loading and an
        // error drawable on failure.
        if (file.exists() && !TextUtils.isEmpty(promotionInfo.getFileCreateTime()) && dateFormat.format(new Date(file.lastModified())).equals(promotionInfo.getFileCreateTime())){
            Bitmap bm = BitmapFactory.decodeFile(promotionInfo.getPath());
            getBinding().ivInvoice.setImageBitmap(bm);
            // Only the locally decoded bitmap can be enlarged; the remote image gets no click
            // listener.
            getBinding().ivInvoice.setOnClickListener(v -> showLargeImage(getActivity(), bm));
        } else {
            Glide.with(getContext()).load(promotionInfo.getInvoiceUrl()).asBitmap()
                    .error(R.drawable.ic_network_image_error).placeholder(R.drawable.ic_network_image_default).into(getBinding().ivInvoice);
        }
    }

    @Override
    public void initObservers() {
        getBinding().titleBinding.titleText.setOnClickListener(this::onCancelClick);
        getBinding().titleBinding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        // The observer is bound to this fragment's lifecycle. Every emission hides the loading
        // indicator, but only a non-null result with success and status 0 goes on. Any other
        // result leaves the screen open with no message.
        viewModel.getWarrantyLiveData().observe(this, (Resource response) -> {
            this.dismissLoading();
            if (response.getRes() != null && response.isSuccess() && response.getStatus() == 0) {
                PromotionRefreshEvent event = new PromotionRefreshEvent(false, false, true);
                // The id tells listeners of the event which promotion was cancelled.
                event.promotionId = promotionInfo.getId();
                EventBus.getDefault().post(event);
                // The result is assumed to be a PromotionCancelResult; its description is shown
                // only when present.
                if (((PromotionCancelResult) response.getRes()).getDesc() != null) {
                    HelpApp.showToast(getActivity(), ((PromotionCancelResult) response.getRes()).getDesc());
                }
                getActivity().finish();
            }
        });
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void onCancelClick(View view) {
        showDeleteConfirm();
    }

    private void showDeleteConfirm() {
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setMessage(R.string.str_warranty_delete);
        dialog.setTitle(getActivity().getResources().getString(R.string.cancel));
        dialog.setNegativeButton(getActivity().getResources().getString(R.string.no), (iDialog, which) -> onDialogNoClick(dialog, iDialog, which));
        dialog.setPositiveButton(getActivity().getResources().getString(R.string.yes), (iDialog, which) -> onDeleteConfirmed(dialog, iDialog, which));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The confirm dialog is dismissed first. When offline, an error dialog is shown and no request
     * is sent, so the loading indicator is never started.
     */
    public final void onDeleteConfirmed(CustomDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showErrorDialog(null, getActivity().getResources().getString(R.string.network_error_msg));
            return;
        }
        showLoading();
        viewModel.requestWarranty(promotionInfo.getId());
    }

    /**
     * A non-empty error code takes precedence and is mapped to a message; the only caller here
     * passes null, so the given text is shown.
     */
    private void showErrorDialog(String errcode, String errorString) {
        View view = View.inflate(getActivity(), R.layout.activity_exception, null);
        TextView tv = (TextView) view.findViewById(R.id.solution_exception_tv);
        if (!TextUtils.isEmpty(errcode)) {
            tv.setText(AccountErrorMessages.getErrorMessage(errcode));
        } else {
            tv.setText(errorString);
        }
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(requireActivity());
        builder.setCancelable(true);
        builder.setView(view);
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shared by the "no" button, it ignores the interface and button index and just closes the
     * dialog.
     */
    public static void onDialogNoClick(CustomDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }

    /**
     * Shows the bitmap in a zoomable PhotoView dialog; tapping the photo closes it.
     */
    public final void showLargeImage(Context context, Bitmap ima) {
        final Dialog dialog = new Dialog(context, R.style.alertDialog_style);
        dialog.setContentView(R.layout.dialog_large_image);

        PhotoView photoView = (PhotoView) dialog.findViewById(R.id.ima);
        photoView.setImageBitmap(ima);
        photoView.setOnClickListener(view -> dismissDialog(dialog, view));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Window position offsets relative to the dialog's gravity, shifting it 40 pixels
        // vertically; onWindowAttributesChanged applies them before the dialog is shown.
        params.x = 0;
        params.y = 40;
        dialog.onWindowAttributesChanged(params);
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
