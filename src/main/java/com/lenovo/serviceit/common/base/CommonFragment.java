/*
 * Base fragment that inflates a data-binding layout. It offers launchers for one or several
 * permissions whose results land in LiveData, a loading spinner, and navigation driven by argument
 * keys, and it shares the host activity's SavedStateViewModel. onCreate registers the launchers
 * and gets the view model, and onCreateView opts into EventBus and inflates the layout.
 * onViewCreated makes the status bar transparent, runs initViews, initData and initObservers in
 * that order, wires back handling and observes screen metrics. onDestroyView undoes the EventBus
 * registration and dismisses any spinner.
 */
package com.lenovo.serviceit.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.firebase.analytics.AnalyticsHandler;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.Map;

import unnamed.ActivityEvent;
import de.greenrobot.event.EventBus;
import unnamed.LoadingSpinnerDialog;
import unnamed.Logger;
import unnamed.NextPageParams;
import unnamed.PageType;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;
import unnamed.StatusBarUtils;

public abstract class CommonFragment<T extends ViewDataBinding> extends Fragment implements AnalyticsHandler, View.OnClickListener {
    public final String logTag = this.getClass().getSimpleName() + "@" + this.hashCode() + "-->";
    public MutableLiveData<Boolean> permissionResult = new MutableLiveData<>();
    public MutableLiveData<Map<String, Boolean>> permissionsResult = new MutableLiveData<>();
    public ActivityResultLauncher<String> requestPermissionLauncher;
    public ActivityResultLauncher<String[]> requestPermissionsLauncher;
    public T binding;
    public SavedStateViewModel viewModel;
    /**
     * Holds at most one spinner; it is null when none has been shown or after dismissLoading.
     */
    public LoadingSpinnerDialog loadingDialog;
    /**
     * Added to the dispatcher only when isBackPressEnabled returns true, which here defaults to
     * false, so by default back presses go to the activity.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Logger.log(logTag + "handleOnBackPressed()");
            onBackPressed();
        }
    };

    public boolean needsEventBus() {
        return false;
    }

    public boolean isBackPressEnabled() {
        return false;
    }

    public T getBinding() {
        return binding;
    }

    public ActivityResultLauncher<String[]> getPermissionsLauncher() {
        return requestPermissionsLauncher;
    }

    public MutableLiveData<Map<String, Boolean>> getPermissionsResult() {
        return permissionsResult;
    }

    public <V extends ViewModel> V getActivityViewModel(@NonNull Class<V> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    public void onScreenMetricsChanged(ActivityEvent params) {
    }

    public abstract int getLayoutId();

    public void initData() {

    }

    public void initObservers() {

    }

    public void initViews(View rootView) {

    }

    /**
     * Empty by default; it runs only for subclasses that turn back handling on.
     */
    public void onBackPressed() {
    }

    private void onPermissionResult(Boolean isGranted) {
        permissionResult.setValue(isGranted);
    }

    private void onPermissionsResult(Map<String, Boolean> permissionsMap) {
        permissionsResult.setValue(permissionsMap);
    }

    public void showLoading() {
        // Shows a new spinner only when none is showing and the activity exists and is not
        // finishing; calling again while one is visible does nothing.
        if ((loadingDialog == null || !loadingDialog.isShowing()) && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog = LoadingSpinnerDialog.show(getActivity());
        }
    }

    public void showLoadingNotCancelable() {
        // Same guard as showLoading, after which the user cannot cancel the spinner.
        if ((loadingDialog == null || !loadingDialog.isShowing()) && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog = LoadingSpinnerDialog.show(getActivity());
            loadingDialog.setCancelable(false);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is cleared even if the dialog was already hidden, so the next show creates
        // a new one.
        loadingDialog = null;
    }

    @Override
    public boolean isAnalyticsTraceOpen() {
        return true;
    }

    @Override
    public void onClick(View view) {
        this.onViewClicked(view);
    }

    @Override
    public void traceAnalyticsEventInfo() {
        if (this.isAnalyticsTraceOpen()) {
            String pageName = this.getClass().getSimpleName();
            AnalyticsMonitor.getInstance().uploadScreenName(pageName);
        }
    }

    public void onViewClicked(View view) {

    }

    /**
     * Ids above 200 go to PageType nav pages, and ids 1 to 200 go to SimplePageType simple pages, with
     * a title when requested and "" by default. A missing id (-1) or any id <= 0 does nothing. The
     * whole arguments bundle is forwarded.
     */
    public void navigateFromArguments() {
        Bundle arguments = this.getArguments();
        if (arguments == null) return;
        // A missing key reads as -1 and falls through both branches.
        int nextPageKey = arguments.getInt(NextPageParams.nextPageIdKey, -1);
        boolean isPageSimple = arguments.getBoolean(NextPageParams.nextPageHasTitleKey, false);
        if (nextPageKey > 200) {
            PageType pageType = PageType.getPageByValue(nextPageKey);
            // A value above 200 with no matching PageType is dropped without navigating.
            if (pageType != null) {
                ServiceNavigator.startNavPage(this.getActivity(), pageType, arguments);
            }
        } else if (nextPageKey > 0) {
            if (isPageSimple) {
                String title = arguments.getString(NextPageParams.nextPageTitleKey, "");
                ServiceNavigator.startSimplePageWithTitleArgs(this.getActivity(), title, SimplePageType.getPageByValue(nextPageKey), arguments);
            } else {
                ServiceNavigator.startSimplePageNoTitleArgs(this.getActivity(), SimplePageType.getPageByValue(nextPageKey), arguments);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(logTag + "onCreate");
        // Registered in onCreate, since the Activity Result API refuses registration once the
        // fragment is started.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        requestPermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionsMap -> {
            onPermissionsResult(permissionsMap);
        });
        // Activity-scoped, so sibling fragments and the host activity share this instance.
        this.viewModel = this.getActivityViewModel(SavedStateViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log(logTag + "onCreateView");
        // The registration lives with the view: made here and removed in onDestroyView, so a
        // fragment without a view gets no events.
        if (!EventBus.getDefault().isRegistered(this) && needsEventBus()) {
            EventBus.getDefault().register(this);
        }
        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.log(logTag + "onDestroyView");
        if (needsEventBus() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Any spinner is closed with the view so it does not outlive it.
        this.dismissLoading();
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // The status bar is made transparent when the view is created and again each time the
        // fragment is shown after being hidden.
        StatusBarUtils.setStatusBarTheme(this.requireActivity(), android.R.color.transparent, true);
        this.initViews(view);
        this.initData();
        this.initObservers();
        if (this.isBackPressEnabled()) {
            this.requireActivity().getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), backPressedCallback);
        } else {
            this.backPressedCallback.remove();
        }
        // Tied to the view lifecycle; a recreated view receives the latest metrics again.
        this.viewModel.productLiveData.observe(this.getViewLifecycleOwner(), this::onScreenMetricsChanged);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.log(logTag);
        if (!hidden) {
            StatusBarUtils.setStatusBarTheme(this.requireActivity(), android.R.color.transparent, true);
        }
    }
}
