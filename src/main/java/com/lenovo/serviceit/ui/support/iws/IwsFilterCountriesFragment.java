/*
 * Shows a country list to pick from, with a search mode that filters it by keyword, and returns
 * the tapped item to the calling activity. launch packs the list, title and current country code
 * into the page arguments, initView reads them back, and onItemClick sets the result and closes
 * the activity. The searching flag switches what the back and close icons do: outside search, back
 * finishes and close opens the search field; inside search, back leaves search and close clears
 * the text.
 */
package com.lenovo.serviceit.ui.support.iws;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.support.iws.adapter.IwsCountriesAdapter;

import java.util.List;

import unnamed.CountryList;
import unnamed.KeyboardUtils;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.SelectItem;

public class IwsFilterCountriesFragment extends HelpMvpBaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lvItems)
    ListView lvItems;

    private Unbinder unbinder;
    private CountryList countries;
    /**
     * True while the search field replaces the title; only showSearch and hideSearch change it.
     */
    private boolean searching;
    private IwsCountriesAdapter adapter;

    /**
     * The keys used here must match those read in initView; the result comes back with the given
     * request code.
     */
    public static void launch(Activity activity, CountryList countries, String title, String code, int requestCode) {
        Bundle data = new Bundle();
        data.putSerializable("KEY_IWS_COUNTRIES", countries);
        data.putString("KEY_IWS_TITLE", title);
        data.putString("KEY_IWS_CUR_COUNTRIY_CODE", code);
        Navigator.openPageForResult(activity, requestCode, PageType.IWS_COUNTRY_PAGE, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_listview_search_title;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        setClickListener(ivBack);
        setClickListener(ivClose);
        lvItems.setOnItemClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters the full stored list, not the list currently shown, so
                // deleting characters widens the results again.
                String key = s.toString();
                List<SelectItem> countries = IwsFilterCountriesFragment.this.countries.filterDataByKeyWord(key);
                adapter.updateData(countries);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                if (searching)
                    hideSearch();
                else
                    getActivity().finish();
                break;
            case R.id.ivClose:
                // Clearing the text fires the watcher with an empty key, which filters the list
                // again.
                if (searching)
                    etSearch.setText("");
                else
                    showSearch();
                break;
        }
    }

    /**
     * Swaps the title for the search field and the search icon for a close icon.
     */
    private void showSearch() {
        ivClose.setImageResource(R.mipmap.ic_md_close);
        tvTitle.setVisibility(View.GONE);
        etSearch.setVisibility(View.VISIBLE);
        searching = true;
        KeyboardUtils.showKeyboard(etSearch);
    }

    private void hideSearch() {
        KeyboardUtils.hideKeyboard(etSearch);
        ivClose.setImageResource(R.mipmap.ic_home_search);
        tvTitle.setVisibility(View.VISIBLE);
        // Emptying the text before hiding the field runs the filter with an empty key, so the list
        // is not left filtered once search closes.
        etSearch.setText("");
        etSearch.setVisibility(View.GONE);
        searching = false;
    }

    @Override
    public void initView(View view) {
        Bundle data = getArguments();
        // Assumes the arguments set by launch are present.
        countries = (CountryList) data.getSerializable("KEY_IWS_COUNTRIES");
        String code = data.getString("KEY_IWS_CUR_COUNTRIY_CODE");
        String title = data.getString("KEY_IWS_TITLE");
        tvTitle.setText(title);
        // The current country code is handed to the adapter along with the full country list.
        adapter = new IwsCountriesAdapter(getActivity(), countries.getCountryInfos(), code);
        lvItems.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The tapped adapter item is returned under this key with RESULT_OK before the activity
        // closes.
        data.putExtra("KEY_CUR_COUNTRY_INDEX", adapter.getItem(position));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base class has torn down its view.
        unbinder.unbind();
    }
}
