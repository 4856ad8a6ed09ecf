package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds one component for its activity lazily and caches it. The constructor casts to
 * ComponentActivity, so other Activity types throw ClassCastException.
 */
public class n3 implements GeneratedComponentManager<Object> {

    // component is a volatile for double-checked locking
    public volatile Object a;
    public final Object b = new Object();
    public final Activity c;
    public final GeneratedComponentManager<u3> d;

    public n3(Activity activity) {
        this.c = activity;
        d = new w3((ComponentActivity) activity);
    }

    // Only called when a lock is already held.
    public Object a() {
        // The Application must implement GeneratedComponentManager; a plain Application gets its own
        // message, separate from other classes.
        if (!(c.getApplication() instanceof GeneratedComponentManager)) {
            if (Application.class.equals(c.getApplication().getClass())) {
                throw new IllegalStateException(
                        "Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget"
                                + " to specify your Application's class name in your manifest's <application />'s"
                                + " android:name attribute?");
            }
            throw new IllegalStateException(
                    "Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: "
                            + String.valueOf(c.getApplication().getClass()));
        }
        return ij0.a(d, a.class)
                .b()
                .a(c)
                .build();
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking on the volatile field keeps a() to one call, as it expects the
        // lock held.
        if (a == null) {
            synchronized (b) {
                if (a == null) {
                    a = a();
                }
            }
        }
        return a;
    }

    public interface a {
        m3 b();
    }

}
