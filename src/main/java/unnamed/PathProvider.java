/*
 * Extends Content2 with a getter that supplies an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider extends Content2 {

    Path getPath();
}
