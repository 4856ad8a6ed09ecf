/*
 * Hosts two child tabs in warranty_container: SubmitFragment at index 0 and AvailableFragment at
 * index 1. It keeps one instance of each and switches between them by hiding and showing, so a
 * tab's state survives a switch. The selected index is read from and written back to
 * WarrantyPromotionViewModel. The tab indicators and the toolbar title, which acts as the confirm
 * button, are set for each tab. A successful PromotionRefreshEvent from the EventBus moves the
 * user to the available tab.
 */
package com.lenovo.serviceit.support.warrantypromotion;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentWarrantyPromotionMainBinding;

import java.text.SimpleDateFormat;

import unnamed.DeviceUtils;
import unnamed.KeyboardUtil;
import unnamed.PromotionRefreshEvent;
import unnamed.SharedPrefs;
import unnamed.StatusBarUtils;
import de.greenrobot.event.EventBus;

public class WarrantyPromotionMainFragment extends CommonFragment<FragmentWarrantyPromotionMainBinding> {

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SubmitFragment submitFragment = new SubmitFragment();
    public AvailableFragment availableFragment = new AvailableFragment();
    /**
     * Array positions match the tab numbers used by currentTab, switchTab and the view model.
     */
    public Fragment[] tabFragments = new Fragment[2];
    /**
     * Must name the tab currently shown, because switchTab hides tabFragments[currentTab].
     */
    public int currentTab = 0;
    public WarrantyPromotionViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_promotion_main;
    }

    @Override
    public void initViews(View view) {
        SharedPrefs.putString("warranty_promotion_open", "");

        // register to refresh available ui
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // adjust
        adjustGuidelines();

        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        // tab fragment
        tabFragments[0] = submitFragment;
        tabFragments[1] = availableFragment;

        viewModel = getActivityViewModel(WarrantyPromotionViewModel.class);

        // request tab index from viewModel
        currentTab = viewModel.getTabIndex(); // first is submit

        // Only the starting tab is added here; the other is added the first time switchTab reaches
        // it.
        getChildFragmentManager().beginTransaction().add(R.id.warranty_container, tabFragments[currentTab]).commit();

        // The toolbar title triggers submission, so it is visible only on the submit tab.
        if (currentTab == 0) {
            getBinding().indicatorAvailable.setVisibility(View.INVISIBLE);
            getBinding().indicatorSubmit.setVisibility(View.VISIBLE);
            getBinding().layoutToolbar.titleText.setVisibility(View.VISIBLE);
        } else {
            getBinding().layoutToolbar.titleText.setVisibility(View.GONE);
            getBinding().indicatorAvailable.setVisibility(View.VISIBLE);
            getBinding().indicatorSubmit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Acts only on successful events that are neither date-picking nor cancelled, switching to tab
     * 1. Unless notifyOnly is set, it also asks the available tab to reload.
     */
    public void onEventMainThread(PromotionRefreshEvent event) {
        if (event.success) {
            if (!event.pickingDate && !event.cancelled) {
                // change tab to available
                switchTab(1);

                getBinding().indicatorAvailable.setVisibility(View.VISIBLE);
                getBinding().layoutToolbar.titleText.setVisibility(View.GONE);
                getBinding().indicatorSubmit.setVisibility(View.INVISIBLE);

                if (!event.notifyOnly) {
                    // fragment请求数据？
                    new Handler().postDelayed(() -> refreshAvailable(), 200);
                }
            }
        }
    }

    @Override
    public void initObservers() {
        getBinding().tvSubmit.setOnClickListener(this::onSubmitTabClick);
        getBinding().tvAvailable.setOnClickListener(this::onAvailableTabClick);
        getBinding().layoutToolbar.toolbar.setNavigationOnClickListener(this::onBackClick);
        getBinding().layoutToolbar.titleText.setOnClickListener(this::onConfirmClick);
    }

    private void onSubmitTabClick(View v) {
        // show indicator
        getBinding().indicatorAvailable.setVisibility(View.INVISIBLE);
        getBinding().indicatorSubmit.setVisibility(View.VISIBLE);

        switchTab(0);

        // Now show confirm button
        getBinding().layoutToolbar.titleText.setVisibility(View.VISIBLE);
    }

    private void onAvailableTabClick(View v) {
        switchTab(1);

        // Indicator
        getBinding().indicatorAvailable.setVisibility(View.VISIBLE);

        // Confirm
        getBinding().layoutToolbar.titleText.setVisibility(View.GONE);
        getBinding().indicatorSubmit.setVisibility(View.INVISIBLE);
    }

    private void onBackClick(View v) {
        getActivity().finish();
    }

    /**
     * Submission happens only while KeyboardUtil.isReady() returns true; otherwise the click does
     * nothing.
     */
    private void onConfirmClick(View v) {
        // do submit warranty
        if (KeyboardUtil.isReady()) {
            submitFragment.submitWarranty();
        }
    }

    private void refreshAvailable() {
        availableFragment.refreshData();
    }

    /**
     * Does nothing when the index is already current. Otherwise, for example going from 0 to 1 the
     * first time, it hides SubmitFragment and adds AvailableFragment; later switches only show it.
     * It then records the index locally and in the view model.
     */
    private void switchTab(int index) {
        if (index == currentTab) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(tabFragments[currentTab]);
        if (!tabFragments[index].isAdded()) {
            transaction.add(R.id.warranty_container, tabFragments[index]);
        } else {
            // show
            transaction.show(tabFragments[index]);
        }
        transaction.commit();

        currentTab = index;

        viewModel.setTabIndex(index);
    }

    /**
     * Content sits between 30% and 70% of the width on tablets and between 10% and 90% on phones.
     */
    public final void adjustGuidelines() {
        if (DeviceUtils.isTablet(getActivity())) {
            getBinding().guidelineStart.setGuidelinePercent(0.3f);
            getBinding().guidelineEnd.setGuidelinePercent(0.7f);
        } else {
            getBinding().guidelineStart.setGuidelinePercent(0.1f);
            getBinding().guidelineEnd.setGuidelinePercent(0.9f);
        }

        // UNSPECIFIED specs give each tab label its natural size before layout. Each indicator is
        // then sized at 80% of the label's width and 21% of its height; for example, a 100×48 px
        // label gives an 80×10 px indicator.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getBinding().tvSubmit.measure(w, h);
        int height = getBinding().tvSubmit.getMeasuredHeight();
        int width = getBinding().tvSubmit.getMeasuredWidth();

        ViewGroup.LayoutParams layoutParams = getBinding().indicatorSubmit.getLayoutParams();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.height = (int) (height * 0.21);

        int width2x = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height2x = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getBinding().tvAvailable.measure(width2x, height2x);
        height = getBinding().tvAvailable.getMeasuredHeight();
        width = getBinding().tvAvailable.getMeasuredWidth();

        layoutParams = getBinding().indicatorAvailable.getLayoutParams();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.height = (int) (height * 0.21);
    }
}
