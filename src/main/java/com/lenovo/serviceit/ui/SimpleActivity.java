/*
 * Hosts one fragment chosen by page type. onInit binds the toolbar, title and home menu, and takes
 * the page value from "BUNDLE_KEY_PAGE" unless pageValue is already set. showPage maps that value
 * through PageType to a fragment class, creates it with the "BUNDLE_KEY_ARGS" bundle and replaces
 * the container. The fragment is held only weakly; the back, key and result handlers consult it so
 * a HelpMvpBaseFragment can hold back navigation or receive results. The "BUNDLE_KEY_TITLE" extra
 * decides whether the toolbar and home menu show.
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
 * 根据页面类型展示不同的fragment
 */
public class SimpleActivity extends HelpMvpBaseActivity {
    public TextView titleView;
    public Toolbar toolbar;
    /**
     * -1 means unset. onInit then reads the intent extra, which defaults to 0.
     */
    public int pageValue = -1;
    /**
     * Weak, so the activity does not keep the fragment alive. Every use checks get() for null
     * first, except onKeyDown.
     */
    public WeakReference<Fragment> fragmentRef;
    public HomeMenuView homeMenu;


    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_fragment;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        homeMenu = (HomeMenuView) findView(R.id.homeMenu);
        toolbar = (Toolbar) findView(R.id.tb_toolbar);
        titleView = (TextView) findView(R.id.tvTitle);
        initToolbar();
        if (pageValue == -1) {
            pageValue = getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0);
        }
        //展示指定内容
        showPage(pageValue, getIntent());
        // When the title extra is true or absent, the menu shows with its home button hidden and
        // its cart shown only on shop list pages. When it is false, the menu is hidden, and
        // updateTitle has already hidden the toolbar.
        if (getIntent().getBooleanExtra("BUNDLE_KEY_TITLE", true)) {
            homeMenu.setVisibility(View.VISIBLE);
            homeMenu.setCartViewShow(isShopListPage());
            homeMenu.setHomeViewShow(false);
        } else {
            homeMenu.setVisibility(View.GONE);
        }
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
        // Null or empty titles are ignored, keeping the title set by updateTitle.
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
    }

    @Override
    public void bindListeners() {
    }

    public final void initToolbar() {
        // The toolbar's own title is cleared because titleView shows it. The arrow goes through
        // handleBackPress rather than onBackPressed.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationIcon(R.mipmap.ic_md_back);
        //设置返回键监听事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
    }

    /**
     * 判断是不是展示列表页
     *
     * @return true为列表 false为其他
     */
    public final boolean isShopListPage() {
        // True only for the three shop list page types named here. onInit uses it to decide
        // whether the cart shows.
        return pageValue == PageType.E_SHOP_BEST_SELLING_PAGE.getValue() || pageValue == PageType.E_SHOP_SEARCH_LIST_MODEL.getValue() || pageValue == PageType.E_SHOP_GOODS_LIST_MODEL.getValue();
    }

    /**
     * Toolbar back: a live HelpMvpBaseFragment whose isToolbarEnabled is true keeps the activity
     * open; otherwise the default back runs. Calling super skips this class's onBackPressed, so
     * isPageSwipeEnabled is not consulted on this path.
     */
    public void handleBackPress() {
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            if (!((HelpMvpBaseFragment) fragmentRef.get()).isToolbarEnabled()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 再次封装一下这个到了fragment中
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, every result is passed on to the hosted fragment if it is still
        // alive and is a HelpMvpBaseFragment.
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof HelpMvpBaseFragment) {
            ((HelpMvpBaseFragment) fragmentRef.get()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // System back: a live HelpMvpBaseFragment whose isPageSwipeEnabled is true keeps the
        // activity open. False, no fragment or another fragment type runs the default back.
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
        // Key code 0 is KeyEvent.KEYCODE_UNKNOWN. Every key, including that one, still goes to the
        // base handler.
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
        // A null intent or an unknown page value throws before any title or fragment work is done.
        if (bundleInfo == null) {
            throw new RuntimeException("you must provide a page info to display");
        }
        PageType targetType = PageType.getPageByValue(pageType);
        if (targetType == null) throw new IllegalArgumentException("can not find page by value:" + pageType);
        updateTitle(targetType);
        try {
            Class clz = targetType.getClz();
            // The class from PageType needs an accessible no-argument constructor. Any failure
            // here, including the cast, is rethrown as IllegalArgumentException naming the page
            // value.
            Fragment fragment = (Fragment) clz.newInstance();
            Bundle bundleExtra = bundleInfo.getBundleExtra("BUNDLE_KEY_ARGS");
            // Without the extra bundle, no arguments are set and getArguments returns null in the
            // fragment.
            if (bundleExtra != null) fragment.setArguments(bundleExtra);
            FragmentManager sfm = this.getSupportFragmentManager();
            FragmentTransaction transaction = sfm.beginTransaction();
            transaction.replace(R.id.fm_container, fragment, "FLAG_TAG");
            // Allowing state loss lets the replace go through even after state is saved, at the
            // cost of not restoring it.
            transaction.commitAllowingStateLoss();
            fragmentRef = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:" + pageType);
        }
    }

    /**
     * 更新标题
     *
     * @param pageType 页面类型
     */
    public final void updateTitle(PageType pageType) {
        // Title extra true or absent: use "BUNDLE_KEY_TITLE_STRING" if it is non-empty, else the
        // page type's title. False hides the whole toolbar instead.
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
