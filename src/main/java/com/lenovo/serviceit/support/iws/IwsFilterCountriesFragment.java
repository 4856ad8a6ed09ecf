/*
 * Lets the user pick a country from a searchable list and hands the pick back through the
 * activity-scoped IwsViewModel. initViews must run before initData, because initData reads the
 * view model set there. initData then takes the ProductSelection, builds the adapter and asks the
 * view model for countries. The reply reaches onCountriesLoaded, which stores the list in the
 * selection. Typing filters through that selection, and tapping a row writes the country to the
 * view model and pops this destination.
 */
package com.lenovo.serviceit.support.iws;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.navigation.Navigation;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.LayoutListviewSearchTitleBinding;

import java.util.List;

import unnamed.IwsCountry;
import unnamed.KeyboardUtils;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.ProductSelection;
import unnamed.Resource;

/**
 * Country picker for the IWS screen. It reads the ProductSelection that IwsFragment stored in the
 * shared activity-scoped IwsViewModel. The chosen IwsCountry goes back through setSelectedItem.
 */
public class IwsFilterCountriesFragment extends CommonFragment<LayoutListviewSearchTitleBinding>
   implements AdapterView.OnItemClickListener {
    /**
     * Shared with the activity, so a value set here with setSelectedItem is seen by the screen
     * that opened this picker.
     */
    public IwsViewModel viewModel;
    /**
     * True while the search field is visible; it decides both what the close icon does and whether
     * back closes the search or leaves the screen.
     */
    public boolean isSearching;
    /**
     * Both the adapter and the selection stay null when initData finds no ProductSelection, which
     * is why the text watcher checks them.
     */
    public IwsCountriesAdapter countriesAdapter;
    public ProductSelection selection;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSearchIconClicked(View view) {
        if(this.isSearching){
            this.closeSearch();
        } else {
            this.openSearch();
        }
    }

    /**
     * Clearing the text runs the text watcher with an empty keyword before the field is hidden, so
     * the list is refilled from that keyword rather than left filtered.
     */
    public final void closeSearch() {
        KeyboardUtils.hideKeyboard(this.getBinding().searchTitleLayout.searchInput);
        this.getBinding().searchTitleLayout.closeIcon.setImageResource(R.drawable.ic_search);
        this.getBinding().searchTitleLayout.searchInput.setText("");
        this.getBinding().searchTitleLayout.searchInput.setVisibility(View.GONE);
        this.isSearching = false;
    }

    public final void openSearch() {
        this.getBinding().searchTitleLayout.closeIcon.setImageResource(R.drawable.ic_md_close);
        this.getBinding().searchTitleLayout.searchInput.setVisibility(View.VISIBLE);
        this.isSearching = true;
        KeyboardUtils.showKeyboard(this.getBinding().searchTitleLayout.searchInput);
    }

    @Override
    public void initObservers() {
        this.getBinding().searchTitleLayout.toolbar.setNavigationOnClickListener((view) -> {
            this.onBackClicked(view);
        });
        this.getBinding().searchTitleLayout.closeIcon.setOnClickListener((view) -> {
            this.onSearchIconClicked(view);
        });
        this.getBinding().listView.setOnItemClickListener(this);
        this.getBinding().searchTitleLayout.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The watcher is attached in initObservers and can fire before initData has set
                // these fields, or when no selection was passed at all.
                if (IwsFilterCountriesFragment.this.selection == null || IwsFilterCountriesFragment.this.countriesAdapter == null) {
                    return;
                }
                String keyword = charSequence.toString();
                // Filtering is done by ProductSelection over the list it received in
                // onCountriesLoaded, so typing never starts a new request.
                List<IwsCountry> find = IwsFilterCountriesFragment.this.selection.filterDataByKeyWord(keyword);
                IwsFilterCountriesFragment.this.countriesAdapter.setCountries(find);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_listview_search_title;
    }

    @Override
    public void initData() {
        ProductSelection selection = viewModel.getProduct();
        // The observer is registered even when there is no selection, ahead of the null check
        // below.
        viewModel.getItemsLiveData().observe(this, this::onCountriesLoaded);
        if(selection != null){
            this.selection = selection;
            this.getBinding().searchTitleLayout.toolbar.setTitle(selection.getCurTitle());
            // The adapter gets the caller's current country code from the selection.
            this.countriesAdapter = new IwsCountriesAdapter(this.getActivity(), selection.getCurCode());
            this.getBinding().listView.setAdapter(this.countriesAdapter);
            this.loadCountries();
        }
    }

    @Override
    public void initViews(View view) {
        this.viewModel = this.getActivityViewModel(IwsViewModel.class);
    }

    /**
     * While searching, the first back press only closes the search field; a second one pops this
     * destination.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(this.isSearching){
            this.closeSearch();
        } else {
            Navigation.findNavController(this.getBinding().getRoot()).popBackStack();
        }
    }

    /**
     * Layout type 1 is set before the request and onCountriesLoaded sets 3 when any result
     * arrives; the product type is 1 for a think selection and 2 otherwise.
     */
    public final void loadCountries() {
        this.getBinding().emptyView.setLayoutType(1);

        String regionCode = LocaleStorage.getSavedCountry();
        int productType = this.selection.isThink() ? 1 : 2;
        this.viewModel.fetchList(regionCode, productType);
    }

    /**
     * On success with countries, the list is stored in the selection and read back from it, so
     * later filtering and the shown rows share one source. An empty or null list shows a no-result
     * toast and leaves the adapter as it was. A failure shows the resource's error message.
     */
    public void onCountriesLoaded(Resource<List<IwsCountry>> listResource) {
        this.getBinding().emptyView.setLayoutType(3);
        if (listResource.isSuccess()) {
            List<IwsCountry> countries = listResource.getRes();
            if (countries != null && !countries.isEmpty()){
                this.selection.setCountryInfos(countries);
                this.countriesAdapter.setCountries(this.selection.getCountryInfos());
            } else {
                HelpApp.showToast(this.requireActivity(), this.requireActivity().getString(R.string.search_no_result));
            }
        } else {
            HelpApp.showToast(this.requireActivity(), listResource.getErrorInfo().getMsg());
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This list view has no header added here, so position i indexes the adapter directly.
        IwsCountry country = this.countriesAdapter.getItem(i);
        Logger.debug("onItemClick:" + country);
        this.viewModel.setSelectedItem(country);
        // Popping after setSelectedItem lets the caller's observer of the selected item reload
        // data for the new country.
        Navigation.findNavController(this.getBinding().getRoot()).popBackStack();
    }
}
