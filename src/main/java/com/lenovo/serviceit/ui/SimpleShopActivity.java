/*
 * Hosts one fragment chosen by page type. onInit binds the toolbar, title and home menu. It sets
 * the menu's visibility from "BUNDLE_KEY_TITLE" and its cart from "BUNDLE_KEY_ARGS_MENU", then
 * calls showPage. showPage resolves the page value through PageType, builds the fragment with the
 * "BUNDLE_KEY_ARGS" bundle and swaps it into the container. A weak reference to that fragment lets
 * a HelpMvpBaseFragment hold back navigation and receive activity results. The toolbar arrow and
 * the system back key both go through onBackPressed.
 */
package com.lenovo.serviceit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.widget.HomeMenuView;

import java.lang.ref.WeakReference;

import unnamed.PageType;

/**
 * 根据页面类型展示商城相关fragment
 */
public class SimpleShopActivity extends HelpMvpBaseActivity {
    public Toolbar toolbar;
    public TextView titleView;
    public HomeMenuView homeMenu;
    /**
     * Taken from "BUNDLE_KEY_ARGS_MENU", default false. It controls the cart independently of the
     * page type and of the title flag.
     */
    public boolean menuEnabled;
    /**
     * -1 means unset. onInit then reads "BUNDLE_KEY_PAGE", which defaults to 0.
     */
    public int pageValue = -1;
    /**
     * Weak, so the fragment is not kept alive by the activity. Each use checks get() for null,
     * except onKeyDown.
     */
    public WeakReference<Fragment> fragmentRef;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_fragment;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        toolbar = (Toolbar) findView(R.id.tb_toolbar);
        homeMenu = (HomeMenuView) findView(R.id.homeMenu);
        titleView = (TextView) findView(R.id.tvTitle);
        initToolbar();

        // The menu is hidden only when the title extra is explicitly false. In that case
        // updateTitle also hides the toolbar.
        if (!getIntent().getBooleanExtra("BUNDLE_KEY_TITLE", true)) {
            homeMenu.setVisibility(View.GONE);
        } else {
            homeMenu.setVisibility(View.VISIBLE);
        }
        menuEnabled = getIntent().getBooleanExtra("BUNDLE_KEY_ARGS_MENU", false);
        homeMenu.setCartViewShow(menuEnabled);
        if (pageValue == -1) {
            pageValue = getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0);
        }
        showPage(pageValue, getIntent());
    }

    @Override
    public void loadData() {
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitleText(String title) {
        // Ignores empty titles and calls that arrive while the activity is finishing.
        if (!TextUtils.isEmpty(title) && !isFinishing()) {
            titleView.setText(title);
        }
    }

    @Override
    public void bindListeners() {
    }

    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.mipmap.ic_md_back);
        //设置返回键监听事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so the fragment's isPageSwipeEnabled decides for
                // the arrow as well as the back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the hosted fragment only while it is alive and is a
        // HelpMvpBaseFragment.
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            ((HelpMvpBaseFragment) fragmentRef.get()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A live HelpMvpBaseFragment returning true from isPageSwipeEnabled keeps the activity
        // open. Anything else runs the default back.
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            if (!((HelpMvpBaseFragment) fragmentRef.get()).isPageSwipeEnabled()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 0 is KeyEvent.KEYCODE_UNKNOWN. Every key still reaches the base handler.
        if (keyCode == 0 && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            ((HelpMvpBaseFragment) fragmentRef.get()).isPageSwipeEnabled();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * 展示指定页面的fragment
     *
     * @param pageType   页面类型值
     * @param bundleInfo 携带页面参数的intent
     */
    public void showPage(int pageType, Intent bundleInfo) {
        // A null intent or an unknown page value throws before the title or fragment is touched.
        if (bundleInfo == null) {
            throw new RuntimeException("you must provide a page info to display");
        }
        PageType targetType = PageType.getPageByValue(pageType);
        if (targetType == null) throw new IllegalArgumentException("can not find page by value:" + pageType);
        updateTitle(targetType);
        try {
            Class clz = targetType.getClz();
            // Needs an accessible no-argument constructor. A failure here or in the cast becomes
            // an IllegalArgumentException naming the page value.
            Fragment fragment = (Fragment) clz.newInstance();
            Bundle bundleExtra = bundleInfo.getBundleExtra("BUNDLE_KEY_ARGS");
            if (bundleExtra != null) fragment.setArguments(bundleExtra);
            FragmentManager sfm = this.getSupportFragmentManager();
            FragmentTransaction transaction = sfm.beginTransaction();
            transaction.replace(R.id.fm_container, fragment, "FLAG_TAG");
            // Commits even after state is saved, so the replace is not restored if state is lost.
            transaction.commitAllowingStateLoss();
            fragmentRef = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:" + pageType);
        }
    }

    /**
     * 设置标题
     *
     * @param pageType 页面类型
     */
    public final void updateTitle(PageType pageType) {
        // Title extra true or absent: prefer a non-empty "BUNDLE_KEY_TITLE_STRING", else the page
        // type's title. False hides the toolbar.
        boolean aBoolean = getIntent().getBooleanExtra("BUNDLE_KEY_TITLE", true);
        if (aBoolean) {
            String titleString = getIntent().getStringExtra("BUNDLE_KEY_TITLE_STRING");
            if (TextUtils.isEmpty(titleString)) {
                titleView.setText(pageType.getTitle());
            } else {
                titleView.setText(titleString);
            }
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isAnalyticsTraceOpen() {
        return false;
    }
}
