/*
 * Every public method funnels into print with a log priority, so one gate and one tag apply to all
 * of them. print reads the LogConfig singleton on each call, writes nothing unless
 * isStackTraceEnabled returns true, and logs under the configured tag rather than any tag
 * argument. Overloads that take a tag fold it into the message text instead.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's log facade (configured by ViseLogInitializer): each call goes to logcat under the
 * configured tag while logging is allowed (LogConfig's first option).
 */
public final class Logger {
    public static final List<Object> trees = new ArrayList<>();

    public static LogConfig getLogConfig() {
        return LogConfig.getInstance();
    }

    public static void plant(Object tree) {
        trees.add(tree);
    }

    static void print(int priority, Object message, Throwable t) {
        LogConfig config = LogConfig.getInstance();
        // The check runs on every call, so a change to the config takes effect on the next log
        // line.
        if (!config.isStackTraceEnabled()) {
            return;
        }
        // A Throwable passed as the message is logged as its full stack trace; any other object,
        // null included, goes through String.valueOf.
        String text = message instanceof Throwable ? Log.getStackTraceString((Throwable) message) : String.valueOf(message);
        if (t != null) {
            // A separate throwable is appended after a newline, so error("save failed", ex) prints
            // the message line and then ex's trace.
            text = text + "\n" + Log.getStackTraceString(t);
        }
        Log.println(priority, config.getTag(), text);
    }

    public static void d(Object message) {
        print(Log.DEBUG, message, null);
    }

    public static void d(String tag, String message) {
        // The tag becomes a prefix: d("Net", "ok") logs "Net: ok" under the configured tag.
        print(Log.DEBUG, tag + ": " + message, null);
    }

    public static void wtf(Object message) {
        print(Log.ASSERT, message, null);
    }

    public static void log(Object message) {
        print(Log.DEBUG, message, null);
    }

    public static void debug(Object message) {
        print(Log.DEBUG, message, null);
    }

    public static void i(String tag, String message) {
        print(Log.INFO, tag + ": " + message, null);
    }

    public static void info(Object message) {
        print(Log.INFO, message, null);
    }

    public static void logInfo(String tag, String message) {
        print(Log.INFO, tag + ": " + message, null);
    }

    public static void w(Object message) {
        print(Log.WARN, message, null);
    }

    public static void warn(Object message) {
        print(Log.WARN, message, null);
    }

    public static void logWarning(Object message) {
        print(Log.WARN, message, null);
    }

    public static void e(Object message) {
        print(Log.ERROR, message, null);
    }

    public static void e(String tag, String message, Throwable t) {
        print(Log.ERROR, tag + ": " + message, t);
    }

    public static void error(Object message) {
        print(Log.ERROR, message, null);
    }

    public static void error(String message, Throwable t) {
        print(Log.ERROR, message, t);
    }

    public static void logError(Object message) {
        print(Log.ERROR, message, null);
    }

    public static void logError(String message, Throwable t) {
        print(Log.ERROR, message, t);
    }

    public static void logException(Object message) {
        print(Log.ERROR, message, null);
    }

    public static void logException(String message, Throwable t) {
        print(Log.ERROR, message, t);
    }

    public static void exception(String message, Throwable t) {
        print(Log.ERROR, message, t);
    }
}
