/*
 * List adapter for saved product search history, loaded from SearchHistoryStore. The constructor
 * loads every stored item through reloadItems. filterItems reloads from the store, keeps only
 * items whose ID contains the query, and remembers that query. getView shows each item's name and
 * wraps the first occurrence of the remembered query in a colored font tag. Both loaders call
 * notifyDataSetChanged so the list redraws.
 */
package com.lenovo.serviceit.support.warranty;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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

public class SearchHistoryAdapter extends BaseAdapter {
    public Context context;
    /**
     * Both loaders clear and refill this list in place rather than assigning a new one.
     */
    public List<CatalogProduct> items = new ArrayList<>();
    public SearchHistoryStore historyHelper;
    public String query;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        this.historyHelper = new SearchHistoryStore(context);
        reloadItems();
    }

    @Override
    public CatalogProduct getItem(int i) {
        return items.get(i);
    }

    public final void reloadItems() {
        items.clear();
        ProductHistory history = historyHelper.getProductHistory();
        if (history != null) {
            List<CatalogProduct> catalogProducts = history.getmAescItems();
            if (catalogProducts != null) {
                items.addAll(catalogProducts);
            }
        }
        notifyDataSetChanged();
    }
    public void filterItems(String query) {
        this.query = query;
        items.clear();
        ProductHistory history = historyHelper.getProductHistory();
        if (history != null) {
            List<CatalogProduct> catalogProducts = history.getmAescItems();
            if (catalogProducts != null) {
                // A null or empty query keeps every stored item, the same as reloadItems.
                if(TextUtils.isEmpty(query)){
                    items.addAll(catalogProducts);
                } else {
                    for (CatalogProduct catalog : catalogProducts) {
                        // This is a case-sensitive substring test on the ID; query "20" keeps IDs
                        // "20AB" and "X20" but not "2A0".
                        if (catalog.getID().contains(query)) {
                            items.add(catalog);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when filtering shifts it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row without a holder tag is inflated fresh, so the else branch always gets a
        // ViewHolder from getTag.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String catalog = getItem(i).getName();

        // Without a query inside the name there is nothing to highlight
        int index = query == null ? -1 : catalog.indexOf(query);
        if (index < 0) {
            holder.content.setText(catalog);
            return view;
        }

        String content;
        // Each piece is HTML-encoded so that characters such as < or & show as text. For example,
        // name "ABC-123" with query "C-1" gives index 2, producing "AB", then a colored "C-1",
        // then "23".
        content = "<html><body>"+TextUtils.htmlEncode(catalog.substring(0,index))+
                "<font color=\"#2351D9\">"+TextUtils.htmlEncode(query)+"</font>"+
                TextUtils.htmlEncode(catalog.substring(index+query.length()))+
                "</body></html>";
        holder.content.setText(Html.fromHtml(content));
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        
        @BindView(R.id.content)
        TextView content;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
