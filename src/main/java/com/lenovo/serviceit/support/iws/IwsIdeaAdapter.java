/*
 * ListView adapter that shows one row per ProductInfo: country, languages, a tappable phone link
 * and HTML-formatted support hours. The adapter keeps its own list, refilled by replaceItems or
 * emptied by clearItems, and each call notifies the list view. getView reuses recycled row views
 * through a ViewHolder stored as the view tag.
 */
package com.lenovo.serviceit.support.iws;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.span.LeSchemUrlSpan;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductInfo;

public class IwsIdeaAdapter extends BaseAdapter {

    public Context context;
    /**
     * Owned by the adapter; callers' lists are copied into it, so later changes to their lists do
     * not reach the rows.
     */
    public List<ProductInfo> items = new ArrayList<>();

    public IwsIdeaAdapter(Context context) {
        super();
        this.context = context;
        this.items.clear();
    }

    public void clearItems(){
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProductInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change when the list is replaced.
        return position;
    }

    /**
     * A null argument is ignored and leaves the current rows and notification untouched; an empty
     * list clears the rows.
     */
    public void replaceItems(List<ProductInfo> items) {
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is treated like no view and a new row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.item_iws_idea_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductInfo helpful = this.getItem(position);
        holder.tvCountryName.setText(helpful.getCountry());
        holder.tvLanguage.setText(helpful.getLanguages());
        CharSequence phone = LeSchemUrlSpan.buildPhoneLink(helpful.getTelephoneNumber());
        holder.tvPhone.setText(phone);
        // The movement method is needed for taps on the link span in the phone text to be handled.
        holder.tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        // Support hours arrive as HTML and are rendered as styled text.
        holder.tvSupportTime.setText(Html.fromHtml(helpful.getHoursofoperation()));

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tvCountryName)
        TextView tvCountryName;
        @BindView(R.id.tvLanguage)
        TextView tvLanguage;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvSupportTime)
        TextView tvSupportTime;

        /**
         * Binding fills the four fields from the row view; a missing view throws here.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
