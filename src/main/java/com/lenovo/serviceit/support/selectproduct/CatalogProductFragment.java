/*
 * Walks a catalog tree three levels deep (products, then series, then sub series), loading each
 * node's children through a RealmPresenter and showing them. step counts delivered levels:
 * showUserProducts increments it and uses the new value to choose which view to fill. onItemClick
 * resets step to 1 and onSeriesSelected resets it to 2 before loading, so the next response lands
 * one level down. Each level's list and selection are written through viewModel under the keys
 * initData reads back from the arguments to rebuild the screen. The confirm button acts on the
 * selected sub series entry.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.CatalogChildAdapter;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.FragmentCatalogProductBinding;

import java.util.List;

import unnamed.AddProductHelper;
import de.greenrobot.event.EventBus;
import unnamed.BrandCode;
import unnamed.CatalogChildView;
import unnamed.CatalogProduct;
import unnamed.DeviceInfoProvider;
import unnamed.JsonUtils;
import unnamed.LabelledValue;
import unnamed.Logger;
import unnamed.ProductEvent;
import unnamed.RealmPresenter;

public class CatalogProductFragment extends HelpMvpBaseFragment implements AdapterView.OnItemClickListener, CatalogChildView {

    public FragmentCatalogProductBinding binding;
    public RealmPresenter presenter;

    public CatalogChildAdapter childAdapter;
    /**
     * 0 adds the chosen product to the user's products; any other value saves it as the current
     * product and posts a ProductEvent.
     */
    public int comeFrom;

    public String realm;
    public String productId;
    /**
     * 0 before any response, then 1 for products, 2 for series and 3 for sub series.
     */
    public int step = 0;

    /**
     * Switches back to layout type 1, the same type initViews sets before the first load, and
     * retries the top-level request.
     */
    private void onEmptyClick(View view) {
        binding.emptyView.setLayoutType(1);
        loadCatalog();
    }

    private void onSetProductClick(View v) {
        onConfirmProduct();
    }

    @Override
    public void showUserProducts(List<CatalogProduct> childs) {
        Logger.debug("showUserProducts, size: " + (childs == null || childs.isEmpty() ? 0 : childs.size()));
        if (childs == null || childs.isEmpty()) {
            // No child access further nodes.
            if (step == 0) {
                binding.emptyView.setLayoutType(0);
            } else {
                binding.addProductButton.setEnabled(false);
            }
        } else {
            binding.emptyView.setLayoutType(3);
        }
        // The increment happens before the branch, so a reply arriving when step is already 3
        // makes it 4 and fills nothing.
        viewModel.putSerializableArg("PARAM_CATALOG_STEP", ++step);
        Logger.debug("showUserProducts: " + step);
        if (step == 1) {// Update product list.
            viewModel.putStringArg("PARAM_CATALOG_PRODUCT_LIST", JsonUtils.toJson2(childs));
            childAdapter.setItems(childs);
            Logger.debug("update products");
        } else if (step == 2) { // Update series.
            // Loads the first series' sub series without waiting for a tap, matching the selection
            // index 0 stored below. An empty series list stops the chain here.
            if (childs != null && !childs.isEmpty()) {
                loadChildren(childs.get(0).getID());
            }
            viewModel.putStringArg("PARAM_CATALOG_SERIES_LIST", JsonUtils.toJson2(childs));
            viewModel.putSerializableArg("PARAM_CATALOG_SERIES_SELECTION", 0);
            binding.seriesView.setList(childs);
            Logger.debug("update series");
        } else if (step == 3) { // Update sub series
            viewModel.putStringArg("PARAM_CATALOG_SUB_SERIES_LIST", JsonUtils.toJson2(childs));
            viewModel.putSerializableArg("PARAM_CATALOG_SUB_SERIES_SELECTION", 0);
            binding.subSeriesView.setList(childs);
            if (childs != null && !childs.isEmpty()) {
                binding.addProductButton.setEnabled(true);
            }
            Logger.debug("update sub series");
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_catalog_product;
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isWaitDialogEnabled() {
        // The wait dialog is used only once the top-level list has arrived.
        return step != 0;
    }

    /**
     * Does nothing when no sub series entry is selected. In the other mode, the ProductEvent
     * posted here also reaches this fragment's own handler, which finishes the activity.
     */
    public final void onConfirmProduct() {
        CatalogProduct product = binding.subSeriesView.getCurSelectProduct();
        if (product != null) {
            if (comeFrom == 0) {
                new AddProductHelper(getActivity(), null, product.getID());
            } else {
                new DeviceInfoProvider(getActivity()).saveSelectedProduct(product.toSelectedProduct());
                EventBus.getDefault().post(new ProductEvent(5));
            }
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // First initialization, no restore data from saved instance state.
        if (bundle == null || TextUtils.isEmpty(bundle.getString("PARAM_CATALOG_PRODUCT_LIST"))) {
            loadCatalog();
            return;
        }
        binding.emptyView.setLayoutType(3);
        TypeToken<List<CatalogProduct>> type = new TypeToken<List<CatalogProduct>>() {
        };
        // Restores state cumulatively: each level up to the saved step rebuilds its list and
        // selection from the stored JSON.
        step = bundle.getInt("PARAM_CATALOG_STEP", 0);
        if (step == 0) {
            loadCatalog();
        } else {
            if (step >= 1) {
                List<CatalogProduct> products = JsonUtils.fromJsonType(bundle.getString("PARAM_CATALOG_PRODUCT_LIST"), type);
                int productPos = bundle.getInt("PARAM_CATALOG_PRODUCT_SELECTION", -1);
                if (productPos != -1) {
                    binding.productLayout.setVisibility(View.VISIBLE);
                    // With a saved product selection, the adapter is rebuilt in the two-pane form
                    // used by onItemClick; its items are replaced by the restored list on the next
                    // line.
                    childAdapter = new CatalogChildAdapter(getActivity(), childAdapter.getItems(), true, productPos);
                }
                childAdapter.setItems(products);
                binding.listView.setAdapter(childAdapter);
            }

            if (step >= 2) {
                binding.productLayout.setVisibility(View.VISIBLE);
                List<CatalogProduct> series = JsonUtils.fromJsonType(bundle.getString("PARAM_CATALOG_SERIES_LIST"), type);
                int seriesPos = bundle.getInt("PARAM_CATALOG_SERIES_SELECTION", -1);
                binding.seriesView.setList(series);
                binding.seriesView.setSelection(seriesPos);
            }

            if (step >= 3) {
                binding.productLayout.setVisibility(View.VISIBLE);
                List<CatalogProduct> subSeries = JsonUtils.fromJsonType(bundle.getString("PARAM_CATALOG_SUB_SERIES_LIST"), type);
                int subSeriesPos = bundle.getInt("PARAM_CATALOG_SUB_SERIES_SELECTION", -1);
                binding.subSeriesView.setList(subSeries);
                binding.subSeriesView.setSelection(subSeriesPos);
                // The button is enabled only when the restored sub series is non-empty, as in
                // showUserProducts.
                if (subSeries != null && !subSeries.isEmpty()) {
                    binding.addProductButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Fields keep their defaults (0 and null) when there are no arguments; productId falls
            // back to an empty string only when a bundle exists.
            comeFrom = bundle.getInt("SELECT_PRODUCT_COME_FROM", 0);
            realm = bundle.getString("CATALOG_PRODUCT_REALM_PARAM");
            productId = bundle.getString("PARAM_PRODUCT_ID", "");
        }

        binding.emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        binding.emptyView.setEmptyContentVisible(false);
        binding.emptyView.setLayoutType(1);
        binding.emptyView.setEmptyClickListener(v -> onEmptyClick(v));

        childAdapter = new CatalogChildAdapter(getActivity());
        binding.listView.setDividerHeight(1);
        binding.listView.setAdapter(childAdapter);
        binding.listView.setOnItemClickListener(this);

        binding.seriesView.setOnItemSelectedListener(cp -> onSeriesSelected(cp));


        // The series and sub series pane stays hidden until a product is picked or restored.
        binding.productLayout.setVisibility(View.GONE);
        if (comeFrom == 0) {
            binding.addProductButton.setText(R.string.str_title_add_to_my_product);
        } else {
            binding.addProductButton.setText(R.string.str_set_as_current_product);
        }
        binding.addProductButton.setOnClickListener(v -> onSetProductClick(v));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCatalogProductBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and nulling the presenter makes the next loadChildren create and attach a
        // fresh one.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        hideWaitDailog();
    }


    public void onEventMainThread(ProductEvent event) {
        getActivity().finish();
    }

    /**
     * Picking a product discards saved series and sub series state. On the first pick it also
     * swaps in the two-pane adapter and shows the series pane. step is set to 1, so the children
     * loaded at the end are treated as series.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        viewModel.putSerializableArg("PARAM_CATALOG_PRODUCT_SELECTION", position);
        viewModel.putSerializableArg("PARAM_CATALOG_SERIES_SELECTION", -1);
        viewModel.putSerializableArg("PARAM_CATALOG_SUB_SERIES_SELECTION", -1);
        viewModel.putStringArg("PARAM_CATALOG_SERIES_LIST", null);
        viewModel.putStringArg("PARAM_CATALOG_SUB_SERIES_LIST", null);
        if (childAdapter.isLeftMenu()) {
            if (childAdapter.getSelectedPosition() != position) {
                childAdapter.setSelectedPosition(position);
            }
        } else {
            // Should set persistence data.
            childAdapter = new CatalogChildAdapter(getActivity(), childAdapter.getItems(), true, position);
            binding.listView.setAdapter(childAdapter);
            binding.productLayout.setVisibility(View.VISIBLE);
            viewModel.putBooleanArg("PARAM_CATALOG_PRODUCT_SHOW_RIGHT", true);
        }
        binding.listView.setDividerHeight(1);
        binding.listView.setSelection(position);

        step = 1;
        viewModel.putSerializableArg("PARAM_CATALOG_STEP", step);
        binding.seriesView.setList(null);
        binding.subSeriesView.setList(null);
        loadChildren(childAdapter.getItem(position).getID());
    }

    /**
     * Once a level has loaded, errors become a toast and disable confirm; at the top level the
     * empty view switches to layout 2 instead.
     */
    @Override
    public void showError(LabelledValue error) {
        super.showError(error);
        if (step >= 1) {
            HelpApp.showToast(getActivity(), error.getValue());
            binding.addProductButton.setEnabled(false);
        } else {
            binding.emptyView.setLayoutType(2);
        }
    }

    public final void loadCatalog() {
        // The root request uses productId from the arguments, which is null when there were none.
        loadChildren(productId);
    }

    /**
     * The presenter is created lazily on first use. An empty realm falls back to the ALL brand
     * code name.
     */
    public final void loadChildren(String id) {
        Logger.debug("getCatalogChild: " + id);
        if (presenter == null) {
            presenter = new RealmPresenter();
            presenter.attachView(this);
        }
        presenter.getCatalogChild(id, TextUtils.isEmpty(realm) ? BrandCode.ALL.name() : realm);
    }

    /**
     * Setting step to 2 makes this series' children arrive as step 3 sub series. The stale sub
     * series list and selection are cleared so that a restore does not show the previous series'
     * children.
     */
    public final void onSeriesSelected(CatalogProduct catalog) {
        // reset step
        step = 2;
        viewModel.putSerializableArg("PARAM_CATALOG_STEP", step);
        loadChildren(catalog.getID());

        viewModel.putSerializableArg("PARAM_CATALOG_SERIES_SELECTION", binding.seriesView.getCurIndex());
        viewModel.putStringArg("PARAM_CATALOG_SUB_SERIES_LIST", null);
        viewModel.putSerializableArg("PARAM_CATALOG_SUB_SERIES_SELECTION", -1);
        binding.subSeriesView.setList(null);
    }

}
