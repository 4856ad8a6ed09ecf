/*
 * Fills a device-information screen with model, Android version, serial number, IMEI, sensor
 * count, phone number and network, hiding rows whose value is empty. initViews(View) binds the
 * views and creates the DeviceInfoLoader, then loadDeviceInfo fills them, bindListeners wires the
 * IMEI and sensor taps, and the fragment registers with EventBus, which onDestroy undoes. Without
 * phone-state permission the serial is skipped and a request is made with code 10; a grant reruns
 * loadDeviceInfo. Tapping the IMEI copies it to the clipboard and shows a short popup that a
 * background delay dismisses.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import com.lenovo.serviceit.ui.selfhelp.diagnose.DeviceInfoLoader;

import unnamed.DeviceInfoReader;
import unnamed.DiagnoseHardware;
import unnamed.FinishEvent;
import unnamed.TextFormatUtils;
import de.greenrobot.event.EventBus;
import unnamed.PermissionUtils;
import unnamed.SensorProvider;

@SuppressWarnings("deprecation")
public class DeviceInformationFragment extends HelpMvpBaseFragment {
    /**
     * Host activity saved in onAttach; used to finish on the Home button and to check isFinishing
     * before hiding the popup.
     */
    public Activity activity;

    public DeviceInfoLoader dataProvider;
    public TextView modelText, imeiText, androidVersionText, sensorListText, phoneNumberText, serialNumberText, networkText;
    /**
     * Non-null while the "copied" popup is showing; copyImeiToClipboard checks it so repeated taps
     * don't stack popups.
     */
    public PopupWindow copyPopup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_information;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        // Order matters: loadDeviceInfo writes into the views this call binds, and bindListeners
        // uses the dataProvider it creates.
        initViews();
        loadDeviceInfo();
        bindListeners();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Binds every text view and creates the data provider; must run before loadDeviceInfo and
     * bindListeners.
     */
    public final void initViews() {
        modelText = (TextView) findView(R.id.software_model);
        imeiText = (TextView) findView(R.id.software_imei);
        androidVersionText = (TextView) findView(R.id.software_android_version);
        sensorListText = (TextView) findView(R.id.software_sensor_list);

        phoneNumberText = (TextView) findView(R.id.phone_number_tv);
        serialNumberText = (TextView) findView(R.id.serial_number_tv);
        networkText = (TextView) findView(R.id.network_tv);

        dataProvider = new DeviceInfoLoader(context);
    }

    public final void bindListeners() {
        imeiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyImeiToClipboard();
            }
        });

        findView(R.id.sensor_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProvider.show(DiagnoseHardware.InfoSource.Sensor);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread by EventBus for each FinishEvent while the fragment is
     * registered; it asks the loader to dismiss.
     */
    public void onEventMainThread(FinishEvent event) {
        if (dataProvider != null) {
            dataProvider.dismiss();
        }
    }

    /**
     * Can run twice, once during view setup and again after a permission grant, so each step sets
     * text or visibility rather than adding to it.
     */
    public final void loadDeviceInfo() {
        modelText.setText(DeviceInfoReader.getModel());
        androidVersionText.setText(Build.VERSION.RELEASE);

        // Either permission is enough; the privileged one is passed as a plain string.
        if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                || PermissionUtils.hasPermission(getActivity(), "android.permission.READ_PRIVILEGED_PHONE_STATE")) {
            String serNum = null;
            // From Android P onward the serial row shows the unknown text instead of reading a
            // value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                serialNumberText.setText(R.string.battery_health_unknown);
            } else {
                try {
                    // Build.SERIAL is read only above N, that is from API 25 up to 27.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        serNum = Build.SERIAL;
                    } else {
                        // Older releases expose the serial only through the hidden SystemProperties class
                        @SuppressLint("PrivateApi") Class clazz = Class.forName("android.os.SystemProperties");
                        Method get = clazz.getMethod("get", String.class);
                        serNum = (String) (get.invoke(clazz, "ro.serialno"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    serNum = "";

                }
                serialNumberText.setText(serNum);
            }
        } else {
            // Request code 10 is matched in onRequestPermissionsResult; until a grant arrives the
            // serial row keeps its layout text.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,"android.permission.READ_PRIVILEGED_PHONE_STATE"}, 10);
        }

        // An empty or null IMEI hides the whole IMEI row, which also makes the copy tap
        // unreachable.
        if (TextUtils.isEmpty(DeviceInfoReader.getImei(context))) {
            findView(R.id.imei_dev).setVisibility(View.GONE);
        } else {
            imeiText.setText(TextFormatUtils.underlineWithColor(
DeviceInfoReader.getImei(context), context, R.color.main_text_color_green));
        }
        // Only the number of sensors is shown; tapping the sensor row asks the loader to show the
        // sensor source.
        sensorListText.setText(TextFormatUtils.underlineWithColor(
String.valueOf(SensorProvider.getSensors(context).size()), context, R.color.main_text_color_green));

        String phoneNumber = DeviceInfoReader.getPhoneNumber(context);
        // With no phone number, both the row and the divider below it are hidden.
        if (TextUtils.isEmpty(phoneNumber)) {
            findView(R.id.phone_number_rl).setVisibility(View.GONE);
            findView(R.id.divider_below_phone_number).setVisibility(View.GONE);
        } else {
            phoneNumberText.setText(phoneNumber);
        }

        String network = DeviceInfoReader.getNetwork(context);
        if (TextUtils.isEmpty(network)) {
            findView(R.id.network_rl).setVisibility(View.GONE);
        } else {
            networkText.setText(network);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            activity.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, so there is nothing to act on.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (requestCode == 10) {
            // Only the first entry, READ_PHONE_STATE, is checked; a grant reloads every field.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadDeviceInfo();
            }
        }
    }

    public final void copyImeiToClipboard() {
        if (copyPopup != null && copyPopup.isShowing()) {
            return;
        }

        // The IMEI is read back from the view, so copying depends on loadDeviceInfo having filled
        // it.
        String imei = imeiText.getText().toString().trim();
        if (TextUtils.isEmpty(imei)) {
            return;
        }

        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(imei);

        TextView popupText = new TextView(context);
        popupText.setText(getString(R.string.copy_text));
        popupText.setGravity(Gravity.CENTER);
        popupText.setTextColor(getResources().getColor(R.color.white));
        popupText.setPadding(0, 20, 0, 20);
        popupText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        copyPopup = new PopupWindow();

        copyPopup.setContentView(popupText);

        copyPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

        copyPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        copyPopup.setOutsideTouchable(false);

        copyPopup.setBackgroundDrawable(getResources().getDrawable(R.color.blue_light));

        // Placed 20 pixels below the IMEI text.
        copyPopup.showAsDropDown(imeiText, 0, 20);

        // Hide the "copied" hint again after a short delay
        new AsyncTask<String, String, String>() {
            @Override
            public String doInBackground(String... params) {
                // Sleeps 800 ms off the main thread; onPostExecute then runs on the main thread,
                // where the popup can be touched.
                SystemClock.sleep(800);
                return "";
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                // Skips dismissal when the host activity is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                dismissCopyPopup();
            }
        }.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
    }

    /**
     * Clears the field after dismissing so the next IMEI tap may show a new popup.
     */
    public final void dismissCopyPopup() {
        if (copyPopup != null && copyPopup.isShowing()) {
            copyPopup.dismiss();
            copyPopup = null;
        }
    }
}
