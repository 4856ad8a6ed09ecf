/*
 * Hosts a Navigation graph chosen by an integer page value in the launching Intent, in the same
 * way as a single-graph host. It also creates an activity-scoped ViewModel looked up by the
 * graph's navigation resource in a static table. initData builds the NavHostFragment, resolves
 * that ViewModel, keeps it if it implements PanelViewModelCallback, and commits the host under the
 * "navHost" tag. On a screen metrics change the current destination is popped and re-navigated
 * with its arguments, and the panel view model is then told the screen changed.
 */
package com.lenovo.serviceit.router;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ActivitySimpleNavBinding;
import com.lenovo.serviceit.support.knowledge.solution.SolutionViewModel;

import unnamed.ActivityEvent;
import unnamed.BaseMultiPanelActivity;
import unnamed.Logger;
import unnamed.PageType;
import unnamed.PanelViewModelCallback;

public class SupportMultiPanelActivity extends BaseMultiPanelActivity {

    public static String navPageValueKey = "navPageValue";
    public static String argumentsKey = "arguments";

    public static String navHostTag = "navHost";

    /**
     * Maps a navigation resource to the ViewModel class created for it; the static block registers
     * only nav_solution.
     */
    public static final SparseArray<Class<? extends ViewModel>> viewModelByNavRes = new SparseArray<>();

    static {
        viewModelByNavRes.put(R.xml.nav_solution, SolutionViewModel.class);

    }

    /**
     * Stays null unless the resolved ViewModel implements PanelViewModelCallback.
     */
    public PanelViewModelCallback panelViewModel;

    @Override
    public void initData() {
        int pageValue = getIntent().getIntExtra(navPageValueKey, -1);
        Bundle arguments = getIntent().getBundleExtra(argumentsKey);

        // Values of 200 or less, including the missing-extra -1, skip both the ViewModel and the
        // commit.
        if (pageValue > 200) {
            PageType pageType = PageType.getPageByValue(pageValue);
            if (pageType != null) {
                int navRes = pageType.getNavRes();
                NavHostFragment navHostFragment;
                if (arguments != null) {
                    //带参数Fragment
                    navHostFragment = NavHostFragment.create(navRes, arguments);
                } else {
                    //不带参数时
                    navHostFragment = NavHostFragment.create(navRes);
                }

                // An activity-scoped provider gives fragments in the graph that ask the activity
                // for the same class the same instance.
                ViewModelProvider viewModelProvider = new ViewModelProvider(this);
                ViewModel viewModel = viewModelProvider.get(viewModelByNavRes.get(navRes));
                if (viewModel instanceof PanelViewModelCallback) {
                    panelViewModel = (PanelViewModelCallback) viewModel;
                }

                // commit is asynchronous; onScreenMetricsChanged finds the host only after it has
                // run.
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
                handleConfigurationChange(SupportMultiPanelActivity.this);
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
            NavController navController = navHostFragment.getNavController();
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination != null) {
                // The current entry's arguments are captured before popping, because popBackStack
                // discards that entry.
                Bundle currentArguments = navController.getCurrentBackStackEntry() != null
                        ? navController.getCurrentBackStackEntry().getArguments() : null;
                navController.popBackStack();
                navController.navigate(currentDestination.getId(), currentArguments);
                // The panel view model is notified only after the destination has been rebuilt,
                // and only when one was resolved in initData.
                if (panelViewModel != null) {
                    panelViewModel.onScreenChanged(this);
                }
            }
        }
    }

    /**
     * Static entry point used by the anonymous config view; it ends in the base class's
     * updateScreenMetrics.
     */
    public static void handleConfigurationChange(SupportMultiPanelActivity activity) {
        activity.updateScreenMetrics();
    }
}
