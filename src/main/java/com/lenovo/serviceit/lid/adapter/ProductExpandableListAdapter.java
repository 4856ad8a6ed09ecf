package com.lenovo.serviceit.lid.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ServiceItApp;
import com.lenovo.serviceit.activity.WebViewActivity;
import com.lenovo.serviceit.lid.model.ProductInfo;
import com.lenovo.serviceit.lid.utils.ProductComparator;
import com.lenovo.serviceit.lid.widget.AddProductView;
import com.lenovo.serviceit.lid.widget.BaseChildView;
import com.lenovo.serviceit.lid.widget.ProductDetailView;
import com.lenovo.serviceit.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Groups are the sorted products plus a trailing "add product" group. Each group has exactly one
 * child view, cached per group position in mDetailList.
 */
public class ProductExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ProductInfo> mProductList = new ArrayList<ProductInfo>();
    private SparseArray<BaseChildView> mDetailList = new SparseArray<BaseChildView>();


    public ProductExpandableListAdapter(Context context, ArrayList<ProductInfo> productList) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (productList != null) {
            mProductList.addAll(productList);
            // The caller's list is copied before sorting, so its own order is left unchanged.
            Collections.sort(mProductList, new ProductComparator());
        }

    }


    public void updateList(ArrayList<ProductInfo> productList) {
        mProductList.clear();
        releaseAllChild();

        if (productList != null) {
            mProductList.addAll(productList);
            Collections.sort(mProductList, new ProductComparator());
        }

        notifyDataSetChanged();
    }

    /**
     * A product whose ProductId is already listed only gains product's first warranty, so
     * WarrantyList must be non-empty in that case. A new product is appended and the list is
     * sorted again.
     */
    public void addNewProduct(ProductInfo product) {
        boolean exist = false;
        for (ProductInfo p : mProductList) {
            if (p.ProductId.equals(product.ProductId)) {
                p.WarrantyList.add(product.WarrantyList.get(0));
                exist = true;
                break;
            }
        }

        if (!exist) {
            mProductList.add(product);
            Collections.sort(mProductList, new ProductComparator());
        }

        notifyDataSetChanged();
    }

    public void removeProduct(ProductInfo product) {
        mProductList.remove(product);

        // Removing a product shifts later group positions, so every cached child view is dropped
        // and rebuilt for its new position.
        releaseAllChild();
        notifyDataSetChanged();
    }

    public void clearAllChild() {
        releaseAllChild();
        notifyDataSetChanged();
    }

    /**
     * Drops every cached child view, and takes each product view off the event bus first.
     */
    public void releaseAllChild() {
        for (int i = 0; i < mDetailList.size(); i++) {
            if (mDetailList.valueAt(i) instanceof ProductDetailView) {
                ((ProductDetailView) mDetailList.valueAt(i)).release();
            }
        }
        mDetailList.clear();
    }

    @Override
    public int getGroupCount() {
        // The extra last group is the "add product" entry
        return mProductList.size() + 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group, including the trailing add entry, has a single child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupId) {
        return groupId;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view is not used.
        View convertView = mInflater.inflate(R.layout.product_list_group_item, null);

        // Position equal to the product count is the extra add-product group, so there is no
        // ProductInfo to read.
        if (groupPosition == mProductList.size()) {
            ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(R.drawable.gc_ic_cancel_b_pressed);
            ((TextView) convertView.findViewById(R.id.title)).setText(R.string.lenovo_id_add_product);
            ((TextView) convertView.findViewById(R.id.title)).setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            TextView productName = (TextView) convertView.findViewById(R.id.title);
            final ProductInfo p = mProductList.get(groupPosition);
            productName.setText(StringUtils.getLinkStr(p.ProductName, mContext));

            productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("EXTRA_URL", "http://support.vendor.example/us/en/products/" + p.ProductId);
                    intent.putExtra("EXTRA_TITLE", p.ProductName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.getApplicationContext().startActivity(intent);
                }
            });

            ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
            arrow.setImageResource(isExpanded ? R.drawable.self_arrow_up_icon : R.drawable.self_arrow_down_icon);

            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            ServiceItApp.getImageLoader().displayImage(
                    "http://support.vendor.example/us/en/products/"
                            + mProductList.get(groupPosition).IconPath,
                    icon);

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // Child views are built once per group position and reused until cleared. This keeps any
        // state held inside them while groups collapse and expand.
        if (mDetailList.get(groupPosition) == null) {
            if (groupPosition == mProductList.size()) {
                mDetailList.put(groupPosition, new AddProductView(mContext));
            } else {
                mDetailList.put(groupPosition, new ProductDetailView(mContext, mProductList.get(groupPosition)));
            }

        }
        return mDetailList.get(groupPosition).getView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Only child views created so far are asked. Returns true as soon as one handles the back key.
     */
    public boolean onBackKey() {
        boolean result = false;
        for (int i = 0; i < mDetailList.size(); i++) {
            if (mDetailList.valueAt(i).onBackKey()) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isEditing() {
        boolean result = false;
        for (int i = 0; i < mDetailList.size(); i++) {
            if (mDetailList.valueAt(i).isEditing()) {
                result = true;
                break;
            }
        }
        return result;
    }
    
}
