/*
 * Shows counts of apps in four lists (provided, downloaded, run on start and running), each row
 * opening the matching list through DeviceInfoLoader when tapped. initView binds the views, hides
 * the running row when PermissionChecker says so, registers a package add/remove receiver, starts
 * an InstalledAppsLoader task and registers with EventBus. Each AppCountEvent fills one count and
 * swaps the progress view for the list; each PackageChangedEvent cancels and restarts the loader.
 * onDestroy unregisters the receiver, cancels the task and unregisters from EventBus.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.selfhelp.diagnose.receiver.PackageReceiver;

import java.util.concurrent.Executors;

import unnamed.AppCountEvent;
import unnamed.ArrayUtils;
import unnamed.DeviceInfoLoader;
import unnamed.DiagnoseModel;
import de.greenrobot.event.EventBus;
import unnamed.InstalledAppsLoader;
import unnamed.PackageChangedEvent;
import unnamed.PermissionChecker;

@SuppressWarnings("deprecation")
@Deprecated
public class InstalledAppsFragment extends HelpMvpBaseFragment {
    public Activity activity;
    public InstalledAppsLoader loadTask;
    /**
     * One text view per list type; each is filled only by an AppCountEvent of the matching type.
     */
    public TextView providedCountText, downloadedCountText, onStartCountText, runningCountText;

    public DeviceInfoLoader dataProvider;

    public PackageReceiver packageReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_install_software;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        providedCountText = (TextView) findViewById(R.id.provided_apps);
        downloadedCountText = (TextView) findViewById(R.id.downloaded_apps);
        onStartCountText = (TextView) findViewById(R.id.on_start_apps);
        runningCountText = (TextView) findViewById(R.id.running_apps);
        // When hidden, both the running row and its separator line go; the row's listener is still
        // attached below but the row cannot be tapped while gone.
        if (PermissionChecker.shouldHideRunningApps()) {
            findViewById(R.id.running_apps_dev).setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        dataProvider = new DeviceInfoLoader(context);
        findViewById(R.id.provided_apps_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProvider.show(DiagnoseModel.ListType.Provided);
            }
        });
        findViewById(R.id.downloaded_apps_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProvider.show(DiagnoseModel.ListType.Downloaded);
            }
        });
        findViewById(R.id.on_start_apps_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProvider.show(DiagnoseModel.ListType.OnStart);
            }
        });
        findViewById(R.id.running_apps_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProvider.show(DiagnoseModel.ListType.Running);
            }
        });
        registerPackageReceiver();
        startLoadTask();

        EventBus.getDefault().register(this);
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
        unregisterPackageReceiver();
        cancelLoadTask();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each AppCountEvent; every event hides the progress view and
     * shows the list, and a type outside the four changes only that visibility.
     */
    public void onEventMainThread(AppCountEvent event) {
        findViewById(R.id.progress).setVisibility(View.GONE);
        findViewById(R.id.app_list).setVisibility(View.VISIBLE);

        if (event.getType() == DiagnoseModel.ListType.Provided) {
            providedCountText.setText(ArrayUtils.highlight(String.valueOf(event.getCount()), context, R.color.main_text_color_green));
        } else if (event.getType() == DiagnoseModel.ListType.Downloaded) {
            downloadedCountText.setText(ArrayUtils.highlight(String.valueOf(event.getCount()), context, R.color.main_text_color_green));
        } else if (event.getType() == DiagnoseModel.ListType.OnStart) {
            onStartCountText.setText(ArrayUtils.highlight(String.valueOf(event.getCount()), context, R.color.main_text_color_green));
        } else if (event.getType() == DiagnoseModel.ListType.Running) {
            runningCountText.setText(ArrayUtils.highlight(String.valueOf(event.getCount()), context, R.color.main_text_color_green));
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

    /**
     * Any package change restarts counting from scratch: cancelling first clears loadTask so the
     * null check in startLoadTask lets a fresh task run.
     */
    public void onEventMainThread(PackageChangedEvent packageChangedEvent) {
        cancelLoadTask();
        startLoadTask();
    }

    /**
     * The null check stops a repeat call from registering a second receiver.
     */
    public final void registerPackageReceiver() {
        if (packageReceiver == null) {
            packageReceiver = new PackageReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a package: URI, so the filter needs this data scheme to
            // match them.
            filter.addDataScheme("package");
            context.registerReceiver(packageReceiver, filter);
        }
    }

    public final void unregisterPackageReceiver() {
        if (packageReceiver != null) {
            context.unregisterReceiver(packageReceiver);
            // Clearing the field lets a later register add it again and makes a second unregister
            // do nothing.
            packageReceiver = null;
        }
    }

    public final void startLoadTask() {
        // The null check keeps at most one loader task held at a time.
        if (loadTask == null) {
            loadTask = new InstalledAppsLoader(context);
            // Each start creates a new cached thread pool for this single task; the empty string
            // is its only argument.
            loadTask.executeOnExecutor(Executors.newCachedThreadPool(), "");
        }
    }

    public final void cancelLoadTask() {
        if (loadTask != null) {
            // Passing true may interrupt the worker thread; clearing the field lets the next start
            // create a fresh task.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

}
