/*
 * Lists installed apps with an icon, a name and, for Downloaded dialogs, a delete button that
 * opens the system uninstall screen for that row's package. The adapter registers on the default
 * EventBus when built and keeps its list in step with InstallEvent posts: a removal drops the
 * matching entry, and an install, only in Downloaded dialogs, looks the package up and appends it.
 * onDestroy must be called to unregister and to release the Context.
 */
package com.lenovo.serviceit.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.Software;
import unnamed.AppInfo;
import unnamed.InstallEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ApplicationListAdapter extends BaseAdapter {
	/**
	 * When the caller passes a list, this field holds that same object, so event-driven adds and
	 * removes also change the caller's list.
	 */
	private List<AppInfo> mAppsList = new ArrayList<AppInfo>();
	private Context mContext;
	private static String TAG = ApplicationListAdapter.class.getSimpleName();
	private Software.DialogType mDialogType;

	public ApplicationListAdapter(Context context, List<AppInfo> mApps,
			Software.DialogType dialogType) {
		mContext = context;
		mDialogType = dialogType;
		if (mApps == null) {
			this.mAppsList = new ArrayList<AppInfo>();
		} else {
			this.mAppsList = mApps;
			Log.d(TAG, "listview count:" + mApps.size());
		}
		// Starts delivery of InstallEvent to onEventMainThread; onDestroy undoes it.
		EventBus.getDefault().register(this);
	}

	@Override
	public int getCount() {
		return mAppsList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AppInfo appItem = mAppsList.get(position);
		ViewHolder vh;
		// A row is inflated only once and its child views are cached in the tag, so recycled rows
		// skip the lookups.
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.software_list_dialog_lv_item, null);
			vh = new ViewHolder();
			vh.iv = (ImageView) convertView
					.findViewById(R.id.software_list_item_iv);
			vh.tv = (TextView) convertView
					.findViewById(R.id.software_list_item_tv);
			vh.del = (ImageView) convertView
					.findViewById(R.id.software_list_item_delete);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// mDialogType is fixed for the adapter's life, so in other dialog types the delete button
		// stays hidden on every row, fresh or recycled.
		if (mDialogType != Software.DialogType.Downloaded) {
			vh.del.setVisibility(View.GONE);
		}
		// Rows with no drawable collapse the icon rather than keep a recycled row's old image.
		if (appItem.drawable != null) {
			vh.iv.setVisibility(View.VISIBLE);
			vh.iv.setImageDrawable(appItem.drawable);
		} else {
			vh.iv.setVisibility(View.GONE);
		}
		vh.tv.setText(appItem.appName);
		// A new listener is bound on every call, so a recycled row always uninstalls the app it
		// now shows.
		vh.del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.d(TAG, "package:" + appItem.packageName);
				Uri packageUri = Uri.parse("package:" + appItem.packageName);
				Intent uninstallIntent = new Intent();
				uninstallIntent.setAction(Intent.ACTION_DELETE);
				uninstallIntent.setData(packageUri);
				// The activity is started from the application context, which is not an activity,
				// so the new-task flag is required.
				uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.getApplicationContext()
						.startActivity(uninstallIntent);
			}
		});
		return convertView;
	}

	/**
	 * EventBus calls this on the main thread, so the list can change and be redrawn here without
	 * extra locking.
	 */
	public void onEventMainThread(InstallEvent packageStatus) {
		if (!packageStatus.isInstall) {
			// Drops the first eight characters of the event's name (the length of a "package:"
			// prefix) before matching. Nothing is removed if no element equals the new AppInfo.
			mAppsList.remove(new AppInfo(packageStatus.packageName.substring(8)));
			notifyDataSetChanged();
		} else {
			// Install events only add rows to the Downloaded dialog; other dialog types ignore
			// them.
			if (mDialogType == null || mDialogType != Software.DialogType.Downloaded) {
				return;
			}
			try {
				PackageManager pm = mContext.getPackageManager();
				PackageInfo packageInfo = pm.getPackageInfo(
						packageStatus.packageName.substring(8),
						PackageManager.GET_UNINSTALLED_PACKAGES
								| PackageManager.GET_ACTIVITIES);
				AppInfo appItem = new AppInfo(packageInfo.applicationInfo,
						packageInfo.applicationInfo.loadIcon(pm),
						packageInfo.applicationInfo.loadLabel(pm).toString(),
						packageInfo.packageName);
				mAppsList.add(appItem);
				notifyDataSetChanged();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void onDestroy() {
		// The Context is cleared, so this adapter must not bind rows or handle events after this
		// call.
		mContext = null;
		EventBus.getDefault().unregister(this);
	}

	class ViewHolder {
		ImageView iv;
		ImageView del;
		TextView tv;

	}
}
