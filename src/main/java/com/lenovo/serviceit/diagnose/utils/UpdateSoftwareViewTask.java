/*
 * Fills a device-diagnostics panel (model, IMEI, OS build, root status, sensor count, CPU, RAM,
 * ROM, SD card and four app counts) from a background AsyncTask. doInBackground binds the views
 * into a ViewHolder, gathers the app counts and posts them, with CPU and sensor figures, as
 * messages to initSoftwareHanlder, which writes every view on its own thread. In full mode it
 * sends one init message and then a CPU update every second until cancelled. In update mode it
 * refreshes only the four app-count rows and returns at once. updateSdCard shows or hides the
 * external SD card block depending on whether a mounted volume is found.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.Software;
import com.lenovo.serviceit.support.diagnose.widget.CompassProgress;
import unnamed.StorageVolumes;
import unnamed.VolumeInfo;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PackageUtils;
import com.lenovo.serviceit.utils.PhoneInfoUtils;
import com.lenovo.serviceit.utils.StringUtils;

import java.util.HashMap;

/**
 * The String parameters are ignored and the result is always an empty string, because all output
 * reaches the views through initSoftwareHanlder messages.
 */
public class UpdateSoftwareViewTask extends AsyncTask<String, String, String> {

	private static final String TAG = "UpdateSoftwareViewTask";
	/**
	 * MSG_SOFTWARE_VIEW_INIT carries the CPU percent in arg1, the sensor count in arg2 and the
	 * app-count array in obj. MSG_SOFTWARE_VIEW_UPDATE carries only the CPU percent in arg1.
	 * MSG_UPDATE_APP carries only the app-count array in obj.
	 */
	private static final int MSG_SOFTWARE_VIEW_INIT = 1;
	private static final int MSG_SOFTWARE_VIEW_UPDATE = 2;
	private static final int MSG_UPDATE_APP = 3;
	private View mSoftwareView;
	private Context mContext;
	/**
	 * True binds and refreshes only the four app-count rows; false fills the whole panel and
	 * starts the per-second CPU loop.
	 */
	private boolean mIsUpdate;
    /**
     * Used only in onPreExecute to decide whether the top spinner appears; the handler hides it
     * again on the first message.
     */
    private boolean mIsInit;

	public UpdateSoftwareViewTask(Context context, View software, boolean update, boolean isInit) {
		mContext = context;
		mSoftwareView = software;
		mIsUpdate = update;
		mIsInit = isInit;
	}
	
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	    mSoftwareView.findViewById(R.id.top_progress).setVisibility(mIsInit ? View.VISIBLE : View.GONE);
	}
	
	@Override
	protected String doInBackground(String... params) {
		if (!isCancelled()) {
		    // The holder is created and bound before any message is sent, so every handler case
		    // finds the views it needs already looked up.
		    mViewHolder = new ViewHolder();
		    mViewHolder.initView(mIsUpdate);
			// Array order matters: indices 0 to 3 (Provided, Downloaded, OnStart, Running) are
			// read by the handler into systemApps, userApps, powerOnApps and runningApps. Each
			// count is rendered as a red link string.
			SpannableString systemApp = StringUtils.getLinkStr(String.valueOf(
                    PackageUtils.getAppCount(mContext, Software.DialogType.Provided)), mContext, R.color.dialog_red);
			SpannableString appCount = StringUtils.getLinkStr(
			        String.valueOf(PackageUtils.getAppCount(mContext, Software.DialogType.Downloaded)), mContext, R.color.dialog_red);
			SpannableString powerOnApp = StringUtils.getLinkStr(
                    String.valueOf(PackageUtils.getAppCount(mContext, Software.DialogType.OnStart)), mContext, R.color.dialog_red);
			SpannableString runningApps = StringUtils.getLinkStr(
                    String.valueOf(PackageUtils.getAppCount(mContext, Software.DialogType.Running)), mContext, R.color.dialog_red);
			SpannableString[] systemAppCount = new SpannableString[] {systemApp, appCount, powerOnApp, runningApps };
			if (!mIsUpdate) {
				// CPU info is read once before the first percentage sample is taken for the init
				// message.
				CPUUtils.readCPUInfo();
				int sensorSize = SensorUtils.getAllSensorType(mContext).size();
				int cupSpeedPer = CPUUtils.getCpuPercent();
				initSoftwareHanlder.sendMessage(initSoftwareHanlder.obtainMessage(MSG_SOFTWARE_VIEW_INIT, cupSpeedPer, sensorSize, systemAppCount));
				// Refresh the CPU usage every second until the task is cancelled
				while (true) {
					try {
						// cancel(true) interrupts the sleep and ends the loop at once.
						// cancel(false) is noticed only after the current sleep, so it takes up to
						// about one second. Until then doInBackground never returns, so
						// onPostExecute runs only after cancellation.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						break;
					}
					if (isCancelled()) {
						break;
					}
					cupSpeedPer = CPUUtils.getCpuPercent();
					// arg2 is sent as 0 and is not read by the update case.
					initSoftwareHanlder.sendMessage(initSoftwareHanlder.obtainMessage(MSG_SOFTWARE_VIEW_UPDATE, cupSpeedPer, 0));
				}
			} else {
				initSoftwareHanlder.sendMessage(initSoftwareHanlder.obtainMessage(MSG_UPDATE_APP, systemAppCount));
			} 
		}
		
		return "";
	}
	
	
	@Override
	protected void onPostExecute(String result) {
	    super.onPostExecute(result);
	}


	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this task, because
	 * this is a field initializer. The task must therefore be built on the UI thread so that these
	 * view writes run there.
	 */
	Handler initSoftwareHanlder = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Logger.d(TAG, "msg.what: " + msg.what);
			long start = System.currentTimeMillis();
			ProgressBar topProgressBar = (ProgressBar) mSoftwareView
			        .findViewById(R.id.top_progress);
			// Every message type hides the spinner, so it disappears on the first message in
			// either mode.
			topProgressBar.setVisibility(View.GONE);
			
			String[] romInfo;
			// Storage figures are re-read on every message, including each one-second update, so
			// ROM and SD values refresh as often as the CPU value.
			romInfo = StorageUtils.getRomMemry(mContext);
            String[] romInfoToUse = StorageUtils.getRomMemry(mContext);
			String[] sdCardInfo = StorageUtils.getSDCardMemory(mContext);
			HashMap<String, VolumeInfo> sdcardMap = StorageVolumes.getStorageVolumes(mContext);
			VolumeInfo externalSdcard = sdcardMap.get("external");
			int cupSpeedPer = msg.arg1;
			int percent = 0;
			// If sdCardInfo has fewer than three entries or index 2 is not numeric, the exception
			// is swallowed and the SD gauge gets 0.
			try{
				percent = StringUtils.parseInt(sdCardInfo[2]);
			} catch (Exception e) {}
			
			switch (msg.what) {
			case MSG_SOFTWARE_VIEW_INIT:
			    mViewHolder.model.setText(android.os.Build.MODEL);
			    String deviceId = PhoneInfoUtils.getDeviceId(mContext);
			    // The IMEI row is hidden when the device ID is empty or equals the fifteen-zero
			    // value; otherwise the ID is shown as a link string.
			    if (TextUtils.isEmpty(deviceId) || "000000000000000".equals(deviceId)) {
			        mViewHolder.imeiDev.setVisibility(View.GONE);
			    } else {
			        mViewHolder.imei.setText(StringUtils.getLinkStr(deviceId, mContext));
				}
			    mViewHolder.hardVersion.setText(android.os.Build.VERSION.INCREMENTAL);
			    mViewHolder.androidVersion.setText(android.os.Build.VERSION.RELEASE);
			    mViewHolder.isRooted.setText(RootUtils.isRootAvailable() ? 
			            R.string.yes : R.string.no);
			    mViewHolder.sensorList.setText(StringUtils.getLinkStr(String.valueOf(msg.arg2), mContext));
			    mViewHolder.topRate.setText(String.valueOf(CPUUtils
			        .getMaxCpuFreq(mContext)));
			    mViewHolder.occupacyRate.setText(String.valueOf(cupSpeedPer)
			                + "%");
			    mViewHolder.rom.setText(romInfoToUse[0]);
			    mViewHolder.romCanUse.setText(romInfoToUse[1]);
				
			    mViewHolder.sdcard.setText(sdCardInfo[0]);
			    mViewHolder.sdcardTv.setText(sdCardInfo[1]);
			    mViewHolder.ram.setText(StorageUtils.getTotalMemory(mContext));
			    mViewHolder.ramCanUse.setText(StorageUtils
			                .getUsedMemory(mContext));
				
          	    // This cast relies on the init message's obj being the four-element array built in
          	    // doInBackground.
          	    SpannableString[] appStrs = (SpannableString[]) msg.obj;
				
		        mViewHolder.systemApps.setText(appStrs[0]);
		        mViewHolder.userApps.setText(appStrs[1]);
		        mViewHolder.powerOnApps.setText(appStrs[2]);
				
		        mViewHolder.runningApps.setText(appStrs[3]);

			    mViewHolder.cpuSpeed.setProgress(cupSpeedPer);
			    mViewHolder.ramCanUseTv.setText(String.valueOf(StorageUtils
			                .getRamPercent(mContext))
			                + "%");
			    mViewHolder.ramPercent.setProgress(StorageUtils
			                .getRamPercent(mContext));

			    // romInfo[2] is the ROM percentage: it is shown with a percent sign and also
			    // parsed for the gauge, so "42" becomes the text "42%" and a progress of 42.
			    mViewHolder.romCanUseTv.setText(romInfo[2] + "%");
			    mViewHolder.romPercent.setProgress(StringUtils.parseInt(romInfo[2]));
				
			    mViewHolder.sdcardPercent.setProgress(percent);
				
			    updateSdCard(sdCardInfo, externalSdcard);
				break;
			// Only the changing figures (CPU, RAM, ROM, SD) are refreshed; model, IMEI, versions,
			// root status and sensor count keep the values set by the init message.
			case MSG_SOFTWARE_VIEW_UPDATE:
			    mViewHolder.occupacyRate.setText(String.valueOf(cupSpeedPer)
			                + "%");
			    mViewHolder.ramCanUse.setText(StorageUtils
			                .getUsedMemory(mContext));
			    mViewHolder.romCanUse.setText(romInfoToUse[1]);
			    mViewHolder.sdcardTv.setText(sdCardInfo[1]);
			    updateSdCard(sdCardInfo, externalSdcard);
				
			    mViewHolder.ramCanUseTv.setText(String.valueOf(StorageUtils
			                .getRamPercent(mContext))
			                + "%");
			    mViewHolder.ramPercent.setProgress(StorageUtils
			                .getRamPercent(mContext));
			    mViewHolder.romCanUseTv.setText(romInfo[2] + "%");
			    mViewHolder.romPercent.setProgress(StringUtils.parseInt(romInfo[2]));
			    mViewHolder.cpuSpeed.setProgress(cupSpeedPer);
			    mViewHolder.sdcardPercent.setProgress(percent);
				break;
			// Only the four app rows are touched, because they are the only views bound when the
			// holder was initialised in update mode.
			case MSG_UPDATE_APP:
			    SpannableString[] appCount = (SpannableString[]) msg.obj;
				
			    mViewHolder.systemApps.setText(appCount[0]);
			    mViewHolder.userApps.setText(appCount[1]);
			    mViewHolder.powerOnApps.setText(appCount[2]);
			    mViewHolder.runningApps.setText(appCount[3]);
			    break;
			}
            Logger.d(TAG, "initSoftwareHanlder: " + (System.currentTimeMillis() - start));
            Logger.d(TAG, "task: " + this);
		}
	};
      
	/**
	 * The storage block is hidden when there is no external volume, when it is unmounted, or when
	 * its storage query returns an empty array. Otherwise it shows the sizes and the usage bar.
	 */
	private void updateSdCard(String[] sdCardInfo, VolumeInfo externalSdcard) {
		//手机上没有SDCard
		if (externalSdcard != null) {
			if (!externalSdcard.isMounted()) {
			mViewHolder.storageParent.setVisibility(
					View.GONE);
			} else {
				String[] externalStorage = StorageUtils.getStorageSdcardRunning(externalSdcard.getMountPoint(), mContext);
				// Index 0 fills storageSdcard, index 1 fills storageSdcardTv and index 2 is the
				// usage percent parsed below.
				if (externalStorage.length > 0) {
					mViewHolder.storageParent.setVisibility(
                            View.VISIBLE);
					mViewHolder.storageSdcardTv.setText(externalStorage[1]);
					mViewHolder.storageSdcard.setText(externalStorage[0]);
				} else {
					mViewHolder.storageParent.setVisibility(
                            View.GONE);
				} 

				// An empty array or a non-numeric index 2 throws here, and the exception is
				// swallowed, so the bar keeps its previous progress.
				try {
				    mViewHolder.storageProgress.setProgress(StringUtils.parseInt(externalStorage[2]));
				} catch (Exception e) {}
			} 
		} else {
			//没有SDCard
			mViewHolder.storageParent.setVisibility(View.GONE);
		}

	}
	
	private ViewHolder mViewHolder;
	/**
	 * Holds the views looked up from mSoftwareView. Which fields are non-null depends on the mode
	 * passed to initView.
	 */
	public class ViewHolder {
		public TextView model;
		public TextView imei;
		public View imeiDev;
		public TextView hardVersion;
		public TextView androidVersion;
		public TextView isRooted;
		public TextView sensorList;
		public TextView topRate;
		public TextView occupacyRate;
		public TextView ram;
		public TextView ramCanUse;
		public TextView rom;
		public TextView romCanUse;
		public TextView sdcard;
		public TextView sdcardTv;
		
		public TextView systemApps;
		public TextView userApps;
		public TextView powerOnApps;
		public TextView runningApps;

		public CompassProgress cpuSpeed;
		public CompassProgress ramPercent;
		public CompassProgress romPercent;
		public TextView ramCanUseTv;
		public TextView romCanUseTv;
		public ProgressBar sdcardPercent;
		public RelativeLayout storageParent;
		public TextView storageSdcardTv;
		public TextView storageSdcard;
		public ProgressBar storageProgress;
		
		/**
		 * In update mode only the four app-count views are bound and every other field stays null.
		 * Otherwise every field is bound, the app views through initAppView.
		 */
		public void initView(boolean isUpdate) {
			if (isUpdate) {
				initAppView();
			} else {
				model = (TextView) mSoftwareView
						.findViewById(R.id.software_model);
				imei = (TextView) mSoftwareView.findViewById(R.id.software_imei);
				imeiDev = mSoftwareView.findViewById(R.id.imei_dev);
				hardVersion = (TextView) mSoftwareView
						.findViewById(R.id.software_hard_version);
				androidVersion = (TextView) mSoftwareView
						.findViewById(R.id.software_android_version);
				isRooted = (TextView) mSoftwareView
						.findViewById(R.id.software_is_rooted);
				sensorList = (TextView) mSoftwareView
						.findViewById(R.id.software_sensor_list);
				topRate = (TextView) mSoftwareView
						.findViewById(R.id.software_top_rate);
				
				occupacyRate = (TextView) mSoftwareView
						.findViewById(R.id.software_occupancy_rate_tv);
				ram = (TextView) mSoftwareView
						.findViewById(R.id.software_ram);
				ramCanUse = (TextView) mSoftwareView
						.findViewById(R.id.software_ram_can_use);
				rom = (TextView) mSoftwareView.findViewById(R.id.software_rom);
				romCanUse = (TextView) mSoftwareView
						.findViewById(R.id.software_rom_can_use);
				sdcard = (TextView) mSoftwareView.findViewById(R.id.software_sdcard);
				sdcardTv = (TextView) mSoftwareView.findViewById(R.id.software_sdcard_tv);

				initAppView();
				
		       romCanUseTv = (TextView) mSoftwareView.findViewById(R.id.software_romcanuse);
		       ramCanUseTv = (TextView) mSoftwareView
                        .findViewById(R.id.software_ramcanuse);
				cpuSpeed = (CompassProgress) mSoftwareView.findViewById(R.id.software_iv_cpuspeed);
				ramPercent = (CompassProgress) mSoftwareView.findViewById(R.id.software_iv_ram);
				romPercent = (CompassProgress) mSoftwareView.findViewById(R.id.software_iv_rom);
				sdcardPercent = (ProgressBar) mSoftwareView.findViewById(R.id.software_sdcard_pb);
				
				storageParent = (RelativeLayout) mSoftwareView.findViewById(R.id.storage_sdcard_rl);
				storageSdcardTv = (TextView) mSoftwareView.findViewById(R.id.storage_software_sdcard_tv);
				storageSdcard = (TextView) mSoftwareView.findViewById(R.id.storage_software_sdcard);
				storageProgress = (ProgressBar) mSoftwareView.findViewById(R.id.storage_software_sdcard_pb);
			}
		}
		
		private void initAppView() {
			systemApps = (TextView) mSoftwareView
                        .findViewById(R.id.software_system_software);
			userApps = (TextView) mSoftwareView
                        .findViewById(R.id.software_3rd_software);
			powerOnApps = (TextView) mSoftwareView
                        .findViewById(R.id.software_power_on_software);
			runningApps = (TextView) mSoftwareView
                        .findViewById(R.id.software_running_apps);
		}
	}
 }
