/*
 * Tracks Android activity lifecycle callbacks with two instance counters: startedCount for
 * activities started but not yet stopped, and activeCount for those resumed but not yet paused.
 * Three events call into b with the application or the activity: startedCount leaving zero,
 * activeCount leaving zero, and activeCount returning to zero. b.q gets true at the second and
 * false at the third. Created, resumed, paused and destroyed events are logged under a static tag,
 * each with its own prefix, all set when the class loads.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 当前处于resumed状态的Activity数量
     */
    public int activeCount = 0;

    /**
     * Unlike activeCount this is not clamped, so a stop without a counted start drives it below
     * zero.
     */
    public int startedCount = 0;
    public static String createdMessagePrefix = null;
    public static String logTag = null;
    public static String destroyedMessagePrefix = null;
    public static String pausedMessagePrefix = null;
    public static String resumedMessagePrefix = null;
    static {
        // Runs once at class load, so the tag and prefixes are set before any callback logs with
        // them.
        initMessages(false);
    }

    public static void initMessages(boolean init) {
        if (init){
            // With true the whole assignment block runs twice: once in the nested call and once
            // below it.
            initMessages(false);
        }
        logTag =StringDecoder.decode("");
        createdMessagePrefix  =StringDecoder.decode("");
        destroyedMessagePrefix = StringDecoder.decode("");

        pausedMessagePrefix = StringDecoder.decode("");

        resumedMessagePrefix = StringDecoder.decode("");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            LogUtils.log(logTag,  createdMessagePrefix+ activity.getLocalClassName());

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Only a start from zero calls b.e; if that call throws, the increment is skipped and
            // the count stays at zero.
            if (startedCount == 0) {
                com.lormeto.cyfsecurity.b.e(activity.getApplication());
            }
            startedCount++;
        } catch (Exception e) {
            ErrorLogger.appendLog(e);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            LogUtils.log(logTag,  resumedMessagePrefix+ activity.getLocalClassName());
            // When the resumed count goes from 0 to 1, b.f gets the activity and b.q gets true; an
            // exception from either skips the increment.
            if (activeCount == 0) {
                com.lormeto.cyfsecurity.b.f(activity);
                com.lormeto.cyfsecurity.b.q(true);
            }
            activeCount++;
        } catch (Exception e) {
            ErrorLogger.appendLog(e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.log(logTag,  pausedMessagePrefix+ activity.getLocalClassName());
        try {
            activeCount--;
            // The clamp keeps an extra pause from leaving the count negative; a pause at 0 goes to
            // -1, back to 0, and still enters the zero branch below.
            activeCount = Math.max(0, activeCount);
            if (activeCount == 0) {
                com.lormeto.cyfsecurity.b.g();
                com.lormeto.cyfsecurity.b.q(false);
            }
        } catch (Exception e) {
            ErrorLogger.appendLog(e);
        }
     }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            startedCount--;
        } catch (Exception e) {
            ErrorLogger.appendLog(e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            LogUtils.log(logTag,  destroyedMessagePrefix + activity.getLocalClassName());
            com.lormeto.cyfsecurity.b.b(activity);
        }
    }
}
