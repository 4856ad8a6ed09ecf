/*
 * Tracks whether any activity is started. When the last one stops, it switches the launcher entry
 * point to the one chosen by the icon index from FeatureConfig. The lifecycle callback counts
 * started activities, and when the count drops to zero, applyIconIndex enables one of three
 * components (a splash activity or one of two aliases) and disables the other two. If the chosen
 * component had to be enabled, every app task is finished and removed. One shared instance comes
 * from getInstance, and registerLifecycleCallbacks must be called before the foreground state is
 * updated.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.firebase.db.FeatureConfig;

public class LauncherIconManager {

    /**
     * The holder class creates the single instance the first time getInstance is used, through the
     * JVM's class initialization.
     */
    public static class SingletonHolder {
        public static final LauncherIconManager INSTANCE = new LauncherIconManager();

        public static LauncherIconManager getInstance() {
            return INSTANCE;
        }
    }

    public boolean foreground;

    public static LauncherIconManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The number of activities started and not yet stopped, as counted by the lifecycle callback.
     */
    public int activeCount;

    public LauncherIconManager() {
    }

    public boolean isInForeground() {
        return foreground;
    }

    /**
     * Register once per process, because each registration adds another callback that also changes
     * activeCount and applies the icon.
     */
    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                activeCount++;
                foreground = true;
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Stopping the last started activity brings activeCount to 0 and marks the app as
                // in the background, which triggers the icon switch below.
                activeCount--;
                foreground = activeCount > 0;

                if (!foreground) {
                    long iconIndex = FeatureConfig.getInstance().getDynamicIconIndex();
                    boolean result = applyIconIndex(application, iconIndex);
                    if (result) {
                        // Reached only when applyIconIndex reports a change, so an unchanged icon
                        // leaves the tasks alone.
                        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                        activityManager.getAppTasks().forEach(ActivityManager.AppTask::finishAndRemoveTask);
                    }
                }

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Returns true only when the component was not already enabled and had to be switched;
     * DONT_KILL_APP keeps the process alive during the change.
     */
    public final boolean enableComponent(PackageManager packageManager, ComponentName componentName) {
        boolean changed = false;
        if (packageManager.getComponentEnabledSetting(componentName)
                != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            changed = true;
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
        return changed;
    }

    /**
     * Writes only when the component is not already disabled, so repeated calls make no further
     * change.
     */
    public final void disableComponent(PackageManager packageManager, ComponentName componentName) {
        if (packageManager.getComponentEnabledSetting(componentName)
                != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Index 1 selects FirstAlias, 2 selects SecondAlias, and any other value selects the splash
     * activity; the chosen one is enabled and the other two are disabled. The result is
     * enableComponent's answer: for example, true for index 2 the first time and false the next
     * time, because it is already enabled.
     */
    public boolean applyIconIndex(Context context, long iconIndex) {
        boolean changed = false;
        PackageManager packageManager = context.getPackageManager();
        String packageName = "com.lenovo.serviceit";
        ComponentName defaultComponent = new ComponentName(packageName, "com.lenovo.serviceit.start.SplashActivity");
        ComponentName componentName1 = new ComponentName(packageName, "com.lenovo.serviceit.FirstAlias");
        ComponentName componentName2 = new ComponentName(packageName, "com.lenovo.serviceit.SecondAlias");
        if (iconIndex == 1) {
            changed = enableComponent(packageManager, componentName1);
            disableComponent(packageManager, defaultComponent);
            disableComponent(packageManager, componentName2);
        } else if (iconIndex == 2) {
            changed = enableComponent(packageManager, componentName2);
            disableComponent(packageManager, defaultComponent);
            disableComponent(packageManager, componentName1);
        } else {
            changed = enableComponent(packageManager, defaultComponent);
            disableComponent(packageManager, componentName2);
            disableComponent(packageManager, componentName1);
        }

        // Index 0 never reports a change, even when the splash activity had to be re-enabled, so
        // going back to the default never finishes the tasks. Other indexes, such as 3, still
        // report a change.
        if (iconIndex == 0) {
            changed = false;
        }
        return changed;
    }

}
