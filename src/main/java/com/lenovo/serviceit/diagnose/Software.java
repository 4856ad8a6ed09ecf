/*
 * Builds the software-diagnostics panel and keeps it filled while it is visible. The constructor
 * inflates the layout, wires the click handlers and registers on the default EventBus. After that,
 * show and hide start and cancel one UpdateSoftwareViewTask that fills the view. Clicks open
 * AppListDialog with a DialogType or copy the IMEI, each sending an analytics event. Locale
 * changes and activity destruction hide the panel, and an InstallEvent restarts the task with its
 * update flag set. onDestroy must come last, since it drops the context and view.
 */
package com.lenovo.serviceit.diagnose;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.event.ActivityDestroy;
import com.lenovo.serviceit.diagnose.event.LocaleChanged;
import com.lenovo.serviceit.diagnose.utils.UpdateSoftwareViewTask;
import com.lenovo.serviceit.diagnose.widget.AppListDialog;
import unnamed.CpuInfoLauncher;
import com.lenovo.serviceit.diagnose.widget.DiagnoseFragment;
import unnamed.InstallEvent;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executors;

public class Software extends DiagnoseFragment implements OnClickListener {

    /**
     * Chooses which list AppListDialog shows; onClick passes every value except CpuInfo.
     */
    public enum DialogType {

        Sensor, Provided, Downloaded, OnStart, Running, CpuInfo
    }

    private final static String TAG = Software.class.getSimpleName();
    private TextView tvsoftwareImei;
    /**
     * Popup holding the "copied" hint, or null when none is on screen; copyIMEI reads this to
     * refuse a second hint while one shows.
     */
    private PopupWindow popupWindow;
    /**
     * The running fill task, or null; startUpdateTask only launches while this is null, so at most
     * one task runs from this panel.
     */
    private UpdateSoftwareViewTask mUpdateTask;
    /**
     * True until the first task is launched, then false for good, so only the first
     * UpdateSoftwareViewTask is told it is the initial load.
     */
    private boolean mIsInit = true;

    public Software(Context context, LayoutInflater inflater) {
        long time = System.currentTimeMillis();
        mContext = context;
        // Inflated with no parent, so the caller must attach the view returned by getView.
        mView = inflater.inflate(R.layout.self_view_software, null);
        initView();

        // Registration lets the onEventMainThread handlers below receive posts on the main thread;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        Logger.d(TAG, "Software constructor: " + (System.currentTimeMillis() - time));
    }

    @Override
    public View getView() {
        return mView;
    }

    /**
     * Binds the IMEI text and six clickable views to this listener; ids not wired here never reach
     * onClick.
     */
    private void initView() {
        long startTime = System.currentTimeMillis();
        tvsoftwareImei = (TextView) mView.findViewById(R.id.software_imei);
        tvsoftwareImei.setOnClickListener(this);
        mView.findViewById(R.id.software_iv_cpuinfo).setOnClickListener(this);
        mView.findViewById(R.id.sensor_dev).setOnClickListener(this);
        mView.findViewById(R.id.btn_software_3rd_software).setOnClickListener(this);
        mView.findViewById(R.id.btn_software_system_software).setOnClickListener(this);
        mView.findViewById(R.id.btn_software_power_on_software).setOnClickListener(this);
        mView.findViewById(R.id.btn_software_running_apps).setOnClickListener(this);
        Logger.d(TAG, "initSoftwareView: " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        // Each list button maps to one DialogType, while the CPU icon launches CpuInfoLauncher
        // instead of a dialog; ids with no case do nothing.
        switch (v.getId()) {
            case R.id.software_imei:
                copyIMEI();
                break;
            case R.id.sensor_dev:
                AppListDialog.showDialog(mContext, DialogType.Sensor);
                GAUtils.sendGAEvent(mContext, "Popup", "Software Diagnostics", "Sensor List", null);
                break;
            case R.id.software_iv_cpuinfo:
                new CpuInfoLauncher(mContext).launch();
                GAUtils.sendGAEvent(mContext, "Popup", "Software Diagnostics", "CPU details", null);
                break;
            case R.id.btn_software_system_software:
                AppListDialog.showDialog(mContext, DialogType.Provided);
                GAUtils.sendGAEvent(mContext, "Popup", "Software Diagnostics", "AppList Provided", null);
                break;
            case R.id.btn_software_3rd_software:
                AppListDialog.showDialog(mContext, DialogType.Downloaded);
                GAUtils.sendGAEvent(mContext, "Popup", "Software Diagnostics", "AppList Downloaded", null);
                break;
            case R.id.btn_software_power_on_software:
                AppListDialog.showDialog(mContext, DialogType.OnStart);
                GAUtils.sendGAEvent(mContext, "Popup", "Software Diagnostics", "AppList Startup", null);
                break;
            case R.id.btn_software_running_apps:
                AppListDialog.showDialog(mContext, DialogType.Running);
                GAUtils.sendGAEvent(mContext, "Popup", "Software Diagnostics", "AppList Running", null);
                break;
        }
    }

    @SuppressLint("NewApi")
    private void copyIMEI() {
        // A hint is only made when none is showing, so repeated taps during the 800 ms display
        // neither copy again nor stack popups.
        if (popupWindow == null || !popupWindow.isShowing()) {
            GAUtils.sendGAEvent(mContext, "Copy", "Software Diagnostics", "Copy IMEI", null);
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tvsoftwareImei.getText().toString());

            TextView tv = new TextView(mContext);
            tv.setText(mContext.getString(R.string.copy_text));
            tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setPadding(0, 20, 0, 20);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);

            popupWindow = new PopupWindow();
            popupWindow.setContentView(tv);
            popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));

            // Offsets 3 and -90 move the hint right and up from the IMEI text's lower edge, so it
            // lands over the text rather than below it.
            popupWindow.showAsDropDown(tvsoftwareImei, 3, -90, Gravity.TOP | Gravity.START);

            // hide the "copied" hint again after a short delay
            new AsyncTask<String, String, String>() {
                protected String doInBackground(String... params) {
                    SystemClock.sleep(800);
                    return "";
                }

                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    // The cast requires mContext to be an Activity; the finishing check skips
                    // dismissing a popup whose window is already going away.
                    if (!((Activity) mContext).isFinishing()) {
                        dismissPopupWindow();
                    }
                }
            }.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{});
        }
    }

    /**
     * Clearing popupWindow after dismissing lets copyIMEI show a new hint later.
     */
    private void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void show() {
        startUpdateTask(false);
    }

    @Override
    public void hide() {
        dismissPopupWindow();
        cancelUpdateTask();
    }

    /**
     * isUpdate is true only on the InstallEvent path, and mIsInit is read before being cleared:
     * the first show passes (false, true), a later show after hide passes (false, false).
     */
    private void startUpdateTask(boolean isUpdate) {
        if (mUpdateTask == null) {
            mUpdateTask = new UpdateSoftwareViewTask(mContext, mView, isUpdate, mIsInit);
            mUpdateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
            mIsInit = false;
        }
    }

    /**
     * Cancels with interruption and forgets the task, so the next startUpdateTask can start a
     * fresh one.
     */
    private void cancelUpdateTask() {
        Logger.d(TAG, "cancelUpdateTask: " + mUpdateTask);
        if (mUpdateTask != null) {
            mUpdateTask.cancel(true);
            mUpdateTask = null;
        }
    }

    public void onEventMainThread(LocaleChanged event) {
        Logger.d(TAG, "LocaleChanged");
        hide();
    }

    public void onEventMainThread(ActivityDestroy event) {
        Logger.d(TAG, "ActivityDestroy");
        hide();
    }

    public void onEventMainThread(InstallEvent packageStatus) {
        Logger.d(TAG, "packageStatus.packageName:" + packageStatus.packageName);
        // Cancelling first is needed because startUpdateTask does nothing while a task is held, so
        // a running task would otherwise block the refresh.
        cancelUpdateTask();
        startUpdateTask(true);
    }

    /**
     * After this, mContext and mView are null, so a later show, click or event would fail; call it
     * after hide.
     */
    public void onDestroy() {
        mContext = null;
        mView = null;
        tvsoftwareImei = null;
        EventBus.getDefault().unregister(this);
    }
}
