/*
 * Shows a static list of the cities in one ThinkServiceInfo, with column headings passed in by the
 * caller. launch packs the info and both heading strings into a Bundle and opens the page through
 * Navigator; initViews reads them back under the same keys and fills the list once, so loadData
 * has nothing to do.
 */
package com.lenovo.serviceit.ui.support.iws;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment;
import com.lenovo.serviceit.ui.support.iws.adapter.IwsThinkServiceCityAdapter;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import unnamed.Navigator;
import unnamed.PageType;
import unnamed.ThinkServiceInfo;

public class ThinkIwsServiceCityFragment extends BaseListFragment {

    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.tvNoteBookService)
    public TextView tvNoteBookService;
    public ThinkServiceInfo cityInfo;
    public String cityHeader;
    public String serviceHeader;

    /**
     * The three keys used here must match those read back in initViews.
     */
    public static void launch(Context context, String title, String cityHeader, String serviceHeader, ThinkServiceInfo cityInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_IWS_SERVICE_CITY", cityInfo);
        bundle.putString("PARAM_IWS_SERVICE_HEADER_CITY", cityHeader);
        bundle.putString("PARAM_IWS_SERVICE_HEADER_SERVICE", serviceHeader);
        Navigator.openPage(context, title, PageType.IWS_THINK_CITY_PAGE, bundle);
    }

    @Override
    public boolean isItemClickEnabled() {
        return false;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cityInfo = (ThinkServiceInfo) bundle.getSerializable("PARAM_IWS_SERVICE_CITY");
            cityHeader = bundle.getString("PARAM_IWS_SERVICE_HEADER_CITY");
            serviceHeader = bundle.getString("PARAM_IWS_SERVICE_HEADER_SERVICE");
        }
        // A missing bundle or a city list that is null or empty shows layout 0 and skips the
        // headings and the adapter.
        if (bundle == null || hasNoCities()) {
            emptyView.setLayoutType(0);
            return;
        }
        // Empty or missing headings fall back to the English defaults City and Notebook Service.
        tvCity.setText(TextUtils.isEmpty(cityHeader) ? "City" : cityHeader);
        tvNoteBookService.setText(TextUtils.isEmpty(serviceHeader) ? "Notebook Service" :
                serviceHeader);
        // Pull-to-refresh is turned off because the rows come only from the arguments and loadData
        // does nothing.
        sflRefresh.setEnabled(false);
        lvItems.setDividerHeight(0);
        emptyView.setLayoutType(3);
        IwsThinkServiceCityAdapter adapter = new IwsThinkServiceCityAdapter(getActivity(), cityInfo.getCities());
        lvItems.setAdapter(adapter);
    }

    public final boolean hasNoCities() {
        // Checks the info, then its list, before the size, so the getCities call in initViews is
        // only reached with at least one city.
        return cityInfo == null || cityInfo.getCities() == null || cityInfo.getCities().size() == 0;
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iws_think_city;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
