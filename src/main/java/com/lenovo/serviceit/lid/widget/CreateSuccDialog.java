/*
 * A dialog with a title, a message and one OK button, built from a fixed layout. Every constructor
 * calls init, so the setters work right after construction. The OK button only forwards to the
 * listener given to the constructor or to setOnOkClickListener; it does not close the dialog
 * itself.
 */
package com.lenovo.serviceit.lid.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.serviceit.R;

public class CreateSuccDialog extends Dialog{
	
	private Context ctx;
	private ViewGroup mRoot;
	private TextView tvMessage;
	private TextView tvTitle;
	private Button btnOK;
	private OnOkOnclickListener okOnclickListener;
	
	
	public CreateSuccDialog(Context context) {
		super(context);
		init(context);
	}
	
	public CreateSuccDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}
	
	protected CreateSuccDialog(Context context, boolean cancelable,
			OnOkOnclickListener okOnclickListener,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
		// Assigning the listener after init still works, because the click handler reads the field
		// only when the button is clicked.
		this.okOnclickListener = okOnclickListener;
	}
	
	private void init(Context c){
		this.ctx = c;
		mRoot = (ViewGroup) LayoutInflater.from(ctx).inflate(R.layout.normal_create_succ_view, null);
		tvTitle = (TextView) mRoot.findViewById(R.id.tv_normal_rem_title);
		tvMessage = (TextView) mRoot.findViewById(R.id.tv_normal_rem_message);
		btnOK = (Button) mRoot.findViewById(R.id.btn_normal_dialog_ok);
		btnOK.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener set, clicking OK does nothing and the dialog stays open.
				if(okOnclickListener!=null){
					okOnclickListener.onOkClick();
				}
			}
		});
		// The dialog sizes to its content.
		setContentView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	public void SetMessage(String msg) {
		// A null message becomes empty, which clears the text instead of failing.
		if(msg == null){
			msg = "";
		}
		tvMessage.setText(msg);
	}
	
	public void SetTitle(String title) {
		// Same null handling as SetMessage.
		if(title == null){
			title = "";
		}
		tvTitle.setText(title);
	}
	
	public void setOnOkClickListener(OnOkOnclickListener okListener){
		this.okOnclickListener = okListener;
	}
	
	public interface OnOkOnclickListener{
		void onOkClick();
	}
}
