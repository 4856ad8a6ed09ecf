/*
 * Static helper that builds a ViewModelFactories.Config from the application, a set of exclusion
 * strings and a ProcessInfo, passing each one through unchanged.
 */
package unnamed;

import android.app.Application;

import java.util.Set;

public final class CacheConfigFactory implements GeneratedFactory {

    public static ViewModelFactories.Config newConfig(
            Application application,  Set<String> exclusions,  ProcessInfo processInfo) {
        return new ViewModelFactories.Config(
                application,
                exclusions,
                processInfo);
    }
}
