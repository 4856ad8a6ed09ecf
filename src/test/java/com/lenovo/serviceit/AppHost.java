package com.lenovo.serviceit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.stub.server.WebApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.KeyboardUtil;

/**
 * Plays the platform's part around the app under Robolectric: the web API stand-in, the manifest's
 * content providers (androidx.startup's initializers among them, which Robolectric does not start),
 * and the activities that the app starts, created from the intents it hands to startActivity.
 */
public final class AppHost {

    private AppHost() {
    }

    private static int serverPort;

    /** Starts the web API stand-in and points the app's base URL at it; call before the app starts. */
    public static String startServer() throws Exception {
        // the same port for every test class of the run: androidx.startup sets the app's HTTP base
        // URL (NetworkInitializer) once per process, so the app keeps the first one
        String base = WebApiServer.start(serverPort);
        serverPort = java.net.URI.create(base).getPort();
        System.setProperty(WebApiServer.BASE_URL_PROPERTY, base);
        return base;
    }

    /** Creates the manifest's content providers in their init order, as the platform does at process start. */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        ProviderInfo[] providers = info.providers == null ? new ProviderInfo[0] : info.providers.clone();
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> -p.initOrder));
        for (ProviderInfo p : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    private static Application providersOf;

    /** The app's start from the launcher. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates and shows the activity that an intent names, or that the system resolves it to. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        if (providersOf != RuntimeEnvironment.getApplication()) {
            // the app's process starts with the device's key store and its own providers
            providersOf = RuntimeEnvironment.getApplication();
            // whose event bus holds none of the earlier tests' activities, fragments, views and sticky events
            Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
            for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
                if (subscriber instanceof Context || subscriber instanceof Fragment || subscriber instanceof View) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
            EventBus.getDefault().removeAllStickyEvents();
            KeyStoreHost.install();
            installProviders();
            // a new process starts with the double-tap guard clear (Robolectric keeps statics, but restarts its clock)
            ReflectionHelpers.setStaticField(KeyboardUtil.class, "lastClickTime", 0L);
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(c, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Runs the main looper's tasks, moving its clock on by the given seconds, and gives the app's
     * background work (web API calls) a little real time to post its results back.
     */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Idles until the condition holds, for at most the given seconds of real time. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle(1);
        }
        return true;
    }

    /** The next activity that the given one starts, shown; null if it starts none within the given seconds. */
    public static Activity next(Activity activity, int seconds) throws Exception {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, seconds)) {
            return null;
        }
        return start(next[0]);
    }

    /** Follows the app's startActivity calls until an activity of the given class is shown. */
    public static <T extends Activity> T followTo(Activity activity, Class<T> target, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!target.isInstance(activity) && System.currentTimeMillis() < end) {
            Activity next = next(activity, 1);
            activity = next == null ? activity : next;
        }
        if (!target.isInstance(activity)) {
            throw new AssertionError("reached " + activity.getClass().getName() + ", not " + target.getName());
        }
        return target.cast(activity);
    }

    /** The texts of the shown text views under a view, in layout order. */
    /** Follows an adapter's length as a list on screen learns it, from what the adapter reports. */
    public static int[] follow(RecyclerView.Adapter<?> adapter) {
        int[] length = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { length[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { length[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { length[0] -= count; }
        });
        return length;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A finger tap on the row of a list that shows the given text (the app listens for touches there). */
    public static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                idle(1);
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }
}
