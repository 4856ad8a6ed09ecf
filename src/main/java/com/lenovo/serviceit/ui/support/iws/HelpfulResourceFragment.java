/*
 * Lists the links of a helpful resource passed in the fragment arguments and opens the tapped one.
 * Each link is converted and kept only when the validator accepts it and does not block it; a kept
 * link stores its converted address, and rejected links are removed from the list in place. An
 * empty stub shows when there is no resource, no link list or no valid link left.
 */
package com.lenovo.serviceit.ui.support.iws;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment;
import com.lenovo.serviceit.ui.support.iws.adapter.HelpfulResourceAdapter;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.Iterator;
import java.util.List;

import unnamed.HelpfulResource;
import unnamed.LinkMenuItem;
import unnamed.ResourceNavigator;
import unnamed.ResourceUrl;
import unnamed.UrlConverter;
import unnamed.UrlValidator;

public class HelpfulResourceFragment extends BaseListFragment {
    @BindView(R.id.emptyView)
    EmptyViewStub emptyView;

    private HelpfulResourceAdapter adapter;
    private HelpfulResource resource;

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle data = getArguments();
        if (data != null)
            resource = (HelpfulResource) data.getSerializable("PARAM_HELPFUL_RESOURCE");

        // Missing arguments, a missing resource or a null link list all end in empty layout type
        // 0, with no adapter set.
        if (data == null || resource == null || resource.getUrls() == null) {
            emptyView.setLayoutType(0);
            return;
        }
        List<ResourceUrl> urls = resource.getUrls();
        //update url to le-scheme
        UrlConverter converter = new UrlConverter();
        UrlValidator validator = new UrlValidator();
        String url;
        // Removing through the iterator lets rejected links be dropped while walking the list
        // without a concurrent-modification error.
        for (Iterator<ResourceUrl> it = urls.iterator(); it.hasNext(); ) {
            ResourceUrl item = it.next();
            url = converter.convert(item.getUrl());
            // A link that fails validation or is blocked is removed, so the adapter and later
            // clicks see only links that carry a converted address.
            if (validator.isValid(url) && !validator.isBlocked(url))
                item.setLeSchemeUrl(url);
            else
                it.remove();
        }
        if (urls.isEmpty()) {
            emptyView.setLayoutType(0);
            return;
        }
        // Pull-to-refresh is turned off because loadData does nothing here; layout type 3 is used
        // once the list has items.
        sflRefresh.setEnabled(false);
        lvItems.setDividerHeight(0);
        lvItems.setBackgroundColor(Color.parseColor("#EDF0F6"));
        emptyView.setLayoutType(3);
        adapter = new HelpfulResourceAdapter(getActivity(), urls);
        lvItems.setAdapter(adapter);
    }

    @Override
    public void loadData(boolean isFromUser) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the converted address, not the original URL, with the link text as the label.
        ResourceUrl url = adapter.getItem(position);
        ResourceNavigator.open(getActivity(), view, new LinkMenuItem(url.getText(), null, url.getLeSchemeUrl()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_in_empty_stub_layout;
    }

}
