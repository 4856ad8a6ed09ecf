/*
 * Hosts one fragment chosen by the integer page value in the launching Intent, inside
 * fm_container. initView may mark the window secure, then inflates the binding. initData, which
 * needs that binding, sets the toolbar as the action bar, configures the home menu from extras,
 * and calls loadPage. loadPage validates the page, applies the title, creates the fragment by
 * reflection with the Intent's argument bundle, and commits it. The fragment is held weakly in
 * fragmentRef, which back presses, activity results and key events consult.
 */
package com.lenovo.serviceit.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.ActivitySimpleFragmentBinding;

import java.lang.ref.WeakReference;

import unnamed.SimpleShopActivityBase;
import unnamed.SimplePageType;

public class SimpleShopActivity extends SimpleShopActivityBase {

    public ActivitySimpleFragmentBinding binding;
    /**
     * Set by loadPage; may be null before the first load or cleared once the fragment is
     * collected.
     */
    public WeakReference<Fragment> fragmentRef;
    /**
     * Read from BUNDLE_KEY_ARGS_MENU, default false; it decides whether the cart view shows in the
     * home menu.
     */
    public boolean menuEnabled;
    /**
     * -1 means not yet read; initData reads the extra only while the field still holds -1, and a
     * missing extra gives 0.
     */
    public int pageValue = -1;

    @Override
    public void initData() {
        // setupToolbar runs first because applyTitle, called later from loadPage, sets the title
        // on this toolbar.
        setupToolbar();
        if (!getIntent().getBooleanExtra("BUNDLE_KEY_TITLE", true)) {
            binding.homeMenu.setVisibility(View.GONE);
        } else {
            binding.homeMenu.setVisibility(View.VISIBLE);
        }

        menuEnabled = getIntent().getBooleanExtra("BUNDLE_KEY_ARGS_MENU", false);
        binding.homeMenu.setCartViewShow(menuEnabled);

        if (pageValue == -1) {
            pageValue = getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0);
        }
        // The current Intent is passed so that loadPage can read the title and argument extras
        // from it.
        loadPage(pageValue, getIntent());
    }

    @Override
    public void initView() {
        if (getIntent().getBooleanExtra("BUNDLE_KEY_SECURITY", false)) {
            // Set before setContentView. FLAG_SECURE blocks screenshots and display on non-secure
            // screens.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = ActivitySimpleFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    @Override
    public boolean isAnalyticsTraceOpen() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the held fragment is a HelpMvpBaseFragment.
        super.onActivityResult(requestCode, resultCode, data);
        //分发处理onActivityResult
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            ((HelpMvpBaseFragment) fragmentRef.get()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A HelpMvpBaseFragment whose isTransparentBarEnabled returns true swallows the back
        // press; in every other case default back handling runs.
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            HelpMvpBaseFragment fragment = (HelpMvpBaseFragment) fragmentRef.get();
            if (!fragment.isTransparentBarEnabled()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void setupToolbar() {
        binding.toolbar.setTitle("");
        // getSupportActionBar below depends on this call having installed the toolbar.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_md_back);
        // The arrow calls onBackPressed, so it follows the same fragment rules as the system back
        // key.
        binding.toolbar.setNavigationOnClickListener(this::onToolbarNavigate);
    }

    private void onToolbarNavigate(View v) {
        onBackPressed();
    }

    private void applyTitle(SimplePageType simplePageType) {
        // The extra defaults to true. A non-empty BUNDLE_KEY_TITLE_STRING wins over the page
        // title; false hides the toolbar entirely.
        if (getIntent().getBooleanExtra("BUNDLE_KEY_TITLE", true)) {
            String title = getIntent().getStringExtra("BUNDLE_KEY_TITLE_STRING");
            if (TextUtils.isEmpty(title)) {
                binding.toolbar.setTitle(simplePageType.getTitle());
            } else {
                binding.toolbar.setTitle(title);
            }
        } else {
            binding.toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     */
    public void setTitleText(String title) {
        // Ignores null or empty titles and calls made while the activity is finishing.
        if ((!TextUtils.isEmpty(title)) && (!isFinishing())) {
            binding.toolbar.setTitle(title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For KEYCODE_UNKNOWN the fragment is queried, but the event still goes to super
        // regardless of the answer.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            if (fragmentRef.get() instanceof HelpMvpBaseFragment) {
                HelpMvpBaseFragment fragment = (HelpMvpBaseFragment) fragmentRef.get();
                fragment.isTransparentBarEnabled();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The parameter shadows the pageValue field. A null Intent throws RuntimeException and an
     * unknown page throws IllegalArgumentException, both before anything changes. The title is
     * applied before the fragment is built, so a failed creation still leaves the new title.
     */
    public void loadPage(int pageValue, Intent intent) {
        if (intent == null) {
            throw new RuntimeException("you must provide a page info to display");
        }
        SimplePageType simplePageType = SimplePageType.getPageByValue(pageValue);

        if (simplePageType == null) {
            throw new IllegalArgumentException("can not find page by value:" + pageValue);
        }

        applyTitle(simplePageType);

        try {
            // The class needs an accessible no-argument constructor; any failure becomes
            // IllegalArgumentException below.
            Fragment fragment = (Fragment) simplePageType.getClz().newInstance();
            // Arguments are read from the passed Intent each time; when they are null, the
            // fragment gets none.
            Bundle arguments = intent.getBundleExtra("BUNDLE_KEY_ARGS");

            if (arguments != null) {
                fragment.setArguments(arguments);
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fm_container, fragment, "FLAG_TAG");
            // Replacing removes any earlier fragment in fm_container. State-loss commits let this
            // run after state is saved, but the change may be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();

            // The commit is asynchronous, so the fragment may not be attached yet when it is
            // referenced here.
            fragmentRef = new WeakReference<>(fragment);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:" + pageValue);
        }
    }


}
