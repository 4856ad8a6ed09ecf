/*
 * Shows the category list passed in the arguments as an expandable, checkable list and returns the
 * user's choice to the caller. Reset clears the checks through FilterAdapter. Apply puts the
 * adapter's checked items under EXTRA_CHECK_LIST with RESULT_OK and finishes the host activity;
 * this is the key that ContentFragment.onActivityResult reads for request code 0.
 */
package com.lenovo.serviceit.ui.selfhelp.content.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import java.util.ArrayList;

import unnamed.FilterAdapter;

public class FilterContentFragment extends HelpMvpBaseFragment implements View.OnClickListener {

    private FilterAdapter filterAdapter;
    private Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_content;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void initViews(View view) {
        // Categories arrive under EXTRA_CATEGORY_LIST, and the adapter works directly on this
        // list.
        ArrayList filterList = (ArrayList) getArguments().getSerializable("EXTRA_CATEGORY_LIST");
        filterAdapter = new FilterAdapter(context, filterList);
        ExpandableListView filterList2 = (ExpandableListView) findView(R.id.filter_list);
        filterList2.setAdapter(filterAdapter);
    }

    @Override
    public void initListener() {
        findView(R.id.reset).setOnClickListener(this);
        findView(R.id.apply).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.reset:
                filterAdapter.resetChecks();
                break;
            case R.id.apply:
                // The result is set before finish so the caller receives it. Leaving any other way
                // keeps the activity's default RESULT_CANCELED, with no data.
                Intent intent = new Intent();
                intent.putExtra("EXTRA_CHECK_LIST", filterAdapter.getCheckedItems());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
