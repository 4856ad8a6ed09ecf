/*
 * Fills a list of address fields, each row an AddressItemText that receives the shared context,
 * the whole address map, the add-mode flag and its own AddressField.
 */
package com.lenovo.serviceit.account.myaddresses;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myaddresses.view.AddressItemText;

import java.util.Map;

import unnamed.AddressField;

public class AddressDetailAdapter extends BaseQuickAdapter<AddressField, BaseViewHolder> {
    public Context context;
    public Map<String, Object> addressData;
    public boolean addMode; // Flag to know if in add mode

    public AddressDetailAdapter(Context context, Map<String, Object> addressData, boolean addMode) {
        super(R.layout.item_address_action);
        this.context = context;
        this.addressData = addressData;
        this.addMode = addMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AddressField addressFieldMolde) {
        AddressItemText addressItemText = (AddressItemText) baseViewHolder.getView(R.id.item);
        addressItemText.setContext(context);
        addressItemText.setAddress(addressData);
        addressItemText.setAdd(addMode);
        addressItemText.setField(addressFieldMolde);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the position it was built for.
        return position;
    }
}
