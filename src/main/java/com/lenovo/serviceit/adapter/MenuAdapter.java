/*
 * Feeds the sliding menu's expandable list: ten groups whose icons and labels sit in parallel
 * arrays indexed by the SLIDING_MENU_INDEX constants, and children indexed by the MORE constants.
 * Only the last group has children, and its third child is the clear-cache entry.
 * updateClearCacheItem fills that label with the cache size and enables or disables the entry. The
 * adapter registers on the default EventBus to redraw after logout, and onDestroy unregisters it.
 */
package com.lenovo.serviceit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.event.LogoutDone;
import unnamed.FileUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class MenuAdapter extends BaseExpandableListAdapter{	
	/**
	 * The order must match both the groups array and the SLIDING_MENU_INDEX constants, since all
	 * three share one position.
	 */
	private int[] resGroupIcon = {
			R.drawable.sliding_menu_icon_home, R.drawable.sliding_menu_icon_solutions, R.drawable.sliding_menu_icon_diagnostics,
			R.drawable.sliding_menu_icon_update, R.drawable.sliding_menu_icon_videos, R.drawable.sliding_menu_icon_wty,
			R.drawable.sliding_menu_icon_support_web, R.drawable.sliding_menu_icon_community_forum, R.drawable.sliding_menu_icon_setting,
			R.drawable.sliding_menu_icon_more
	};
	
	public static final int SLIDING_MENU_INDEX_HOME = 0;
	public static final int SLIDING_MENU_INDEX_SOLUTIONS = 1;
	public static final int SLIDING_MENU_INDEX_DIAGNOSTICS = 2;
	public static final int SLIDING_MENU_INDEX_SYSTEM_UPGRADE = 3;
	public static final int SLIDING_MENU_INDEX_VIDEOS = 4;
	public static final int SLIDING_MENU_INDEX_WARRANTY_CHECK = 5;
	public static final int SLIDING_MENU_INDEX_SUPPORT_WEB = 6;
	public static final int SLIDING_MENU_INDEX_FORUM = 7;
	public static final int SLIDING_MENU_INDEX_SETTINGS = 8;
	public static final int SLIDING_MENU_INDEX_MORE = 9;
	
	public static final int SLIDING_MENU_MORE_INDEX_HELP_US_IMPROVE = 0;
	public static final int SLIDING_MENU_MORE_INDEX_WARRANTY_POLICY = 1;
	public static final int SLIDING_MENU_MORE_INDEX_CLEAR_CACHE = 2;
	public static final int SLIDING_MENU_MORE_INDEX_APP_VERSION_UPDATE = 3;
	public static final int SLIDING_MENU_MORE_INDEX_ABOUT = 4;
	
	private String[] groups = null;
	/**
	 * One row per group; the first nine rows are empty, and row nine holds the entries for the
	 * MORE constants.
	 */
	private String[][] children = null;
	
	private Context mContext;
	private View mClearCacheView = null;
	
	public MenuAdapter(Context con){
		mContext = con;
		
		groups = new String[] {mContext.getString(R.string.left_menu_home), mContext.getString(R.string.left_menu_solutions), mContext.getString(R.string.left_menu_diagnostics),
				mContext.getString(R.string.main_system), mContext.getString(R.string.left_menu_videos), mContext.getString(R.string.warranty_check_title), mContext.getString(R.string.left_menu_support_web),
				mContext.getString(R.string.left_menu_forum), mContext.getString(R.string.setting_text), mContext.getString(R.string.left_menu_more)
		};
		
		// The clear-cache label starts empty and stays blank until updateClearCacheItem runs.
		children = new String[][] {
				{}, {}, {}, {}, {}, {}, {}, {}, {}, {mContext.getString(R.string.left_menu_more_help), mContext.getString(R.string.left_menu_more_warranty), "", mContext.getString(R.string.left_menu_more_appversionupdate), mContext.getString(R.string.left_menu_more_about)}
		};
		
		EventBus.getDefault().register(this);
	}
	
	public void updateClearCacheItem() {
		// Size stays 0 when the cache folder is missing, so the entry ends up disabled.
		long size = 0;
		File cacheDir = new File(Constants.FILE_DIR);
		if(cacheDir != null && cacheDir.exists()){
			size = FileUtils.getSize(cacheDir);
			if (size != 0) {
				// A non-empty cache shows the title followed by the formatted size in brackets, as
				// in "title (size)".
				children[9][2] = mContext.getString(R.string.clear_cache_no_file_title) + " (" + StringUtils.formetFileSize(size, mContext) + ")";
			}
			else {
				children[9][2] = mContext.getString(R.string.clear_cache_no_file_title);
			}
		}else{
			children[9][2] = mContext.getString(R.string.clear_cache_no_file_title);
		}
		
		// mClearCacheView is the last view built for this entry, so its text and enabled state are
		// updated at once, without waiting for a rebind.
		if(mClearCacheView != null){
			RobotoRegularTextView rftv = (RobotoRegularTextView)mClearCacheView.findViewById(R.id.left_fragment_lv_item_tv);
			rftv.setText(children[9][2]);
			mClearCacheView.setEnabled(size != 0);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored.
		View view = View.inflate(mContext, R.layout.left_fragment_lv_item_child, null);
		
		RobotoRegularTextView rftv = (RobotoRegularTextView)view.findViewById(R.id.left_fragment_lv_item_tv);
		rftv.setText(children[groupPosition][childPosition]);
		// Only the bare title, shown when nothing is cached, gets the deep colour; a label with a
		// size added does not match.
		if (children[groupPosition][childPosition].equals(mContext.getString(R.string.clear_cache_no_file_title))) {
		    rftv.setTextColor(mContext.getResources().getColor(R.color.main_deep_color));
        }
		// The view is kept so that updateClearCacheItem can update this entry directly.
		if (groupPosition == 9 && childPosition == 2) {
			mClearCacheView = view;
		}

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Groups zero to eight return zero, so they show no expand arrow.
		return children[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return groups.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = View.inflate(mContext, R.layout.left_fragment_lv_item, null);

		ImageView iv = (ImageView)view.findViewById(R.id.left_fragment_lv_item_image);
		iv.setImageResource(resGroupIcon[groupPosition]);
		
		RobotoRegularTextView rftv = (RobotoRegularTextView)view.findViewById(R.id.left_fragment_lv_item_tv);
		rftv.setText(groups[groupPosition]);

		return view;
	}

	@Override
	public boolean hasStableIds() {
		// The IDs are positions in fixed-length arrays, so they never move between items.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Only the clear-cache entry can be unselectable, and only while it shows the bare title,
        // meaning there is nothing to clear.
        return (groupPosition != 9 || childPosition != 2 || !children[groupPosition][childPosition]
                .equals(mContext.getString(R.string.clear_cache_no_file_title)));
	}

	/**
	 * Redraws the menu after logout; the constructor's registration keeps this adapter on the
	 * default bus until onDestroy.
	 */
	public void onEventMainThread(LogoutDone event) {
		notifyDataSetChanged();
	}

	/**
	 * Must be called to end the registration made in the constructor.
	 */
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
	}
}
