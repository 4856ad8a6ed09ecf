/*
 * Older self-help list that shows SelfHelpAdapter items in non-home mode between a header and a
 * footer, and opens tapped items through SelfHelpNavigator. Unlike the home variant, the adapter
 * is created only in onLazyLoad, so the list stays empty until the lazy load fires. A
 * ProductChangeEvent that reports a changed product selection reloads the items, but only once the
 * adapter exists.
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

@Deprecated
public class SelfHelpFragment extends LazyLoadFragment implements AdapterView.OnItemClickListener {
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

        View header = View.inflate(context, R.layout.self_help_header, null);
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

        if(adapter == null) {
            // false selects non-home mode, in which the first row gets the rounded-top background.
            adapter = new SelfHelpAdapter(context, false);
            listView.setAdapter(adapter);
        }
    }

     @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         SelfHelpNavigator navigator= new SelfHelpNavigator();
         SelfHelpItem item = (SelfHelpItem) parent.getAdapter().getItem(position);
         // The value is null for the header and footer rows, whose data is null, so tapping them
         // does nothing.
         if(item != null) {
             navigator.openItem(getActivity(), item.getId());
         }
     }

    public void onEventMainThread(ProductChangeEvent pc) {
        // Events that are not about the selected product, or that arrive before onLazyLoad, are
        // ignored.
        if(pc.isSelectProductChange()) {
            if (adapter != null) {
                adapter.reload();
            }
        }
    }
}
