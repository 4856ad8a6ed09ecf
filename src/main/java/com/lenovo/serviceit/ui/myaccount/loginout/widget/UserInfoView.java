package com.lenovo.serviceit.ui.myaccount.loginout.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import unnamed.APIRequest;
import unnamed.AvatarEvent;
import unnamed.AvatarPicker;
import unnamed.EditProfile;
import unnamed.GsonProvider;
import unnamed.ImageUtil;
import unnamed.LoginEvent;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.PreferenceHelper;
import unnamed.a90;

public class UserInfoView extends FrameLayout implements View.OnClickListener {

    public final Context context;
    public Fragment hostFragment;
    public ImageView headshotView;
    public ImageView cameraIcon;
    public AvatarPicker avatarUtil;
    public TextView signinStatusView;
    public TextView emailView;
    public Bitmap avatarBitmap;
    public String userEmail;

    public UserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        View headerView = LayoutInflater.from(getContext()).inflate(
                R.layout.nav_header_main, null);
        headshotView = headerView.findViewById(R.id.ivHeadshot);
        cameraIcon = headerView.findViewById(R.id.ivCamera);
        signinStatusView = headerView.findViewById(R.id.tvSigninStatus);
        emailView = headerView.findViewById(R.id.tvEmail);
        signinStatusView.setOnClickListener(this);
        headshotView.setOnClickListener(this);
        emailView.setVisibility(GONE);
        addView(headerView);
        if (!a90.c().a(this)) {
            a90.c().d(this);
        }
    }

    public void updateUserInfo() {
        if (HelpApp.isLoggedIn()) {
            showSignedIn();
        } else {
            showSignedOut();
        }
    }

    public final void showSignedOut() {
        signinStatusView.setText(R.string.str_sigin_register);
        emailView.setText("");
        headshotView.setImageResource(R.mipmap.ic_user_headshot);
        cameraIcon.setVisibility(View.GONE);

        PreferenceHelper.putUserString(userEmail, "user_image", "");
        PreferenceHelper.putUserString(userEmail, "userName", "");
        PreferenceHelper.putUserString(userEmail, "user_profile", "");
    }

    public final void showSignedIn() {
        this.userEmail = PreferenceHelper.getString("email_address");
        headshotView.setImageResource(R.mipmap.ic_online_user);
        String profileJson = PreferenceHelper.getUserString(userEmail, "user_profile");
        if (!TextUtils.isEmpty(profileJson)) {
            EditProfile profile = GsonProvider.getGson().fromJson(profileJson, EditProfile.class);
            if (profile != null && profile.getName() != null) {
                signinStatusView.setText(profile.getName());
                emailView.setText(userEmail);
            } else {
                signinStatusView.setText(userEmail);
            }
        } else {
            signinStatusView.setText(userEmail);
        }
    }

    public AvatarPicker getAvatarUtil() {
        return avatarUtil;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHeadshot:
                if (HelpApp.isLoggedIn()) {
                    avatarUtil = new AvatarPicker(context, hostFragment);
                    avatarUtil.setListener(new AvatarPicker.OnAvatarListener() {
                        @Override
                        public void onAvatarSelected(Bitmap uploadingBitmap) {
                            avatarBitmap = uploadingBitmap;
                            uploadAvatar();
                        }

                        @Override
                        public void onRequestPermissions(@NonNull String[] permissions, int requestCode) {
                            requestAvatarPermissions(permissions, requestCode);
                        }
                    });
                    avatarUtil.start();
                } else {
                    Navigator.startPage(context, PageType.USER_LOGIN);
                }
                break;
            case R.id.tvSigninStatus:
                if (!HelpApp.isLoggedIn()) {
                    Navigator.startPage(context, PageType.USER_LOGIN);
                }
                break;
            default:
                break;
        }
    }

    public final void uploadAvatar() {
        String base64Avatar = ImageUtil.bitmapToString(avatarBitmap);
        APIRequest avatarRequest = new APIRequest();
        avatarRequest.setAvatar(base64Avatar);
    }

    public void onReleased() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after a detach registers again.
        if (!a90.c().a(this)) {
            a90.c().d(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bus lets go of a detached view, so the view and its context are not held.
        if (a90.c().a(this)) {
            a90.c().f(this);
        }
    }

    /**
     * Login status callback
     */
    public void onEventMainThread(LoginEvent event) {
        boolean loggedIn = event.isLoginStatus();
        if (loggedIn) {
            showSignedIn();
        } else {
            showSignedOut();
        }
    }

    public void onEventMainThread(AvatarEvent event) {
        if (event.isAvatarUpdate()) {
            // Update avatar view
            String base64Image = PreferenceHelper.getUserString(userEmail, "user_image");
            if (!TextUtils.isEmpty(base64Image)) {
                Bitmap bitmap = ImageUtil.stringToBitmap(base64Image);
                headshotView.setImageBitmap(bitmap);
            }
        } else {
            String profileJson = PreferenceHelper.getUserString(userEmail, "user_profile");
            if (!TextUtils.isEmpty(profileJson)) {
                EditProfile profile = GsonProvider.getGson().fromJson(profileJson, EditProfile.class);
                if (profile == null || profile.getName() == null) {
                    signinStatusView.setText(userEmail);
                    emailView.setText("");
                } else {
                    signinStatusView.setText(profile.getName());
                    emailView.setText(userEmail);
                }
            }
        }
    }

    public void requestAvatarPermissions(@NonNull String[] permissions, int requestCode) {
        hostFragment.requestPermissions(permissions, requestCode);
    }

}
