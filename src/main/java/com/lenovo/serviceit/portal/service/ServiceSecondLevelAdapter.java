/*
 * Lists second-level service entries as cards with icon, title and short description, showing six
 * shimmer placeholders while loading. A click is routed by the item's link type to a rich-text
 * page, a QR-code handler or a generic tile opener, and every click also records an analytics
 * click event.
 */
package com.lenovo.serviceit.portal.service;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;
import com.lenovo.serviceit.databinding.ItemServiceSecondLevelBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.IconMapper;
import unnamed.ProductNavigator;
import unnamed.PromoUrlUtils;
import unnamed.ServiceItem;
import unnamed.ServiceNavigator;
import unnamed.TileItem;

public class ServiceSecondLevelAdapter extends BaseShimmerQuickAdapter<ServiceItem, ServiceSecondLevelAdapter.SecondLevelViewHolder> {
    public int displayMode;

    public ServiceSecondLevelAdapter() {
        super(R.layout.item_service_second_level);
        // Number of placeholder rows shown before data arrives.
        shimmerItemCount = 6;
    }

    public static void onItemClick(ServiceItem item, Context context, View view) {
        // Link types compare case-insensitively; RichText and Hover both open the item's HTML
        // under its name.
        if ("RichText".equalsIgnoreCase(item.getLinkType()) || "Hover".equalsIgnoreCase(item.getLinkType())) {
            ServiceNavigator.openRichText(context, item.getName(), item.getHtmlContent());
        } else if ("QRcode".equalsIgnoreCase(item.getLinkType())) {
            AppUtils.openQrCode(item.getUrl());
        } else {
            // Every other link type, including null, opens as a tile whose URL first passes
            // through appendContactUsPromo.
            TileItem tileItem = new TileItem();
            tileItem.setName(item.getName());
            tileItem.setUrl(PromoUrlUtils.appendContactUsPromo(item.getUrl()));
            ProductNavigator.open(context, tileItem);
        }
        // Logged after navigation in every branch, with the item's English title as the option.
        Map<String, String> params = new HashMap<>();
        params.put("source", "service");
        params.put("option", item.getTitleEn());
        AnalyticsMonitor.getInstance().uploadClickEvent("service_second_level_item", params);
    }

    @Override
    public void convertContent(SecondLevelViewHolder holder, ServiceItem data) {
        int position = holder.getAdapterPosition();
        // -1 means the holder has no adapter position; the row is left unbound.
        if (position == -1) return;
        Context context = holder.binding.getRoot().getContext();
        int iconId;
        // Mode 6 picks the icon from the whole item; any other mode picks it from the sub-category
        // id.
        if (displayMode != 6) {
            iconId = IconMapper.getSubCategoryIcon(data.getSubId());
        } else {
            iconId = IconMapper.getItemIcon(data);
        }
        Drawable icon = ResourcesCompat.getDrawable(context.getResources(), iconId, null);
        holder.binding.ivContentIcon.setImageDrawable(icon);
        holder.binding.tvTitle.setText(data.getName());
        holder.binding.tvBody.setText(data.getShortDescription());
        // The listener captures this bind's item and context.
        holder.binding.getRoot().setOnClickListener(view -> onItemClick(data, context, view));
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public static class SecondLevelViewHolder extends BaseViewHolder {
        public ItemServiceSecondLevelBinding binding;

        public SecondLevelViewHolder(@NonNull View view) {
            super(view);
            binding = ItemServiceSecondLevelBinding.bind(view);
        }
    }
}
