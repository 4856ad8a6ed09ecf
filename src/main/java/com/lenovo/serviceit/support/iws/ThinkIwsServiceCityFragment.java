/*
 * Shows the city list of one country, passed in through fragment arguments. startCityPage packs
 * the country and two column headers into a bundle and opens a simple page of the city type under
 * the given title. initViews reads the same keys back, shows the empty layout when no cities
 * exist, and otherwise sets the headers and fills the list through IwsThinkServiceCityAdapter. All
 * data comes from the arguments: loadData does nothing, pull to refresh is turned off and item
 * clicks are disabled.
 */
package com.lenovo.serviceit.support.iws;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.BaseListFragment;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import unnamed.IwsServiceCountry;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;

public class ThinkIwsServiceCityFragment extends BaseListFragment {
    @BindView(R.id.emptyView)
    EmptyViewStub emptyView;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvNoteBookService)
    TextView tvNoteBookService;
    public String serviceHeader;
    public String cityHeader;

    public IwsServiceCountry serviceCity;

    /**
     * The keys written here must match those read in initViews; the country travels as a
     * Serializable.
     */
    public static void startCityPage(Context context, String title,String cityHeader ,String serviceHeader, IwsServiceCountry iwsServiceCity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_IWS_SERVICE_CITY", iwsServiceCity);
        bundle.putString("PARAM_IWS_SERVICE_HEADER_CITY", cityHeader);
        bundle.putString("PARAM_IWS_SERVICE_HEADER_SERVICE", serviceHeader);
        ServiceNavigator.startSimplePageWithTitleArgs(context, title, SimplePageType.IWS_THINK_CITY_PAGE, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iws_think_city;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            serviceCity = (IwsServiceCountry) arguments.getSerializable("PARAM_IWS_SERVICE_CITY");
            cityHeader = arguments.getString("PARAM_IWS_SERVICE_HEADER_CITY");
            serviceHeader = arguments.getString("PARAM_IWS_SERVICE_HEADER_SERVICE");
        }
        // Missing arguments or no cities show empty layout type 0 and return, so the list never
        // gets an adapter.
        if (arguments == null || isCitiesEmpty()) {
            emptyView.setLayoutType(0);
            return;
        }

        // An empty or null header falls back to fixed English text.
        tvCity.setText(TextUtils.isEmpty(cityHeader) ? "City" : cityHeader);
        tvNoteBookService.setText(TextUtils.isEmpty(serviceHeader) ? "Notebook Service" : serviceHeader);

        // Refresh is turned off because loadData has nothing to reload.
        sflRefresh.setEnabled(false);
        lvItems.setDividerHeight(0);
        emptyView.setLayoutType(3);
        // The adapter copies the city list, so the country's list is not shared with the rows.
        final IwsThinkServiceCityAdapter adapter = new IwsThinkServiceCityAdapter(getActivity(), serviceCity.getCities());
        lvItems.setAdapter(adapter);
    }

    public final boolean isCitiesEmpty() {
        // True for a null country, a null city list or an empty one.
        return serviceCity == null || serviceCity.getCities() == null || serviceCity.getCities().size() == 0;
    }

    @Override
    public void loadData(boolean more) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public boolean isItemClickEnabled() {
        // Returning false keeps taps on rows from reaching onItemClick.
        return false;
    }
}
