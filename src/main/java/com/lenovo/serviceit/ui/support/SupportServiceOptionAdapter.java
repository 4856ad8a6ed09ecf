/*
 * Fills the service_item layout for each ServiceOption with an icon, a title and a description.
 * convert picks the icon source. A value starting with "http" is loaded as a remote image, and any
 * other non-null value is treated as a mipmap name and resolved by getIconResId. A null icon
 * leaves the image view unchanged.
 */
package com.lenovo.serviceit.ui.support;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;
import unnamed.ServiceOption;

public class SupportServiceOptionAdapter extends BaseQuickAdapter<ServiceOption, BaseViewHolder> {

    public SupportServiceOptionAdapter() {
        // Starts with no data; rows are supplied later through the base adapter.
        super(R.layout.service_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ServiceOption serviceItem) {
        String icon = serviceItem.getIcon();
        if (icon != null) {
            if (icon.startsWith("http")) {
                ImageView optionIcon = holder.getView(R.id.self_help_icon);
                DefaultProviderRegistry.getInstance().loadImage(optionIcon, icon, ImageOptions.ImageOptionsBuilder.create());
            } else {
                holder.setImageResource(R.id.self_help_icon, getIconResId(icon));
            }
        }

        holder.setText(R.id.self_help_title, serviceItem.getTitle());
        holder.setText(R.id.self_help_detail, serviceItem.getDescription());
    }

    /**
     * Resource names cannot contain hyphens, so they become underscores. For example,
     * "call-me-back" is looked up as "<package>:mipmap/call_me_back". getIdentifier returns
     * ID_NULL (0) when no such mipmap exists, and the option_call_me_back icon is used instead.
     */
    public final int getIconResId(String iconName) {
        int resId = R.mipmap.option_call_me_back;
        int id = mContext.getResources().getIdentifier(
                mContext.getPackageName() + ":mipmap/" + iconName.replaceAll("-", "_"),
                null,
                null);
        if (id != Resources.ID_NULL) {
            resId = id;
        }
        return resId;
    }
}
