/*
 * Shows a filtered, sorted view of a full list of BaseDataModel items. updateCurrentList rebuilds
 * currentList from totalList in three steps: it drops items whose title lacks the search key,
 * drops items with no matching category, then sorts by the chosen field and order. Every setter
 * and click handler changes one input and then reruns that rebuild, which also refreshes the
 * XListView footer count. The category options are gathered from totalList, grouped by their
 * level-2 value.
 */
package com.lenovo.serviceit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ServiceItApp;
import com.lenovo.serviceit.domain.BaseDataModel;
import unnamed.FilterOption;
import com.lenovo.serviceit.utils.BaseListItemComparator;
import com.lenovo.serviceit.widget.XListView;
import com.lenovo.serviceit.widget.XListViewFooter;
import com.lenovo.serviceit.common.widget.RobotoMediumTextView;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BaseListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference and only read, never changed, by this adapter.
	 */
	private List<BaseDataModel> totalList;
	/**
	 * Derived data, cleared and refilled on every rebuild; getCurrentList hands out this same live
	 * list.
	 */
	private List<BaseDataModel> currentList = new ArrayList<BaseDataModel>();
	private int mViewResId;
	private SortField sortField = SortField.Content;
	private SortOrder sortOrder = SortOrder.Ascending;
	private String searchKey = "";
	/**
	 * One FilterOption per distinct level-2 value, each gathering the level-3 options found under
	 * it.
	 */
	private ArrayList<FilterOption> mCategoryList = new ArrayList<FilterOption>();
	private XListView mListView;

	public enum SortField {
		Content, ReleaseDate
	}

	public enum SortOrder {
		Ascending, Descending
	}

	public BaseListAdapter(XListView listView, Context context,
			List<BaseDataModel> totalList, int viewResId) {
		this.mListView = listView;
		this.mContext = context;
		this.totalList = totalList;
		this.mViewResId = viewResId;
		// The categories must be built before the first rebuild, because the category filter reads
		// them.
		updateCategoryList();
		updateCurrentList();
	}

	@SuppressLint("DefaultLocale")
	public void updateCurrentList() {
		currentList.clear();
		currentList.addAll(totalList);
		// An item survives only if one of its categories has a level-3 value containing one of
		// these strings; if the list is empty, match stays false and every item is removed.
		List<String> leve3list = FilterOption.generateCategoryListFilter(mCategoryList);
		Iterator<BaseDataModel> it = currentList.iterator();
		while (it.hasNext()) {
			BaseDataModel bdm = it.next();
			//filter search key
			if (!TextUtils.isEmpty(searchKey)
					&& !bdm.getTitle().toLowerCase()
							.contains(searchKey.toLowerCase())) {
				it.remove();
				continue;
			}
			//filter category
			boolean match = false;
			List<FilterOption> cl = bdm.getCategorykeys();
			// The break leaves only the inner loop, but match is already true, so the remaining
			// categories cannot undo it.
			for (FilterOption c : cl) {
				for (String filter : leve3list) {
					if (c.getLevel3().contains(filter)){
						match = true;
						break;
					}
				}
			}
			if (!match) {
				it.remove();
			}
		}
		// sort
		BaseListItemComparator bc = new BaseListItemComparator(
				sortField, sortOrder);
		// Sorting runs after filtering, so only the surviving items are ordered.
		Collections.sort(currentList, bc);
		notifyDataSetChanged();
	}	

	public List<BaseDataModel> getCurrentList() {
		return currentList;
	}	
	
	public ArrayList<FilterOption> getCategoryList() {
		return this.mCategoryList;
	}
	
	public void setTotalList(List<BaseDataModel> totalList){
		this.totalList = totalList;
		updateCategoryList();
		updateCurrentList();
	}
	
	@Override
	public void notifyDataSetChanged(){
		super.notifyDataSetChanged();
		// mListView must be non-null here, because every rebuild ends in this call, including the
		// one in the constructor.
		XListViewFooter mXListViewFooter = mListView.getmFooterView();
		if (mXListViewFooter != null) {
			mXListViewFooter.updateTotalCount();
		}
	}

	@Override
	public int getCount() {
		return currentList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// avoid view holder warning
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored.
		View xconvertView = View.inflate(mContext, mViewResId, null);
		ImageView iv = (ImageView) xconvertView.findViewById(R.id.title_item_left_image);
		// The image view is optional, so layouts without it still work.
		if(iv != null){
			ServiceItApp.getImageLoader().displayImage(currentList.get(position).getImage(), iv);
		}
		// The casts require the layout to use these exact text view classes for both ids.
		TextView rftv = (RobotoRegularTextView)xconvertView.findViewById(R.id.list_item_title);
		rftv.setText(currentList.get(position).getTitle().trim());
		TextView mftv = (RobotoMediumTextView)xconvertView.findViewById(R.id.list_item_display_time);
		mftv.setText(currentList.get(position).getDisplayTime().trim());
		return xconvertView;
	}

	public SortField getSortField() {
		return sortField;
	}

	public void setSortField(SortField sortField) {
		this.sortField = sortField;
		updateCurrentList();
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
		updateCurrentList();
	}

	/**
	 * Null empties the current list in place; any other value replaces the field, so the caller's
	 * list is then shared with the adapter.
	 */
	public void setCategorykeys(ArrayList<FilterOption> categorykeys) {
		if(categorykeys == null){
			this.mCategoryList.clear();
		}else{
			this.mCategoryList = categorykeys;
		}
		updateCurrentList();
	}

	public void clearCategoryKeys() {
		this.mCategoryList.clear();
		updateCurrentList();
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
		updateCurrentList();
	}

	public void switchSortOrder() {
		sortOrder = sortOrder == SortOrder.Ascending ? SortOrder.Descending
				: SortOrder.Ascending;
		updateCurrentList();
	}	
	
	public void switchSortField() {
		sortField = sortField == SortField.Content ? SortField.ReleaseDate
				: SortField.Content;
		updateCurrentList();
	}

	/**
	 * Clicking the active column flips the order; clicking the other column switches the field but
	 * keeps the order, so ReleaseDate Descending becomes Content Descending.
	 */
	public void onTitleClick() {
		if (sortField == SortField.Content) {
			sortOrder = sortOrder == SortOrder.Ascending ? SortOrder.Descending
					: SortOrder.Ascending;
		}else{
			sortField = SortField.Content;
		}
		updateCurrentList();
	}

	public void onReleaseDateClick() {
		if (sortField == SortField.ReleaseDate) {
			sortOrder = sortOrder == SortOrder.Ascending ? SortOrder.Descending
					: SortOrder.Ascending;
		} else {
			sortField = SortField.ReleaseDate;
		}
		updateCurrentList();
	}

	/**
	 * The options are merged into the existing list and never cleared, so each setTotalList call
	 * adds to the groups already present.
	 */
	private void updateCategoryList() {
		for (BaseDataModel bdm : totalList) {
			for (FilterOption category : bdm.getCategorykeys()) {
				FilterOption level2 = null;
				for (FilterOption c : mCategoryList) {
					if (c.getLevel2().equals(category.getLevel2())) {
						level2 = c;
						break;
					}
				}
				if (level2 == null) {
					level2 = new FilterOption();
					level2.setLevel2(category.getLevel2());
					mCategoryList.add(level2);
				}
				level2.addLevel3List(category, true);
			}
		}
	}
}
