/*
 * Binds one category group as a title, an optional plain-text description and a nested tile grid
 * of its children. The grid, its tile adapter and its click listener are created on the first
 * bind; later binds only swap the tile data. A tile click opens either a product link with a promo
 * tag or a goods list by code, and logs an analytics event with this group's code and the parent
 * source set via onFailure.
 */
package com.lenovo.serviceit.portal.shop.category.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.shop.category.adapter.CategoryTilesAdapter;

import java.util.HashMap;

import unnamed.CallbackListener;
import unnamed.HtmlUtils;
import unnamed.PromoUrlUtils;
import unnamed.ProductCategory;
import unnamed.ProductNavigator;
import unnamed.ServiceNavigator;
import unnamed.StringUtils;
import unnamed.TextFormatUtils;

public class CategoryItemsViewHolder extends RecyclerView.ViewHolder implements CallbackListener {
    /**
     * These fields are package-visible so the generated view binding can assign them.
     */
    @BindView(R.id.tvTitle)
    TextView tvGroupName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.gvItems)
    RecyclerView rvItems;
    public String source;
    /**
     * This group's own code, refreshed on every bind and read when a tile is clicked.
     */
    private String code;

    public CategoryItemsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void onResult(ProductCategory item) {
        code = item.getCode();
        tvGroupName.setText(item.getName());
        String desc = item.getDescription();
        if (TextFormatUtils.anyEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            //remove html tag
            desc = HtmlUtils.stripHtml(desc);
            tvDesc.setText(Html.fromHtml(desc));
            tvDesc.setVisibility(View.VISIBLE);
        }
        RecyclerView.Adapter adapter = rvItems.getAdapter();
        // A holder without an adapter is on its first bind, so the grid setup runs once per
        // holder.
        if (adapter == null) {
            // Nested scrolling is off so the inner grid scrolls with the outer list.
            rvItems.setNestedScrollingEnabled(false);
            // The span count comes from a resource integer, so it can differ by screen
            // configuration.
            int gridSpanCount = rvItems.getContext().getResources().getInteger(R.integer.grid_span_count);
            rvItems.setLayoutManager(new GridLayoutManager(rvItems.getContext(), gridSpanCount, GridLayoutManager.VERTICAL, false));
            CategoryTilesAdapter adapter1 = new CategoryTilesAdapter(rvItems.getContext(), item.getChildren());
            rvItems.setAdapter(adapter1);
            // The listener reads code and source from the holder at click time, so it stays
            // correct after later binds reuse the grid.
            rvItems.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ProductCategory item = (ProductCategory) adapter.getItem(position);
                    if (item == null)
                        return;
                    // A tile without a code is treated as a direct product link; one with a code
                    // opens the goods list for that code.
                    if (StringUtils.isEmpty(item.getCode())) {
                        item.setUrl(PromoUrlUtils.appendHelpPromo(item.getUrl(), "Deals-dlp-ShopProduct"));
                        ProductNavigator.navigate(view.getContext(), item);
                    } else {
                        ServiceNavigator.openGoodsList(view.getContext(), item.getCode(), item.getName());
                    }
                    AnalyticsMonitor.getInstance().uploadClickEvent("shop_second_level_item", new HashMap<String, String>() {{
                        // A group with an empty code is logged as "N/A".
                        put("option", TextUtils.isEmpty(code) ? "N/A" : code);
                        put("source", source);
                    }});
                }
            });


        } else {
            ((CategoryTilesAdapter) adapter).setNewData(item.getChildren());
        }
    }


    @Override
    public void onFailure(String source) {
        this.source = source;
    }
}
