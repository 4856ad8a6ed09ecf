/*
 * Hosts a Navigation graph chosen by an integer page value in the launching Intent. initView sets
 * the layout and adds a listener view that turns configuration changes into updateScreenMetrics
 * calls. initData looks up the PageType, builds a NavHostFragment for its navigation resource,
 * with the optional argument bundle as start arguments, and commits it under the "navHost" tag.
 * onScreenMetricsChanged finds the host by that tag and rebuilds the current destination. Back is
 * diverted to a cancel dialog while an AddressDetailFragment is attached.
 */
package com.lenovo.serviceit.router;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myaddresses.AddressDetailFragment;
import com.lenovo.serviceit.databinding.ActivitySimpleNavBinding;

import unnamed.ActivityEvent;
import unnamed.BaseHiltActivity;
import unnamed.FragmentAttachListener;
import unnamed.Logger;
import unnamed.PageType;

public class SimpleNavActivity extends BaseHiltActivity implements FragmentAttachListener {

    /**
     * Callers must put the page value and arguments under these keys, which initData reads.
     */
    public static String navPageValueKey = "navPageValue";
    public static String argumentsKey = "arguments";

    /**
     * Links the commit in initData to the lookup in onScreenMetricsChanged; the two must match.
     */
    public static String navHostTag = "navHost";
    /**
     * Assigned only in onScreenMetricsChanged, so it is null until the first metrics change.
     */
    public NavController navController;
    /**
     * Holds -1 when the launching Intent lacks the extra.
     */
    public int pageValue;

    public Fragment currentFragment;

    @Override
    public void initData() {
        pageValue = getIntent().getIntExtra(navPageValueKey, -1);
        Bundle arguments = getIntent().getBundleExtra(argumentsKey);

        // Values of 200 or less, including the missing-extra -1, skip the commit and leave the
        // container empty. An unknown value above 200 does the same.
        if (pageValue > 200) {
            PageType pageType = PageType.getPageByValue(pageValue);
            if (pageType != null) {
                int navRes = pageType.getNavRes();
                NavHostFragment navHostFragment;
                // The bundle becomes the arguments of the graph's start destination.
                if (arguments != null) {
                    //带参数Fragment
                    navHostFragment = NavHostFragment.create(navRes, arguments);
                } else {
                    //不带参数时
                    navHostFragment = NavHostFragment.create(navRes);
                }

                // commit is asynchronous, so the tagged host can be found only after the
                // transaction runs.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, navHostFragment, navHostTag)
                        .commit();
            }
        }
    }

    @Override
    public void initView() {
        ActivitySimpleNavBinding binding = ActivitySimpleNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //记录系统配置变化，自动适配各个Fragment，特别是横竖切换
        View view = new View(this) {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                Logger.log("onScreenChanges-->" + newConfig.screenWidthDp);
                handleConfigurationChange(SimpleNavActivity.this);
            }
        };
        // The view must be attached for its onConfigurationChanged to be called.
        binding.flContainer.addView(view);
    }

    @Override
    public boolean isAnalyticsTraceOpen() {
        return false;
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentByTag(navHostTag);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination != null) {
                // Popping and then navigating to the same destination id rebuilds the current
                // screen for the new metrics. The current entry's arguments are passed along, so
                // the rebuilt screen keeps its data.
                Bundle entryArguments = navController.getCurrentBackStackEntry() != null
                        ? navController.getCurrentBackStackEntry().getArguments() : null;
                navController.popBackStack();
                navController.navigate(currentDestination.getId(), entryArguments);
            }
        }
    }

    public static void handleConfigurationChange(SimpleNavActivity activity) {
        activity.updateScreenMetrics();
    }

    public boolean isCountryLanguagePage() {
        // An unknown value gives null from the lookup, so this returns false.
        return PageType.getPageByValue(pageValue) == PageType.COUNTRY_LANGUAGE;
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        this.currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // While an AddressDetailFragment is attached, back only shows its cancel dialog and never
        // pops or finishes here.
        if (currentFragment instanceof AddressDetailFragment) {
            ((AddressDetailFragment) currentFragment).showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }
}
