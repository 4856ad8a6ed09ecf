/*
 * Shows IWS support data for this device's serial number in one country, with a country picker and
 * a link to helpful resources. initViews reads the brand and serial from DeviceInfoProvider, which
 * fixes isTpg and with it the request, adapter, label and header used. initData registers
 * observers on the view model and calls refresh(false), which requests data only when no
 * successful result is held yet. A country chosen in the filter screen comes back through the
 * selected-item observer and triggers a reload. Helpful links and their title are put into the
 * shared view model before navigating to the helpful screen.
 */
package com.lenovo.serviceit.support.iws;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentIwsBinding;

import java.util.List;

import unnamed.IwsCountry;
import unnamed.DeviceInfoProvider;
import unnamed.HelpfulUrl;
import unnamed.IwsFragmentBase;
import unnamed.IwsServiceCountry;
import unnamed.LocaleStorage;
import unnamed.ProductInfo;
import unnamed.ProductSelection;
import unnamed.Resource;
import unnamed.SupportResult;
import unnamed.UrlGroup;

/**
 * IWS screen that loads support data for this device's serial number in one country. TPG devices
 * use fetchSearch with thinkAdapter (IwsServiceCountry rows). All others use fetchDetail with ideaAdapter
 * (ProductInfo rows).
 */
public class IwsFragment extends IwsFragmentBase<FragmentIwsBinding> implements SwipeRefreshLayout.OnRefreshListener {
    public IwsViewModel viewModel;
    /**
     * Set once in initViews; chooses fetchSearch or fetchDetail, the result label and whether the
     * list gets a header view.
     */
    public boolean isTpg;
    public String brand;
    /**
     * When empty, refresh shows a serial-number-required message instead of sending any request.
     */
    public String serialNumber;
    /**
     * The country being shown; built from the saved locale on the first refresh and replaced by
     * each country picked in the filter.
     */
    public IwsCountry product;
    public NavController navController;
    /**
     * Set only by showHelpfulResources from a non-empty list; openHelpfulDetail does nothing while
     * it is null.
     */
    public UrlGroup helpfulData;
    public IwsThinkAdapter thinkAdapter;
    public IwsIdeaAdapter ideaAdapter;

    /**
     * Inflated once and reused by addHeaderView.
     */
    public TextView headerView;
    public final int pageSize = 100;
    public boolean hasData;

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    private void onProductClicked(View view) {
        this.openCountryFilter();
    }

    private void onHelpfulClicked(View view) {
        this.openHelpfulDetail();
    }

    private void onEmptyClicked(View view) {
        this.refresh(true);
    }

    @Override
    public void initObservers() {
        super.initObservers();

        this.getBinding().toolbar.setNavigationOnClickListener((view) -> {
            this.onBackClicked(view);
        });
        this.getBinding().sflRefresh.setOnRefreshListener(this);
        this.getBinding().tvRegion.setOnClickListener((view) -> {
            this.onProductClicked(view);
        });
        this.getBinding().cvHelpfulResource.setOnClickListener((view) -> {
            this.onHelpfulClicked(view);
        });
        // Tapping the empty view forces a new request even if a successful result is cached.
        this.getBinding().emptyView.setEmptyClickListener((view) -> {
            this.onEmptyClicked(view);
        });

    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iws;
    }

    @Override
    public void initData() {
        super.initData();

        // The title comes from the view model, which initViews may have restored from the fragment
        // arguments.
        this.getBinding().toolbar.setTitle(this.viewModel.getTitle());
        this.viewModel.getDocListLiveData().observe(this, this::onIdeasLoaded);
        this.viewModel.getServiceCityLiveData().observe(this, this::onThinksLoaded);
        this.viewModel.getSelectedItem().observe(this, this::onProductChanged);

        // Not forced, so returning to this screen with a successful result already in the view
        // model shows that result without a new request.
        this.refresh(false);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        this.viewModel = this.getActivityViewModel(IwsViewModel.class);
        this.navController = Navigation.findNavController(this.getBinding().getRoot());
        Bundle bundle = this.getArguments();
        if(bundle != null){
            this.viewModel.restoreTitle(bundle);
        }
        this.getBinding().emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        this.getBinding().emptyView.setEmptyContent(R.string.search_no_result);
        this.getBinding().emptyView.setBackgroundColorRes(R.color.bg_card);
        this.getBinding().sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        DeviceInfoProvider provider = new DeviceInfoProvider(this.getActivity());
        this.brand = provider.getSerialBrand();
        // Compared ignoring case, so "tpg" also matches; a null brand gives false.
        this.isTpg = "TPG".equalsIgnoreCase(this.brand);
        this.serialNumber = provider.getSerialNumber();
        if (isTpg) {
            this.getBinding().tvResultDesc.setText(R.string.str_iws_service_location);
        } else {
            this.getBinding().tvResultDesc.setText(R.string.str_iws_purchase_location);
            // Only the non-TPG list gets the text header view.
            this.addHeaderView();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes the whole activity rather than popping a destination.
        this.requireActivity().finish();
    }

    public final void addHeaderView() {
        if (headerView == null) {
            headerView = (TextView) LayoutInflater.from(this.getActivity()).inflate(R.layout.item_text, null);
        }

        getBinding().lvItems.addHeaderView(headerView);
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    /**
     * Builds the current country from LocaleStorage if none is set yet, then either shows the
     * serial-number message with layout type 0 or shows the country name and asks shouldRequest
     * whether to fetch. For example, a swipe refresh calls refresh(true) and always fetches when a
     * serial number exists.
     */
    public void refresh(boolean force) {
        if (this.product == null) {
            this.product = new IwsCountry();
            String countryCode = LocaleStorage.getSavedCountry();
            this.product.setName(LocaleStorage.getCountryName());
            this.product.setCode(countryCode);
        }

        if (TextUtils.isEmpty(this.serialNumber)) {
            this.getBinding().emptyView.setEmptyContent(R.string.pop_serial_number_required);
            this.getBinding().emptyView.setLayoutType(0);
        } else {
            this.getBinding().tvRegion.setText(this.product.getName());
            if (this.shouldRequest(force)) {
                this.loadProductData(this.product.getCode());
            }
        }

    }

    /**
     * Looks only at the LiveData that matches isTpg. With no value or a failed value it returns
     * true whatever force is; after a success it returns force, so refresh(false) skips the
     * request and refresh(true) repeats it.
     */
    public final boolean shouldRequest(boolean force) {
        if (this.isTpg) {
            Resource<SupportResult<IwsServiceCountry>> resource = this.viewModel.getServiceCityLiveData().getValue();
            if (resource == null || !resource.isSuccess()) {
                return true;
            }

        } else {
            Resource<SupportResult<ProductInfo>> resource = this.viewModel.getDocListLiveData().getValue();
            if (resource == null || !resource.isSuccess()) {
                return true;
            }
        }

        if (!force) {
            return false;
        }
        return true;
    }

    public final void loadProductData(String countryId) {
        // Layout type 1 is set before the request; each result handler sets 3.
        this.getBinding().emptyView.setLayoutType(1);
        if(this.isTpg) {
            this.viewModel.fetchSearch(this.serialNumber, countryId);
        } else {
            this.viewModel.fetchDetail(this.serialNumber, countryId);
        }
    }

    /**
     * Called by the selected-item observer; it always reloads, bypassing shouldRequest.
     */
    public void onProductChanged(IwsCountry country) {
        this.product = country;
        this.getBinding().tvRegion.setText(this.product.getName());
        this.loadProductData(this.product.getCode());
    }

    /**
     * On success it fills the helpful card, shows the location group and moves the list onto
     * ideaAdapter, emptying thinkAdapter. replaceItems ignores a null list and keeps earlier rows,
     * but the empty state below is still shown. On failure the layout type becomes 2 and the list
     * is left unchanged.
     */
    public void onIdeasLoaded(Resource<SupportResult<ProductInfo>> ideasResource) {
        this.getBinding().sflRefresh.setRefreshing(false);
        this.getBinding().emptyView.setLayoutType(3);
        if (ideasResource.isSuccess()) {
            SupportResult<ProductInfo> res = ideasResource.getRes();
            this.showHelpfulResources(res, res.getHelpful());
            this.getBinding().locationGroup.setVisibility(View.VISIBLE);
            List<ProductInfo> list = res.getList();

            if (this.ideaAdapter == null) {
                this.ideaAdapter = new IwsIdeaAdapter(this.getActivity());
            }
            this.getBinding().lvItems.setAdapter(this.ideaAdapter);
            this.ideaAdapter.replaceItems(list);
            if(this.thinkAdapter != null) {
                this.thinkAdapter.clearItems();
            }

            if (list == null || list.isEmpty()){
                this.showEmpty(res);
            } else {
                this.hasData = true;
            }
        } else {
            this.getBinding().emptyView.setLayoutType(2);
        }
    }


    public void onThinksLoaded(Resource<SupportResult<IwsServiceCountry>> thinksResource) {
        this.getBinding().sflRefresh.setRefreshing(false);
        this.getBinding().emptyView.setLayoutType(3);
        if (thinksResource.isSuccess()) {
            SupportResult<IwsServiceCountry> res = thinksResource.getRes();
            this.showHelpfulResources(res, res.getHelpful());
            this.getBinding().locationGroup.setVisibility(View.VISIBLE);
            if (this.thinkAdapter == null) {
                this.thinkAdapter = new IwsThinkAdapter(this.getActivity());
            }
            this.getBinding().lvItems.setAdapter(this.thinkAdapter);
            // The think adapter receives the whole result, not just its list.
            thinkAdapter.setDataSource(res);
            if(this.ideaAdapter != null) {
                this.ideaAdapter.clearItems();
            }

            List<IwsServiceCountry> list = res.getList();
            if (list == null || list.isEmpty()){
                this.showEmpty(res);
            } else {
                this.hasData = true;
            }
        } else {
            this.getBinding().emptyView.setLayoutType(2);
        }
    }

    /**
     * Navigates only if the last helpful list produced a UrlGroup with non-null urls; the view
     * model carries that group to the next screen.
     */
    public final void openHelpfulDetail() {
        if(this.helpfulData != null && this.helpfulData.getUrls() != null){
            viewModel.setUrlGroup(helpfulData);
            this.navController.navigate(R.id.action_iwsFragment_to_iwsHelpfulFragment);
        }
    }

    /**
     * A fresh ProductSelection is built on each call from isTpg, the current country code and the
     * current result label, which the filter screen shows as its title.
     */
    public final void openCountryFilter() {
        ProductSelection selection = new ProductSelection();
        selection.setThink(this.isTpg);
        selection.setCurCode(this.product.getCode());
        selection.setCurTitle(getBinding().tvResultDesc.getText().toString());
        viewModel.setProduct(selection);
        this.navController.navigate(R.id.action_iwsFragment_to_iwsFilterCountriesFragment);
    }

    /**
     * Checks run in order: an invalid product shows the translated "product not supported" text,
     * then an invalid country shows the translated "country not supported" text. Otherwise a plain
     * empty image is shown with the text hidden. In every case the layout type becomes 0.
     */
    public final void showEmpty(SupportResult result) {
        this.getBinding().emptyView.setEmptyImageResource(R.drawable.ic_iws_empty);
        this.getBinding().emptyView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        this.getBinding().emptyView.setEmptyContentVisible(true);
        if(!result.isProductValid()){
            this.getBinding().emptyView.setEmptyContent(result.getTranslationByKey("product not supported"));
        }else if(!result.isCountryValid()) {
            this.getBinding().emptyView.setEmptyContent(result.getTranslationByKey("country not supported"));
        } else {
            this.getBinding().emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
            this.getBinding().emptyView.setEmptyContentVisible(false);
        }
        this.getBinding().emptyView.setLayoutType(0);
    }

    /**
     * For a non-empty list the title is the translation for "helpful resources", falling back to
     * the English text when the translation is empty. The title is stored with setProductId, which
     * the helpful screen uses as its toolbar title. An empty or null list only hides the card.
     */
    public final void showHelpfulResources(SupportResult supportResult, List<HelpfulUrl> list) {
        if(list != null && !list.isEmpty()){
            String helpfulTitle = supportResult.getTranslationByKey("helpful resources");
            if(TextUtils.isEmpty(helpfulTitle)){
                helpfulTitle = "Helpful Resources";
            }
            this.viewModel.setProductId(helpfulTitle);
            this.getBinding().tvHelpful.setText(helpfulTitle);
            this.getBinding().cvHelpfulResource.setVisibility(View.VISIBLE);
            this.helpfulData = new UrlGroup(list);
        } else {
            this.getBinding().cvHelpfulResource.setVisibility(View.GONE);
        }

    }
}
