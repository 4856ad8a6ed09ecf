/*
 * Shows how many installed apps fall under each DiagnoseHardware.InfoSource: Provided, Downloaded,
 * OnStart and Running. An AppsTask started in initViews runs on a cached thread pool. Its results
 * arrive as AppsCountEvent on EventBus and fill the four TextViews, while an AppsRefreshEvent
 * cancels and restarts the task. A PackageReceiver listens for app installs and removals while the
 * fragment lives, and tapping a row asks AppCollector to collect the matching source. onDestroy
 * unregisters the receiver, cancels the task and unregisters from EventBus, undoing what initViews
 * set up.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.support.diagnose.receiver.PackageReceiver;

import java.util.concurrent.Executors;

import unnamed.AppCollector;
import unnamed.AppsCountEvent;
import unnamed.AppsRefreshEvent;
import unnamed.AppsTask;
import unnamed.DiagnoseHardware;
import de.greenrobot.event.EventBus;
import unnamed.PermissionUtils;
import unnamed.TextFormatUtils;

public class InstalledAppsFragment extends HelpMvpBaseFragment {



    public TextView providedAppsText;
    public TextView downloadedAppsText;
    public TextView onStartAppsText;
    public TextView runningAppsText;
    public AppsTask appsTask;

    public PackageReceiver packageReceiver;
    public AppCollector appCollector;
    /**
     * Set from onAttach; it is the activity the home menu item finishes.
     */
    public Activity activity;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_install_software;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View rootView) {
        providedAppsText = (TextView) findView(R.id.provided_apps);
        downloadedAppsText = (TextView) findView(R.id.downloaded_apps);
        onStartAppsText = (TextView) findView(R.id.on_start_apps);
        runningAppsText = (TextView) findView(R.id.running_apps);

        // When the permission flow is enabled, the running-apps row and its separator line are
        // hidden, so no Running count is shown.
        if (PermissionUtils.isPermissionFlowEnabled()) {
            findView(R.id.running_apps_dev).setVisibility(View.GONE);
            findView(R.id.line).setVisibility(View.GONE);
        }

        appCollector = new AppCollector(context);

        // Each row's click asks AppCollector for the apps of one source.
        findView(R.id.provided_apps_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCollector.collect(DiagnoseHardware.InfoSource.Provided);
            }
        });
        findView(R.id.downloaded_apps_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCollector.collect(DiagnoseHardware.InfoSource.Downloaded);
            }
        });
        findView(R.id.on_start_apps_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCollector.collect(DiagnoseHardware.InfoSource.OnStart);
            }
        });
        findView(R.id.running_apps_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCollector.collect(DiagnoseHardware.InfoSource.Running);
            }
        });

        registerPackageReceiver();

        startAppsTask();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * The null check makes registration idempotent, so a second call registers no second receiver.
     * The package data scheme is needed for ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REMOVED to
     * match, since those broadcasts carry a package: URI.
     */
    public final void registerPackageReceiver() {
        if (packageReceiver == null) {
            packageReceiver = new PackageReceiver();
            IntentFilter filter = new IntentFilter();

            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            context.registerReceiver(packageReceiver, filter);
        }
    }

    /**
     * The field is cleared after unregistering, so a second call does nothing instead of
     * unregistering the same receiver twice.
     */
    public final void unregisterPackageReceiver() {
        if (packageReceiver != null) {
            context.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Starts a task only when none exists. Each start creates a new cached thread pool and passes
     * an empty string as the only argument.
     */
    private void startAppsTask(){
        if (appsTask == null) {
            appsTask = new AppsTask(context);
            appsTask.executeOnExecutor(Executors.newCachedThreadPool(), "");
        }
    }

    /**
     * cancel(true) allows the running work to be interrupted. The field is then nulled so that
     * startAppsTask can create a fresh task.
     */
    private void cancelAppsTask(){
        if (appsTask != null) {
            appsTask.cancel(true);
            appsTask = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterPackageReceiver();
        cancelAppsTask();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any count event hides the progress view and shows the list, then writes the count,
     * underlined in green, into the TextView for the event's source. For example, Downloaded with
     * count 12 sets downloadedAppsText to an underlined 12. A source outside the four known ones
     * only changes visibility.
     */
    public void onEventMainThread(AppsCountEvent event){
        findView(R.id.progress).setVisibility(View.GONE);
        findView(R.id.app_list).setVisibility(View.VISIBLE);
        if(event.getSource() == DiagnoseHardware.InfoSource.Provided){
            providedAppsText.setText(TextFormatUtils.underlineWithColor(String.valueOf(event.getCount()),context,R.color.main_text_color_green));
        } else if(event.getSource() == DiagnoseHardware.InfoSource.Downloaded){
            downloadedAppsText.setText(TextFormatUtils.underlineWithColor(String.valueOf(event.getCount()),context,R.color.main_text_color_green));
        } else if(event.getSource() == DiagnoseHardware.InfoSource.OnStart){
            onStartAppsText.setText(TextFormatUtils.underlineWithColor(String.valueOf(event.getCount()),context,R.color.main_text_color_green));
        } else if(event.getSource() == DiagnoseHardware.InfoSource.Running){
            runningAppsText.setText(TextFormatUtils.underlineWithColor(String.valueOf(event.getCount()),context,R.color.main_text_color_green));
        }
    }

    /**
     * Cancelling first nulls appsTask so the check in startAppsTask lets a new task run; without
     * it the old task would be kept and nothing would be recounted.
     */
    public void onEventMainThread(AppsRefreshEvent event){
        cancelAppsTask();
        startAppsTask();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity, yet the item is still passed to super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
