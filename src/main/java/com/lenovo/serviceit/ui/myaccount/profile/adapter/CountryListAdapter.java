/*
 * Supplies a single-choice country list to an AdapterView. The constructor fills countries from
 * remote config, with useMotoList choosing between two config keys. getView then draws each name
 * next to a radio button that is checked only at selectedPosition. A selection can be set by name
 * through selectCountry or by index through setSelectedPosition, and only the latter asks the view
 * to redraw.
 */
package com.lenovo.serviceit.ui.myaccount.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountryNames;

public class CountryListAdapter extends BaseAdapter {
    /**
     * Item positions follow this list's order, and selectedPosition indexes into it.
     */
    public List<String> countries;
    public int selectedPosition;
    public Context context;
    public boolean useMotoList;

    public CountryListAdapter(Context context, boolean useMotoList) {
        this.context = context;
        this.useMotoList = useMotoList;
        countries = new ArrayList<>();
        countries.clear();
        countries.addAll(loadCountries());
    }

    public void selectCountry(String country) {
        // An empty or null name leaves the current selection unchanged.
        if (TextUtils.isEmpty(country)) {
            return;
        }
        // Linear search for an exact match: in [A, B, C], "B" gives 1. With no match, index ends
        // at countries.size(), a position no row has, so no radio button shows checked. This
        // method does not notify observers.
        int index = 0;
        for (String s : countries) {
            if (s.equals(country)) {
                break;
            }
            index++;
        }
        selectedPosition = index;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public String getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row is reused only if it carries a holder in its tag; otherwise a new row is
        // inflated and its holder is attached.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_country_select, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvName.setText(countries.get(position));
        // Both branches are needed because recycled rows keep the checked state they last showed.
        if (selectedPosition == position) {
            holder.rbCheck.setChecked(true);
        } else {
            holder.rbCheck.setChecked(false);
        }
        return view;
    }

    /**
     * Builds a fresh list on each call; the constructor calls it once, so the adapter keeps that
     * snapshot until it is rebuilt.
     */
    public final List<String> loadCountries() {
        return CountryNames.toList(useMotoList ?
                RemoteConfig.getInstance().getSupportCountryList("support_country_list_moto") :
                RemoteConfig.getInstance().getSupportCountryList("support_country_list_lenovo"));
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        @BindView(R.id.tvCountryName)
        public TextView tvName;

        @BindView(R.id.rbCheck)
        public RadioButton rbCheck;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
