/*
 * Backs a list of candidates for a single-choice dialog. Each row shows a checked or unchecked
 * mark from the candidate's Selected flag, and tapping a row marks that candidate and reports it
 * to the listener.
 */
package com.lenovo.serviceit.lid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.model.GetProfileResult;
import com.lenovo.serviceit.lid.widget.SingleSelectDialog;

import java.util.ArrayList;

public class SingleSelectListViewAdapter extends BaseAdapter {
	
	private Context mContext;
	private ArrayList<GetProfileResult.Candidate> mCandidateList = new ArrayList<GetProfileResult.Candidate>();
	private SingleSelectDialog.OnCandidateChangedListener mListener;
	
	public SingleSelectListViewAdapter(Context context, ArrayList<GetProfileResult.Candidate> list, SingleSelectDialog.OnCandidateChangedListener listener) {
		this.mContext = context;
		this.mListener = listener;
		if (list != null ) {
			// Keeps the caller's list itself rather than a copy, so Selected changes made here are
			// visible to whoever passed the list. A null list leaves an empty one.
			mCandidateList = list;
		}
	}

	@Override
	public int getCount() {
		return mCandidateList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCandidateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) { 
        // A fresh row is inflated per call, so convertView is not reused.
        View level3View = View.inflate(mContext, R.layout.category_menu_item_level3, null);
        ImageView checkButton = (ImageView) level3View.findViewById(R.id.check_button);
		if (mCandidateList.get(position).Selected) {
			checkButton.setImageResource(R.drawable.category_filter_checked);
		} else {
			checkButton.setImageResource(R.drawable.category_filter_unchecked);
		}
		TextView category = (TextView)  level3View.findViewById(R.id.category_text);
        category.setText(mCandidateList.get(position).Text);
        level3View.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		// Sets Selected in place and hands the candidate to the listener. This handler
        		// does not call notifyDataSetChanged, so the check mark changes only when the list
        		// is redrawn.
        		mCandidateList.get(position).Selected = true;
                if(mListener != null){
                    mListener.onSelected(mCandidateList.get(position));
                }
        	}
        });

        return level3View;
    }

}
