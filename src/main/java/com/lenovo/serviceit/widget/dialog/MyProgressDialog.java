/*
 * Builds a dialog whose content is a progress layout with one text view; setMessage changes that
 * text, and the layout is attached as the builder's view in the constructor.
 */
package com.lenovo.serviceit.widget.dialog;

import unnamed.CustomDialog;
import android.content.Context;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

public class MyProgressDialog extends CustomDialog.DialogBuilder {

	private Context mContext;
	private View view_pd;
	private RobotoRegularTextView pd_msg;

	public MyProgressDialog(Context context) {
		super(context);
		mContext = context;
		view_pd = View.inflate(mContext, R.layout.progress_dialog, null);
		pd_msg = (RobotoRegularTextView) view_pd
				.findViewById(R.id.progress_dialog_tv);
		setView(view_pd);
	}

	/**
	 * Returns this builder so the call can be chained with the other builder methods.
	 */
	public CustomDialog.DialogBuilder setMessage(String message) {
		pd_msg.setText(message);

		return this;
	}
}
