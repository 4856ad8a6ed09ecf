package com.lenovo.serviceit.lid.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.event.DeleteSNDone;
import com.lenovo.serviceit.lid.event.UpdateSubscriptionDone;
import com.lenovo.serviceit.lid.model.ProductInfo;
import com.lenovo.serviceit.lid.utils.WarrantyComparator;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Product row holding one ProductDetailSNView per warranty entry. It keeps a clone of the product
 * for unsaved-change checks.
 */
public class ProductDetailView extends BaseChildView {
	private static final String TAG = ProductDetailView.class.getSimpleName();
	
	private Context mContext;
	
	private ProductInfo mProduct;
	private ProductInfo mEditProduct;
	private LinearLayout mContainer;
	private ArrayList<ProductDetailSNView> mSNViewList = new ArrayList<ProductDetailSNView>();
	
	public ProductDetailView(Context context, ProductInfo product) {
		mContext = context;
		mProduct = product;
		
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.product_list_child_item, null);
		
		mView.findViewById(R.id.subscriptions_dev).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SubscriptionDialog.getInstance().showDialog(mContext, mProduct);
			}
		});
		updateSubscriptionDev();
		
		mEditProduct = mProduct.clone();
		initSNView();
		
		// Every live instance is registered, so each product view receives every DeleteSNDone and
		// UpdateSubscriptionDone event until release is called when the row is discarded.
		EventBus.getDefault().register(this);
	}
	
	public void release() {
		EventBus.getDefault().unregister(this);
	}
	
	private void updateSubscriptionDev() {
		if (mProduct.hasSubscriptions()) {
			((TextView) mView.findViewById(R.id.title)).setTextColor(mContext.getResources().getColor(R.color.dialog_red));
			((ImageView) mView.findViewById(R.id.checked)).setImageResource(R.drawable.category_filter_checked_small);
		} else {
			((TextView) mView.findViewById(R.id.title)).setTextColor(mContext.getResources().getColor(R.color.soft_blue));
			((ImageView) mView.findViewById(R.id.checked)).setImageResource(R.drawable.category_filter_not_all_selected_small);
		}
	}
	
	private void initSNView() {
		mContainer = (LinearLayout) mView.findViewById(R.id.sn_container);
		// Sorting happens in place before the child views are built. After that, WarrantyList,
		// mSNViewList and container child indexes all line up, and DeleteSNDone relies on this.
		Collections.sort(mProduct.WarrantyList, new WarrantyComparator());
		for (int i = 0; i < mProduct.WarrantyList.size(); i++) {
			ProductDetailSNView view = new ProductDetailSNView(mContext, mProduct, i);
			mSNViewList.add(view);
			mContainer.addView(view.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}
	
	@Override
	public boolean onBackKey() {
		Logger.d(TAG, "mProduct: " + mProduct.toString());
		Logger.d(TAG, "mEditProduct: " + mEditProduct.toString());
		return !mEditProduct.equals(mProduct);
	}
	
	@Override
	public boolean isEditing() {
		// The row counts as editing if any serial row is in edit mode.
		for (ProductDetailSNView view : mSNViewList) {
			if (view.isEditing()) {
				return true;
			}
		}
		return false;
	}
	
	public void onEventMainThread(DeleteSNDone event) {
		// Every product view receives the event; skip warranties of other products
		if (mProduct.WarrantyList.indexOf(event.warranty) < 0) {
			return;
		}
		// The index is looked up in WarrantyList, so the view and list entries must be removed
		// before the warranty itself is removed from it.
		mContainer.removeViewAt(mProduct.WarrantyList.indexOf(event.warranty));
		mSNViewList.remove(mProduct.WarrantyList.indexOf(event.warranty));
		mProduct.WarrantyList.remove(event.warranty);
	}
	
	public void onEventMainThread(UpdateSubscriptionDone event) {
		// Every product view receives the event; skip updates for other products
		if (event.product != mProduct && Collections.disjoint(mProduct.WarrantyList, event.product.WarrantyList)) {
			return;
		}
		mProduct = event.product;
		updateSubscriptionDev();
		// Re-cloning keeps onBackKey from reporting the server update as an unsaved change.
		mEditProduct = mProduct.clone();
	}
}
