/*
 * Binds one search result row: an icon chosen from the result type, the title with its em
 * highlight tags shown as coloured text, and a formatted date.
 */
package com.lenovo.serviceit.support.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.LenovoBaseQuickAdapter;
import com.lenovo.serviceit.support.search.SearchResponse;

import java.text.ParseException;

import unnamed.SearchTypeIconMapper;
import unnamed.TextFormatUtils;

public class SearchResultAdapter extends LenovoBaseQuickAdapter<SearchResponse.SearchResult, BaseViewHolder> {
    public Context context;

    public SearchResultAdapter(Context context) {
        // Starts with no data, and rows are supplied to the adapter later.
        super(R.layout.item_search_forum_layout, null);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, SearchResponse.SearchResult item) {
        int iconId = SearchTypeIconMapper.getIconResource(item.Type);
        helper.setImageResource(R.id.ivSnap, iconId);
        if (!TextUtils.isEmpty(item.Title)) {
            // Html.fromHtml renders font color but not em, so highlight tags become coloured text.
            // A null or empty title clears the text of a recycled row.
            helper.setText(R.id.tvArtileTitle, Html.fromHtml(item.Title.replace("<em>", "<font color='#2351D9'>")
                    .replace("</em>", "</font>")));
        } else {
            helper.setText(R.id.tvArtileTitle, "");
        }
        // If the date cannot be parsed, the stack trace is printed and the time field is set to
        // empty instead of keeping a recycled row's old value.
        String timestamp = null;
        try {
            timestamp = TextFormatUtils.toEpochMillis(item.Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // toEpochMillis returns the epoch milliseconds as a string, so they are parsed to a long
        // before formatting.
        helper.setText(R.id.tvTime, timestamp == null ? "" : TextFormatUtils.formatDateTime(Long.parseLong(timestamp)));
    }
}
