/*
 * Holds the views of one address-book row, which ButterKnife looks up by id in the constructor,
 * and exposes them through getters for the adapter. A row has two panels: llAddress with an
 * address's details and buttons, and rlAddCard for the add card. setAddressVisibility always shows
 * exactly one of the two.
 */
package com.lenovo.serviceit.ui.myaccount.addressbook.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

public class AddressItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cardViewAddress)
    public CardView cardViewAddress;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvStreet)
    public TextView tvStreet;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.tvCountry)
    public TextView tvCountry;
    @BindView(R.id.tvPhoneNumber)
    public TextView tvPhoneNumber;
    @BindView(R.id.buttonRemove)
    public Button buttonRemove;
    @BindView(R.id.buttonDefault)
    public Button buttonDefault;
    @BindView(R.id.buttonEdit)
    public Button buttonEdit;
    @BindView(R.id.llAddress)
    public LinearLayout llAddress;
    @BindView(R.id.rlAddCard)
    public RelativeLayout rlAddCard;

    public AddressItemViewHolder(View itemView) {
        super(itemView);
        // The fields are filled here, so the getters return views only once construction has
        // finished.
        ButterKnife.bind(this, itemView);
    }

    public TextView getTvName() {
        return tvName;
    }

    public CardView getCardViewAddress() {
        return cardViewAddress;
    }

    /**
     * true shows llAddress and sets rlAddCard to GONE so it takes no space; false does the
     * reverse.
     */
    public void setAddressVisibility(boolean b) {
        llAddress.setVisibility(b ? View.VISIBLE : View.GONE);
        rlAddCard.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public RelativeLayout getRlAddCard() {
        return rlAddCard;
    }

    public TextView getTvStreet() {
        return tvStreet;
    }

    public TextView getTvCity() {
        return tvCity;
    }

    public TextView getTvCountry() {
        return tvCountry;
    }

    public TextView getTvPhoneNumber() {
        return tvPhoneNumber;
    }

    public Button getButtonRemove() {
        return buttonRemove;
    }

    public Button getButtonDefault() {
        return buttonDefault;
    }

    public Button getButtonEdit() {
        return buttonEdit;
    }
}
