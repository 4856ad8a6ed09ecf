/*
 * Holds one installed app as listApps builds it: its ApplicationInfo, loaded icon, label and
 * package name. The one-argument constructor fills only the package name, yet compares equal to a
 * full entry for that package.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * One installed app of the installed-apps lists. Two entries are equal when their package names
 * are.
 */
public class AppInfo {
    public ApplicationInfo applicationInfo;
    public Drawable drawable;
    public String appName;
    public String packageName;

    public AppInfo() {
    }

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public AppInfo(ApplicationInfo applicationInfo, Drawable drawable, String appName, String packageName) {
        this.applicationInfo = applicationInfo;
        this.drawable = drawable;
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        // Two entries with null package names are equal; hashCode uses the same field, so the two
        // stay consistent in sets and maps.
        return o instanceof AppInfo && Objects.equals(packageName, ((AppInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
