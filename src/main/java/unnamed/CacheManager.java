/*
 * Keeps a map of cache entries keyed by entry key, filled through an observable: the constructor
 * registers the inner observer, and each CacheEntry that reaches its update is stored as a fresh
 * copy. release removes all observers and drops the observable, after which getObservable logs a
 * message and returns null. serialize walks the current values and joins each entry's five fields;
 * on any exception it logs, reports and returns an empty string. The log tag and messages are
 * static strings set by init when the class loads.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class CacheManager {
    public static String serializeErrorMessage;
    public static String logTag;
    public static String missingObservableMessage;
    /**
     * Raw map from entry key to CacheEntry; written only by the observer's update, emptied by
     * clearCache and read by serialize.
     */
    public Map cache;
    public EntryObservable observable;
    public final CacheUpdateObserver observer;

    static {
        init(false);
    }

    public CacheManager() {
        super();
        observer = new CacheUpdateObserver();
        cache = new HashMap();
        observable = new EntryObservable();
        observable.addObserver(observer);
    }

    /**
     * Each call reassigns all three static strings; the static block calls it with false when the
     * class loads.
     */
    public static void init(boolean expected) {
        if (expected) {
            init(false);
        }

        serializeErrorMessage = CacheEntry.decode("");
        logTag = CacheEntry.decode("");
        missingObservableMessage = CacheEntry.decode("");
    }

    public void release() {
        observable.deleteObservers();
        // With the field null, later getObservable calls log the missing-observable message and
        // hand back null.
        observable = null;
    }

    public String serialize() {
        try {
            StringBuilder builder = new StringBuilder();
            // HashMap iteration order is not fixed, so entries may appear in any order in the
            // output.
            for (CacheEntry entity : (Collection<CacheEntry>) cache.values()) {
                builder.append(entity.getKey());
                builder.append("");
                builder.append(entity.getName());
                builder.append("");
                builder.append(entity.getValue());
                builder.append("");
                builder.append(entity.getCompany());
                builder.append("");
                builder.append(entity.getDetail());
                builder.append("");
            }
            return builder.toString();
        } catch (Exception exc) {
            LogUtil.logException(logTag, serializeErrorMessage, exc);
            ErrorReporter.report(exc);
            return "";
        }
    }

    public EntryObservable getObservable() {
        if (observable == null) {
            LogUtil.logMessage(logTag, missingObservableMessage);
        }

        return observable;
    }

    public void clearCache() {
        cache.clear();
    }

    public class CacheUpdateObserver implements Observer {
        public static String updateErrorMessage;
        public static String logTag;

        static {
            init(false);
        }

        public CacheUpdateObserver() {
            super();
        }

        public static void init(boolean expected) {
            if (expected) {
                init(false);
            }

            updateErrorMessage = CacheEntry.decode("");
            logTag = CacheEntry.decode("");
        }

        @Override
        public void update(Observable source, Object arg) {
            try {
                if (arg != null && arg instanceof CacheEntry) {
                    CacheEntry entity = (CacheEntry) arg;
                    // known keys are always refreshed, new keys only while fewer than 15 are held
                    if (cache.containsKey(entity.getKey()) || cache.size() < 15) {
                        // A new CacheEntry is built from the five fields, so the cache holds its
                        // own object rather than the notified reference.
                        cache.put(entity.getKey(), new CacheEntry(entity.getKey(), entity.getName(), entity.getValue(), entity.getCompany(), entity.getDetail()));
                    }
                }
            } catch (Exception e) {
                // The failure is logged and reported but not rethrown, so it does not propagate
                // out of update.
                LogUtil.logFailure(logTag, updateErrorMessage, e);
                ErrorReporter.report(e);
            }

        }
    }
}
