/*
 * Gives the URI, package name and state string of an install.
 */
package unnamed;

import android.net.Uri;

public interface InstallInfo {
    Uri getUri();
    String getPackageName();
    String getState();
}
