/*
 * Shows and edits the signed-in user's profile: ProfileViewModel loads, validates and saves it,
 * and this fragment reacts to its results and to the title-bar buttons. Two observed results drive
 * the screen: onUserLoaded handles the profile load and onProfileResult handles a save.
 * updateButtons shows Edit outside edit mode and Save/Cancel inside it, and edit, cancel and a
 * successful save each call it and then refresh the adapter. viewModel is assigned in initViews,
 * so that method must run before initData and the click handlers. An avatar change travels from
 * ProfileAdapter's onAvatarClick to the AvatarEncoder dialog, then back into onAvatarPicked, which
 * stores the bitmap and rebinds row 0.
 */
package com.lenovo.serviceit.account.profile;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentUserProfileBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

import unnamed.BaseHiltFragment;
import unnamed.CustomDialog;
import unnamed.EditProfile;
import unnamed.ErrorInfo;
import unnamed.AccountErrorMessages;
import unnamed.PermissionGroup;
import unnamed.Resource;
import unnamed.StatusBarUtils;
import unnamed.UserProfile;

public class ProfileFragment extends BaseHiltFragment implements ProfileAdapter.AvatarClickListener {
    public ProfileViewModel viewModel;
    public AvatarEncoder avatarDialog;
    public PermissionGroup cameraSource;
    public PermissionGroup gallerySource;
    public EditProfile profileData;
    public ProfileAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public void initData() {
        // Connects the avatar picker to this fragment and to the camera and gallery permission
        // groups, and routes the picked bitmap to onAvatarPicked.
        avatarDialog = new AvatarEncoder(requireActivity());
        avatarDialog.setFragment(this);
        avatarDialog.setPermissions(cameraSource, gallerySource);
        avatarDialog.setOnAvatarPickedListener(this::onAvatarPicked);

        viewModel.getSaveResult().observe(this, this::onProfileResult);
        viewModel.getProfileResult().observe(this, this::onUserLoaded);
        // When loadProfile returns true, all buttons stay hidden behind a loading indicator until
        // onUserLoaded dismisses it. On false, the buttons are set from the current edit mode at
        // once.
        if (viewModel.loadProfile()) {
            hideButtons();
            showLoading();
        } else {
            updateButtons();
        }
    }

    @Override
    public void initObservers() {
        adapter.setOnAvatarClickListener(this);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnEdit.setOnClickListener(this::onEditClicked);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnSave.setOnClickListener(this::onSaveClicked);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnCancel.setOnClickListener(this::onCancelClicked);
        ((FragmentUserProfileBinding) getBinding()).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                View focusedView = ((FragmentUserProfileBinding) getBinding()).getRoot().findFocus();
                if (focusedView instanceof EditText) {
                    focusedView.clearFocus();
                }
            }
        });
        ((FragmentUserProfileBinding) getBinding()).emptyStub.setEmptyClickListener(this::onEmptyClicked);
    }

    @Override
    public void initViews(View view) {
        viewModel = (ProfileViewModel) getActivityViewModel(ProfileViewModel.class);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnEdit.setVisibility(viewModel.isEditMode() ? View.GONE : View.VISIBLE);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnSave.setVisibility(viewModel.isEditMode() ? View.VISIBLE : View.GONE);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnCancel.setVisibility(viewModel.isEditMode() ? View.VISIBLE : View.GONE);
        ((FragmentUserProfileBinding) getBinding()).emptyStub.setEmptyImageResource(R.drawable.ic_empty_page);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        ((FragmentUserProfileBinding) getBinding()).recyclerView.setLayoutManager(layoutManager);
        ((FragmentUserProfileBinding) getBinding()).recyclerView.setAdapter(adapter);
        ((FragmentUserProfileBinding) getBinding()).recyclerView.setNestedScrollingEnabled(false);
    }

    public final void hideButtons() {
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnEdit.setVisibility(View.GONE);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnSave.setVisibility(View.GONE);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnCancel.setVisibility(View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onUserLoaded(Resource<UserProfile> rp) {
        dismissLoading();
        ((FragmentUserProfileBinding) getBinding()).emptyStub.setLayoutType(3);
        if (rp.isSuccess()) {
            adapter.notifyDataSetChanged();
            updateButtons();
        } else {
            ErrorInfo errorInfo = rp.getErrorInfo();
            // Error code 59002 picks empty-layout type 0, and any other failure picks type 2. The
            // message is shown only when the view model allows it.
            if (errorInfo.getCode() == 59002) {
                ((FragmentUserProfileBinding) getBinding()).emptyStub.setLayoutType(0);
            } else {
                ((FragmentUserProfileBinding) getBinding()).emptyStub.setLayoutType(2);
            }
            if (viewModel.shouldShowError()) {
                HelpApp.showMessage(requireActivity(), errorInfo.getMsg());
            }
        }
    }

    private void onBackClicked(View view) {
        requireActivity().finish();
    }

    private void onEditClicked(View view) {
        viewModel.enterEditMode();
        updateButtons();
        adapter.refresh();
        trackClick("edit");
    }

    private void onSaveClicked(View view) {
        // When validation fails nothing is sent, and the rows are only rebound so they show the
        // profile's current state.
        if (viewModel.validate()) {
            showLoading();
            viewModel.saveProfile();
            trackClick("save");
        } else {
            adapter.refresh();
        }
    }

    private void onCancelClicked(View view) {
        viewModel.cancelEdit();
        updateButtons();
        adapter.refresh();
        trackClick("cancel");

    }

    private void onEmptyClicked(View view) {
        // The empty page switches to layout type 1 only when a new load actually starts.
        if (viewModel.loadProfile()) {
            ((FragmentUserProfileBinding) getBinding()).emptyStub.setLayoutType(1);
        }
    }


    /**
     * A null bitmap, or a pick outside edit mode, is ignored. Row 0 is the basic-info row that
     * holds the avatar.
     */
    public final void onAvatarPicked(Bitmap bitmap) {
        if (bitmap != null && profileData.editMode) {
            profileData.setAvatarBitmap(bitmap);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Retry resends the same save, and its result arrives again through onProfileResult.
     */
    public final void onRetryClicked(DialogInterface dialog, int which) {
        showLoading();
        viewModel.saveProfile();
        dialog.dismiss();
    }

    /**
     * The error code string is mapped to a message through AccountErrorMessages. The dialog offers
     * retry or OK and can be dismissed by the user.
     */
    public final void showErrorDialog(String errorCodeStr) {
        View errorView = View.inflate(requireContext(), R.layout.activity_exception, null);
        TextView codeTv = errorView.findViewById(R.id.solution_exception_tv);
        codeTv.setText(AccountErrorMessages.getErrorMessage(errorCodeStr));
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(requireActivity());
        dialogBuilder.setCancelable(true);
        dialogBuilder.setView(errorView);
        dialogBuilder.setPositiveButton(requireContext().getString(R.string.retry), this::onRetryClicked);
        dialogBuilder.setNegativeButton(requireContext().getString(R.string.ok), ProfileFragment::onDialogOkClicked);
        dialogBuilder.show();
    }

    public static void onDialogOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void trackClick(String option) {
        // Every click event carries the chosen option plus a fixed "profile" source.
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("option", option);
            put("source", "profile");
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("profile_feature", params);
    }

    public final void updateButtons() {
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnEdit.setVisibility(viewModel.isEditMode() ? View.GONE : View.VISIBLE);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnSave.setVisibility(viewModel.isEditMode() ? View.VISIBLE : View.GONE);
        ((FragmentUserProfileBinding) getBinding()).titleBinding.btnCancel.setVisibility(viewModel.isEditMode() ? View.VISIBLE : View.GONE);
    }

    /**
     * A failed save keeps edit mode and offers a retry. A successful one leaves edit mode, rebinds
     * the rows and shows a toast only if the view model reports the profile changed.
     */
    public final void onProfileResult(Resource<UserProfile> rp) {
        dismissLoading();
        if (!rp.isSuccess()) {
            showErrorDialog(rp.getErrorInfo().getCodeStr());
            return;
        }
        viewModel.exitEditMode();
        updateButtons();
        adapter.refresh();
        if (viewModel.isProfileUpdated()) {
            HelpApp.showToast(requireContext(), R.string.profile_updated_hint);
        }
    }

    @Override
    public void onAvatarClick() {
        // Only in edit mode does this open the avatar picker and record the "update_avatar" click.
        if (profileData.editMode) {
            avatarDialog.show();
            trackClick("update_avatar");
        }
    }

}
