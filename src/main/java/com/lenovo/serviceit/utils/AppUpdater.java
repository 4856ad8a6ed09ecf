/*
 * Checks a server for a newer app build and, when one exists, offers to download and install it.
 * checkUpdate records the silence flag, may show a cancellable loading dialog, then sends a GET
 * through HttpUtils. On success the JSON body becomes a Version whose versionCode is compared with
 * the installed version number; on failure a retry dialog appears unless the check is silent.
 * Accepting the new-version dialog downloads the package behind a progress dialog and passes the
 * file to PackageUtils.installApk. The two HttpHandler fields hold the in-flight requests so
 * Cancel buttons can stop them, and mSilence is read again when a retry re-runs the check.
 */
package com.lenovo.serviceit.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ServiceItApp;
import com.lenovo.serviceit.activity.MainActivity;
import com.lenovo.serviceit.domain.Version;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.RetryDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class AppUpdater {
	private static final String TAG = AppUpdater.class.getSimpleName();

	private Context mContext;
	/**
	 * Handle of the package download; the download dialog's Cancel button cancels it and sets it
	 * to null.
	 */
	private HttpHandler<File> mHttpHandler;
	/**
	 * Handle of the version query; cancelCheckUpdate cancels it and clears it.
	 */
	private HttpHandler<String> mCheckHandler;
	/**
	 * When true, the loading, retry and "no new version" dialogs are skipped, but a found update
	 * is still offered; retries reuse the same value.
	 */
	private boolean mSilence;
	/**
	 * Loading dialog of the current check, or null once dismissed.
	 */
	private CustomDialog mLoading;

	public AppUpdater(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Entry point: dialogs appear only for non-silent checks, and the request is sent either way.
	 */
	public void checkUpdate(boolean silence) {
		mSilence = silence;
		if(!mSilence) {
			showLoading();
		}

		getLatestVersion();
	}

	public void cancelCheckUpdate() {
		Logger.d(TAG, "cancelCheckUpdate");
		// Also asks the app-wide request queue to drop any requests tagged with this updater,
		// before stopping the HttpUtils query itself.
		ServiceItApp.mRequestQueue.cancelAll(this);
		if(mCheckHandler != null) {
			mCheckHandler.cancel();
			mCheckHandler = null;
		}
	}

	private void showLoading() {
		// Each call builds a fresh dialog and overwrites the field, so dismissLoading only reaches
		// the latest one.
		mLoading= new CustomDialog(mContext);
		mLoading.setTitle(R.string.check_text);
		mLoading.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelCheckUpdate();
			}
		});
		View view = View.inflate(mContext, R.layout.progress_dialog, null);
		TextView tv = (TextView) view.findViewById(R.id.progress_dialog_tv);
		tv.setText(R.string.check_latest_version);
		mLoading.setCustomView(view);
		mLoading.show();
	}

	private void dismissLoading() {
		if(mLoading != null) {
			mLoading.dismiss();
			mLoading = null;
		}
	}

	private void getLatestVersion() {
		// The analytics call passes action "Http Request", category "App Update" and label "App
		// Update", in sendGAEvent's argument order.
		GAUtils.sendGAEvent(mContext, GAUtils.GA_EVENT_ACTIVITY_HTTPREQUEST, GAUtils.GA_EVENT_CATEGORY_APP_UPDATE, GAUtils.GA_EVENT_ACTION_API_APP_UPDATE, null);

		Logger.d(TAG, "getLatestVersion");
		HttpUtils http = new HttpUtils();
		// The context is cast to FragmentActivity so the channel meta-data can be read; the
		// returned handle is stored so cancelCheckUpdate can stop the request.
		mCheckHandler = http.send(HttpRequest.HttpMethod.GET, getUpdateVersionUrl((FragmentActivity)mContext), new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				getLatestVersionSuccess(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				getLatestVersionFailure(msg);
			}
		});
	}

	private void getLatestVersionFailure(String error) {
		// The loading dialog is dismissed first, whether or not the check is silent.
		dismissLoading();
		
		if(!mSilence) {
			RetryDialog rd = new RetryDialog(mContext);
			try{
				// No dialog is shown on an activity that is finishing, and any exception from the
				// cast or the dialog is swallowed by the empty catch.
				if(((MainActivity) mContext).isFinishing()){
					return;
				} else {
					rd.showDialog(mContext.getString(R.string.network_error), mContext.getString(R.string.network_error_content), null, null, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Retry re-runs the whole check with the same silence flag, so the
							// loading dialog comes back for a user-initiated check.
							checkUpdate(mSilence);
						}
					});
				}
			}
			catch(Exception e){
				
            }
			
		}
	}

	private void getLatestVersionSuccess(String result) {
		dismissLoading();
		
		// The raw body goes through StringUtils.formatServerResponse before Gson parses it.
		String s = StringUtils.formatServerResponse(result);
		Version version = null;
		Logger.d(TAG, "onResponse: " + s);
		int curVersionNum = PackageUtils.getAppVersionNum(mContext);
		// Stays 0 if parsing or the integer conversion throws, which sends the flow to the
		// no-update branch unless the installed number is negative.
		int latestVersion = 0;

		try {
			Gson gson = new Gson();
			version = gson.fromJson(s, Version.class);
			Logger.d(TAG, "version: " + version.toString());

			// versionCode arrives as a string; non-numeric text throws NumberFormatException,
			// which is caught below. For example, installed 12 and server "15" offers the update,
			// while server "12" shows the "no new version" message.
			latestVersion = Integer.valueOf(version.getVersionCode());
		} catch(Exception e) {
			Logger.e(TAG, "onResponse", e);
		}

		Logger.d(TAG, "curVersionNum: " + curVersionNum + "; latestVersion: " + latestVersion);
		if(curVersionNum < latestVersion) {
			// A found update is offered even on silent checks, but only to a MainActivity that is
			// not finishing.
			if(mContext instanceof MainActivity && !((MainActivity) mContext).isFinishing()){
				showNewVersionDialog(version);
			} 
		} else {
			// The "up to date" message is shown only when the user asked for the check.
			if(!mSilence) {
				try{
					if(mContext!=null && !((MainActivity) mContext).isFinishing()){
						CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);  
						builder.setTitle(R.string.main_app);
						builder.setMessage(R.string.app_upgrade_no_new);
						builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {  

							@Override
							public void onClick(DialogInterface dialog, int which) {
								GAUtils.sendGAEvent(mContext, GAUtils.GA_EVENT_ACTIVITY_CLICK, GAUtils.GA_EVENT_CATEGORY_APP_UPDATE, "No update", null);
							}
						});  
						builder.show(); 
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}

	}

	/**
	 * Fills a custom layout with the installed version name, the new version's name and create
	 * time, and hides the release-note row when the note is null or empty.
	 */
	private void showNewVersionDialog(Version version) {
		if(mContext != null) {
			CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);
			View view = View.inflate(mContext, R.layout.app_have_new_version, null); 
			TextView curVersion = (TextView) view.findViewById(R.id.app_have_new_version_cur);
			curVersion.setText(PackageUtils.getAppVersionName(mContext));
			TextView newVersionName = (TextView) view.findViewById(R.id.app_have_new_version_name);
			newVersionName.setText(version.getVersionName());
			TextView newVersionTime = (TextView) view.findViewById(R.id.app_have_new_version_time);
			newVersionTime.setText(version.getCreateTime());
			if(TextUtils.isEmpty(version.getReleaseNote())) {
				view.findViewById(R.id.app_have_new_version_releasenote_ll).setVisibility(View.GONE);
			} else {
				TextView newVersionReleaseNote = (TextView) view.findViewById(R.id.app_have_new_version_releasenote);
				newVersionReleaseNote.setText(version.getReleaseNote());
			}

			builder.setView(view);
			builder.setTitle(R.string.found_new_version);
			builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {  

				@Override  
				public void onClick(DialogInterface dialog, int which) {
					// Yes starts the download from the server-supplied path, then records the
					// click.
					downloadPackage(version.getPath());
					GAUtils.sendGAEvent(mContext, GAUtils.GA_EVENT_ACTIVITY_CLICK, GAUtils.GA_EVENT_CATEGORY_APP_UPDATE, GAUtils.GA_EVENT_LABLE_YES, null);
				}  
			});  
			builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {  
				@Override  
				public void onClick(DialogInterface dialog, int which) {  
					GAUtils.sendGAEvent(mContext, GAUtils.GA_EVENT_ACTIVITY_CLICK, GAUtils.GA_EVENT_CATEGORY_APP_UPDATE, GAUtils.GA_EVENT_LABLE_NO, null);
				}  
			});
			builder.show();  
		}
	}

	private void downloadPackage(final String path) {
		View download = View.inflate(mContext, R.layout.download_progressbar, null);
		final ProgressBar progress = (ProgressBar) download.findViewById(R.id.download_progressbar_pb);
		final TextView downloadTv = (TextView) download.findViewById(R.id.download_progressbar_tv);
		CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);  
		builder.setTitle(R.string.downloading_app);
		builder.setView(download);
		builder.setCancelable(false);
		builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(mHttpHandler != null) {
					mHttpHandler.cancel();
					mHttpHandler = null;
				}
				
				GAUtils.sendGAEvent(mContext, GAUtils.GA_EVENT_ACTIVITY_CLICK, GAUtils.GA_EVENT_CATEGORY_APP_UPDATE, "Cancel", null);
			}
		});

		final CustomDialog dialog = builder.show();
		final String url = "https://" + path;
		// The target file name is fixed, so a retry writes into and resumes the same file.
		HttpUtils http = new HttpUtils();
		//设置断点续传
		mHttpHandler = http.download(url, Constants.APK_FILE_DIR + "serviceit.apk", true, true, new RequestCallBack<File>() {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				// Skips updates while the total size is unknown, which also avoids dividing by
				// zero.
				if(total <= 0) {
					return;
				}
				// The multiplication is done in long, so large sizes cannot overflow int. For
				// example, 2,500,000 of 10,000,000 bytes gives 25, shown as "25%".
				int percent = (int)(current * 100l / total);
				Logger.d(TAG, "onLoading: " + current + "/" + total);
				Logger.d(TAG, "percent: " + percent);

				progress.setProgress(percent);
				downloadTv.setText(percent + "%");
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				Logger.d(TAG, "onSuccess");
				dialog.dismiss();
				// The progress dialog is closed before the downloaded file is handed to the
				// installer.
				PackageUtils.installApk(mContext, responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Logger.d(TAG, "error message:: " + msg);
				Logger.e(TAG, "onFailure", error);
				dialog.dismiss();
				RetryDialog rd = new RetryDialog(mContext);
				rd.showDialog(mContext.getString(R.string.network_error), mContext.getString(R.string.network_error_content), null, null, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Retry calls downloadPackage again with the same path, which opens a new
						// progress dialog.
						downloadPackage(path);
					}
				});
			}
		});
	}

	/**
	 * Builds the latest-version query URL using the "channel" meta-data of the activity's application.
	 */
	private String getUpdateVersionUrl(FragmentActivity activity) {
		// Stays null if the lookup throws NameNotFoundException; the channel is then empty and the
		// query ends with "channel=" followed by nothing.
		ActivityInfo info = null;
		try {
			info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String s = "";
		if(info != null) {
			// The channel comes from the application's meta-data, reached through the activity's
			// ActivityInfo.
			s = info.applicationInfo.metaData.getString("channel");
		}

		Logger.d(TAG, "getUpdateVersionUrl: " + "https://support.example/us/en/api/esupportservice/getLatestVersion?channel=" + s);
		return "https://support.example/us/en/api/esupportservice/getLatestVersion?channel=" + s;
	}
}
