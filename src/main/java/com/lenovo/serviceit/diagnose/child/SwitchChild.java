/*
 * Base for items that depend on a feature the user can switch on or off. getFunctionView inflates
 * a panel holding a disabled view and an enabled container that wraps the subclass content layout.
 * updateDevByState then shows one or the other according to isFeatureDisabled and lets the
 * subclass fill the visible one. hide drops the event bus subscription and any broadcast receiver
 * a subclass registered in mReceiver.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;

import de.greenrobot.event.EventBus;

public abstract class SwitchChild extends InViewChild {

    protected View mDisabled;
    protected LinearLayout mEnabled;
    protected View mContent;
    protected BroadcastReceiver mReceiver;

    public SwitchChild(Context context, DiagnoseHardware.DiagnoseItem type) {
        super(context, type);

    }

    @Override
    protected DiagnoseHardware.ItemStatus getDiagnoseState() {
        // Always reports Normal, so the item is offered even when the feature is off; that case is
        // handled by the disabled panel instead.
        return DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    protected String getContent() {
        return "";
    }

    @Override
    public void hide() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            // Cleared so a later show can register a new receiver, and so a second hide does not
            // unregister the same one again.
            mReceiver = null;
        }

    }

    @Override
    protected View getFunctionView(LayoutInflater inflator) {
        View view = inflator.inflate(R.layout.diagnose_child_switch, null);
        mDisabled = view.findViewById(R.id.disabled_dev);
        mEnabled = (LinearLayout)view.findViewById(R.id.enabled_dev);
        mContent = inflator.inflate(getContentViewId(), null);
        mEnabled.addView(mContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                
        updateDevByState();
        return view;
    }

    protected void updateDevByState() {
        // Does nothing until getFunctionView has built the panels, so calls made before the view
        // exists are skipped.
        if (mDisabled != null) {
            boolean disabled = isFeatureDisabled();
            mDisabled.setVisibility(disabled ? View.VISIBLE : View.GONE);
            mEnabled.setVisibility(disabled ? View.GONE : View.VISIBLE);
            mButtonDev.setVisibility(disabled ? View.GONE : View.VISIBLE);
            if (disabled) {
                updateDisableDev();
            } else {
                updateContentView();
            }
        }
    }

    protected abstract void updateDisableDev();

    protected abstract boolean isFeatureDisabled();

    protected abstract int getContentViewId();

    protected abstract void updateContentView();

}
