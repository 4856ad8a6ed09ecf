/*
 * Header view that shows either the signed-in user's name, account and avatar or a guest sign-in
 * prompt. Taps on the avatar or status text go to the login page or the profile page. Size, text
 * colour and an analytics source come from XML attributes in the constructor before initLayout
 * inflates the bound layout. While attached it listens on the default EventBus: a
 * LoginStatusHolder switches between guest and profile display, and a DelegateHolder supplies a
 * profile to show. updateUserInfo makes the same choice directly from HelpApp's login flag.
 */
package com.lenovo.serviceit.account.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewNavHeaderMeBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

import unnamed.ArcViewAttrs;
import unnamed.AccountUtils;
import unnamed.BaseFrameLayout;
import unnamed.DefaultProviderRegistry;
import unnamed.DelegateHolder;
import de.greenrobot.event.EventBus;
import unnamed.GuideHelper;
import unnamed.HelpPreferences;
import unnamed.ImageOptions;
import unnamed.LoginStatusHolder;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;
import unnamed.UserProfile;

/**
 * This is user info view used as a nav header view
 */
public class UserInfoView extends BaseFrameLayout implements View.OnClickListener {

    public final Context context;
    public ViewNavHeaderMeBinding binding;

    public float avatarWidth;
    public float avatarHeight;
    /**
     * 1 means the home page and any other value the me page; see getViewSource.
     */
    public int viewSourceType;
    public GuideHelper guideManager;
    public int textColor;

    public UserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ArcViewAttrs.UserInfoView, 0, 0);
        // attribute indices: 0 text color, 1 avatar height, 2 avatar width, 3 view type
        avatarWidth = typedArray.getDimension(2, 0);
        avatarHeight = typedArray.getDimension(1, 0);
        viewSourceType = typedArray.getInteger(3, 0);
        // White is the fallback when the attribute is absent.
        textColor = typedArray.getColor(0,
                getResources().getColor(android.R.color.white, null));
        // Recycled only after all four values are read, because the TypedArray cannot be used once
        // recycled.
        typedArray.recycle();
        initLayout();
    }

    public final void initLayout() {
        // Inflated without a parent, so the layout params come from addView below: full width,
        // wrapped height, centred.
        binding = ViewNavHeaderMeBinding.bindView(LayoutInflater.from(getContext()).inflate(R.layout.view_nav_header_me, null));
        binding.ivHeadshot.setOnClickListener(this);
        binding.tvSigninStatus.setOnClickListener(this);
        binding.tvSigninStatus.setTextColor(textColor);
        binding.tvEmail.setTextColor(textColor);

        // layout param
        ViewGroup.LayoutParams params = binding.ivHeadshot.getLayoutParams();
        // A zero dimension, the default when the attribute is missing, keeps the avatar size from
        // the layout XML.
        if (avatarWidth > 0) {
            params.width = (int) avatarWidth;
        }
        if (avatarHeight > 0) {
            params.height = (int) avatarHeight;
        }
        binding.ivHeadshot.setLayoutParams(params);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(binding.getRoot(), layoutParams);
    }

    /**
     * Update user info
     */
    public void updateUserInfo() {
        if (HelpApp.isLoggedIn()) {
            UserProfile userProfile = AccountUtils.getUserProfile();
            showUserProfile(userProfile);
        } else {
            showGuestInfo();
        }
    }

    /**
     * get view use page analytics source
     *
     * @return analytics source of the page holding this view
     */
    public String getViewSource() {
        // Example: viewSourceType 1 gives home_page_feature; 0 or 3 give me_page_feature.
        return viewSourceType == 1 ? "home_page_feature" : "me_page_feature";
    }

    /**
     * show guest info on view
     */
    public final void showGuestInfo() {
        binding.tvSigninStatus.setText(R.string.user_login_register);
        // set visibility gone
        binding.tvEmail.setVisibility(View.GONE);
        // set profile avatar
        binding.ivHeadshot.setImageResource(R.drawable.ic_user_headshot);

        // Empties the cached image, name and profile strings stored under the current account key
        // in HelpPreferences.
        String key = AccountUtils.getUserAccount();
        HelpPreferences.putStringInFile(key, "user_image", "");
        HelpPreferences.putStringInFile(key, "userName", "");
        HelpPreferences.putStringInFile(key, "user_profile", "");

    }

    /**
     * show user info guide
     */
    public void showUserInfoGuide() {
        // Posted to the view's queue so the guide runs after the pending layout pass, once the
        // target view is placed; guideManager must be assigned before this call.
        binding.imaUserGuide.post(new Runnable() {
            @Override
            public void run() {
                guideManager.showGuide("UserinfoGuide", binding.imaUserGuide, 0);
            }
        });

    }

    public final void trackAvatarClick() {
        HashMap<String, String> eventParams = new HashMap<String, String>() {{
            put("source", "avatar");
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent(getViewSource(), eventParams);
    }

    /**
     * show user profile on UserInfoView
     *
     * @param userProfile user profile info
     */
    public final void showUserProfile(UserProfile userProfile) {
        // The account string is the fallback title when no name is known, and the email line when
        // a name is shown.
        String key = AccountUtils.getUserAccount();

        // default avatar
        binding.ivHeadshot.setImageResource(R.drawable.ic_online_user);
        // Because the default avatar was just set, a null profile or one without an avatar URL
        // shows that default rather than an earlier image.
        if (userProfile != null) {
            if (userProfile.getName() != null) {
                // show UI
                binding.tvEmail.setVisibility(View.VISIBLE);
                binding.tvSigninStatus.setText(userProfile.getName());
                binding.tvEmail.setText(key);
            } else {
                binding.tvSigninStatus.setText(key);
                binding.tvEmail.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userProfile.avatar)) {
                // ic_online_user is passed for both image options.
                DefaultProviderRegistry.getInstance().loadImage(binding.ivHeadshot, userProfile.avatar, new ImageOptions.ImageOptionsBuilder(R.drawable.ic_online_user,
                        R.drawable.ic_online_user));
            }
        } else {
            binding.tvSigninStatus.setText(key);
            binding.tvEmail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered checks let attach and detach repeat without registering twice or
        // unregistering a subscriber that is not registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Avatar and status text lead to the same action, chosen by the current login flag.
        if (view.getId() == R.id.ivHeadshot || view.getId() == R.id.tvSigninStatus) {
            // open login page, or the profile page when logged in
            if (!HelpApp.isLoggedIn()) {
                ServiceNavigator.openLogin(context);

                HashMap<String, String> eventParams = new HashMap<String, String>() {{
                    put("option", "sign_in");
                }};
                AnalyticsMonitor.getInstance().uploadClickEvent(getViewSource(), eventParams);
            } else {
                ServiceNavigator.startSimplePageNoTitle(context, SimplePageType.USER_PROFILE);
                trackAvatarClick();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus calls onEventMainThread handlers on the main thread, so views can be changed here.
     * A logged-in event carries no profile, so only the account string shows until a
     * DelegateHolder arrives.
     */
    public void onEventMainThread(LoginStatusHolder loginStatusHolder) {
        if (loginStatusHolder.isLoginStatus()) {
            showUserProfile(null);
        } else {
            showGuestInfo();
        }
    }

    /**
     * The delegate is passed on as the profile; a null delegate ends in the account-only display.
     */
    public void onEventMainThread(DelegateHolder delegateHolder) {
        showUserProfile(delegateHolder.getDelegate());
    }
}
