/*
 * Binds each address map to a list row: the full name, the street line, a combined city, state,
 * postal code and country line, the phone, and a default marker. It registers the delete and edit
 * views and two row areas as child click targets. Each position is its own view type.
 */
package com.lenovo.serviceit.account.myaddresses;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.Map;

public class AddressListAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.item_address_list);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, Map<String,Object> item) {
        // Missing or null keys become empty strings, and the "region" key is shown as the city.
        // For example, region "Paris", no state, postalCode "75001" and country "FR" give "Paris,
        // 75001 FR".
        String firstName = item.get("firstName") == null?"":item.get("firstName").toString();
        String lastName = item.get("lastName") == null?"":item.get("lastName").toString();;
        String state = item.get("state") == null?"":item.get("state").toString();;
        String postalCode = item.get("postalCode") == null?"":item.get("postalCode").toString();;
        String country = item.get("country") == null?"":item.get("country").toString();;
        String city = item.get("region") == null?"":item.get("region").toString();;
        String address1 = item.get("address1") == null?"":item.get("address1").toString();;
        String cellPhone = item.get("cellPhone") == null?"":item.get("cellPhone").toString();;

        ImageView checkBoxIma = helper.getView(R.id.ima);
        Object defaultFlag = item.get("isDefaultShippingAddress");
        boolean isDefault = false;
        // Only a Boolean true selects the marker; any other type leaves it unselected.
        if (defaultFlag instanceof Boolean) {
            isDefault = (boolean) defaultFlag;
        }
        checkBoxIma.setSelected(isDefault);

        helper.setText(R.id.tvTitle,firstName+" "+lastName);
        helper.setText(R.id.tvOne,address1);
        helper.setText(R.id.tvTwo,city+","+state+" "+postalCode+" "+country);
        helper.setText(R.id.tvThree,cellPhone);
        // These child views report clicks through the adapter's item child click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.ivEdit);
        helper.addOnClickListener(R.id.lin);
        helper.addOnClickListener(R.id.con);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView does not recycle a
     * row's holder for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
