/*
 * Hosts the search screen: a text field over two tabs, with products at index 0 and support at
 * index 1, backed by SearchGoodsHistoryFragment and a SearchSupportFragment kept in
 * supportFragment. Both the keyboard search action and a suggestion tapped in the support tab
 * (through searchKeyword) run performSearch. performSearch records the keyword in a per-tab
 * history store, then either opens a product search page or hands the keyword to the support
 * fragment. While the support tab shows, typing switches that fragment's own views between its
 * suggestion list and its result area.
 */
package com.lenovo.serviceit.ui.support.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.support.provider.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeywordItem;
import unnamed.ItemUrlBuilder;
import unnamed.KeyboardUtils2;
import unnamed.Navigator;
import unnamed.SearchHistoryManager;
import unnamed.StringUtils;
import unnamed.UrlBuilder;

public class SearchOverFragment extends HelpMvpBaseFragment {


    @BindView(R.id.etDistance)
    public EditText etSearch;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tabs)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Initial tab index read from the TYPE argument; stays 0, the products tab, when no arguments
     * are given.
     */
    public int type;
    public Unbinder binding;
    /**
     * Same instance as the second pager page, so this fragment can call its search method and
     * reach its views.
     */
    public SearchSupportFragment supportFragment;

    /**
     * Value of the CID argument, passed with the product search URL to UrlBuilder.build in
     * performSearch.
     */
    public String cid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_over;
    }

    @Override
    public void setupViews(View rootView) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("TYPE");
            cid = arguments.getString("CID");
        }
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new SearchGoodsHistoryFragment());
        supportFragment = new SearchSupportFragment();
        mFragments.add(supportFragment);
        // Page order here fixes the indices that performSearch and the text watcher test: 0 is
        // products, 1 is support.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        viewpager.setAdapter(fragmentAdapter);
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.setupWithViewPager(viewpager);
        // Titles are set after setupWithViewPager, which repopulates the tabs from the adapter and
        // would replace text set on the tabs added above.
        mTabLayout.getTabAt(0).setText(R.string.str_products);
        mTabLayout.getTabAt(1).setText(R.string.str_support);

        // Only TYPE values 0 and 1 name an existing page; larger values leave the pager on its
        // first page.
        if (type < mFragments.size()) {
            viewpager.setCurrentItem(type);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListeners() {
        setClickListener(tvCancel);
        setClickListener(ivBack);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                String key = s.toString();
                // On the support tab, empty text returns to the suggestion list and hides the
                // results and filter bar, and any text shows the result area; on the products tab
                // nothing changes.
                if (TextUtils.isEmpty(key)) {
                    if (viewpager.getCurrentItem() == 1) {
                        supportFragment.lvItems.setVisibility(View.VISIBLE);
                        supportFragment.srlRefresh.setVisibility(View.GONE);
                        supportFragment.llSearchFilterLayout.setVisibility(View.GONE);
                        supportFragment.emptyView.setLayoutType(3);
                    }
                } else {
                    if (viewpager.getCurrentItem() == 1) {
                        supportFragment.lvItems.setVisibility(View.GONE);
                        supportFragment.srlRefresh.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even with empty text, so nothing runs then; other
                // actions return false and keep default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        performSearch(key);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back arrow and Cancel both close the hosting activity.
            case R.id.ivBack:
            case R.id.tvCancel:
                getActivity().finish();
                break;
        }
    }

    /**
     * The visible tab picks the target. For example, a keyword entered on the support tab is saved
     * under the product history key and passed to supportFragment.search, which resets to page 1.
     * The keyboard is hidden in both branches.
     */
    public final void performSearch(String key) {
        if (viewpager.getCurrentItem() == 0) {
            saveSearchHistory(key, 0);
            // Search products
            String url = ItemUrlBuilder.build(key);
            Navigator.openProductSearch(getActivity(), UrlBuilder.build(url, cid));
        } else {
            saveSearchHistory(key, 1);
            // Search support
            supportFragment.search(key);
        }
        KeyboardUtils2.hideKeyboard(etSearch);
    }

    public void searchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Setting the text fires the text watcher, which on the support tab shows the result area
        // before the search runs; the cursor is then moved to the end.
        etSearch.setText(keyword);
        etSearch.setSelection(keyword.length());
        performSearch(keyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the inflated root; the Unbinder is kept so
        // onDestroyView can clear them.
        binding = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }


    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }

    public final void saveSearchHistory(String keyword, int type) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // Type 0 writes to the goods history key and any other value to the product history key; a
        // new store object is made on each call.
        String keyStoreName = type == 0 ? "KEY_SEARCH_GOODS_HISTORY_KEYWORDS" : "KEY_SEARCH_PRODUCT_HISTORY_KEYWORDS";
        SearchHistoryManager searchHistoryStore = new SearchHistoryManager(getActivity(), keyStoreName);
        KeywordItem item = new KeywordItem();
        item.setID(keyword);
        item.setName(keyword);
        searchHistoryStore.add(item);
    }
}
