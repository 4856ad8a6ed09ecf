/*
 * Backs a list of countries and the service each offers. setDataSource stores a SupportResult,
 * copies its list into items and notifies the list. getView reuses or inflates a row whose
 * ViewHolder sits in the view tag, then fills the name, a tappable phone, an optional standard
 * service section and an optional onsite cities section. Section labels are read from
 * cityRegionList by key, so setDataSource with a non-null result must run before any row that
 * shows a section is drawn. Tapping the cities label of a row hands that row's country to
 * startCityFragment, which opens the city page.
 */
package com.lenovo.serviceit.support.iws;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.span.LeSchemUrlSpan;
import com.lenovo.serviceit.common.widget.span.SpanTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SupportResult;
import unnamed.IwsServiceCity;
import unnamed.IwsServiceCountry;

public class IwsThinkAdapter extends BaseAdapter {
    public Context context;
    /**
     * Rows currently shown; setDataSource replaces the contents and clearItems empties the list,
     * both in place.
     */
    public List<IwsServiceCountry> items = new ArrayList<>();
    /**
     * Source of the rows and of every translated label; stays null until setDataSource receives a
     * non-null result, and clearItems does not reset it.
     */
    public SupportResult<IwsServiceCountry> cityRegionList;

    public IwsThinkAdapter(Context context) {
        this.context = context;
        items.clear();
    }

    public void clearItems() {
        items.clear();
        // Notifying makes an attached list redraw with zero rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IwsServiceCountry getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when items are replaced.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view that carries no tag is inflated again rather than cast, so every row in
        // use has a ViewHolder in its tag.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_iws_info, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final IwsServiceCountry item = getItem(position);
        viewHolder.tvCountryName.setText(item.getName());
        viewHolder.tvPhone.setText(LeSchemUrlSpan.toSpannable(item.getPhone()));
        // Without LinkMovementMethod the spans set on the line above would show but would not
        // react to taps.
        viewHolder.tvPhone.setMovementMethod(LinkMovementMethod.getInstance());

        final String deliveryService = item.getStandardService();
        // Null or empty service text hides both the label row and the status row. Both branches
        // set visibility explicitly, so a recycled row never keeps the state left by the country
        // it showed before.
        if (TextUtils.isEmpty(deliveryService)) {
            viewHolder.llDeliveryService.setVisibility(View.GONE);
            viewHolder.llDeliveryServiceStatus.setVisibility(View.GONE);
        } else {
            viewHolder.llDeliveryService.setVisibility(View.VISIBLE);
            viewHolder.llDeliveryServiceStatus.setVisibility(View.VISIBLE);
            // The service text is parsed as HTML, so markup in it is rendered rather than shown
            // literally.
            viewHolder.tvDeliveryServiceStatus.setText(Html.fromHtml(deliveryService));
            viewHolder.tvDeliveryService.setText(cityRegionList.getTranslationByKey("standard service delivery"));
        }

        final List<IwsServiceCity> cities = item.getCities();
        // A null or empty city list hides the onsite section; for example, a country with three
        // cities shows the upper-cased city region label as a tappable link.
        if (cities != null && !cities.isEmpty()) {
            viewHolder.llDeliveryOnsite.setVisibility(View.VISIBLE);
            viewHolder.llDeliveryOnsiteCities.setVisibility(View.VISIBLE);
            viewHolder.tvDeliveryOnsite.setText(cityRegionList.getTranslationByKey("on site delivery availability"));
            viewHolder.tvDeliveryOnsiteCities.setText(cityRegionList.getTranslationByKey("city region").toUpperCase());

            // A new listener is set on each bind and replaces the previous one, so the tap opens
            // the country now in this row. In the else branch the old listener stays, but its row
            // is hidden.
            viewHolder.tvDeliveryOnsiteCities.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCityFragment(item);
                }
            });
        } else {
            viewHolder.llDeliveryOnsite.setVisibility(View.GONE);
            viewHolder.llDeliveryOnsiteCities.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Passes three translations as the page title, the city column header and the service column
     * header, together with the tapped country.
     */
    public final void startCityFragment(IwsServiceCountry item) {
        ThinkIwsServiceCityFragment.startCityPage(context, cityRegionList.getTranslationByKey("city region"),
                cityRegionList.getTranslationByKey("city"), cityRegionList.getTranslationByKey("notebook service"), item);
    }

    /**
     * A null translation object is ignored: the rows, their labels and the observers are left
     * unchanged. Otherwise it is stored and the rows are replaced by its list.
     */
    public void setDataSource(SupportResult<IwsServiceCountry> cityRegionList) {
        // Returning early keeps the previous rows and labels, so an adapter that never received
        // data still has a null cityRegionList.
        if (cityRegionList == null) {
            return;
        }
        this.cityRegionList = cityRegionList;
        items.clear();
        items.addAll(this.cityRegionList.getList());
        notifyDataSetChanged();
    }
    /**
     * Cached in each row's tag by getView; the constructor fills the annotated fields through
     * ButterKnife.bind.
     */
    public static class ViewHolder {
        @BindView(R.id.tvCountryName)
        TextView tvCountryName;
        @BindView(R.id.tvPhone)
        SpanTextView tvPhone;

        @BindView(R.id.tvDeliveryService)
        TextView tvDeliveryService;
        @BindView(R.id.llDeliveryService)
        LinearLayout llDeliveryService;
        @BindView(R.id.tvDeliveryServiceStatus)
        TextView tvDeliveryServiceStatus;
        @BindView(R.id.llDeliveryServiceStatus)
        LinearLayout llDeliveryServiceStatus;
        @BindView(R.id.tvDeliveryOnsite)
        TextView tvDeliveryOnsite;
        @BindView(R.id.llDeliveryOnsite)
        LinearLayout llDeliveryOnsite;
        @BindView(R.id.tvDeliveryOnsiteCities)
        TextView tvDeliveryOnsiteCities;
        @BindView(R.id.llDeliveryOnsiteCities)
        LinearLayout llDeliveryOnsiteCities;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
