/*
 * Holds process-wide logging settings in one lazily created instance: the tag, the thread and
 * stack-trace flags, the method count, the printers and a formatter key. The option setters and
 * addPrinters return the instance, so calls can be chained. The getters fill in defaults where a
 * value is unset, such as the tag.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LogConfig implements ChainableOptions {

    /**
     * volatile makes other threads see a fully constructed object once the double-checked lock
     * below has published it.
     */
    public static volatile LogConfig instance;
    public String formatterKey;
    public String tag;
    public boolean threadEnabled;
    public boolean stackTraceEnabled;
    public int methodCount;
    public List<ItemNameProvider> printers;

    /**
     * Defaults: both flags on, a method count of 2 and an empty printer list.
     */
    public LogConfig() {
        threadEnabled = true;
        stackTraceEnabled = true;
        methodCount = 2;
        printers = new ArrayList<>();
    }

    public static LogConfig getInstance() {
        // The outer check skips locking after creation; the inner check stops two threads that
        // both saw null from creating two instances.
        if (instance == null) {
            synchronized (LogConfig.class) {
                if (instance == null) {
                    instance = new LogConfig();
                }
            }
        }
        return instance;
    }

    /**
     * The first option controls stack traces and the second controls thread info; each returns
     * this for chaining.
     */
    @Override
    public ChainableOptions setFirstOption(boolean value) {
        stackTraceEnabled = value;
        return this;
    }

    @Override
    public ChainableOptions setSecondOption(boolean value) {
        threadEnabled = value;
        return this;
    }

    public ChainableOptions addPrinters(Class<? extends ItemNameProvider>... clazzs) {
        for (Class<? extends ItemNameProvider> proc : clazzs) {
            try {
                // Each instance is inserted at index 0, so passing A, B gives [B, A]; a class that
                // fails to instantiate is skipped after its stack trace is printed.
                printers.add(0, proc.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public String formatStackTrace(StackTraceElement element) {
        // Returns null when no key is set, when element is null, or when no formatter matches the
        // key.
        if (!TextUtils.isEmpty(formatterKey) && element != null) {
            StackTraceFormatter formatter = StackTraceFormatter.forKey(formatterKey);
            if (formatter != null) {
                return formatter.format(element);
            }
        }
        return null;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public List<ItemNameProvider> getPrinters() {
        return printers;
    }

    /**
     * An empty or null tag falls back to "ViseLog".
     */
    public String getTag() {
        return TextUtils.isEmpty(tag) ? "ViseLog" : tag;
    }

    public boolean isThreadEnabled() {
        return threadEnabled;
    }

    public boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }
}
