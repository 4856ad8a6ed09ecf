package unnamed;

import android.text.TextUtils;

/**
 * Formats the caller's stack frame for a log line by a pattern (LogConfig's formatter key): %c the
 * simple class name, %m the method, %f the file and %l the line number.
 */
public final class StackTraceFormatter {
    private final String pattern;

    private StackTraceFormatter(String pattern) {
        this.pattern = pattern;
    }

    /** The formatter for a pattern, or null for an empty one. */
    public static StackTraceFormatter forKey(String key) {
        return TextUtils.isEmpty(key) ? null : new StackTraceFormatter(key);
    }

    public String format(StackTraceElement element) {
        String className = element.getClassName();
        return pattern.replace("%c", className.substring(className.lastIndexOf('.') + 1))
                .replace("%m", element.getMethodName())
                .replace("%f", String.valueOf(element.getFileName()))
                .replace("%l", String.valueOf(element.getLineNumber()));
    }
}
