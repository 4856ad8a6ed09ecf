/*
 * Logs each activity resume and pause under eventKey, writing the activity's local class name
 * after the matching prefix. It also keeps a small in-memory list of timestamped records, which
 * flushRecords turns into one string and then clears. The three static strings are filled by
 * reset, which the static initializer runs before any instance exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class PageTimeTracker implements Application.ActivityLifecycleCallbacks {

    public static String pausePrefix;
    public static String eventKey;
    public static String resumePrefix;

    static {
        reset(false);
    }

    public static void reset(boolean makeResult) {
        if (makeResult) {
            reset(false);
        }
        pausePrefix = StringDecoder.decode("");
        eventKey = StringDecoder.decode("");
        resumePrefix = StringDecoder.decode("");
    }

    public final List<Pair<String, Long>> records = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // At most 10 records are held; once the list is full, later events are still logged
            // but not recorded until flushRecords empties it.
            if (records.size() < 10) {
                Pair<String, Long> record = new Pair<>("", System.currentTimeMillis());
                records.add(record);
            }

            String msg = resumePrefix + activity.getLocalClassName();
            LogUtils.write(eventKey, msg);
        } catch (Exception e) {
            ErrorLogger.appendLog(e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            if (records.size() < 10) {
                Pair<String, Long> record = new Pair<>("", System.currentTimeMillis());
                records.add(record);
            }

            String msg = pausePrefix + activity.getLocalClassName();
            LogUtils.write(eventKey, msg);
        } catch (Exception e) {
            ErrorLogger.appendLog(e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Appends each pair's first and second in insertion order. The clear runs in finally, so the
     * list is emptied even when building fails. With 12 events since the last flush, only the
     * first 10 appear, and recording then starts again from an empty list.
     */
    public String flushRecords() {
        StringBuilder sBuilder = new StringBuilder();
        try {
            for (Pair<String, Long> pair : records) {
                sBuilder.append(pair.first);
                sBuilder.append("");
                sBuilder.append(pair.second);
                sBuilder.append("");
            }
        } catch (Exception e) {
            ErrorLogger.appendLog(e);
        } finally {
            try {
                records.clear();
            } catch (Exception e) {
                ErrorLogger.appendLog(e);
            }
        }
        return sBuilder.toString();
    }
}
