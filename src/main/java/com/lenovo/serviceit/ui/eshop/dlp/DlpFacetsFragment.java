/*
 * Shows a facet filter screen. initViews reads a FacetsInfo from the fragment arguments, converts
 * its shown facets into item binders and lists them in a vertical RecyclerView through
 * FacetsFilterAdapter. Clicks on cancel, reset and apply are routed through onViewClick. Apply
 * merges the adapter's selection with the selected items of the hidden facets and returns that
 * list to the calling activity under FACET_PARAM; cancel finishes without setting a result. Views
 * are bound in onCreateView and unbound in onDestroyView.
 */
package com.lenovo.serviceit.ui.eshop.dlp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.eshop.dlp.adapter.FacetsFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FacetConverter;
import unnamed.FacetsInfo;
import unnamed.HideFacet;
import unnamed.ItemBinder;

public class DlpFacetsFragment extends HelpMvpBaseFragment {
    /**
     * Argument key under which the FacetsInfo is passed; DlpSearchItemsFragment uses it when it
     * opens this screen.
     */
    public static final String FACETS_OBJECT_KEY = "PARAMS_FACETS_OBJECT" + DlpFacetsFragment.class.getSimpleName();

    public Unbinder unbinder;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.tvReset)
    public TextView tvReset;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvApply)
    public TextView tvApply;
    public FacetsInfo facets;
    public List<ItemBinder> facetList;

    public FacetsFilterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_facets_layout;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            facets = (FacetsInfo) bundle.getSerializable(FACETS_OBJECT_KEY);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Needs the FacetsInfo from the arguments. Only the shown facets get rows, and the hidden
        // ones are added back in mergeHiddenFacets.
        facetList = FacetConverter.convert(facets.getShowFacets());
        adapter = new FacetsFilterAdapter(facetList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setClickListener(tvCancel);
        setClickListener(tvReset);
        setClickListener(tvApply);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvApply:
                applyFilter();
                break;
            case R.id.tvCancel:
                finishActivity();
                break;
            case R.id.tvReset:
                resetFilter();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view returned by the base class, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void finishActivity() {
        getActivity().finish();
    }

    /**
     * Returns the selected facets to the calling activity and closes it.
     */
    public final void applyFilter() {
        Intent intent = new Intent();
        // The list goes back under FACET_PARAM, which DlpSearchItemsFragment reads in
        // onActivityResult for request code 0.
        intent.putStringArrayListExtra("FACET_PARAM", mergeHiddenFacets(adapter.getSelectedItems()));
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    public final void resetFilter() {
        // Reset only acts on the adapter; the screen stays open and no result is set.
        adapter.collapseAll();
    }

    /**
     * Adds the selected items of the hidden facets to the given selection.
     */
    public ArrayList<String> mergeHiddenFacets(ArrayList<String> selectedItems) {
        // With no hidden facets the input is returned as it is, which may be null.
        if (facets == null || facets.getHideFacets() == null || facets.getHideFacets().size() == 0) {
            return selectedItems;
        }
        List<HideFacet> hideFacetList = facets.getHideFacets();
        // Items are appended to the caller's list, not to a copy, and duplicates are kept.
        // Example: selection [a] plus hidden facets yielding [b, c] and null gives [a, b, c].
        if (selectedItems == null) selectedItems = new ArrayList<>();
        for (HideFacet hide : hideFacetList) {
            List<String> datas = hide.selectItems();
            if (datas == null) continue;
            selectedItems.addAll(datas);
        }
        return selectedItems;
    }
}
