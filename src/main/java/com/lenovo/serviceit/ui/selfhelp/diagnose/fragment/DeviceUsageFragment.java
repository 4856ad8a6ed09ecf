/*
 * Device-usage screen that starts a CpuInfoLoader task once the view is set up, handing it the
 * activity's decor view, and opens a CpuInfoViewer when the CPU icon is tapped. onAttach must run
 * first, since initView reads the window from the saved activity. At most one task is held at a
 * time, and onDestroy cancels it with interruption; the Home button finishes the activity.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.fragment;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import java.util.concurrent.Executors;

import unnamed.CpuInfoLoader;
import unnamed.CpuInfoViewer;

@SuppressWarnings("deprecation")
public class DeviceUsageFragment extends HelpMvpBaseFragment {
    public Activity activity;

    public CpuInfoLoader cpuInfoTask;

    public View decorView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_information;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // Relies on activity having been set in onAttach; the decor view is handed to the loader
        // when the task starts.
        decorView = activity.getWindow().getDecorView();
        findViewById(R.id.software_iv_cpuinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CpuInfoViewer(context).show();
            }
        });
        startCpuInfoTask();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCpuInfoTask();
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

    public final void startCpuInfoTask() {
        // The null check keeps a second call from starting another task while one is held.
        if (cpuInfoTask == null) {
            cpuInfoTask = new CpuInfoLoader(context, decorView);
            // Runs on a new cached thread pool rather than AsyncTask's default serial executor;
            // the empty string is the task's single argument.
            cpuInfoTask.executeOnExecutor(Executors.newCachedThreadPool(), "");
        }
    }

    public final void cancelCpuInfoTask() {
        if (cpuInfoTask != null) {
            // Passing true lets the running background work be interrupted; clearing the field
            // allows a later start.
            cpuInfoTask.cancel(true);
            cpuInfoTask = null;
        }
    }
}
