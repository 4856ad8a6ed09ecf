package com.lenovo.serviceit.support.provider.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.provider.ProviderItem;

/**
 * Provider rows. The call button shows only with a phone number and the directions button only
 * with coordinates; both report taps as item child clicks.
 */
public class ServiceProviderAdapter extends BaseQuickAdapter<ProviderItem, BaseViewHolder> {

    public ServiceProviderAdapter() {
        super(R.layout.item_service_provider_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProviderItem item) {
        helper.setText(R.id.center_name, item.Name);
        helper.setText(R.id.center_street, item.Address);
        helper.setText(R.id.work_hour, item.Hours);
        helper.setText(R.id.distance, item.Distance);
        helper.setGone(R.id.call_ll, !TextUtils.isEmpty(item.Phone));
        helper.setGone(R.id.direction_ll, item.Coordinates != null
                && !TextUtils.isEmpty(item.Coordinates.Latitude) && !TextUtils.isEmpty(item.Coordinates.Longitude));
        helper.addOnClickListener(R.id.direction_ll);
        helper.addOnClickListener(R.id.call_ll);
    }
}
