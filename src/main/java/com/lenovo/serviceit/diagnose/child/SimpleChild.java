/*
 * Base for diagnostic items that are run from a start button. The constructor inflates the shared
 * layout and checks getDiagnoseState. Only when it reports Normal does the constructor wire the
 * button to beginCheck, show the stored last-run time and subscribe to the event bus; otherwise it
 * hides the button and time and shows a no-device message. A CheckDone event for this item
 * restores the button and, for a pass or a fail, records and shows the new run time.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.utils.Utils;
import com.lenovo.serviceit.utils.StringUtils;

import de.greenrobot.event.EventBus;

public abstract class SimpleChild extends BaseChild {

    protected Button mBegin;

    public SimpleChild(Context context, DiagnoseHardware.DiagnoseItem type) {
        super(context, type);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.diagnose_child_simple, null);
        mBegin = (Button) mView.findViewById(R.id.begin);
        mTime = (TextView) mView.findViewById(R.id.time);

        // getDiagnoseState and getContent are called here, before any subclass constructor body
        // runs, so overrides must not rely on subclass fields.
        if (getDiagnoseState() == DiagnoseHardware.ItemStatus.Normal) {
            mBegin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    beginCheck();
                    // While the check runs, the button shows a progress image with no text;
                    // onEventMainThread puts the label and colour back.
                    mBegin.setBackgroundResource(R.drawable.self_progress_icon);
                    mBegin.setText("");
                }
            });

            String time = Utils.getCheckTime(mContext, mType);
            mTime.setText(new StringBuilder(
                    mContext.getString(R.string.last_run_time))
                    .append(time).toString());
            // When no time is stored, the line is hidden instead of showing a bare label.
            mTime.setVisibility((TextUtils.isEmpty(time) ? View.GONE
                    : View.VISIBLE));

            ((TextView) mView.findViewById(R.id.content)).setText(getContent());
            // Only available children subscribe. hide() unregisters and preCheck() registers again.
            EventBus.getDefault().register(this);
        } else {
            mBegin.setVisibility(View.GONE);
            mTime.setVisibility(View.GONE);
            ((TextView) mView.findViewById(R.id.content)).setText(R.string.hardware_bluetooth_check_no_device);
        }
    }

    protected abstract DiagnoseHardware.ItemStatus getDiagnoseState();

    protected abstract String getContent();

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void preCheck() {
        // Re-subscribes after hide, but only for available items, and the isRegistered check keeps
        // a second registration from happening.
        if (getDiagnoseState() == DiagnoseHardware.ItemStatus.Normal && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract void beginCheck();

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEventMainThread(CheckDone event) {
        if (event.type == mType) {
            mBegin.setText(R.string.begin_test);
            mBegin.setBackgroundResource(R.color.soft_blue);
            // Results other than Success or Failure only reset the button; the shown and stored
            // times stay as before.
            if (event.result == DiagnoseHardware.CheckResult.Success || event.result == DiagnoseHardware.CheckResult.Failure) {
                String time = StringUtils.getCurrentTimeString();
                mTime.setText(new StringBuilder(
                        mContext.getString(R.string.last_run_time))
                        .append(time).toString());
                mTime.setVisibility(View.VISIBLE);

                Utils.setCheckTime(mContext, mType, time);
            }
        }
    }
}
