package com.lenovo.serviceit.lid.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.adapter.ProductExpandableListAdapter;
import com.lenovo.serviceit.lid.event.AddProductDone;
import com.lenovo.serviceit.lid.event.DeleteProductDone;
import com.lenovo.serviceit.lid.model.GetProductListParam;
import com.lenovo.serviceit.lid.model.GetProductListResult;
import com.lenovo.serviceit.lid.utils.Utils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lidroid.xutils.http.ResponseInfo;

import de.greenrobot.event.EventBus;

import org.apache.http.HttpEntity;

/**
 * Shows the user's products in an expandable list filled from the server, and updates it in place
 * when add or delete events arrive.
 */
public class ProductFragment extends BaseFragment {
	private static final String TAG = ProductFragment.class.getSimpleName();

	private ExpandableListView mList;
	private ProductExpandableListAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration routes AddProductDone and DeleteProductDone to the onEventMainThread
		// handlers below, which run on the main thread.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// The next view gets a new adapter, whose rows register again.
		mAdapter.releaseAllChild();
		super.onDestroyView();
	}

	@Override
	protected View generateContentView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_product, null);
		mList = (ExpandableListView) view.findViewById(R.id.product_list);

		// The adapter starts with no products, and onSuccessCallback fills it.
		mAdapter = new ProductExpandableListAdapter(getActivity(), null);
		mList.setAdapter(mAdapter);
		// keep only one group expanded at a time
		mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				for (int i = 0; i < mAdapter.getGroupCount(); i++) {
					if (i != groupPosition) {
						mList.collapseGroup(i);
					}
				}
			}
		});
		return view;
	}

	@Override
	protected String getUrl() {
		return "https://support.vendor.example/us/en/api/vendorid/GetProduct";
	}

	@Override
	protected HttpEntity getEntity() {
		GetProductListParam pp = new GetProductListParam();
		pp.Token = SPUtils.getToken(getActivity());
		pp.userid = SPUtils.getAccountId(getActivity());
		return Utils.generateEntity(pp);
	}

	@Override
	protected void onSuccessCallback(ResponseInfo<String> response) {
		// The raw body goes through formatServerResponse before Gson parses it.
		String result = StringUtils.formatServerResponse(response.result);
		Logger.d(TAG, "onSuccessCallback: " + result);
		GetProductListResult gplr = new Gson().fromJson(result,
				GetProductListResult.class);
		mAdapter.updateList(gplr.Product);
	}

	@Override
	public boolean onBackKey() {
		return mAdapter.onBackKey();
	}

	@Override
	public boolean isEditing() {
		return mAdapter.isEditing();
	}

	/**
	 * Child rows are cleared and every group is collapsed before the list changes, so no group
	 * stays expanded across the change.
	 */
	public void onEventMainThread(AddProductDone event) {
		mAdapter.clearAllChild();
		for (int i = 0; i < mAdapter.getGroupCount(); i++) {
			mList.collapseGroup(i);
		}
		mAdapter.addNewProduct(event.product);
	}

	public void onEventMainThread(DeleteProductDone event) {
		mAdapter.clearAllChild();
		for (int i = 0; i < mAdapter.getGroupCount(); i++) {
			mList.collapseGroup(i);
		}
		mAdapter.removeProduct(event.product);
	}
}
