/*
 * Binds each Product to an item_my_product_list row through BaseQuickAdapter, which calls convert
 * for every visible row. Taps on a row, its nickname, its add-serial button and its more menu are
 * passed to ProductActionListener or a popup menu, while warranty and repair taps open their pages
 * directly and send an analytics click event. A column count above one switches parts of the row
 * to a vertical layout.
 */
package com.lenovo.serviceit.account.myproducts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.ProductPopMenu;
import com.lenovo.serviceit.databinding.ItemMyProductListBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DefaultProviderRegistry;
import unnamed.Product;
import unnamed.ServiceNavigator;

public class UserProductListAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public Context context;
    public ProductActionListener listener;
    public int spanCount;

    /**
     * The column count comes from the fragment's orientation check; data may be null until
     * setNewData is called.
     */
    public UserProductListAdapter(Context context, ProductActionListener listener, List<Product> data, int spanCount) {
        super(R.layout.item_my_product_list, data);
        this.context = context;
        this.listener = listener;
        this.spanCount = spanCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Product item) {
        bindItem(helper, item);
    }

    public final void onEditNicknameClick(BaseViewHolder helper, Product item, View v) {
        // Reads the position at tap time, not at bind time, so it stays right after rows move; it
        // can be RecyclerView.NO_POSITION (-1), which the fragment treats as no position.
        notifyNicknameEdit(helper.getAdapterPosition(), item);
    }

    public final void onMoreClick(Product item, View v) {
        showPopMenu(v, item);
    }

    public final void onSerialClick(Product item, View v) {
        if (this.listener != null) {
            this.listener.onProductSelected(item.getSerial());
        }
    }

    public final void onAddSnClick(Product item, View v) {
        if (this.listener != null) {
            this.listener.onAddSerialRequested(item.id);
        }
    }

    public final void onWarrantyCheckClick(Product item, View v) {
        ServiceNavigator.openWarrantyBySerial(this.context, item.getSerial());
        final Map<String, String> params = new HashMap<>();
        params.put("option", "warranty_check");
        AnalyticsMonitor.getInstance().uploadClickEvent("user_product", params);
    }

    public final void onRepairStatusClick(Product item, View v) {
        ServiceNavigator.openRepairStatusWithWarranty(this.context, item);
        final Map<String, String> params = new HashMap<>();
        params.put("option", "repair_status");
        AnalyticsMonitor.getInstance().uploadClickEvent("user_product", params);
    }

    public final void notifyNicknameEdit(int pos, Product product) {
        if (this.listener != null) {
            this.listener.showNicknameDialog(pos, product);
        }
    }


    public final void showPopMenu(View view, Product product) {
        if (product != null) {
            // The menu's options depend on whether the product has subscriptions and whether it is
            // a Moto brand; a null product shows nothing.
            ProductPopMenu popMenu = new ProductPopMenu(view.getContext(), view, product.hasSubscriptions(), product.isMotoBrand());
            popMenu.setProduct(product);
            popMenu.show();
        }
    }

    public final void bindItem(BaseViewHolder helper, Product item) {
        // Binds the recycled row view on every call, and every listener is set again so that it
        // captures the item now shown instead of the item previously bound to this view.
        ItemMyProductListBinding binding = DataBindingUtil.bind(helper.getConvertView());
        if (spanCount > 1) {
            binding.j.setOrientation(LinearLayout.VERTICAL);
            binding.h.setOrientation(LinearLayout.VERTICAL);
        }
        binding.c.setVisibility(View.VISIBLE);
        binding.o.setOnClickListener(v -> onEditNicknameClick(helper, item, v));
        binding.c.setOnClickListener(v -> onMoreClick(item, v));
        binding.rootView.setOnClickListener(v -> onSerialClick(item, v));
        binding.f.setOnClickListener(v -> onAddSnClick(item, v));
        binding.q.setOnClickListener(v -> onWarrantyCheckClick(item, v));
        binding.i.setOnClickListener(v -> onRepairStatusClick(item, v));
        DefaultProviderRegistry.getInstance().loadImage(binding.d, item.getImage(), null);
        binding.n.setText(item.getName());
        binding.o.setText(TextUtils.isEmpty(item.getNickname()) ? item.getName() : item.getNickname());
        if (TextUtils.isEmpty(item.getMachineType())) {
            binding.m.setText("");
        } else {
            binding.m.setText(item.getMachineType());
        }
        if (TextUtils.isEmpty(item.getSerial())) {
            binding.p.setText("");
        } else {
            binding.p.setText(item.getSerial());
        }
        binding.r.bindSummary(item);
        // The add-serial button shows only when the product has no warranty status.
        binding.f.setVisibility(TextUtils.isEmpty(item.getInWarranty()) ? View.VISIBLE : View.GONE);
        binding.k.setProduct(item);
    }

    /**
     * Implemented by UserProductFragment; every call to it first checks that the listener is
     * non-null.
     */
    public interface ProductActionListener {
        void onProductSelected(String serial);

        void onAddSerialRequested(String id);

        void showNicknameDialog(int pos, Product product);
    }
}
