/*
 * Backs a keyword-tip list that runs in one of two modes. In history mode, the default, items is
 * loaded from a SearchHistoryStore, and each row shows a left icon plus a delete icon that removes
 * that entry. In search mode, items holds ProductLookup results for a keyword and rows show a go
 * icon. updateMode switches between the modes, and the public entry points end in
 * notifyDataSetChanged so the list redraws. The lookup and the store are created on first use when
 * not supplied.
 */
package com.lenovo.serviceit.account.myproducts;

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

import unnamed.ProductHistory;
import unnamed.ProductLookup;
import unnamed.SearchHistoryStore;
import unnamed.CatalogProduct;

public class CatalogKeyWordsTipAdapter extends BaseAdapter {
    public List<CatalogProduct> items = new ArrayList<>();
    public Context context;
    public ProductLookup searchHelper;
    public SearchHistoryStore historyManager;
    public boolean showHistory;
    public String keyword;

    /**
     * Starts in history mode and loads the stored history at once, so the list is filled before
     * the first getView.
     */
    public CatalogKeyWordsTipAdapter(Context context) {
        this.context = context;
        showHistory = true;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .item_key_word_tips_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the icons because rows are recycled across modes; leaving one out
        // would keep the previous mode's icon.
        if (showHistory) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIconRight.setImageResource(R.drawable.ic_delete_history_key_word);
        } else {
            holder.ivIcon.setVisibility(View.GONE);
            holder.ivIconRight.setImageResource(R.drawable.ic_tips_go);
        }
        // The listener is replaced on every bind, so a recycled row deletes the entry at its
        // current position. In search mode the click does nothing.
        holder.ivIconRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showHistory) {
                    removeHistoryItem(getItem(position));
                }
            }
        });
        CatalogProduct product = getItem(position);
        holder.tvKeyWord.setText(product.getName());
        return convertView;
    }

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

    /**
     * The list is cleared even when the lookup returns null, so a failed or empty search shows no
     * rows. This method does not notify the list itself.
     */
    public final void searchItems(String keyword) {
        if (searchHelper == null) {
            searchHelper = new ProductLookup(context);
        }
        List<CatalogProduct> searched = searchHelper.lookupProducts(keyword);
        items.clear();
        if (searched != null) {
            items.addAll(searched);

        }
    }

    /**
     * After the store drops the product, refresh reloads items from the store rather than editing
     * the list in place.
     */
    public final void removeHistoryItem(CatalogProduct product) {
        if (historyManager == null) {
            historyManager = new SearchHistoryStore(context);
        }
        historyManager.removeProduct(product);
        refresh();
    }

    public void refresh() {
        if (showHistory == true) {
            loadHistory();
        }
        notifyDataSetChanged();
    }

    /**
     * A missing history object or a missing item list leaves items empty.
     */
    public final void loadHistory() {
        if (historyManager == null) {
            historyManager = new SearchHistoryStore(context);
        }
        items.clear();
        ProductHistory history = historyManager.getProductHistory();
        if (history != null) {
            List<CatalogProduct> products = history.getmAescItems();
            if (products != null) {
                items.addAll(products);
            }
        }
    }

    /**
     * In history mode the keyword is ignored and only a redraw is requested.
     */
    public void searchKeyword(String keyword) {
        if (!showHistory) {
            searchItems(keyword);
        }
        notifyDataSetChanged();
    }

    public CatalogKeyWordsTipAdapter(Context context, SearchHistoryStore historyManager) {
        this.context = context;
        showHistory = true;
        this.historyManager = historyManager;
        refresh();
    }

    public void updateMode(String keyword,boolean showHistory) {
        this.showHistory = showHistory;
        if(showHistory){
            refresh();
        }else {
            this.keyword = keyword;
            searchKeyword(keyword);
        }
        notifyDataSetChanged();
    }
}
