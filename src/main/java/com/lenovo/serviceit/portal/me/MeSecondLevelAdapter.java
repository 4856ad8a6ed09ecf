/*
 * Adapter for second-level menu tiles, each showing a name and an icon chosen by sub-id, with
 * clicks routed by sub-id. Id 14 and any unlisted id open the tile through ProductNavigator, first
 * filling an empty URL from the forum list. Id 39 calls the registered OnActionListener, and 20
 * opens login or the user profile depending on login state. After any of these branches, the click
 * is logged as an analytics event tagged with source me and the tile's English title.
 */
package com.lenovo.serviceit.portal.me;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;
import com.lenovo.serviceit.databinding.ItemMeSecondLevelBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ForumInfo;
import unnamed.ForumLinks;
import unnamed.IconMapper;
import unnamed.SimplePageType;
import unnamed.PreferenceUtils;
import unnamed.ProductNavigator;
import unnamed.ServiceNavigator;
import unnamed.TileItem;

public class MeSecondLevelAdapter extends BaseShimmerQuickAdapter<TileItem, MeSecondLevelAdapter.SecondLevelViewHolder> {

    public OnActionListener actionListener;

    public MeSecondLevelAdapter() {
        super(R.layout.item_me_second_level);
        shimmerItemCount = 6;
    }

    public final TileItem resolveUrl(TileItem itemInfo) {
        // Only an empty or null URL is replaced. Each forum entry whose sub-id equals the current
        // forum type overwrites it, so the last match wins, and with no match the URL stays empty.
        // The item is changed in place and returned.
        if (TextUtils.isEmpty(itemInfo.getUrl())) {
            List<ForumInfo> forumList = itemInfo.getForumlist();
            if (null != forumList && !forumList.isEmpty()) {
                for (ForumInfo info : forumList) {
                    if (info.getSubId() == ForumLinks.getForumType()) {
                        itemInfo.setUrl(info.getUrl());
                    }
                }
            }
        }
        return itemInfo;
    }

    public final void onItemClick(int subId, Context context, TileItem productItem, View view) {
        if (subId == 14) {
            // Before opening, sub-id 14 stores 50 under distanceVariable in preferences.
            PreferenceUtils.putInt(context, "distanceVariable", 50);
            ProductNavigator.openItem(context, resolveUrl(productItem));
        } else if (subId == 39) {
            if (actionListener != null) {
                // Without a listener, id 39 does nothing beyond the analytics log below.
                actionListener.onActionTriggered();
            }
        } else if (subId == 20) {
            if (!HelpApp.isLoggedIn()) {
                ServiceNavigator.openLogin(mContext);
            } else {
                ServiceNavigator.startSimplePageNoTitle(mContext, SimplePageType.USER_PROFILE);
            }
        } else {
            ProductNavigator.openItem(context, resolveUrl(productItem));
        }
        // Reached after every branch, so each click is logged, including the login and listener
        // cases.
        Map<String, String> params = new HashMap<>();
        params.put("source", "me");
        params.put("option", productItem.getTitleEn());
        AnalyticsMonitor.getInstance().uploadClickEvent("me_second_level_item", params);
    }

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void convertContent(@NonNull SecondLevelViewHolder viewHolder, TileItem productItem) {
        final int adapterPosition = viewHolder.getAdapterPosition();
        // Skips holders that have no adapter position.
        if (adapterPosition == -1) {
            return;
        }
        final TileItem item = mData.get(adapterPosition);
        final Context context = viewHolder.binding.getRoot().getContext();

        // The item and sub-id come from mData at the holder's position. The click lambda captures
        // them so each row routes its own tile.
        int subId = mData.get(adapterPosition).getSubId();
        int imageResId = IconMapper.getSubItemIcon(subId);
        Drawable itemImage = ResourcesCompat.getDrawable(context.getResources(), imageResId, null);
        viewHolder.binding.ivContentIcon.setImageDrawable(itemImage);
        viewHolder.binding.tvTitle.setText(item.getName());
        viewHolder.binding.getRoot().setOnClickListener((view) -> onItemClick(subId, context, item, view));

    }

    public interface OnActionListener {
        void onActionTriggered();
    }

    public static class SecondLevelViewHolder extends BaseViewHolder {
        public ItemMeSecondLevelBinding binding;

        public SecondLevelViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMeSecondLevelBinding.bind(itemView);
        }
    }
}
