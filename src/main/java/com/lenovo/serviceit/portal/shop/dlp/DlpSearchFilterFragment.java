/*
 * Shows the visible facet groups of a search as a checkable vertical list and hands the chosen
 * values back to the calling activity. initData fills the adapter that initViews creates, so it
 * relies on initViews having run first. Reset clears the adapter's selections before returning,
 * while Apply returns them as they stand. Both paths add the selected items of the hidden facet
 * groups, put the combined list into the result Intent under "PARAM_FACET", set RESULT_OK and
 * finish the activity.
 */
package com.lenovo.serviceit.portal.shop.dlp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.FragmentSearchFilterBinding;
import com.lenovo.serviceit.portal.shop.dlp.adapter.FacetsFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemBinder;
import unnamed.FilterGroup;
import unnamed.ItemListWrapper;
import unnamed.SearchFacets;

public class DlpSearchFilterFragment extends HelpMvpBaseFragment {

    /**
     * Key for the SearchFacets argument; DlpSearchFragment.openFilter stores the facets under this
     * same constant.
     */
    public static final String facetsParamKey = "PARAMS_FACETS_OBJECT" + DlpSearchFilterFragment.class.getSimpleName();
    public FragmentSearchFilterBinding binding;
    public FacetsFilterAdapter facetsAdapter;
    /**
     * Kept after initData so mergeHiddenFacets can read the hidden groups, which never enter the
     * adapter.
     */
    public SearchFacets facetsData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchFilterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_filter;
    }

    @Override
    public void initData() {
        Bundle data = getArguments();
        if (data != null) {
            facetsData = (SearchFacets) data.getSerializable(facetsParamKey);
            // Only the shown facets become list items; the hidden facets stay in facetsData and
            // come back only through mergeHiddenFacets.
            List<ItemBinder> list = ItemListWrapper.wrapItems(facetsData.getShowFacets());
            facetsAdapter.setData(list);
        }
    }

    @Override
    public void initViews(View rootView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvList.setLayoutManager(layoutManager);
        // Starts with no data; initData supplies the items once the arguments are read.
        facetsAdapter = new FacetsFilterAdapter(null);
        binding.rvList.setAdapter(facetsAdapter);
        binding.tvReset.setOnClickListener(this::onResetClick);
        binding.tvApply.setOnClickListener(this::onApplyClick);
    }

    @Override
    public void onViewClick(View view) {
    }

    private void onResetClick(View view) {
        // Reset returns at once, so the caller receives only the hidden-facet selections plus
        // whatever the adapter still reports as checked after clearing.
        facetsAdapter.clearSelections();
        returnFacetsResult();
    }

    private void onApplyClick(View view) {
        returnFacetsResult();
    }

    public final void returnFacetsResult() {
        ArrayList<String> facets = facetsAdapter.getCheckedValues();

        ArrayList<String> hideFacets = mergeHiddenFacets(facets);
        Intent intent = new Intent();
        // DlpSearchFragment.onActivityResult reads this key and refreshes its search with the
        // list.
        intent.putStringArrayListExtra("PARAM_FACET", hideFacets);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Adds the selected items of the hidden facets to the given list.
     */
    public ArrayList<String> mergeHiddenFacets(ArrayList<String> list) {
        // With no hidden groups the list is returned as given, null included; a null list is
        // replaced only when hidden groups exist. Example: checked [a], hidden groups selecting
        // [b] and null gives [a, b].
        if (facetsData != null && facetsData.getHideFacets() != null
                && facetsData.getHideFacets().size() != 0) {
            List<FilterGroup> hideFacets = facetsData.getHideFacets();
            if (list == null) {
                list = new ArrayList<>();
            }
            for (FilterGroup filterGroup : hideFacets) {
                List<String> values = filterGroup.selectItems();
                if (values != null) {
                    list.addAll(values);
                }
            }
        }
        return list;
    }
}
