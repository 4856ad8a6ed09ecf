/*
 * List adapter for choosing a country. setCountries replaces the contents and refreshes the list.
 * getView shows each name and checks its radio button when the country code matches selectedCode,
 * ignoring case.
 */
package com.lenovo.serviceit.support.iws;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.IwsCountry;

public class IwsCountriesAdapter extends BaseAdapter {
    public List<IwsCountry> countries;
    public Context            context;
    /**
     * Set only in the constructor; a null value leaves every row unchecked.
     */
    public String selectedCode;
    public IwsCountriesAdapter(Context context,String selectedCode) {
        this.context = context;
        this.countries = new ArrayList<>();
        this.selectedCode = selectedCode;
    }

    @Override
    public IwsCountry getItem(int i) {
        return countries.get(i);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not change the
     * rows.
     */
    public void setCountries(List<IwsCountry> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // New or untagged views are inflated and given a ViewHolder tag; tagged views are reused.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_country_select, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        IwsCountry countryInfo2 = countries.get(i);
        String name = countryInfo2.getName();
        String code = countryInfo2.getCode();
        holder.tvName.setText(name);
        // Both branches set the radio state, because a recycled row may still be checked from its
        // previous country. For example, selectedCode us checks the row whose code is US.
        if(code.equalsIgnoreCase(selectedCode)){
            holder.rbCheck.setChecked(true);
        }else{
            holder.rbCheck.setChecked(false);
        }
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.tvCountryName)
        TextView tvName;
        @BindView(R.id.rbCheck)
        RadioButton rbCheck;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
