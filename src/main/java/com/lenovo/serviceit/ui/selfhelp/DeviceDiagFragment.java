/*
 * Home-screen variant of the self-help list: it shows SelfHelpAdapter items in home mode between a
 * header and a footer, and opens the tapped entry through SelfHelpNavigator. The context saved in
 * onAttach is used for the adapter and for inflating the header and footer, so initViews relies on
 * onAttach having run first. onLazyLoad builds an adapter only when none exists, and initViews has
 * already created one.
 */
package com.lenovo.serviceit.ui.selfhelp;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.ui.selfhelp.adapter.SelfHelpAdapter;
import com.lenovo.serviceit.ui.service.widget.ScrollListView;

import unnamed.ProductChangeEvent;
import unnamed.SelfHelpItem;
import unnamed.SelfHelpNavigator;

public class DeviceDiagFragment extends LazyLoadFragment implements AdapterView.OnItemClickListener {
    public ScrollListView listView;
    public SelfHelpAdapter adapter;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_self_help;
    }

    @Override
    public void initViews(View view) {
        listView = findView(R.id.self_help_list);
        // true selects home mode. This changes which items the navigator returns and keeps the
        // first row's background plain white.
        adapter = new SelfHelpAdapter(context, true);
        listView.setAdapter(adapter);

        View header = View.inflate(context, R.layout.home_list_header, null);
        listView.addHeaderView(header);

        View footer = View.inflate(context, R.layout.bottem, null);
        listView.addFooterView(footer);

    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewClick(View v) {
    }

    public void loadData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onLazyLoad() {

        if (adapter == null) {
            adapter = new SelfHelpAdapter(context, true);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelfHelpNavigator navigator = new SelfHelpNavigator();
        SelfHelpItem item = (SelfHelpItem) parent.getAdapter().getItem(position);
        // The header and footer were added without data, so the wrapping adapter returns null for
        // their positions and the click is ignored. Header positions are already accounted for by
        // that wrapper.
        if (item != null) {
            navigator.openItem(getActivity(), item.getId());
        }
    }

    public void onEventMainThread(ProductChangeEvent pc) {
    }
}
