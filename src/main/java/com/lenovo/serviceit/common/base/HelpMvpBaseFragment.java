/*
 * Base fragment that layers opt-in behaviour onto BaseFragment: EventBus registration, a loading
 * spinner and analytics screen tracking, each gated by an overridable flag. onAttach registers for
 * events and reports the screen name. onCreate fetches a SimpleViewModel scoped to the host
 * activity, so fragments of one activity share it. onDestroy unregisters and dismisses any
 * spinner. The spinner methods come from MvpView and do nothing unless isWaitDialogEnabled returns
 * true.
 */
package com.lenovo.serviceit.common.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.firebase.analytics.AnalyticsHandler;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.callevex.soil.ui.BaseFragment;

import de.greenrobot.event.EventBus;
import unnamed.LabelledValue;
import unnamed.LoadingSpinnerDialog;
import unnamed.MvpView;

public abstract class HelpMvpBaseFragment extends BaseFragment implements MvpView, AnalyticsHandler {

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance; it
     * stays null until onCreate runs.
     */
    public SimpleViewModel viewModel;

    public LoadingSpinnerDialog waitDialog;

    /**
     * Subclasses override these four flags to opt in; each returns false by default.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean isWaitDialogEnabled() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    public boolean isTransparentBarEnabled() {
        return false;
    }

    @Override
    public void showWaitDailog() {
        if (!isWaitDialogEnabled()) return;
        // A spinner already on screen is reused rather than stacked, and none is opened for a
        // missing or finishing activity.
        if ((waitDialog == null || !waitDialog.isShowing()) && getActivity() != null && !getActivity().isFinishing()) {
            waitDialog = LoadingSpinnerDialog.show(getActivity());
        }
    }

    @Override
    public void hideWaitDailog() {
        if (!isWaitDialogEnabled()) return;
        if (waitDialog != null && waitDialog.isShowing() && getActivity() != null) {
            waitDialog.dismiss();
            // Clearing the reference lets the next showWaitDailog create a fresh dialog.
            waitDialog = null;
        }
    }

    @Override
    public void showError(LabelledValue error) {
        // default, subclass can override
    }

    @Override
    public boolean isAnalyticsTraceOpen() {
        // Screen tracking is on by default; a subclass returns false to skip the upload in
        // traceAnalyticsEventInfo.
        return true;
    }

    @Override
    public void traceAnalyticsEventInfo() {
        if (isAnalyticsTraceOpen()) {
            // The runtime subclass name is used, so each concrete fragment reports under its own
            // class name.
            String screenName = this.getClass().getSimpleName();
            AnalyticsMonitor.getInstance().uploadScreenName(screenName);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The isRegistered check keeps a second attach from registering the same instance twice.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        traceAnalyticsEventInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(SimpleViewModel.class);
    }

    @Override
    public void onDestroy() {
        // This checks actual registration rather than isEventBusEnabled, so any registration of
        // this fragment is removed regardless of the flag.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // Cleared even when not showing, so the destroyed fragment keeps no dialog reference.
        waitDialog = null;
        super.onDestroy();
    }
}
