/*
 * Starts a system update from the app, choosing among installed packages. checkUpdate looks for
 * the first installed package named in the SystemUpgrade array. If none is found it shows an
 * informational dialog. Otherwise it looks for an installed backup app listed in the syn_cit XML
 * resource, then either offers a choice between backup and update or launches the update directly.
 * The check methods store the chosen package and backup item in fields that startOTA and
 * startBackup read, so those launches rely on the checks having run first.
 */
package com.lenovo.serviceit.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lenovo.serviceit.R;
import unnamed.CustomDialog;

public class SystemUpdater {
	private static final String TAG = SystemUpdater.class.getSimpleName();
	private String mOtaAppPackageName;
	private XMLResParser.Item mBackupItem;
	private Context mContext;

	public SystemUpdater(Context context) {
		mContext = context;
	}

	public void checkUpdate() {
		Logger.d(TAG, "checkUpdate");
		if (checkOTAExist()) {
			if (checkBackupExist()) {
				showBackupPromptDialog();
			} else {
				startOTA();
			}
		} else {
			showNoOTADialog();
		}
	}

	/**
	 * Array order sets priority: the first installed package wins and is kept for startOTA.
	 */
	private boolean checkOTAExist() {
		boolean found = false;
		String[] pkgNames = mContext.getResources().getStringArray(R.array.SystemUpgrade);
		int length = pkgNames.length;
		for (int i = 0; i < length; i++) {
			String packageName = pkgNames[i];
			if (checkApplicationExist(packageName)) {
				mOtaAppPackageName = packageName;
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Stops at the first listed item whose package is installed, and mBackupItem keeps that item
	 * for startBackup.
	 */
	private boolean checkBackupExist() {
		boolean found = true;
		XMLResParser mXMLResParser = new XMLResParser(mContext);
		XMLResParser.RootData rootData = mXMLResParser.parser(R.xml.syn_cit);
		XMLResParser.Item[] items = rootData.getChildren(XMLResParser.Item.class, true);
		int length = items.length;
		for (int i = 0; i < length; i++) {
			XMLResParser.Item item = items[i];
			boolean isExist = checkApplicationExist(item.getAppPackageName());
			if (isExist) {
				mBackupItem = item;
				return found;
			}
		}
		found = false;
		return found;
	}

	private void startOTA() {
		openApplication(mOtaAppPackageName, "com.lenovo.intent.LenovoOtaClient");
		GAUtils.sendGAEvent(mContext, "Click", "System Update", "Update", null);

	}

	private void startBackup() {
		PackageManager packageManager = mContext.getPackageManager();
		// it's activity
		Intent intent = packageManager.getLaunchIntentForPackage(mBackupItem.getAppPackageName());
		if (intent != null) {
			if (!TextUtils.isEmpty(mBackupItem.getAppAction())) {
				ComponentName componentName = new ComponentName(mBackupItem.getAppPackageName(),
						mBackupItem.getAppAction());
				intent.setComponent(componentName);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);

			GAUtils.sendGAEvent(mContext, "Click", "System Update", "Backup", null);

		}
	}

	private void showBackupPromptDialog() {
		CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);
		builder.setTitle(R.string.main_system);
		builder.setMessage(R.string.system_upgrade_data_isbackup);
		// The negative button starts the update without backing up, and the positive button opens
		// the backup app.
		builder.setNegativeButton(R.string.systemupgrade, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startOTA();
			}
		});
		builder.setPositiveButton(R.string.databackup, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startBackup();
			}
		});
		builder.show();
	}

	private void showNoOTADialog() {
		CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);
		builder.setTitle(R.string.main_system);
		builder.setMessage(R.string.system_upgrade_ota_notexist);
		// The event is sent only when the user taps OK.
		builder.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GAUtils.sendGAEvent(mContext, "Click", "System Update", "Not support",
						null);
			}
		});
		builder.show();
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed; that
	 * exception is logged and the package is reported as absent.
	 */
	private boolean checkApplicationExist(String pkgName) {
		boolean installed = false;
		PackageInfo packageInfo = null;
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e(TAG, "exception : ", e);
		}
		if (packageInfo != null) {
			installed = true;
		}
		return installed;
	}

	/**
	 * Without a launch intent for the package, an empty intent with only the action set is started
	 * instead. FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
	 */
	private void openApplication(String pkgName, String action) {
		PackageManager packageManager = mContext.getPackageManager();
		Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
		if (intent == null) {
			intent = new Intent();
		}
		if (!TextUtils.isEmpty(action)) {
			intent.setAction(action);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
