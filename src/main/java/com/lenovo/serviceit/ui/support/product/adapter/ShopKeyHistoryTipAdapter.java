/*
 * Feeds a list of previously searched shop keywords to a list view and lets the user delete
 * entries. The keywords come from a search history store opened lazily under a fixed key. refresh
 * reloads them into the adapter's list and notifies the view. A tap on a row's right icon removes
 * that keyword from the store and refreshes again. getView reuses row views through a holder kept
 * in each view's tag.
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

import unnamed.KeywordItem;
import unnamed.SearchHistory;
import unnamed.SearchHistoryManager;

/**
 * 商城搜索提示适配
 */
public class ShopKeyHistoryTipAdapter extends BaseAdapter {
    private Context context;
    private boolean deleteMode;
    private List<KeywordItem> items = new ArrayList<>();
    private SearchHistoryManager historyCache;

    public ShopKeyHistoryTipAdapter(Context context) {
        this.context = context;
        // Set before refresh so the first call loads the history; with it false, refresh would
        // only notify and the list would stay empty.
        deleteMode = true;
        refresh();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public KeywordItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row is reused only if it carries a holder tag; otherwise a new row is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_key_word_tips_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (deleteMode) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIconRight.setImageResource(R.mipmap.ic_delete_history_key_word);
        } else {
            holder.ivIcon.setVisibility(View.GONE);
            holder.ivIconRight.setImageResource(R.mipmap.ic_tips_go);
        }

        // The listener is replaced on every bind so it captures this row's current position, not
        // the one the recycled view showed before.
        holder.ivIconRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteMode) {
                    KeywordItem item = getItem(position);
                    removeFromHistory(item);
                }
            }
        });
        KeywordItem item = getItem(position);
        holder.tvKeyWord.setText(item.getName());
        return convertView;
    }

    /**
     * 刷新界面
     */
    public void refresh() {
        if (deleteMode) {
            loadHistory();
        }
        notifyDataSetChanged();
    }

    /**
     * 历史记录中移除
     */
    private void removeFromHistory(KeywordItem item) {
        if (historyCache == null) {
            historyCache = new SearchHistoryManager(context, "KEY_SEARCH_GOODS_HISTORY_KEYWORDS");
        }
        // After removal the whole list is reloaded from the store rather than edited in place, so
        // the shown entries match the store.
        historyCache.removeKeyword(item);
        refresh();
    }

    /**
     * 加载历史记录
     */
    private void loadHistory() {
        if (historyCache == null) {
            historyCache = new SearchHistoryManager(context, "KEY_SEARCH_GOODS_HISTORY_KEYWORDS");
        }
        // Clearing first keeps repeated refreshes from duplicating entries; a null history or a
        // null item list leaves the adapter empty.
        items.clear();
        SearchHistory history = historyCache.getHistory();
        if (history != null) {
            List<KeywordItem> items = history.getmAescItems();
            if (items != null) {
                this.items.addAll(items);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvKeyWord)
        TextView tvKeyWord;
        @BindView(R.id.ivIconRight)
        ImageView ivIconRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
