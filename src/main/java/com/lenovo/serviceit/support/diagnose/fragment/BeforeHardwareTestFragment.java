/*
 * Runs a timed automatic hardware check and also opens a manual hardware test screen. A quick-test
 * click checks location permission and the location providers; startTimer then schedules a
 * TimerTask that posts a message every 3 seconds to handler, which calls runTick. runCurrentStep
 * adds at most one StateHolder per tick to testItems and increments count for each failed check.
 * On each tick the list is pushed into BeforeHardwareViewModel, whose LiveData observers redraw
 * the result list and the summary. The static clickCount drives the step sequence and is reset by
 * finishAutoDiagnose and onDestroy.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.common.base.SimpleViewModel;
import com.lenovo.serviceit.databinding.FragmentBeforeHardwareTestBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.diagnose.ChildStatusAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CellularTest;
import unnamed.DiagnoseHardware;
import unnamed.DialogHelper;
import unnamed.GpsTest;
import unnamed.HelpPreferences;
import unnamed.LoadingDialog;
import unnamed.LocationSettingsDialog;
import unnamed.NetworkUtils;
import unnamed.PermissionDialog;
import unnamed.StateHolder;
import unnamed.TextFormatUtils;
import unnamed.WifiTest;

public class BeforeHardwareTestFragment extends CommonFragment<FragmentBeforeHardwareTestBinding> implements View.OnClickListener {
  /**
   * Rebuilt by startTimer for each run. The add*Check methods append to it, and runCurrentStep
   * publishes it to the view model.
   */
  public List<StateHolder> testItems = new ArrayList<>();
  /**
   * Static tick counter for the running automatic check, so it is shared by all instances.
   * finishAutoDiagnose and onDestroy reset it to 0.
   */
  public static int clickCount = 0;
  public SimpleViewModel commonViewModel;
  public BeforeHardwareViewModel beforeHardwareViewModel;
  /**
   * Static timestamp of the last accepted quick-test click, read and updated by isDebounced.
   */
  public static long lastClickTime = 0;
  public Context context;
  public BluetoothAdapter bluetoothAdapter;
  public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
  public LoadingDialog loadingDialog;
  public FragmentBeforeHardwareTestBinding binding;
  public WifiManager wifiManager;
  public ChildStatusAdapter mAdapter;
  public Handler handler;
  public Timer timer;
  public StateHolder mWIFIEntity;
  public StateHolder mCellularTestEntity;
  public StateHolder mBluetoothTestEntity;
  public StateHolder mGpsEntity;
  public StateHolder mAudioTestEntity;
  /**
   * Number of failed checks in the current run. startTimer resets it, and it becomes the issue
   * count when the run ends.
   */
  public int count = 0;
  public LocationManager manager = (LocationManager) HelpApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
  /**
   * Provider states are captured when the fragment is created and refreshed on each accepted
   * quick-test click. addBluetoothCheck and addGpsCheck read these cached values, not live ones.
   */
  public boolean gpsStatus2 = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  public boolean netWorkStatus = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

  @Override
  public void initObservers() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_before_hardware_test;
  }

  @Override
  public void initData() {
    commonViewModel = getActivityViewModel(SimpleViewModel.class);
    // 获取ViewModel实例
    beforeHardwareViewModel = getActivityViewModel(BeforeHardwareViewModel.class);
    // 权限申请并获取
    requestRuntimePermissions();
    // The first-run marker lives in the activity-scoped view model, so WifiTest, CellularTest and
    // GpsTest are started only once per view model. The later checks read static results that
    // these classes expose.
    if (TextUtils.isEmpty(beforeHardwareViewModel.getFirstRunFlag())){
      WifiTest wifiTest = new WifiTest(context, DiagnoseHardware.DiagnoseItem.Wifi);
      wifiTest.start();
      CellularTest cellularTest = new CellularTest(context, DiagnoseHardware.DiagnoseItem.CellularNetwork);
      cellularTest.start();
      GpsTest gps = new GpsTest(context, DiagnoseHardware.DiagnoseItem.Gps);
      gps.start();
      beforeHardwareViewModel.setFirstRunFlag("true");
    }

    // 观察LiveData
    beforeHardwareViewModel.testItemsLiveData.observe(this, this::onTestItemsChanged);
    // Both observers follow this fragment's lifecycle. Each setTestItems or setIssueCount call
    // redraws the list or the summary text.
    beforeHardwareViewModel.issueCountLiveData.observe(this, this::onIssueCountChanged);
    // Created with the no-argument constructor, so messages run on the looper of the thread that
    // calls initData. This is how ticks posted from the Timer thread reach runTick.
    handler = new Handler() {
      @Override
      public void handleMessage(final Message msg) {
        if (msg.what == 1) {
          runTick();
        }
      }
    };
    // The label is hidden when the stored last-run time formats to an empty string, but its text
    // is still set below.
    if (TextUtils.isEmpty(TextFormatUtils.formatDateTime(HelpPreferences.getLong2("before_hardware_update")))){
      binding.tvLastRunTime.setVisibility(View.GONE);
    }else {
      binding.tvLastRunTime.setVisibility(View.VISIBLE);
    }
    binding.tvLastRunTime.setText(context.getString(R.string.last_run_time) + TextFormatUtils.formatDateTime(HelpPreferences.getLong2("before_hardware_update")));

    // The cellular row is shown only with network available and the GPS row only with GPS
    // hardware, matching the steps that runCurrentStep includes.
    if (DiagnoseHardware.isNetworkAvailable(context)){
      binding.cellularItem.setVisibility(View.VISIBLE);
    }else {
      binding.cellularItem.setVisibility(View.GONE);
    }
    if (DiagnoseHardware.hasGps(context)){
      binding.gpsItem.setVisibility(View.VISIBLE);
    }else {
      binding.gpsItem.setVisibility(View.GONE);
    }
    refreshChildList();
    refreshAutoDiagnoseText();
  }

  @Override
  public void initViews(View root) {
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    binding.relHardwareDiagnostic.setOnClickListener(this);
    binding.tvQuickTest.setOnClickListener(this);
    // 初始化WifiManager
    wifiManager = (WifiManager) requireContext().getSystemService(Context.WIFI_SERVICE);
    binding.tvStatus.getText().toString().toUpperCase();
  }

  public final void refreshChildList() {
    if (beforeHardwareViewModel.getTestItems() != null) {
      // A fresh layout manager and adapter are attached on every call, so each tick rebuilds the
      // list from the view model's current list.
      binding.rvChildStatus.setLayoutManager(new LinearLayoutManager(getContext()));
      mAdapter = new ChildStatusAdapter(beforeHardwareViewModel.getTestItems());
      binding.rvChildStatus.setAdapter(mAdapter);
      binding.emptyIcon.setVisibility(View.GONE);
      binding.emptyHint.setVisibility(View.GONE);
    } else {
      binding.emptyIcon.setVisibility(View.VISIBLE);
      binding.emptyHint.setVisibility(View.VISIBLE);
    }
    // In portrait, the divider is hidden while there are no results and during tick 1, when the
    // list is still empty because that tick only enables Bluetooth.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
      if (beforeHardwareViewModel.getTestItems() != null) {
        if (clickCount == 1){
          binding.resultDivider.setVisibility(View.GONE);
        }else {
          binding.resultDivider.setVisibility(View.VISIBLE);
        }
      }else {
        binding.resultDivider.setVisibility(View.GONE);
      }
    }
  }

  public final void startTimer() {
    // Resets the issue tally and starts a new result list, so results from an earlier run are not
    // mixed in.
    count = 0;
    testItems = new ArrayList<>();
    timer = new Timer();
    // The first tick fires after 3 seconds and then every 3 seconds on the Timer's own thread.
    timer.scheduleAtFixedRate(new RefreshTask(), 3000, 3 * 1000);
    loadingDialog = LoadingDialog.showLoading(getActivity());
    // 记录本次运行时间
    HelpPreferences.putLong("before_hardware_update", System.currentTimeMillis());
    // The timestamp just saved is read back and shown as the last run time.
    if (TextUtils.isEmpty(TextFormatUtils.formatDateTime(HelpPreferences.getLong2("before_hardware_update")))){
      binding.tvLastRunTime.setVisibility(View.GONE);
    }else {
      binding.tvLastRunTime.setVisibility(View.VISIBLE);
    }
    binding.tvLastRunTime.setText(context.getString(R.string.last_run_time) + TextFormatUtils.formatDateTime(HelpPreferences.getLong2("before_hardware_update")));
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    int id = view.getId();
    if (id == R.id.rel_hardware_diagnostic) {
      HelpPreferences.putBoolean("before_hard", true);
      showConfigFragment();
      trackClick("manual");
    } else if (id == R.id.tv_quickTest) {
      // A click within one second of the last accepted click is ignored and is not tracked.
      if (isDebounced()) {
        return;
      }
      gpsStatus2 = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      netWorkStatus = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      // Without coarse location, a dialog asks for fine location and no run starts. With GPS
      // hardware, a run needs a connection and the GPS provider; without it, a connection and the
      // network provider. If these are not met, the location settings dialog is shown, and its
      // confirm button starts the run anyway.
      if (ContextCompat.checkSelfPermission(context, locationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
        new PermissionDialog().show(context, getPermissions()[0]);
      } else if (DiagnoseHardware.hasGps(context)) {
        if (NetworkUtils.isConnected(context) && gpsStatus2) {
          startTimer();
        } else {
          showPermissionDialog();
        }
      } else {
        if (NetworkUtils.isConnected(context) && netWorkStatus) {
          startTimer();
        } else {
          showPermissionDialog();
        }
      }
      // Tracked for every non-debounced click, including clicks that only showed a dialog.
      trackClick("auto");
    }
  }

  private void showConfigFragment() {
    Fragment fragment;
    // Portrait and landscape use different manual test fragments. Both receive the arguments held
    // in the shared SimpleViewModel when there are any.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
      fragment = new HardwareTestPortFragment();
    }else {
      fragment = new HardwareTestLandFragment();
    }
    Bundle bundle = commonViewModel.getArguments();
    if (bundle != null) {
      fragment.setArguments(bundle);
    }
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.flconfig, fragment, "TAG");
    // commitAllowingStateLoss lets the replace go through even after the activity has saved its
    // state, but that change is then not restored.
    transaction.commitAllowingStateLoss();
  }

  public String[] getPermissions() {
    return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};//放置所需权限
  }

  /**
   * Tick 1 only enables Bluetooth, and each later tick adds at most one check. It finishes on tick
   * 7 with network and GPS, on tick 6 with only one of them, otherwise on tick 5. The total is
   * clickCount - 2, e.g. 7 - 2 = 5.
   */
  public void runTick() {
    // Incremented first so that runCurrentStep sees the current tick number.
    clickCount++;
    runCurrentStep();
    if (clickCount != 1) {
      // Tick 1 only enables Bluetooth, so no progress is shown for it; tick 2, the first check,
      // shows 1.
      loadingDialog.updateProgress(String.valueOf(clickCount - 1));
    }
    if (DiagnoseHardware.isNetworkAvailable(context)){
      if (clickCount == (DiagnoseHardware.hasGps(context) ? 7 : 6)){
        finishAutoDiagnose(clickCount - 2);
      }
    }else if (DiagnoseHardware.hasGps(context)){
      if (clickCount == 6){
        finishAutoDiagnose(clickCount - 2);
      }
    }else {
      if (clickCount == 5){
        finishAutoDiagnose(clickCount - 2);
      }
    }
  }

  public final void finishAutoDiagnose(int index) {
    // Stops further ticks by dropping queued messages and cancelling the timer before the UI is
    // updated.
    handler.removeCallbacksAndMessages(null);
    timer.cancel();
    loadingDialog.dismiss();
    clickCount = 0;
    int maxSize = index;
    // count is stored as a string and parsed back. With 5 checks and 2 issues, useCount is 5 - 2 =
    // 3, and the text is formatted with 3 and 5.
    beforeHardwareViewModel.setIssueCount(String.valueOf(count));
    binding.autoResultLayout.setVisibility(View.VISIBLE);
    int i = Integer.parseInt(beforeHardwareViewModel.getIssueCount());
    int useCount = maxSize - i;
    binding.tvAutoDiagnostic.setText(String.format(context.getResources().getString(R.string.str_before_auto_diagnostic), useCount, maxSize));
    binding.tvFoundIssues.setText(String.format(context.getResources().getString(R.string.str_before_found_issues), beforeHardwareViewModel.getIssueCount()));
    // 未发现问题时设置应用内评价标志位
    if (TextFormatUtils.parseIntOrDefault(beforeHardwareViewModel.getIssueCount()) == 0) {
      HelpPreferences.putBoolean("show_in_app_review_after_before_hard", true);
    }
  }

  @SuppressLint("MissingPermission")
  public final void runCurrentStep() {
    if (clickCount == 1) {
      // Bluetooth is turned on here, at least one tick before addBluetoothCheck reads isEnabled.
      if (!bluetoothAdapter.isEnabled()) {
        bluetoothAdapter.enable();
      }
    }
    if (clickCount == 2) {
      addWifiCheck();
    }
    if (clickCount == 3) {
      // With network the order is Wi-Fi, cellular, Bluetooth, then GPS if present, then audio. Without network it is
      // Wi-Fi, Bluetooth, then GPS if present, then audio.
      if (DiagnoseHardware.isNetworkAvailable(context)) {
        addCellularCheck();
      } else {
        addBluetoothCheck();
      }
    }
    if (clickCount == 4) {
      if (DiagnoseHardware.isNetworkAvailable(context)) {
        addBluetoothCheck();
      } else {
        if (DiagnoseHardware.hasGps(context)){
          addGpsCheck();
        }else {
          addAudioCheck();
        }
      }
    }
    // With neither network nor GPS, audio was already added at tick 4, so tick 5 adds nothing and
    // runTick finishes on it.
    if (clickCount == 5) {
      if (DiagnoseHardware.isNetworkAvailable(context)) {
        if (DiagnoseHardware.hasGps(context)){
          addGpsCheck();
        }else {
          addAudioCheck();
        }
      }else {
        if (DiagnoseHardware.hasGps(context)){
          addAudioCheck();
        }
      }
    }
    if (DiagnoseHardware.isNetworkAvailable(context)){
      if (DiagnoseHardware.hasGps(context)){
        if (clickCount == 6){
          addAudioCheck();
        }
      }
    }
    // The same list object is pushed on every tick. setValue still notifies the observer each
    // time, even when no check was added.
    beforeHardwareViewModel.setTestItems(testItems);
  }

  // 添加WiFi测试项
  public final void addWifiCheck() {
    mWIFIEntity = new StateHolder();
    // Sort orders run from 0 to 4: Wi-Fi, cellular, Bluetooth, GPS, audio.
    mWIFIEntity.setSortOrder(0);
    mWIFIEntity.setTitle(context.getString(R.string.tv_text14));
    // With Wi-Fi on, the static WifiTest.testPassed decides the result; Wi-Fi off counts as an
    // issue. In every add*Check method, a flagged value of false goes with one increment of count.
    if (wifiManager.isWifiEnabled()) {
      WifiTest wifiTest = new WifiTest(context, DiagnoseHardware.DiagnoseItem.Wifi);
      if (WifiTest.testPassed) {
        mWIFIEntity.setFlagged(true);
      } else {
        mWIFIEntity.setFlagged(false);
        count++;
      }
    }else {
      mWIFIEntity.setFlagged(false);
      count++;
    }
    testItems.add(mWIFIEntity);
  }
  // 添加蓝牙测试项
  public final void addBluetoothCheck() {
    mBluetoothTestEntity = new StateHolder();
    mBluetoothTestEntity.setSortOrder(2);
    mBluetoothTestEntity.setTitle(context.getString(R.string.tv_text17));
    if (bluetoothAdapter.isEnabled()) {
      // An enabled adapter passes only if either location provider was enabled when gpsStatus2 and
      // netWorkStatus were last read.
      if (gpsStatus2 || netWorkStatus) {
        mBluetoothTestEntity.setFlagged(true);
      } else {
        mBluetoothTestEntity.setFlagged(false);
        count++;
      }
    } else {
      mBluetoothTestEntity.setFlagged(false);
      count++;
    }
    testItems.add(mBluetoothTestEntity);
  }

  // 添加蜂窝网络测试项
  public final void addCellularCheck() {
    // A ready SIM alone does not pass. With Wi-Fi enabled the cellular item counts as an issue;
    // otherwise the static CellularTest.testPassed decides.
    boolean q = DialogHelper.isSimReady(HelpApp.getInstance(), 0);
    mCellularTestEntity = new StateHolder();
    mCellularTestEntity.setSortOrder(1);
    mCellularTestEntity.setTitle(context.getString(R.string.tv_text15));
    if (q) {
      if (wifiManager.isWifiEnabled()) {
        mCellularTestEntity.setFlagged(false);
        count++;
      } else {
        CellularTest cellularTest = new CellularTest(context, DiagnoseHardware.DiagnoseItem.CellularNetwork);
        if (CellularTest.testPassed) {
          mCellularTestEntity.setFlagged(true);
        } else {
          mCellularTestEntity.setFlagged(false);
          count++;
        }
      }
    } else {
      mCellularTestEntity.setFlagged(false);
      count++;
    }
    testItems.add(mCellularTestEntity);
  }

  // 添加GPS定位测试项
  public final void addGpsCheck() {
    mGpsEntity = new StateHolder();
    mGpsEntity.setSortOrder(3);
    mGpsEntity.setTitle(context.getString(R.string.tv_text16));
    // Passes only with the GPS provider enabled and a non-zero static GpsTest.satelliteCount.
    if (gpsStatus2) {
      GpsTest gpsTest = new GpsTest(context, DiagnoseHardware.DiagnoseItem.Gps);
      if (GpsTest.satelliteCount == 0) {
        mGpsEntity.setFlagged(false);
        count++;
      } else {
        mGpsEntity.setFlagged(true);
      }
    } else {
      mGpsEntity.setFlagged(false);
      count++;
    }
    testItems.add(mGpsEntity);
  }

  // 添加音频测试项
  public final void addAudioCheck() {
    mAudioTestEntity = new StateHolder();
    mAudioTestEntity.setSortOrder(4);
    mAudioTestEntity.setTitle(context.getString(R.string.tv_text11));
    // Audio always passes here and never adds to count.
    mAudioTestEntity.setFlagged(true);
    testItems.add(mAudioTestEntity);
  }

  // 请求运行时权限
  public final void requestRuntimePermissions() {
    // On Android 12 and later the Bluetooth runtime permissions are requested; earlier versions
    // ask for location instead. Both use request code 1001.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      requestPermissions(
        new String[]{
          Manifest.permission.BLUETOOTH_SCAN,
          Manifest.permission.BLUETOOTH_ADVERTISE,
          Manifest.permission.BLUETOOTH_CONNECT,
        },
        1001);
    } else {
      requestPermissions(
        new String[]{
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION,
        },
        1001);
    }
  }

  // 判断是否在指定时间间隔内
  public boolean isDebounced() {
    long currentTimeMillis = System.currentTimeMillis();
    // Returns true within 1000 ms of the last accepted click. A rejected click leaves
    // lastClickTime unchanged, so tapping every half second is accepted about once per second.
    if (currentTimeMillis - lastClickTime < 1000) {
      return true;
    }
    lastClickTime = currentTimeMillis;
    return false;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Most methods use this field rather than requireContext, so they depend on onAttach having
    // run.
    this.context = context;
  }

  @Override
  public void onDestroy() {
    if (timer != null) {
      timer.cancel();
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    // clickCount is static, so it is reset here for the next instance to start at tick 1.
    clickCount = 0;
    super.onDestroy();
  }

  // 实现RefreshTask类，继承自TimerTask
  public class RefreshTask extends TimerTask {
    @Override
    public void run() {
      // Runs on the Timer thread and only forwards a what=1 message to handler, which calls
      // runTick on its looper.
      Message message = new Message();
      message.what = 1;
      handler.sendMessage(message);
    }
  }

  public final void trackClick(String variable) {
    // Double-brace initialisation creates an anonymous HashMap subclass that holds the two
    // parameters.
    HashMap<String, String> params = new HashMap<String, String>() {{
      put("option", variable);
      put("source", "auto_diagnose");
    }};
    AnalyticsMonitor.getInstance().uploadClickEvent("hardware_test", params);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The other methods draw into the binding assigned here.
    binding = FragmentBeforeHardwareTestBinding.inflate(getLayoutInflater());
    // 在这里设置binding.getRoot()即可
    return binding.getRoot();
  }

  public final void refreshAutoDiagnoseText() {
    // A null issue count means no run has finished in this view model, so the summary stays
    // hidden. The totals match finishAutoDiagnose: 5 with network and GPS, 4 with only one of
    // them, 3 with neither. For example, 1 issue with neither gives 2 of 3.
    if (beforeHardwareViewModel.getIssueCount() != null) {
      binding.autoResultLayout.setVisibility(View.VISIBLE);
      int issueCount = Integer.parseInt(beforeHardwareViewModel.getIssueCount());
      if (DiagnoseHardware.isNetworkAvailable(context)) {
        int total = DiagnoseHardware.hasGps(context) ? 5 : 4;
        binding.tvAutoDiagnostic.setText(String.format(context.getResources().getString(R.string.str_before_auto_diagnostic), total - issueCount, total));
      }else {
        if (DiagnoseHardware.hasGps(context)){
          int total = 4;
          binding.tvAutoDiagnostic.setText(String.format(context.getResources().getString(R.string.str_before_auto_diagnostic), total - issueCount, total));
        }else {
          int total = 3;
          binding.tvAutoDiagnostic.setText(String.format(context.getResources().getString(R.string.str_before_auto_diagnostic), total - issueCount, total));
        }
      }
      binding.tvFoundIssues.setText(String.format(context.getResources().getString(R.string.str_before_found_issues), beforeHardwareViewModel.getIssueCount()));
    } else {
      binding.autoResultLayout.setVisibility(View.GONE);
    }
  }

  public final void onTestItemsChanged(List<StateHolder> testItems) {
    // The new list is already in the view model, so the argument is not used.
    refreshChildList();
  }

  public final void onIssueCountChanged(String issueCount) {
    refreshAutoDiagnoseText();
  }

  public final void showPermissionDialog() {
    LocationSettingsDialog locationSettingsDialog = new LocationSettingsDialog();
    locationSettingsDialog.show(getContext());
    // The listener is set after show. Confirming starts the run even if location is still off,
    // then closes the dialog.
    locationSettingsDialog.setListener(view -> onDialogConfirm(locationSettingsDialog, view));
  }

  public final void onDialogConfirm(LocationSettingsDialog dialog, View view) {
    startTimer();
    dialog.dismiss();
  }
}
