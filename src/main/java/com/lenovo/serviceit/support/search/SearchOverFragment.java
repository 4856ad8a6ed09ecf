/*
 * Hosts the search screen: a text box above two tabbed pages, a product history page at index 0
 * and a support search page at index 1, which share state through the activity-scoped
 * SearchViewModel. initViews fetches that view model, so it must run before initData and
 * initObservers, which both use it. Typed text is copied into the view model so the support page
 * can switch between its history and result views. Submitting by keyboard action, icon tap or
 * searchFor runs performSearch, which saves history and then, depending on the current page,
 * either opens a web search page or posts the query to the view model, and starts a SearchTask
 * tagged with the source and search kind.
 */
package com.lenovo.serviceit.support.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentSearchOverBinding;
import com.lenovo.serviceit.support.provider.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CatalogProduct;
import unnamed.InjectedFragment;
import unnamed.KeyboardUtil;
import unnamed.PromoUrlUtils;
import unnamed.RequestHelper;
import unnamed.SearchHistoryStore;
import unnamed.SearchTask;
import unnamed.ServiceNavigator;
import unnamed.StringUtils;

public class SearchOverFragment extends InjectedFragment<FragmentSearchOverBinding> {
    public String categoryId, source;
    public SearchViewModel viewModel;

    private void performSearch(String keyword) {
        // Page 0 opens the product web search with the category id passed to
        // PromoUrlUtils.appendPromoId. Page 1 hands the keyword to the view model, whose query
        // LiveData the support page observes to run the search.
        if (getBinding().viewpager.getCurrentItem() == 0) {
            saveHistory(keyword, 0);
            ServiceNavigator.openLink(getActivity(), PromoUrlUtils.appendPromoId(AppConfig.getSearchUrl(keyword), categoryId));
            new SearchTask(new RequestHelper(source, "product_web", keyword)).start();
        } else {
            saveHistory(keyword, 1);
            viewModel.postQuery(keyword);
            new SearchTask(new RequestHelper(source, "support", keyword)).start();
        }
        KeyboardUtil.hideKeyboard(getBinding().etSearch);
    }

    private void onCloseClick(View view) {
        requireActivity().finish();
    }

    private void onSearchClick(View view) {
        String keyword = getBinding().etSearch.getText().toString();
        // Empty text does nothing, so no blank history entry or request is made.
        if (!TextUtils.isEmpty(keyword)) {
            performSearch(keyword);
        }
    }

    @Override
    public void initObservers() {
        getBinding().tvCancel.setOnClickListener(this::onCloseClick);
        getBinding().etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is stored on every change so initData can restore it after the
                // fragment is recreated. The history/result status is switched only while the
                // support page (index 1) is shown.
                if (s == null) {
                    return;
                }
                String keyword = s.toString();
                viewModel.setKeyword(keyword);
                if (TextUtils.isEmpty(keyword)) {
                    if (getBinding().viewpager.getCurrentItem() == 1) {
                        viewModel.setStatus("history_view_status");
                    }
                } else {
                    if (getBinding().viewpager.getCurrentItem() == 1) {
                        viewModel.setStatus("search_result_status");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().etSearch.setOnEditorActionListener(this::onEditorAction);
        getBinding().iconSearch.setOnClickListener(this::onSearchClick);


        getBinding().tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the string set in initData, "product" or "support", so the view model
                // remembers the chosen tab across recreation.
                String type = (String) tab.getTag();
                viewModel.setTab(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_over;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("TYPE");
            categoryId = bundle.getString("CID");
            source = bundle.getString("SOURCE");
            if (TextUtils.isEmpty(viewModel.getTab())) {
                // Set tab only when current tab is empty
                viewModel.setTab(type);
            }
        }
        // This page order fixes the meaning of indexes 0 and 1 as used by performSearch,
        // onTextChanged and saveHistory.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SearchGoodsHistoryFragment());
        fragments.add(new SearchSupportFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        getBinding().viewpager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per page, so tabs 0 and 1 exist only after this call;
        // the tags set below are what onTabSelected reads.
        getBinding().tabs.setupWithViewPager(getBinding().viewpager);
        TabLayout.Tab product = getBinding().tabs.getTabAt(0);
        TabLayout.Tab support = getBinding().tabs.getTabAt(1);
        product.setText(R.string.str_products);
        product.setTag("product");
        support.setText(R.string.str_support);
        support.setTag("support");
        // Restoring the text triggers onTextChanged, which writes the same keyword back into the
        // view model.
        String keyword = viewModel.getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            getBinding().etSearch.setText(keyword);
            getBinding().etSearch.requestFocus();
        }

        // Any stored tab other than "support", including null, selects the product tab.
        if ("support".equals(viewModel.getTab())) {
            getBinding().tabs.selectTab(support);
        } else {
            getBinding().tabs.selectTab(product);
        }
    }

    @Override
    public void initViews(View view) {
        viewModel = getActivityViewModel(SearchViewModel.class);
        // Portrait uses the full width; any other orientation keeps the content between 20% and
        // 80% of the width.
        if (getResources().getBoolean(R.bool.screen_direction_portrait)) {
            getBinding().startGuide.setGuidelinePercent(0);
            getBinding().endGuide.setGuidelinePercent(1);
        } else {
            getBinding().startGuide.setGuidelinePercent(.2f);
            getBinding().endGuide.setGuidelinePercent(.8f);
        }
    }

    /**
     * Returns true only for the search action, which is consumed even when the text is empty;
     * every other action returns false so default handling proceeds.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = getBinding().etSearch.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                performSearch(keyword);
            }
            return true;
        }
        return false;
    }

    public final void saveHistory(String keyword, int index) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // Index 0 stores product-page keywords and any other index stores support-page ones, each
        // under its own history key; the keyword serves as both the id and the name of the stored
        // entry.
        String key = index == 0 ? "KEY_SEARCH_GOODS_HISTORY_KEYWORDS" : "KEY_SEARCH_PRODUCT_HISTORY_KEYWORDS";
        SearchHistoryStore keywordHistory = new SearchHistoryStore(getActivity(), key);
        CatalogProduct product = new CatalogProduct();
        product.setID(keyword);
        product.setName(keyword);
        keywordHistory.addProduct(product);
    }

    /**
     * Search for the keyword passed in.
     *
     * @param keyword The keyword for search
     */
    public void searchFor(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Moving the cursor to the end matches typed input. setText also runs onTextChanged, so
        // the view model keyword and status are updated before the search runs.
        getBinding().etSearch.setText(keyword);
        getBinding().etSearch.setSelection(keyword.length());
        performSearch(keyword);
    }
}
