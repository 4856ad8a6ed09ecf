/*
 * Backs a keyword suggestion list with two modes. In history mode tipItems holds the stored search
 * history, and the right-hand icon deletes an entry. In search mode tipItems holds the matches for
 * a typed prefix, and the icon is a plain arrow. updateMode switches the mode and reloads. refresh
 * reloads only in history mode, and filterByKeyword searches only in search mode. The history
 * manager and the searcher are created from the context on first use and then reused.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryData;
import unnamed.KeyWordSearcher;
import unnamed.KeywordItem;
import unnamed.SearchHistoryManager;

public class CatalogKeyWordsTipAdapter extends BaseAdapter {

    public Context context;
    /**
     * The single list the view shows: loadHistory or searchKeyword clears and refills it,
     * depending on the mode.
     */
    public List<KeywordItem> tipItems = new ArrayList<>();
    public SearchHistoryManager historyManager;
    public KeyWordSearcher keyWordSearcher;
    /**
     * Both constructors start in history mode, so the first refresh fills the list from the
     * history.
     */
    public boolean showHistory;

    public CatalogKeyWordsTipAdapter(Context context) {
        this.context = context;
        showHistory = true;
        refresh();
    }

    public CatalogKeyWordsTipAdapter(Context context, SearchHistoryManager historyManager) {
        this.context = context;
        showHistory = true;
        this.historyManager = historyManager;
        refresh();
    }

    public void filterByKeyword(String keyWord) {
        // In history mode the typed keyword is ignored and the list is only redrawn.
        if (!showHistory) {
            searchKeyword(keyWord);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tipItems.size();
    }

    @Override
    public KeywordItem getItem(int position) {
        return tipItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view with no holder tag is treated like no view at all, and a new row is
        // inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_key_word_tips_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Icons are set in both branches because a recycled row may come from the other mode.
        if (showHistory) {
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            viewHolder.ivIconRight.setImageResource(R.mipmap.ic_delete_history_key_word);
        } else {
            viewHolder.ivIcon.setVisibility(View.GONE);
            viewHolder.ivIconRight.setImageResource(R.mipmap.ic_tips_go);
        }
        // A fresh listener is set on every bind so the click uses this row's position. In search
        // mode the click does nothing here.
        viewHolder.ivIconRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // in history mode the right icon deletes the entry
                if (showHistory) {
                    // Deleting goes through removeHistoryItem, which also reloads the list so the
                    // row disappears.
                    removeHistoryItem(getItem(position));
                }
            }
        });
        final KeywordItem keywordItem = getItem(position);
        viewHolder.tvKeyWord.setText(keywordItem.getName());
        return convertView;
    }

    public final void removeHistoryItem(KeywordItem item) {
        // Created on demand so that an adapter built without a manager can still delete entries.
        if (historyManager == null) {
            historyManager = new SearchHistoryManager(context);
        }
        historyManager.removeKeyword(item);
        refresh();
    }

    /**
     * In search mode this only redraws, keeping the results of the last search.
     */
    public void refresh() {
        if (showHistory) {
            loadHistory();
        }
        notifyDataSetChanged();
    }

    /**
     * 加载历史关键字
     */
    public final void loadHistory() {
        if (historyManager == null) {
            historyManager = new SearchHistoryManager(context);
        }
        // The list is cleared first, so a null history or null item list leaves it empty rather
        // than stale.
        tipItems.clear();
        HistoryData history = historyManager.getHistory();
        if (history != null) {
            List<KeywordItem> items = history.getmAescItems();
            if (items != null) {
                tipItems.addAll(items);
            }
        }
    }

    /**
     * Example: updateMode("thi", false) sets search mode, then filterByKeyword replaces tipItems
     * with the searcher's matches for "thi". updateMode(x, true) reloads the history and ignores
     * the prefix.
     */
    public void updateMode(String keywordPrefix, boolean isShowHistory) {
        showHistory = isShowHistory;
        if (showHistory) {
            refresh();
        } else {
            filterByKeyword(keywordPrefix);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新检索集合
     */
    public final void searchKeyword(String keywordPrefix) {
        if (keyWordSearcher == null) {
            keyWordSearcher = new KeyWordSearcher(context);
        }
        List<KeywordItem> matchedKeywordItems = keyWordSearcher.search(keywordPrefix);
        // A null result from the searcher leaves the list empty.
        tipItems.clear();
        if (matchedKeywordItems != null) {
            tipItems.addAll(matchedKeywordItems);
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, using the
     * annotated ids.
     */
    public static class ViewHolder {
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvKeyWord)
        public TextView tvKeyWord;
        @BindView(R.id.ivIconRight)
        public ImageView ivIconRight;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
