/*
 * Custom layout that inflates a data-bound product card and fills it from a warranty record. All
 * constructors chain to the three-argument one, which calls initView to inflate the layout into
 * this view and keep the binding. bindProduct does the rest: a null record hides the card;
 * otherwise it shows name, model, serial, image and first warranty start. It also wires the
 * warranty detail row so that a tap goes through onWarrantyClick to showWarrantyMenu, which opens
 * a popup listing the record's warranties.
 */
package com.lenovo.serviceit.support.warranty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewProductBinding;

import java.util.List;

import unnamed.DefaultProviderRegistry;
import unnamed.ProductWarranty;
import unnamed.WarrantyRecord;

public class ProductView extends RelativeLayout {

    public Context context;
    public ViewProductBinding binding;

    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater inflate = LayoutInflater.from(this.context);
        // Passing true attaches the inflated layout as a child of this RelativeLayout; binding
        // must be set before bindProduct runs.
        binding = DataBindingUtil.inflate(inflate, R.layout.view_product, this, true);
    }

    public final void onWarrantyClick(WarrantyRecord info, View view) {
        showWarrantyMenu(view, info.Warranties);
    }

    public final void showWarrantyMenu(View v, List<ProductWarranty> warranties) {
        if (warranties != null) {
            final WarrantyPopMenu popMenu = new WarrantyPopMenu(v.getContext(), v, warranties);
            popMenu.show();
        }
    }

    public void bindProduct(WarrantyRecord info) {
        if (info == null) {
            // Image views become INVISIBLE rather than GONE, so they keep their space while the
            // text areas collapse.
            binding.productImage.setVisibility(INVISIBLE);
            binding.imageBackground.setVisibility(INVISIBLE);
            binding.productInfo.setVisibility(GONE);
            binding.warrantyDetail.setVisibility(GONE);
            return;
        }
        binding.productImage.setVisibility(VISIBLE);
        binding.imageBackground.setVisibility(VISIBLE);
        binding.productInfo.setVisibility(VISIBLE);

        if (info.Warranties.size() > 0) {
            binding.warrantyDetail.setVisibility(VISIBLE);
            // The lambda captures this record, so rebinding must replace the listener, which both
            // branches do.
            binding.warrantyDetail.setOnClickListener(v -> onWarrantyClick(info, v));
        } else {
            binding.warrantyDetail.setVisibility(GONE);
            binding.warrantyDetail.setOnClickListener(null);
        }
        DefaultProviderRegistry.getInstance().loadImage(binding.productImage, info.Image, null);
        binding.productName.setText(info.Name);
        binding.productModel.setText(info.Model);
        binding.productSerial.setText(info.Serial);
        // The start date comes only from the first warranty and is cut to its leading ten
        // characters; an empty start hides the field.
        if (info.Warranties.size() != 0 && !TextUtils.isEmpty(info.Warranties.get(0).start)) {
            binding.warrantyStart.setVisibility(View.VISIBLE);
            binding.warrantyStart.setText(info.Warranties.get(0).start.substring(0,10));
        } else {
            binding.warrantyStart.setVisibility(View.GONE);
        }
        binding.warrantyStatus.bindWarrantyInfo(info);
    }
}
