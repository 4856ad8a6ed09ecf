/*
 * Shows a single-choice list of candidates in a dialog that cannot be cancelled, and hands the
 * chosen candidate back. showDialog builds the dialog around a ListView whose adapter gets the
 * caller's list. The adapter's selection callback dismisses the dialog and then forwards the
 * candidate to the listener given to the constructor.
 */
package com.lenovo.serviceit.lid.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.adapter.SingleSelectListViewAdapter;
import com.lenovo.serviceit.lid.model.GetProfileResult;
import unnamed.CustomDialog;

import java.util.ArrayList;

public class SingleSelectDialog {
	private ArrayList<GetProfileResult.Candidate> mCandidateList;
	private String mTitle;
	private Context mContext;
	private CustomDialog mDialog = null;
	private OnCandidateChangedListener mListener;

	public SingleSelectDialog(Context context, String title, String current,
			ArrayList<GetProfileResult.Candidate> candidate, OnCandidateChangedListener l) {
		mContext = context;
		mTitle = title;
		// The caller's list is stored as given and passed to the adapter as it is.
		mCandidateList = candidate;
		mListener = l;
	}

	public void showDialog() {
		// A new dialog is built only when none exists or the previous one is no longer showing, so
		// repeated calls never stack two dialogs.
		if (null == mDialog || !mDialog.isShowing()) {
			CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);

			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Returning false leaves every key event unhandled by this listener.
					return false;
				}
			});

			builder.setTitle(mTitle);
			builder.setNegativeButton(R.string.cancel, null);
			builder.setView(generateCandidateListView());
			// The dialog is marked not cancelable and does not close on touches outside it.
			builder.setCancelable(false);

			mDialog = builder.create();
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.show();
		}
	}

	private View generateCandidateListView() {
		View view = View.inflate(mContext, R.layout.single_select_view, null);
		ListView lv = (ListView) view.findViewById(R.id.list_view);
		lv.setAdapter(new SingleSelectListViewAdapter(mContext,
				mCandidateList, new OnCandidateChangedListener() {

					@Override
					public void onSelected(GetProfileResult.Candidate selected) {
						// mDialog is assigned in showDialog before the list can be tapped, and
						// dismissing first means the caller's listener runs with the dialog
						// closed.
						mDialog.dismiss();
						if (mListener != null) {
							mListener.onSelected(selected);
						}
					}
				}));
		return view;
	}

	/**
	 * Receives the candidate the user tapped; ProfileFragment uses it to update its working
	 * profile and the candidate flags.
	 */
	public interface OnCandidateChangedListener {
		void onSelected(GetProfileResult.Candidate selected);
	}
}
