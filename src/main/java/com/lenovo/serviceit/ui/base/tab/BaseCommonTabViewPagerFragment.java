package com.lenovo.serviceit.ui.base.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import java.util.ArrayList;

import unnamed.TabInfo;

/**
 * 具有通用选项卡布局和ViewPager的BaseFragment
 *
 */
public abstract class BaseCommonTabViewPagerFragment extends HelpMvpBaseFragment {
    public CommonTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Built in initListeners and handed to the adapter in createAdapter, so initListeners must run
     * before setupTabs or the tab layout gets a null listener.
     */
    public OnTabSelectListener tabListener;

    @Override
    public void initViews(View view) {
        // The layout from getLayoutRes must hold both ids.
        this.tabLayout = (CommonTabLayout) findView(R.id.tab_layout);
        this.viewPager = (ViewPager) findView(R.id.pager);
    }

    @Override
    public void initListener() {
        // A tap on another tab moves the pager, and onPageSelected below then calls onTabSelected,
        // so the tab listener calls it only when the pager does not move.
        this.tabListener = new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                onTabReselected(tabLayout, position);
            }

            @Override
            public void onTabSelect(int position) {
                int previous = viewPager.getCurrentItem();
                viewPager.setCurrentItem(position);
                if (previous == position) {
                    onTabSelected(tabLayout, position);
                }
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes.
                tabLayout.setCurrentTab(position);
                onTabSelected(tabLayout, position);
            }
        });
    }

    /**
     * 当选项卡处于选中状态时调用
     *
     * @param tabLayout 选项卡布局
     * @param position  选中位置
     */
    public void onTabSelected(CommonTabLayout tabLayout, int position) {
    }

    /**
     * 当选项卡被再次选中时调用
     *
     * @param tabLayout 选项卡布局
     * @param position  选中位置
     */
    public void onTabReselected(CommonTabLayout tabLayout, int position) {
    }

    /**
     * 设置Tabs，并设置 {@link ViewPager} 的适配器
     */
    @Override
    public void initData() {
        // Tabs are configured before the adapter exists; onTabsSetup runs last.
        configureTabs(tabLayout);
        // The result is dropped here because the adapter's constructor wires itself to the pager
        // and the tab layout.
        createAdapter();
        onTabsSetup();
    }

    /**
     * 在tab中设置项，它将有一个带有tabs的ViewPager。 由派生类重写
     */
    public abstract void configureTabs(CommonTabLayout tabLayout);

    /**
     * 获取选项卡条目
     *
     * @return list
     */
    public abstract ArrayList<TabInfo> getTabItems();

    /**
     * 创建一个 {@link TabViewPageFragmentAdapter}
     *
     * @return adapter
     */
    public TabViewPageFragmentAdapter createAdapter() {
        return new TabViewPageFragmentAdapter(getChildFragmentManager(), tabLayout, viewPager, getTabItems(), tabListener);
    }

    /**
     * 当 `setupTabs` 中的 `createAdapter` 完成时调用
     */
    public void onTabsSetup() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_tablayout_viewpage_fragment;
    }
}
