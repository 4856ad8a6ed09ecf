/*
 * Base for the diagnose items: it holds the context, the item type and a time label, and
 * subclasses supply the view and the preCheck, show and hide steps.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.utils.Utils;

public abstract class BaseChild {
	protected Context mContext;
	protected View mView;
	protected DiagnoseHardware.DiagnoseItem mType;
	protected TextView mTime;

	public BaseChild(Context context, DiagnoseHardware.DiagnoseItem type) {
		mContext = context;
		mType = type;
	}

	public abstract View getView();

	public abstract void preCheck();

	public abstract void show();

	public abstract void hide();

	public void clearTime() {
		// mTime must be set by a subclass first; this clears both the visible time and the time
		// stored for this item.
		mTime.setText("");
		mTime.setVisibility(View.GONE);
		Utils.setCheckTime(mContext, mType, "");
	}
}
