/*
 * Shows the user's registered products in a list, one row per product with image, names, machine
 * type, serial number and warranty state. setProducts copies a new list in and redraws, and
 * setSelectMode switches every row between a check box and a more-options button. Row taps turn
 * into actions: editing the nickname on another page, opening a product menu, copying the serial,
 * opening warranty details, or passing the product id to the listener given at construction. Rows
 * are recycled through a holder stored in each view's tag.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.support.product.widget.ProductPopMenu;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.Product;
import unnamed.StringUtils;

/**
 *  用户的产品列表
 */
public class UserProductListAdapter extends BaseAdapter {
    private Context context;
    private List<Product> products = new ArrayList<>();

    /**
     * Supplied by the caller and checked for null before use, so a null listener makes the
     * add-serial row do nothing on click.
     */
    private OnProductDeleteListener listener;
    private boolean selectMode;

    public UserProductListAdapter(@NonNull Context context, OnProductDeleteListener listener) {
        this.context = context;
        products.clear();
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps its own list, so later changes to the caller's list are not shown until
     * setProducts runs again; null empties the adapter.
     */
    public void setProducts(List<Product> products) {
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Product getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_v2_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Both views are set in each branch because a recycled row may still carry the other
        // mode's visibility.
        if (selectMode) {
            holder.ivMoreOpts.setVisibility(View.GONE);
            holder.cbCheck.setVisibility(View.VISIBLE);
        } else {
            holder.cbCheck.setVisibility(View.GONE);
            holder.ivMoreOpts.setVisibility(View.VISIBLE);
        }

        // Listeners are reattached on every bind so each captures this row's position rather than
        // the position the recycled view last showed.
        holder.tvProductNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Product item = getItem(position);
                editNickname(item);
            }
        });
        holder.ivMoreOpts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu(view, position);
            }
        });
        // Clicking the add-serial row hands the product id to the listener, if one was supplied.
        holder.llAddSn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) {
                    listener.deleteProduct(getItem(position).getId());
                }
            }
        });
        holder.tvWarrantyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copySerialNumber(position);
            }
        });
        holder.tvWarrantyRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWarrantyInfo(position);
            }
        });
        Product item = getItem(position);
        ImageLoader.getInstance().display(holder.ivProduct, item.getImage(), null);
        holder.tvProductName.setText(item.getName());
        // A null or empty nickname falls back to the product name.
        holder.tvProductNickName.setText(TextUtils.isEmpty(item.getNickname()) ? item.getName() : item.getNickname());
        // The separator is written in both branches, so a missing machine type shows as a lone ":
        // ".
        if (TextUtils.isEmpty(item.getMachineType())) {
            holder.tvMachineType.setText(": ");
        } else {
            holder.tvMachineType.setText(": " + item.getMachineType());
        }
        if (TextUtils.isEmpty(item.getSerial())) {
            holder.tvSerialNumber.setText("");
        } else {
            holder.tvSerialNumber.setText(item.getSerial());
        }

        // An empty warranty flag is treated as no known serial: the row asks for one and shows the
        // add-serial row, which is hidden in both other states.
        if (TextUtils.isEmpty(item.getInWarranty())) {
            holder.ivWarranty.setImageResource(R.mipmap.ic_warranty_no_sn);
            holder.tvWarrayDays.setText(R.string.str_sn_required);
            holder.tvWarrantyStat.setVisibility(View.GONE);
            holder.tvWarrayDays.setTextColor(context.getResources().getColor(R.color.blue));
            holder.llAddSn.setVisibility(View.VISIBLE);
        } else {
            holder.llAddSn.setVisibility(View.GONE);
            // Matched ignoring case, so "true" or "TRUE" means in warranty, and any other
            // non-empty value, such as "false", means out of warranty.
            if ("true".equalsIgnoreCase(item.getInWarranty())) {
                holder.ivWarranty.setImageResource(R.mipmap.ic_in_warranty);
                holder.tvWarrayDays.setText(R.string.in_warranty);
                holder.tvWarrantyStat.setVisibility(View.VISIBLE);
                // The remaining-days value is substituted into the format held by the string
                // resource.
                holder.tvWarrantyStat.setText(String.format(context.getString(R.string.str_days_remaining),
                        item.getMaxWarrantyRemainingDays()));
                holder.tvWarrayDays.setTextColor(context.getResources().getColor(R.color.main_text_color_green));
            } else {
                holder.ivWarranty.setImageResource(R.mipmap.ic_out_warranty);
                holder.tvWarrayDays.setText(R.string.out_warranty);
                holder.tvWarrantyStat.setVisibility(View.GONE);
                holder.tvWarrayDays.setTextColor(context.getResources().getColor(R.color.error_color));
            }
        }
        return convertView;
    }

    /**
     * 复制到剪切板
     */
    private void copySerialNumber(int position) {
        // Copies the product's serial number as returned by getSerial, with no empty check here.
        Product productItem = getItem(position);
        Navigator.copyToClipboard(context, productItem.getSerial());
    }

    /**
     *  显示保修信息
     */
    private void showWarrantyInfo(int position) {
        Product productItem = getItem(position);
        // Chooses the warranty page call by serial: an empty serial uses the overload taking a
        // flag, and a non-empty one passes the product itself.
        if (StringUtils.isEmpty(productItem.getSerial())) {
            Navigator.openWarranty(context, true);
        } else {
            Navigator.openWarranty(context, productItem);
        }
    }

    /**
     * Builds a fresh popup for the tapped product, anchored to the icon and using the icon's own
     * context, and passes the product's subscription and brand flags to the menu.
     */
    private void showMoreMenu(final View anchor, int position) {
        final Product product = getItem(position);
        if (product != null) {
            ProductPopMenu menu = new ProductPopMenu(anchor.getContext(), anchor, product.hasSubscriptions(),
                    product.isMotoBrand());
            menu.setProduct(product);
            menu.show();
        }
    }

    /**
     * 编辑昵称
     */
    private void editNickname(@NonNull Product product) {
        // Hands the product id and current nickname to the edit-name page under these keys, so
        // that page must read the same keys.
        Bundle params = new Bundle();
        params.putString("PARAM_PRODUCT_ID", product.getId());
        params.putString("PARAM_PRODUCT_NICKNAME", product.getNickname());
        Navigator.navigateTo(context, PageType.USER_EDIT_NAME, params);
    }


    public interface OnProductDeleteListener {
        void deleteProduct(String productId);
    }

    /**
     * Holds one row's views so getView does not look them up on each bind; ButterKnife.bind fills
     * the annotated fields.
     */
    static class ViewHolder {
        @BindView(R.id.ivProduct)
        ImageView ivProduct;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.ivMoreOpts)
        ImageView ivMoreOpts;
        @BindView(R.id.tvProductNickName)
        TextView tvProductNickName;
        @BindView(R.id.tvSerialNumber)
        TextView tvSerialNumber;

        @BindView(R.id.llAddSn)
        LinearLayout llAddSn;

        @BindView(R.id.tvMachineType)
        TextView tvMachineType;

        @BindView(R.id.ivWarranty)
        ImageView ivWarranty;

        @BindView(R.id.tvWarrantyStat)
        TextView tvWarrantyStat;

        @BindView(R.id.tvWarrayDays)
        TextView tvWarrayDays;
        @BindView(R.id.llWarranty)
        LinearLayout llWarranty;


        @BindView(R.id.cbCheck)
        CheckBox cbCheck;

        @BindView(R.id.tvWarrantyInfo)
        TextView tvWarrantyInfo;

        @BindView(R.id.tvWarrantyRepair)
        TextView tvWarrantyRepair;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
