/*
 * Base dialog fragment that inflates a data-binding layout into a frameless dialog with a
 * transparent window. It offers launchers for one or several permissions, whose results land in
 * LiveData, and shares the host activity's SavedStateViewModel. onCreate sets the style, opts into
 * EventBus, registers the launchers and gets the view model. onCreateView inflates the layout and
 * sets up the window, and onViewCreated runs initViews, initData and initObservers in that order,
 * then wires back handling and observes screen metrics. adjustDialogWidth sizes the window from
 * the screen width in dp and getDialogWidthRatio.
 */
package com.lenovo.serviceit.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsHandler;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.Map;
import java.util.Objects;

import unnamed.ActivityEvent;
import unnamed.DisplayUtils;
import de.greenrobot.event.EventBus;
import unnamed.Logger;

public abstract class CommonDialogFragment<T extends ViewDataBinding> extends DialogFragment implements AnalyticsHandler, View.OnClickListener {
    public final String logTag = this.getClass().getSimpleName() + "@" + this.hashCode() + "-->";
    /**
     * Set from the permission launcher callbacks; observers get the latest single grant result or
     * the per-permission grant map.
     */
    public MutableLiveData<Boolean> permissionResult = new MutableLiveData<>();
    public MutableLiveData<Map<String, Boolean>> permissionsResult = new MutableLiveData<>();
    public ActivityResultLauncher<String> requestPermissionLauncher;
    public ActivityResultLauncher<String[]> requestPermissionsLauncher;
    public T binding;
    public SavedStateViewModel viewModel;
    /**
     * Enabled from the start. onViewCreated adds it to the activity's dispatcher only when
     * isBackPressEnabled returns true, and ties it to the view lifecycle so it goes away with the
     * view.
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
        return true;
    }

    /**
     * Share of the screen width the dialog takes, from the app-wide orientation and the width in
     * dp. Portrait gives 0.9 up to 600 and 0.7 above. Landscape gives 0.4 above 800, 0.6 above 600
     * and 0.9 otherwise, so landscape at 900 dp yields 0.4, a 360 dp dialog.
     */
    public float getDialogWidthRatio(int modeWidth) {
        Resources res = HelpApp.getInstance().getResources();
        int orientation = res.getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (modeWidth <= 600) {
                return 0.9F;
            } else {
                return 0.7F;
            }
        } else {
            if (modeWidth > 800) {
                return 0.4F;
            } else if (modeWidth > 600) {
                return 0.6F;
            } else {
                return 0.9F;
            }
        }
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

    public <V extends ViewModel> V getFragmentViewModel(@NonNull Class<V> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * Changes nothing when there is no dialog or no window. The width in dp is measured as in the
     * activity's getScreenMetrics, passed through DisplayUtils.dpToPx and scaled by the ratio, so
     * portrait at 411 dp takes 0.9 of it. The height attribute is left as it is.
     */
    public void adjustDialogWidth(Context context) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int modeWidth;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                modeWidth = (int) (windowMetrics.getBounds().width() / context.getResources().getDisplayMetrics().density);
            } else {
                modeWidth = context.getResources().getConfiguration().screenWidthDp;
            }
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = (int) (DisplayUtils.dpToPx(modeWidth) * getDialogWidthRatio(modeWidth));
                dialog.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * Receives each value of the shared productLiveData while the view is started; empty by
     * default.
     */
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
     * By default back closes the dialog; this runs only while isBackPressEnabled returns true.
     */
    public void onBackPressed() {
        this.dismiss();
    }

    @Override
    public boolean isAnalyticsTraceOpen() {
        return true;
    }

    @Override
    public void onClick(View view) {
        this.onViewClicked(view);
    }

    public void onViewClicked(View view) {

    }

    @Override
    public void traceAnalyticsEventInfo() {
        if (this.isAnalyticsTraceOpen()) {
            String pageName = this.getClass().getSimpleName();
            AnalyticsMonitor.getInstance().uploadScreenName(pageName);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(logTag + "onCreate");
        // Frameless, with the AppCompat dialog theme; it is set in onCreate so it is in place
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog);
        if (!EventBus.getDefault().isRegistered(this) && needsEventBus()) {
            EventBus.getDefault().register(this);
        }
        // The launchers are registered in onCreate because the Activity Result API accepts
        // registration only before the fragment is started.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        requestPermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionsMap -> {
            onPermissionsResult(permissionsMap);
        });
        // Activity scope, so this is the same SavedStateViewModel instance the host activity uses.
        this.viewModel = this.getActivityViewModel(SavedStateViewModel.class);
    }

    public final void onPermissionResult(Boolean isGranted) {
        permissionResult.setValue(isGranted);
    }

    public final void onPermissionsResult(Map<String, Boolean> permissionsMap) {
        permissionsResult.setValue(permissionsMap);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // A dialog is required here: requireNonNull throws when the fragment is not shown as one.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.log(logTag + "onDestroyView");
        // Drops, once the view is destroyed, the EventBus registration made in onCreate.
        if (needsEventBus() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        this.initViews(view);
        this.initData();
        this.initObservers();
        // When back handling is off, remove() detaches the callback from any dispatcher it was
        // added to.
        if (this.isBackPressEnabled()) {
            this.requireActivity().getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), backPressedCallback);
        } else {
            this.backPressedCallback.remove();
        }
        // Tied to the view lifecycle, so the subscription ends with the view and a new view
        // receives the latest value again.
        this.viewModel.productLiveData.observe(this.getViewLifecycleOwner(), this::onScreenMetricsChanged);
    }
}
