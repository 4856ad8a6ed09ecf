/*
 * Shows service locations for the current device's serial number in a chosen country, with a
 * country picker and a link to helpful resources. initViews reads the product group and serial
 * number. loadData fills in a default country from AppConfig and asks a lazily created
 * LocationRequestPresenter for locations, which answers through showThinkResults, showIdeaResults
 * or showError. The region click loads the country list once through CountryLoaderImpl and opens a
 * filter screen with request code 100; onActivityResult then re-requests services for the picked
 * country. isTpgRegion, fixed in initViews, picks the mode number passed to both loaders, the
 * description text and whether a header row is added.
 */
package com.lenovo.serviceit.ui.support.iws;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment;
import com.lenovo.serviceit.ui.support.iws.adapter.IwsIdeaAdapter;
import com.lenovo.serviceit.ui.support.iws.adapter.IwsThinkAdapter;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.List;

import unnamed.ApiError;
import unnamed.CountryList;
import unnamed.CountryLoader;
import unnamed.CountryLoaderImpl;
import unnamed.CountrySelectView;
import unnamed.CurrentProductReader;
import unnamed.HelpfulResource;
import unnamed.HelpfulResources;
import unnamed.IdeaItem;
import unnamed.IwsResponse;
import unnamed.IwsView;
import unnamed.LocationRequest;
import unnamed.LocationRequestPresenter;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.SelectItem;
import unnamed.ThinkServiceInfo;
import unnamed.AppConfig;

public class IwsFragment extends BaseListFragment implements IwsView, CountrySelectView {
    @BindView(R.id.ivHelpful)
    public ImageView ivHelpful;
    @BindView(R.id.tvHelpful)
    public TextView tvHelpful;
    @BindView(R.id.cvHelpfulResource)
    public CardView cvHelpfulResource;
    @BindView(R.id.llTips)
    public LinearLayout llTips;
    @BindView(R.id.tvResultDesc)
    public TextView tvResultDesc;
    @BindView(R.id.tvRegion)
    public TextView tvRegion;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.rlLocation)
    public LinearLayout rlLocation;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    public IwsIdeaAdapter ideaAdapter;
    public IwsThinkAdapter thinkAdapter;
    public LocationRequest locationRequest;
    public CountryLoader countryLoader;
    /**
     * Country list cached after the first non-empty load; while it is set, the region click opens
     * the picker without loading again.
     */
    public CountryList countries;
    public HelpfulResources helpfulResources;
    public String serviceKey;
    public String regionCode;
    public boolean isTpgRegion;
    /**
     * Set true once any response has rows and never set back to false here; it feeds
     * isLoadingDialogEnabled and decides which empty-view layout follows a country load.
     */
    public boolean hasResults;
    public SelectItem selectedCountry;
    public TextView headerView;

    /**
     * Rows are not clickable, which is why onItemClick is left empty.
     */
    @Override
    public boolean isItemClickEnabled() {
        return false;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyContent(R.string.search_no_result);
        emptyView.setLayoutType(1);
        CurrentProductReader productReader = new CurrentProductReader(getActivity());
        regionCode = productReader.getProductGroup();
        // The comparison ignores case, so a group of tpg also counts, and a null group gives
        // false.
        isTpgRegion = "TPG".equalsIgnoreCase(regionCode);
        serviceKey = productReader.getSerialNumber();
        if (isTpgRegion) {
            tvResultDesc.setText(R.string.str_iws_service_location);
        } else {
            tvResultDesc.setText(R.string.str_iws_purchase_location);
            // Only the non-TPG branch adds the header row, so the list's header count depends on
            // the product group.
            addPurchaseHeader();
        }
    }

    /**
     * The header view is inflated once per view and cached. onDestroyView drops it, so a fresh
     * instance is inflated when initViews runs after the view is recreated.
     */
    public final void addPurchaseHeader() {
        if (headerView == null) {
            headerView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_text, null);
        }
        lvItems.addHeaderView(headerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iws;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        addClickListener(tvRegion);
        addClickListener(cvHelpfulResource);
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Without a serial number no request is sent; the empty view asks for one in layout 0, and
        // tapping it runs loadData again with the same outcome until a serial exists.
        if (TextUtils.isEmpty(serviceKey)) {
            emptyView.setEmptyContent(R.string.pop_serial_number_required);
            emptyView.setLayoutType(0);
            return;
        }
        // Layout 1 is only forced while nothing has been shown yet; once hasResults is true the
        // current layout is left alone during reloads.
        if (!isLoadingDialogEnabled()) {
            emptyView.setLayoutType(1);
        }
        // The AppConfig country is only the first default; after a pick in onActivityResult, later
        // reloads keep the chosen country.
        if (selectedCountry == null) {
            selectedCountry = new SelectItem();
            String countryCode = AppConfig.getCountryCode();
            selectedCountry.setName(AppConfig.getCountryName());
            selectedCountry.setCode(countryCode);
        }
        tvRegion.setText(selectedCountry.getName());
        requestServices(selectedCountry.getCode());
    }

    public final void requestServices(String countryCode) {
        // The presenter is created and attached on first use, and again after onDestroyView has
        // detached and dropped it.
        if (locationRequest == null) {
            locationRequest = new LocationRequestPresenter();
            locationRequest.attachIwsView(this);
        }
        // Mode 1 for the TPG group and 2 otherwise; openCountryPicker passes the same numbers to
        // loadCountries.
        if (isTpgRegion) {
            locationRequest.loadServiceLocations(serviceKey, countryCode, 1);
        } else {
            locationRequest.loadServiceLocations(serviceKey, countryCode, 2);
        }
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return hasResults;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvRegion:
                openCountryPicker();
                break;

            case R.id.cvHelpfulResource:
                openHelpfulResources();
                break;

            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one showCountryFilter passes to the filter screen; other codes
        // and cancelled results are ignored. The picked SelectItem replaces selectedCountry, so
        // later refreshes use it too.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            selectedCountry = (SelectItem) data.getSerializableExtra("KEY_CUR_COUNTRY_INDEX");
            tvRegion.setText(selectedCountry.getName());
            requestServices(selectedCountry.getCode());
        }
    }

    @Override
    public void onDestroyView() {
        // Both loaders are detached and dropped with the view, so the next requestServices or
        // openCountryPicker creates and attaches new ones.
        if (locationRequest != null) {
            locationRequest.detach();
            locationRequest = null;
        }
        if (countryLoader != null) {
            countryLoader.detach();
            countryLoader = null;
        }
        headerView = null;
        super.onDestroyView();
    }

    public final void openCountryPicker() {
        // A cached list skips the loader; an earlier empty load leaves countries null, so the next
        // click loads again.
        if (countries != null) {
            showCountryFilter();
            return;
        }
        if (countryLoader == null) {
            countryLoader = new CountryLoaderImpl();
            countryLoader.attachCountryView(IwsFragment.this);
        }
        if (!isLoadingDialogEnabled()) {
            emptyView.setLayoutType(1);
        }
        if (isTpgRegion) {
            countryLoader.loadCountries(serviceKey, 1);
        } else {
            countryLoader.loadCountries(serviceKey, 2);
        }
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        // Error code 100 only shows the server message as a toast and keeps the current layout; a
        // null error or any other code switches the empty view to layout 2.
        if (error != null && error.getCode() == 100) {
            HelpApp.showToast(context, error.getMessage());
        } else {
            emptyView.setLayoutType(2);
        }
    }

    public final void openHelpfulResources() {
        // Does nothing until showHelpfulResources has stored a list; the page title is the heading
        // text that method set on tvHelpful.
        if (helpfulResources != null && helpfulResources.getUrls() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PARAM_HELPFUL_RESOURCE", helpfulResources);
            Navigator.openPage(getActivity(), tvHelpful.getText().toString(), PageType.IWS_HELPFU_RESOURCE_PAGE, bundle);
        }
    }


    @Override
    public void showCountries(List<SelectItem> countryList) {
        // A null or empty list only shows a toast and leaves countries unset.
        if (countryList == null || countryList.isEmpty()) {
            HelpApp.showToast(context, context.getString(R.string.search_no_result));
        } else {
            countries = new CountryList(countryList);
            showCountryFilter();
        }
        // Replaces the layout 1 that openCountryPicker may have set: layout 3 when an earlier
        // response had rows, otherwise 0.
        if (hasResults) {
            emptyView.setLayoutType(3);
        } else {
            emptyView.setLayoutType(0);
        }
    }

    @Override
    public void showThinkResults(IwsResponse<ThinkServiceInfo> response) {
        showHelpfulResources(response, response.getHelpful());
        rlLocation.setVisibility(View.VISIBLE);
        if (thinkAdapter == null) {
            thinkAdapter = new IwsThinkAdapter(getActivity());
        }
        // Think and idea results share lvItems, so each handler installs its own adapter and
        // clears the other adapter's data.
        lvItems.setAdapter(thinkAdapter);
        thinkAdapter.setResponse(response);
        if (ideaAdapter != null) {
            ideaAdapter.clearItems();
        }
        List<ThinkServiceInfo> infoList = response.getList();
        // A response with rows sets layout 3; a null or empty list goes to showEmptyState, which
        // reads the response's validity flags.
        if (infoList != null && !infoList.isEmpty()) {
            emptyView.setLayoutType(3);
            hasResults = true;
        } else {
            showEmptyState(response);
        }
    }

    @Override
    public void showIdeaResults(IwsResponse<IdeaItem> response) {
        showHelpfulResources(response, response.getHelpful());
        rlLocation.setVisibility(View.VISIBLE);
        List<IdeaItem> infoList = response.getList();
        if (ideaAdapter == null) {
            ideaAdapter = new IwsIdeaAdapter(getActivity());
        }
        // Same swap as in showThinkResults, in the other direction.
        lvItems.setAdapter(ideaAdapter);
        ideaAdapter.setItems(infoList);
        if (thinkAdapter != null) {
            thinkAdapter.clearResponse();
        }
        if (infoList != null && !infoList.isEmpty()) {
            emptyView.setLayoutType(3);
            hasResults = true;
        } else {
            showEmptyState(response);
        }
    }


    /**
     * Product validity is checked before country, so a response failing both shows only the
     * product message. When both are valid the list is simply empty: the generic image returns and
     * the text is hidden. Every branch ends in layout 0.
     */
    public final void showEmptyState(IwsResponse response) {
        emptyView.setEmptyImageResource(R.mipmap.ic_iws_empty);
        emptyView.setEmptyContentVisible(true);
        if (!response.isProductValid()) {
            emptyView.setEmptyContent(response.getTranslationByKey("product not supported"));
        } else if (!response.isCountryValid()) {
            emptyView.setEmptyContent(response.getTranslationByKey("country not supported"));
        } else {
            emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
            emptyView.setEmptyContentVisible(false);
        }
        emptyView.setLayoutType(0);
    }

    /**
     * No URLs hides the tips row; otherwise the heading uses the response's translation, falling
     * back to Helpful Resources when that is empty, and the list is wrapped for
     * openHelpfulResources.
     */
    public final void showHelpfulResources(IwsResponse response, List<HelpfulResource> urls) {
        if (urls == null || urls.isEmpty()) {
            llTips.setVisibility(View.GONE);
        } else {
            String helpful = response.getTranslationByKey("helpful resources");
            tvHelpful.setText(TextUtils.isEmpty(helpful) ? "Helpful Resources" : helpful);
            llTips.setVisibility(View.VISIBLE);
            helpfulResources = new HelpfulResources(urls);
        }
    }

    /**
     * Passes the description text as the picker title, the current country code and request code
     * 100, which onActivityResult checks.
     */
    public final void showCountryFilter() {
        IwsFilterCountriesFragment.launch(getActivity(), countries, tvResultDesc.getText().toString(), selectedCountry
                .getCode(), 100);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

    }
}
