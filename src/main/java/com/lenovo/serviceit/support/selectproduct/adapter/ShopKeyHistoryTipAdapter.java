/*
 * Supplies a list view with product keyword entries read from a SearchHistoryStore under the key
 * KEY_SEARCH_GOODS_HISTORY_KEYWORDS. The constructor turns history mode on and calls refresh,
 * which reloads items from the store and notifies the list. getView builds each row from items. In
 * history mode a row shows the left icon and a delete icon on the right; otherwise it hides the
 * left icon and shows a go icon. Tapping the right icon in history mode removes that entry from
 * the store and refreshes. Whichever of removeKeyword or loadHistory runs first creates the store.
 */
package com.lenovo.serviceit.support.selectproduct.adapter;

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

import unnamed.CatalogProduct;
import unnamed.ProductHistory;
import unnamed.SearchHistoryStore;

public class ShopKeyHistoryTipAdapter extends BaseAdapter {

    public Context context;
    public SearchHistoryStore historyCache;
    /**
     * Backs getCount and getItem, and loadHistory clears and refills it in place.
     */
    public List<CatalogProduct> items = new ArrayList<>();
    /**
     * When false, refresh keeps items unchanged and right-icon taps do nothing.
     */
    public boolean historyMode;

    public ShopKeyHistoryTipAdapter(Context context) {
        this.context = context;
        this.historyMode = true;
        refresh();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CatalogProduct getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id can point to a different entry after a refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is inflated again, so the cast in the else branch only
        // sees holders that were created here.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_key_word_tips_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (historyMode) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIconRight.setImageResource(R.drawable.ic_delete_history_key_word);
        } else {
            holder.ivIcon.setVisibility(View.GONE);
            holder.ivIconRight.setImageResource(R.drawable.ic_tips_go);
        }
        // The listener is set again on every bind, so a recycled row deletes the entry at its
        // current position and not the one it was first built for.
        holder.ivIconRight.setOnClickListener(v -> onDeleteClick(position, v));

        CatalogProduct item = getItem(position);
        holder.tvKeyWord.setText(item.getName());
        return convertView;
    }

    public final void onDeleteClick(int position, View v) {
        if (historyMode) {
            removeKeyword(getItem(position));
        }
    }

    /**
     * The store is created on first use with the same key as loadHistory, so removals and reads
     * reach the same history.
     */
    public final void removeKeyword(CatalogProduct item) {
        if (historyCache == null) {
            historyCache = new SearchHistoryStore(this.context, "KEY_SEARCH_GOODS_HISTORY_KEYWORDS");
        }
        historyCache.removeProduct(item);
        // After the removal, reloading from the store updates the list. For example, deleting row
        // 2 of 5 leaves 4 rows.
        refresh();
    }

    public void refresh(){
        if(historyMode){
            loadHistory();
        }
        // The list is notified even outside history mode, where items are unchanged.
        this.notifyDataSetChanged();
    }

    public final void loadHistory() {
        if (historyCache == null) {
            historyCache = new SearchHistoryStore(this.context, "KEY_SEARCH_GOODS_HISTORY_KEYWORDS");
        }
        // Clearing before the read means a null history or a null list shows an empty list instead
        // of stale rows.
        items.clear();
        ProductHistory result = historyCache.getProductHistory();
        if (result != null) {
            List<CatalogProduct> aescKeyword = result.getmAescItems();
            if (aescKeyword != null) {
                items.addAll(aescKeyword);
            }
        }
    }

    /**
     * Its three fields are filled by ButterKnife.bind using the binding class for this holder.
     */
    public static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvKeyWord)
        TextView tvKeyWord;
        @BindView(R.id.ivIconRight)
        ImageView ivIconRight;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
