/*
 * Shows device information: a DeviceInfoLoader task fills the layout through the activity's decor
 * view, and a button opens the CPU info screen. The owning activity is captured in onAttach and
 * must be set before initViews reads its window. startTask runs the loader only when none is held,
 * and onDestroy cancels it through cancelTask.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;

import java.util.concurrent.Executors;

import unnamed.CpuInfoLauncher;
import unnamed.DeviceInfoLoader;

public class DeviceUsageFragment extends HelpMvpBaseFragment {
  // 所有者Activity
  public Activity activity;
  public View decorView;

  public DeviceInfoLoader cpuInfoTask;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_information;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initViews(View root) {
    // 获取当前界面的DecorView
    decorView = activity.getWindow().getDecorView();

    findView(R.id.software_iv_cpuinfo).setOnClickListener(v -> {
      openCpuInfo(v);
    });

    startTask();
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onViewClick(View v) {

  }

  /**
   * 打开 CPU_INFO 项目
   *
   * @param view 实参
   */
  private void openCpuInfo(View view) {
    // 打开CPU模块
    new CpuInfoLauncher(context).launch();
  }

  public final void cancelTask() {
    if (cpuInfoTask != null) {
      // Passing true lets the running background work be interrupted. Dropping the reference lets
      // startTask create a fresh loader later.
      cpuInfoTask.cancel(true);
      cpuInfoTask = null;
    }
  }

  /**
   * 异步加载设备信息
   */
  public final void startTask() {
    if (cpuInfoTask == null) {
      cpuInfoTask = new DeviceInfoLoader(context, decorView);
      // Each start creates a new cached thread pool for the task.
      cpuInfoTask.executeOnExecutor(Executors.newCachedThreadPool(), "");
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cancelTask();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar home button closes the whole activity, and the item is still passed to the
    // superclass.
    if (android.R.id.home == id) {//ToolBar 左侧 返回键
      activity.finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
