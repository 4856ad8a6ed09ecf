/*
 * Hosts one fragment, chosen by the integer page value in the launching Intent, inside
 * fm_container, and sets the toolbar title and home menu from other Intent extras. initView builds
 * the binding, view model and toolbar, stores the argument bundle in the view model, then openPage
 * looks up the SimplePageType, creates the fragment by reflection and commits it. initData relies
 * on the binding made in initView, because it adds a listener view to binding.flConfig. That view
 * turns configuration changes into updateScreenMetrics calls, and onScreenMetricsChanged recreates
 * the fragment unless its class is a NoReplaceFragment. Back presses, activity results and key
 * events are routed to the fragment held in fragmentRef.
 */
package com.lenovo.serviceit.router;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.common.base.SimpleViewModel;
import com.lenovo.serviceit.common.widget.HomeMenuView;
import com.lenovo.serviceit.databinding.ActivitySimpleFragmentBinding;
import com.lenovo.serviceit.support.callback.CallBackMainFragment;

import java.lang.ref.WeakReference;

import unnamed.ActivityEvent;
import unnamed.FragmentAttachListener;
import unnamed.HiltBaseActivity;
import unnamed.Logger;
import unnamed.NoReplaceFragment;
import unnamed.SimplePageType;

/**
 * Hosts one fragment chosen by the SimplePageType value in the "BUNDLE_KEY_PAGE" extra. The fragment is
 * held only weakly, so every use of fragmentRef must allow for it being null or cleared.
 */
public class SimpleActivity extends HiltBaseActivity implements FragmentAttachListener {

    /**
     * -1 means the page has not been read yet; initView reads the extra only while the field still
     * holds -1, so a value set earlier is kept.
     */
    public int pageValue = -1;
    /**
     * Set by onFragmentAttached. onBackPressed consults it only when fragmentRef does not hold a
     * HelpMvpBaseFragment.
     */
    public Fragment currentFragment;


    public ActivitySimpleFragmentBinding binding;
    /**
     * Replaced by every loadFragment call, so it always points at the most recently created
     * fragment, or nothing once that fragment is collected.
     */
    public WeakReference<Fragment> fragmentRef;

    /**
     * Keeps the Intent's argument bundle so that each reload in loadFragment reapplies it. Also
     * holds a callback that onDestroy detaches.
     */
    public SimpleViewModel viewModel;

    public Toolbar toolbar;

    public HomeMenuView homeMenuView;

    @Override
    public boolean isAnalyticsTraceOpen() {
        return false;
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        SimplePageType simplePageType = SimplePageType.getPageByValue(pageValue);
        if (simplePageType == null) {
            throw new IllegalArgumentException("can not find page by value:" + pageValue);
        }
        try {
            // This instance is created only to test its type; loadFragment builds a second one. An
            // IllegalArgumentException thrown by loadFragment is caught by the surrounding catch
            // and only printed, so a failed reload does not crash here.
            Fragment fragment = (Fragment) simplePageType.getClz().newInstance();
            // NoReplaceFragment pages keep their existing fragment across screen metric changes.
            if (fragment instanceof NoReplaceFragment) {
                return;
            }
            loadFragment(simplePageType);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The page class needs an accessible no-argument constructor for newInstance. Any failure is
     * rethrown as IllegalArgumentException, and the message uses the pageValue field rather than
     * the parameter.
     */
    public final void loadFragment(SimplePageType simplePageType) {
        try {
            Fragment fragment = (Fragment) simplePageType.getClz().newInstance();
            // Arguments come from the view model rather than the Intent, so a reload after a
            // metrics change gets the same bundle that initView stored. When that bundle is null,
            // the fragment gets no arguments.
            Bundle arguments = viewModel.getArguments();
            if (arguments != null) {
                fragment.setArguments(arguments);
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Replacing into fm_container removes whichever fragment was there before, so at most
            // one page fragment is shown.
            fragmentTransaction.replace(R.id.fm_container, fragment, "FLAG_TAG");
            // The transaction is allowed to run after state has been saved; the cost is that this
            // change can be lost if the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();

            // The commit is asynchronous, so the referenced fragment may not be attached yet when
            // this is assigned.
            fragmentRef = new WeakReference<>(fragment);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:" + pageValue);
        }
    }

    @Override
    public void initData() {
        //记录系统配置变化，自动适配各个Fragment，特别是横竖切换
        View view = new View(this) {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                Logger.log("onScreenChanges-->" + newConfig.screenWidthDp);
                handleConfigurationChange(SimpleActivity.this);
            }
        };
        // Only a view that is attached receives onConfigurationChanged, so adding it to flConfig
        // is what enables the metrics handling. binding must already exist.
        binding.flConfig.addView(view);
    }

    @Override
    public void initView() {
        // Inflated first because the toolbar, the home menu and flConfig are all taken from this
        // binding.
        binding = ActivitySimpleFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An activity-scoped provider returns the same view model after recreation, so its
        // arguments and callback survive a rotation.
        viewModel = new ViewModelProvider(this).get(SimpleViewModel.class);

        homeMenuView = binding.homeMenu;
        toolbar = binding.toolbar;

        initToolbar();

        if (pageValue == -1) {
            // A missing extra yields 0, which openPage must still resolve to a SimplePageType or
            // it throws.
            pageValue = getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0);
        }

        if (getIntent() == null) {
            throw new RuntimeException("you must provide a page info to display");
        }


        // The bundle may be null; loadFragment then sets no arguments on the fragment.
        viewModel.setArguments(getIntent().getBundleExtra("BUNDLE_KEY_ARGS"));


        // Throws IllegalArgumentException when no SimplePageType matches pageValue.
        openPage(pageValue);

        // The extra defaults to true. Passing false hides the home menu here and the toolbar in
        // applyTitle.
        if (getIntent().getBooleanExtra("BUNDLE_KEY_TITLE", true)) {
            homeMenuView.setVisibility(View.VISIBLE);
            // isListPage also tags the menu with page category "list" as a side effect.
            homeMenuView.setCartViewShow(isListPage());
            homeMenuView.setHomeViewShow(false);
        } else {
            homeMenuView.setVisibility(View.GONE);
        }

    }

    /**
     * An unknown value throws before any fragment or title is set. The fragment is loaded first,
     * then the title is applied.
     */
    public void openPage(int pageValue) {
        SimplePageType simplePageType = SimplePageType.getPageByValue(pageValue);

        if (simplePageType == null) {
            throw new IllegalArgumentException("can not find page by value:" + pageValue);
        }

        loadFragment(simplePageType);
        applyTitle(simplePageType);
    }

    public final void initToolbar() {
        // The title is cleared so that nothing shows until applyTitle sets it.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_md_back);
        // The toolbar arrow goes through handleBackPress, which checks isRefreshEnabled, not the
        // isTransparentBarEnabled check used by onBackPressed.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    public final boolean isListPage() {
        // True only for the three e-shop list pages. The menu's page category is set as a side
        // effect of the check.
        if (pageValue == SimplePageType.E_SHOP_BEST_SELLING_PAGE.getValue()
                || pageValue == SimplePageType.E_SHOP_SEARCH_LIST_MODEL.getValue()
                || pageValue == SimplePageType.E_SHOP_GOODS_LIST_MODEL.getValue()) {
            homeMenuView.setPageCategory("list");
            return true;
        }
        return false;
    }

    public boolean isWarrantyPage() {
        // An unknown value gives null from the lookup, so this returns false.
        return SimplePageType.getPageByValue(pageValue) == SimplePageType.WARRANTY_CHECK;
    }

    /* *******################   返回事件的处理   ############################### */

    public final void onNavigationClick(View v) {
        handleBackPress();
    }



    public boolean isLocalWelcomePage() {
        return SimplePageType.getPageByValue(pageValue) == SimplePageType.LOCAL_WELCOME;
    }

    /**
     * For a HelpMvpBaseFragment, back closes the screen only when isRefreshEnabled is false.
     * Calling super directly skips this class's onBackPressed and its CallBackMainFragment
     * routing.
     */
    public void handleBackPress() {
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            HelpMvpBaseFragment fragment = (HelpMvpBaseFragment) fragmentRef.get();
            if (!fragment.isRefreshEnabled()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A non-empty BUNDLE_KEY_TITLE_STRING wins over the page's own title; null or "" falls back to
     * simplePageType.getTitle().
     */
    public final void applyTitle(SimplePageType simplePageType) {
        if (getIntent().getBooleanExtra("BUNDLE_KEY_TITLE", true)) {
            String title = getIntent().getStringExtra("BUNDLE_KEY_TITLE_STRING");
            if (TextUtils.isEmpty(title)) {
                binding.toolbar.setTitle(simplePageType.getTitle());
            } else {
                binding.toolbar.setTitle(title);
            }
        }
        else{
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     */
    public void setTitleText(String title) {
        // A null or empty title is ignored, so the current title stays.
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.setTitle(title);
        }
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        this.currentFragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the held fragment is a HelpMvpBaseFragment; other
        // fragments rely on the framework's own dispatch.
        super.onActivityResult(requestCode, resultCode, data);
        //分发处理
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            ((HelpMvpBaseFragment) fragmentRef.get()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A HelpMvpBaseFragment whose isTransparentBarEnabled returns true swallows the back
        // press. Otherwise a CallBackMainFragment handles back itself instead of the default.
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            HelpMvpBaseFragment fragment = (HelpMvpBaseFragment) fragmentRef.get();
            if (!fragment.isTransparentBarEnabled()) {
                super.onBackPressed();
            }
        } else {
            if (currentFragment instanceof CallBackMainFragment) {
                CallBackMainFragment callBackMainFragment = (CallBackMainFragment) currentFragment;
                callBackMainFragment.handleBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is detached and cleared because the view model can outlive this activity
        // instance.
        if (viewModel.getCallback() != null) {
            viewModel.getCallback().detachView();
            viewModel.setCallback(null);
        }
    }

    /**
     * Static entry point used by the anonymous config view; it ends in the base class's
     * updateScreenMetrics.
     */
    public static void handleConfigurationChange(SimpleActivity activity) {
        activity.updateScreenMetrics();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For KEYCODE_UNKNOWN the fragment is queried, but the event is still passed to super
        // whatever the answer.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            if (fragmentRef.get() instanceof HelpMvpBaseFragment) {
                HelpMvpBaseFragment fragment = (HelpMvpBaseFragment) fragmentRef.get();
                fragment.isTransparentBarEnabled();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
