/*
 * Shows a list of Address items in a RecyclerView and adds one empty Address at the end, which is
 * drawn as an "add address" card instead of an address. setNewData fills the list and appends that
 * last item. onBindViewHolder tells the two kinds apart by comparing each item with a newly built
 * Address. Each tap goes to the AddressActionListener with the position the row was bound at, and
 * every method that changes the list ends with notifyDataSetChanged so those positions are
 * rebound.
 */
package com.lenovo.serviceit.ui.myaccount.addressbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.myaccount.addressbook.viewholder.AddressItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressActionListener;
import unnamed.Address;

public class AddressRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Null until setNewData runs; after that its last element is always the empty Address used for
     * the add card.
     */
    public List<Address> addresses;
    /**
     * Receives every row click with no null check, so set it before rows can be tapped.
     */
    public AddressActionListener listener;
    /**
     * When true, tapping an address card reports onAddressClick; when false the card gets no click
     * listener.
     */
    public boolean showRemove;

    public AddressRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }

    /**
     * Clears the flag on every entry and then sets it at position, so one entry is default
     * afterwards. With [A(default), B, add card] and position 1, A becomes false and B true.
     * setNewData must have run first and position must be in range.
     */
    public void setDefaultAddress(int position) {
        for (Address address : addresses) {
            if (address.isDefaultShippingAddress()) {
                address.setDefaultShippingAddress(false);
            }
        }

        addresses.get(position).setDefaultShippingAddress(true);
        notifyDataSetChanged();
    }

    /**
     * Return all addresses from list
     *
     * @return all addresses
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    @Override
    public int getItemCount() {
        // Zero while addresses is null, so no row is bound before setNewData.
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Address address = addresses.get(position);

        // onCreateViewHolder only creates AddressItemViewHolder, so this guard does not skip any
        // real row.
        if (!(holder instanceof AddressItemViewHolder)) {
            return;
        }
        AddressItemViewHolder addressItemViewHolder = (AddressItemViewHolder) holder;
        Button button = addressItemViewHolder.getButtonDefault();
        // An item equal to a new Address is the placeholder added by setNewData; only the add card
        // is shown, and tapping it calls onAddAddressClick.
        if (address.equals(new Address())) {
            addressItemViewHolder.setAddressVisibility(false);
            addressItemViewHolder.getRlAddCard().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddAddressClick();
                }
            });
        } else {
            addressItemViewHolder.setAddressVisibility(true);
            addressItemViewHolder.getTvName().setText(address.getFullName());
            addressItemViewHolder.getTvStreet().setText(address.getStreetName() + ", " + address.getStreetNumber());
            addressItemViewHolder.getTvCity().setText(address.getTown() + ", " + address.getRegionName() + ", " + address.getPostalCode());
            addressItemViewHolder.getTvCountry().setText(address.getCountryName());
            addressItemViewHolder.getTvPhoneNumber().setText(address.getPhone1());

            // position is captured at bind time; after each list change the full rebind replaces
            // these listeners with current positions.
            addressItemViewHolder.getButtonRemove().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRemoveClick(position);
                }
            });
            addressItemViewHolder.getButtonEdit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onEditClick(position);
                }
            });
            // The default entry shows a disabled button with the default label on white. Other
            // entries re-enable the button and restore its label, border and listener, since a
            // recycled holder may still carry the default state.
            if (address.isDefaultShippingAddress()) {
                button.setText(context.getString(R.string.str_account_default));
                button.setEnabled(false);
                button.setClickable(false);
                button.setBackgroundColor(Color.WHITE);
            } else {
                button.setEnabled(true);
                button.setClickable(true);
                button.setText(context.getString(R.string.str_set_default));
                button.setBackground(context.getDrawable(R.drawable.bg_shap_rectangle_boder_orange_1dp));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onSetDefaultClick(position);
                    }
                });
            }
            if (showRemove) {
                addressItemViewHolder.getCardViewAddress().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAddressClick(position);
                    }
                });
            } else {
                // Cleared explicitly because a recycled holder may still have a listener from a
                // row bound while showRemove was true.
                addressItemViewHolder.getCardViewAddress().setOnClickListener(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_book, parent, false));
    }

    /**
     * A null or empty list is replaced by a new ArrayList, and a non-empty list is kept as the
     * same object, so the placeholder is appended to the caller's own list; passing two addresses
     * gives three items.
     */
    public void setNewData(List<Address> addresses) {
        if (addresses != null && addresses.size() != 0) {
            this.addresses = addresses;
        } else {
            this.addresses = new ArrayList<>();
        }
        this.addresses.add(new Address());
        notifyDataSetChanged();
    }

    /**
     * No range check; the full refresh rebinds every row so later rows pick up their shifted
     * positions.
     */
    public void removeAddress(int position) {
        addresses.remove(position);
        notifyDataSetChanged();
    }
}
