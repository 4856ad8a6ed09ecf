/*
 * Shows the cities of one country as rows of city name and notebook service, with alternating
 * backgrounds. The constructor copies the given list into the adapter's own ArrayList, so later
 * changes to the caller's list do not change the rows, and a null list fails at construction.
 * getView reuses the ViewHolder stored in a row's tag, or inflates the row and creates one.
 */
package com.lenovo.serviceit.support.iws;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.IwsServiceCity;

public class IwsThinkServiceCityAdapter extends BaseAdapter {

    public List<IwsServiceCity> cities;
    public Context context;

    public IwsThinkServiceCityAdapter(Context context, List<IwsServiceCity> cities) {
        this.context = context;
        // The adapter keeps its own copy of the list, so the count and items stay fixed for the
        // adapter's life.
        this.cities = new ArrayList<>();
        this.cities.addAll(cities);
    }

    @Override
    public IwsServiceCity getItem(int i) {
        return cities.get(i);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view without a tag is inflated again, so the cast below only ever sees a
        // ViewHolder.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_iws_think_city, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        IwsServiceCity serviceCity = getItem(i);
        viewHolder.tvCity.setText(serviceCity.getName());
        viewHolder.tvNoteBookService.setText(serviceCity.getService());

        // Odd positions get the light grey background and even positions get white; for example,
        // positions 0, 1 and 2 give white, grey and white. Both branches set a colour, so a
        // recycled row never keeps its previous shade.
        if (i % 2 == 1) {
            // 偶数行
            viewHolder.llParent.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            // 奇数行
            viewHolder.llParent.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.tvNoteBookService)
        TextView tvNoteBookService;
        @BindView(R.id.llParent)
        LinearLayout llParent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
