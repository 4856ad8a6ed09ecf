/*
 * Fills one item_service_provider_list row per ProviderItem: the name, address, distance and hours
 * go in as text. The direction button shows only when both coordinates parse, and the call button
 * shows only when a phone is present. Taps on either button reach the owner through the
 * BaseQuickAdapter child-click listener that the owner registers.
 */
package com.lenovo.serviceit.ui.support.provider.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import com.lenovo.serviceit.support.provider.ProviderItem;

import unnamed.TextFormatUtils;

public class ProvidersQuickAdapter extends BaseQuickAdapter<ProviderItem, BaseViewHolder> {

    public ProvidersQuickAdapter() {
        super(R.layout.item_service_provider_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProviderItem item) {
        helper.setText(R.id.center_name, item.Name);
        helper.setText(R.id.center_street, item.Address);
        helper.setText(R.id.distance, item.Distance);
        helper.setText(R.id.work_hour, item.Hours);
        ProviderItem.ProviderLocation coordinates = item.Coordinates;
        // Directions are only offered when both coordinates parse to valid numbers
        if (coordinates != null && !TextUtils.isEmpty(coordinates.Longitude)
                && !TextUtils.isEmpty(item.Coordinates.Latitude) && TextFormatUtils.parseDoubleOrDefault(
item.Coordinates.Longitude) != -1.0
                && TextFormatUtils.parseDoubleOrDefault(
item.Coordinates.Latitude) != -1.0) {
            helper.getView(R.id.direction_ll).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.direction_ll).setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true only for null or "", so a phone made of spaces still shows the
        // call button.
        if (TextUtils.isEmpty(item.Phone)) {
            helper.getView(R.id.call_ll).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.call_ll).setVisibility(View.VISIBLE);
        }

        // Both buttons are registered on every bind, even when GONE; a GONE view takes no touches,
        // so clicks come only from visible buttons.
        helper.addOnClickListener(R.id.direction_ll);
        helper.addOnClickListener(R.id.call_ll);
    }
}
