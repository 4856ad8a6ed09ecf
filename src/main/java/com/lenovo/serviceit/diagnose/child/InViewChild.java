/*
 * Base class for diagnosis items whose test happens inside the item's own view. The constructor
 * inflates a shared layout with Yes/No buttons, a last-run label, a content text and a container,
 * and fills it through the subclass hooks getDiagnoseState, getContent and getFunctionView. Both
 * buttons end in checkDone, which saves the time through Utils and posts a CheckDone event. The
 * hooks run from this constructor, before subclass fields are initialized, so they cannot count on
 * subclass field initializers.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.CheckResult;
import unnamed.DiagnoseHardware.ItemStatus;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.utils.Utils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * 检测结果在当前View中的诊断项
 *
 */
public abstract class InViewChild extends BaseChild {
	
	protected Button mYes;
	protected Button mNo;
	protected RelativeLayout mButtonDev;
	
	public InViewChild(Context context, DiagnoseItem type) {
		super(context, type);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.diagnose_child_in_view, null);
		
		mYes = (Button) mView.findViewById(R.id.yes);
		mNo = (Button) mView.findViewById(R.id.no);
		mTime = (TextView) mView.findViewById(R.id.time);
		mButtonDev = (RelativeLayout) mView.findViewById(R.id.button_dev);
		
		// getDiagnoseState is called once here. Only Normal wires the buttons and builds the
		// content. Any other status hides the time and buttons and shows the no-device string
		// instead.
		if (getDiagnoseState() == ItemStatus.Normal) {
			mYes.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					checkDone(CheckResult.Success);
					
					GAUtils.sendGAEvent(mContext, "Success", "Hardware Diagnostics", 
							mType + "/Yes", null);
				}
			});
			
			mNo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The failure dialog is shown before the result is posted.
					Utils.showFailureDialog(mContext, mType, null);
					checkDone(CheckResult.Failure);
					
					GAUtils.sendGAEvent(mContext, "Fail", "Hardware Diagnostics", 
							mType + "/No", null);
				}
			});
			
			String time = Utils.getCheckTime(mContext, mType);
			// The label text is set even when time is empty; it is then hidden by the next line.
			mTime.setText(context.getString(R.string.last_run_time) + time);
			mTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
			
			String content = getContent();
			if (TextUtils.isEmpty(content)) {
				mView.findViewById(R.id.content).setVisibility(View.GONE);
			} else {
				((TextView) mView.findViewById(R.id.content)).setText(content);
			}
			
			// A null function view leaves the container empty.
			View view = getFunctionView(inflater);
			if (view != null) {
				LinearLayout ll = (LinearLayout) mView.findViewById(R.id.container);
				ll.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		} else {
			mTime.setVisibility(View.GONE);
			((TextView) mView.findViewById(R.id.content)).setText(R.string.hardware_bluetooth_check_no_device);
			mButtonDev.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Called during construction. A null or empty return hides the content text.
	 */
	protected abstract String getContent();
	
	protected abstract ItemStatus getDiagnoseState();
	
	/**
	 * Called during construction. A null return adds no extra view.
	 */
	protected abstract View getFunctionView(LayoutInflater inflator);
	
	@Override
	public View getView() {
		return mView;
	}
	
	@Override
	public void preCheck() {
		
	}
	
	/**
	 * Showing the item only logs a begin event; nothing is reloaded.
	 */
	@Override
	public void show() {
		GAUtils.sendHardwareCheckBeginEvent(mContext, mType);
	}
	
	@Override
	public void hide() {
		
	}
	
	/**
	 * checkDone updates the label, saves the time, and then posts CheckDone with the item type and
	 * the result.
	 */
	private void checkDone(CheckResult r) {
		String time = StringUtils.getCurrentTimeString();
		mTime.setText(mContext.getString(R.string.last_run_time) + time);
		mTime.setVisibility(View.VISIBLE);
		Utils.setCheckTime(mContext, mType, time);
		
		EventBus.getDefault().post(new CheckDone(mType, r));
	}

}
