// Stand-in for Firebase Realtime Database, which is not served here: serves the JSON tree in stubs/firebase/database.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.StandInFiles;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the database tree, read from firebase/database.json (see StandInFiles), and hands the
 * value at a path to the listeners on the main thread. With no file the tree is empty and
 * listeners are told the database is unavailable.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> listeners = new ArrayList<>();
    private Object root;
    private boolean loaded;
    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Firebase throws DatabaseException once getReference or another use came first; this stub
     * throws IllegalStateException, and only after a listener has loaded the tree, and the flag
     * changes nothing here.
     */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (loaded) {
            throw new IllegalStateException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        persistenceEnabled = isEnabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Paths go unchecked here, where Firebase throws DatabaseException for characters such as '.',
     * '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    private synchronized Object load() {
        if (!loaded) {
            loaded = true;
            String json = StandInFiles.read("firebase/database.json");
            try {
                root = json == null ? null : toValue(new JSONTokener(json).nextValue());
            } catch (JSONException e) {
                root = null;
            }
        }
        return root;
    }

    /**
     * The tree is read once and this stub has no writes, so a kept listener only ever gets its
     * first value.
     */
    synchronized void addListener(final String path, final ValueEventListener listener, boolean once) {
        final Object tree = load();
        if (!once) {
            listeners.add(new Object[]{path, listener});
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (tree == null) {
                    listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, "The database data file is missing."));
                    return;
                }
                listener.onDataChange(new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), valueAt(tree, path)));
            }
        });
    }

    synchronized void removeListener(ValueEventListener listener) {
        for (Iterator<Object[]> it = listeners.iterator(); it.hasNext(); ) {
            if (it.next()[1] == listener) {
                it.remove();
            }
        }
    }

    private static Object valueAt(Object tree, String path) {
        Object current = tree;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                current = childValue(current, part);
            }
        }
        return current;
    }

    static Object childValue(Object value, String key) {
        if (value instanceof Map) {
            return ((Map<?, ?>) value).get(key);
        }
        if (value instanceof List) {
            try {
                int index = Integer.parseInt(key);
                List<?> list = (List<?>) value;
                return index >= 0 && index < list.size() ? list.get(index) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** JSON to the value types the database hands out (whole numbers as Long). */
    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            double d = ((Number) json).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
