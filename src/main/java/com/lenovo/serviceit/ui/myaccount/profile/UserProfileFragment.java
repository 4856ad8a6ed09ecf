/*
 * Shows and edits the signed-in user's profile, switching between a read-only view mode and an
 * edit mode by toggling toolbar buttons taken from a separately supplied root layout and rewiring
 * one shared save/edit button. On start it reads a cached JSON profile and an encoded avatar from
 * preferences keyed by the user key. With no cached profile it requests one from the profile
 * presenter; with a cached profile but no image it requests only the avatar. Presenter results
 * come back through callbacks that branch on request id: successful saves refresh the view,
 * rewrite the cache and post a ProfileUpdatedEvent, while failures offer a retry dialog. Avatar
 * picking goes through the avatar helper, which receives this fragment's permission and activity
 * results.
 */
package com.lenovo.serviceit.ui.myaccount.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.account.login.RoundCornerDialog;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.AlertDialogBuilder;
import unnamed.AppEventBus;
import unnamed.AvatarData;
import unnamed.AvatarHelper;
import unnamed.BitmapUtils;
import unnamed.CountryCallbacks;
import unnamed.CountryPresenter;
import unnamed.EditProfile;
import unnamed.GsonHelper;
import unnamed.PreferenceHelper;
import unnamed.ProfileCallbacks;
import unnamed.ProfileOptions;
import unnamed.ProfilePresenter;
import unnamed.ProfileUpdatedEvent;

public class UserProfileFragment extends HelpMvpBaseFragment implements ProfileCallbacks, CountryCallbacks, View.OnClickListener {

    @BindView(R.id.profileView)
    public ProfileView profileView;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls profileView and emptyView.
     */
    public Unbinder unbinder;

    public ProfilePresenter profilePresenter;
    public CountryPresenter countryPresenter;
    public AvatarHelper avatarHelper;

    /**
     * These toolbar controls are looked up in rootLayout, not in the fragment's own inflated view.
     */
    public TextView saveButton;
    public TextView editButton;
    public TextView cancelButton;
    public ImageView backButton;
    public RelativeLayout rootLayout;



    /**
     * Holds the last picked or cached avatar, so a failed upload can be retried and a successful
     * one shown and cached without decoding again.
     */
    public Bitmap avatarBitmap;

    public View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            enterEditMode();
        }
    };

    public View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Invalid input leaves the screen in edit mode and sends no request.
            if (profileView.validateInput()) {
                saveProfile();
            }
        }
    };

    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // If nothing was edited, leave edit mode at once; otherwise ask whether to save or
            // discard.
            if (profileView.isProfileUnchanged()) {
                showViewMode();
            } else {
                RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context);
                roundCornerDialog.setCallback(new RoundCornerDialog.Listener() {

                    @Override
                    public void onSave() {
                        // Saving from the dialog does not switch to view mode here; that happens
                        // only when the REQUEST_UPDATE_PROFILE result succeeds.
                        if (profileView.validateInput()) {
                            saveProfile();
                        }
                    }

                    @Override
                    public void onDiscard() {
                    // Restores the values shown before editing, then returns to read-only mode.
                    profileView.revertChanges();
                    showViewMode();

                    }
                });
                roundCornerDialog.show();
            }
        }
    };

    public AvatarHelper.Callback avatarPickCallback = new AvatarHelper.Callback() {
        @Override
        public void onAvatarPicked(Bitmap bitmap) {
            // Stored before uploading because the success branch of onUpdateResult shows and
            // caches this same field.
            avatarBitmap = bitmap;
            uploadAvatar();
        }

        @Override
        public void onPermissionsNeeded(@NonNull String[] permissions, int request) {
            askPermissions(permissions, request);
        }
    };

    public View.OnClickListener avatarChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The callback is set again before each show, so picks always return to this fragment.
            avatarHelper.setCallback(avatarPickCallback);
            avatarHelper.show();
        }
    };



    @Override
    public void onAvatarUploaded(AvatarData data) {
        // A null result, or one with an empty avatar string, leaves both the view and the cache
        // unchanged.
        if (data == null) {
            return;
        }
        String avatarImage = data.getAvatar();
        if (!TextUtils.isEmpty(avatarImage)) {
            Bitmap avatarBitmap = BitmapUtils.decodeBitmap(avatarImage);
            profileView.setAvatar(avatarBitmap);
            // Caches the server's encoded image under "user_image", so the next initData can show
            // it without a request.
            PreferenceHelper.putString(PreferenceHelper.getUserKey("email_address"),"user_image", avatarImage);
        }
    }

    @Override
    public void onProfileLoaded(EditProfile profile) {
        // Uses the same layout type as hideWaitDailog.
        emptyView.setLayoutType(3);
        showViewMode();
        // Countries and languages are requested only after a profile has loaded.
        loadCountries();
        profileView.setProfile(profile);
    }

    @Override
    public void onUpdateResult(int requestId, boolean success, ApiError error) {
        if (requestId == ProfilePresenter.REQUEST_UPLOAD_AVATAR) {
            if (success) {
                profileView.setAvatar(avatarBitmap);
                // The local bitmap is re-encoded for the cache, so the cached image matches what
                // is shown.
                PreferenceHelper.putString(PreferenceHelper.getUserKey("email_address"), "user_image", BitmapUtils.encodeBitmap(avatarBitmap));
                ProfileUpdatedEvent event = new ProfileUpdatedEvent();
                event.setAvatarUpdated(true);
                AppEventBus.getDefault().post(event);
            } else {
                new AlertDialogBuilder(context)
                        .show(getString(R.string.network_error), getString(R.string.str_account_update_fail), null,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Abandoning clears the bitmap, so a later uploadAvatar
                                        // call returns without sending anything.
                                        avatarBitmap = null;
                                        dialog.dismiss();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Retries with the same bitmap still held in avatarBitmap.
                                        uploadAvatar();
                                    }
                                });
            }
        } else if (requestId == ProfilePresenter.REQUEST_UPDATE_PROFILE) {
            if (success) {
                showViewMode();
                // The edited profile becomes the displayed profile, and the same object is
                // serialised to JSON as the new cache entry.
                profileView.setProfile(profileView.getEditProfile());
                PreferenceHelper.putString(PreferenceHelper.getUserKey("email_address"),"user_profile",GsonHelper.getInstance().toJson(profileView.getEditProfile()));
                ProfileUpdatedEvent event = new ProfileUpdatedEvent();
                event.setProfileUpdated(true);
                AppEventBus.getDefault().post(event);
            } else {
                new AlertDialogBuilder(context)
                        .show(getString(R.string.network_error), getString(R.string.str_account_update_fail), null,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        saveProfile();
                                    }
                                });
            }
        } else if (requestId == ProfilePresenter.REQUEST_LOAD_ERROR) {
            // The empty view's click listener, set in initEmptyView, calls loadProfile again.
            emptyView.setLayoutType(2);
        } else {
            // Any other request id falls through to a toast of the error message, shown only while
            // a context exists.
            Context context = this.context;
            if (context != null) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onCountryDataLoaded(ApiResponse<ProfileOptions> response) {
        // A failed response leaves the existing selection lists untouched.
        if (response.isSuccess()) {
            profileView.setSelectionLists(response.getData().getCountryList(),
                    response.getData().getLanguageList());
        }
    }

    @Override
    public void initData() {
        // Presenters are created and attached before any request; loadCountries, fetchAvatar,
        // loadProfile and saveProfile skip the call while a presenter is null.
        profilePresenter = new ProfilePresenter();
        profilePresenter.attachView(this);

        countryPresenter = new CountryPresenter();
        countryPresenter.attachView(this);

        String data = PreferenceHelper.getString(PreferenceHelper.getUserKey("email_address"),"user_profile");
        // For example, a cached profile with an empty "user_image" takes this branch and then
        // calls fetchAvatar; no cached profile calls loadProfile instead, and that request's
        // result leads to countries being loaded.
        if ((!TextUtils.isEmpty(data))) {
         EditProfile profile = GsonHelper.getInstance().fromJson(data,EditProfile.class);
        profileView.setProfile(profile);
        showViewMode();
        loadCountries();
        String imageString = PreferenceHelper.getString(PreferenceHelper.getUserKey("email_address"),"user_image");
        if(!TextUtils.isEmpty(imageString)){
         avatarBitmap = BitmapUtils.decodeBitmap(imageString);
        profileView.setAvatar(avatarBitmap);
        } else {
        fetchAvatar();
        }
        }else{
         loadProfile();
        }
        // The listener is set before avatarHelper exists, but it only uses the helper on click,
        // after the next line has run.
        profileView.setAvatarChangeListener(avatarChangeListener);
        avatarHelper =  new AvatarHelper(context, this);

    }

    @Override
    public void hideWaitDailog() {
        emptyView.setLayoutType(3);
    }

    @Override
    public boolean isPageSwipeEnabled() {
      // A swipe runs the same logic as Cancel: unchanged input returns to view mode and changed
      // input opens the save/discard dialog. The method still returns true either way.
      cancelClickListener.onClick(cancelButton);
        return true;
    }

    public void setRootLayout(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * In view mode, the save button is relabelled as Edit and wired to editClickListener, and the
     * profile fields become read-only.
     */
    public final void showViewMode() {
        cancelButton.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(context.getString(R.string.lenovo_id_profile_edit));
        saveButton.setOnClickListener(editClickListener);
        profileView.setEditable(false, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only once the view is bound and initData has created the helper.
        if (profileView != null && avatarHelper != null) {
            avatarHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, because that call inflates the view being bound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are detached and nulled, so the guarded request methods do nothing after the
        // view is gone.
        unbinder.unbind();
        if (profilePresenter != null) {
            profilePresenter.detach();
            profilePresenter = null;
        }

        if (countryPresenter != null) {
            countryPresenter.detach();
            countryPresenter = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (profileView != null && avatarHelper != null) {
            avatarHelper.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onItemClick(View view) {

    }

    /**
     * Switches the shared button to Save, wires it to saveClickListener, swaps Back for Cancel and
     * makes the fields editable.
     */
    public final void enterEditMode() {
        saveButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        saveButton.setText(context.getString(R.string.lenovo_id_profile_save));
        saveButton.setOnClickListener(saveClickListener);
        profileView.setEditable(true, true);
    }

    public final void loadCountries() {
        if (context != null && countryPresenter != null) countryPresenter.requestCountries();
    }

    public final void fetchAvatar() {
        if (context != null && profilePresenter != null) profilePresenter.requestAvatar(PreferenceHelper.getUserKey("email_address"));
    }


    public final void loadProfile() {
        if (context != null && profilePresenter != null) {
            // Prepares the empty view's image and hides its content before the request goes out.
            emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
            emptyView.setEmptyContentVisible(false);
            profilePresenter.requestProfile(PreferenceHelper.getUserKey("email_address"));
        }
    }

    @Override
    public void showError(ApiError error) {

    }

    @Override
    public void showWaitDailog() {
        emptyView.setLayoutType(1);
    }

    @Override
    public void initEmptyView() {
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadProfile();
            }
        });
    }

    @Override
    public void initViews(View view) {
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
    }

    public final void askPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public void initViews(){
        // rootLayout must already be set through setRootLayout, or these lookups fail.
        saveButton = rootLayout.findViewById(R.id.tvSave);
        editButton = rootLayout.findViewById(R.id.tvEdit);
        cancelButton = rootLayout.findViewById(R.id.tvCancel);
        backButton = rootLayout.findViewById(R.id.ivBack);

        editButton.setClickable(true);
        cancelButton.setClickable(true);
        cancelButton.setOnClickListener(cancelClickListener);
        saveButton.setClickable(true);
        saveButton.setOnClickListener(this);

        // Cancel and save stay hidden until showViewMode or enterEditMode sets their visibility.
        cancelButton .setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        editButton.setText(context.getString(R.string.me_profile_title));
    }


    public final void uploadAvatar() {
        // Without a picked or retained bitmap there is nothing to upload.
        if (avatarBitmap == null) {
            return;
        }
        AvatarData data = new AvatarData();
        data.setAvatar(BitmapUtils.encodeBitmap(avatarBitmap));
        if(profilePresenter!=null){
            profilePresenter.updateAvatar(PreferenceHelper.getUserKey("email_address"), data);
        }
    }

    public final void saveProfile() {
        // Sends whatever the view currently holds as its edited profile; validation is done by the
        // callers.
        if (context != null  && profilePresenter != null)
            profilePresenter.updateProfile(PreferenceHelper.getUserKey("email_address"), profileView.getEditProfile());
    }
}
