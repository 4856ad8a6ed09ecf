/*
 * Static helper that builds a platform SliceSpec from a type name and a revision.
 */
package unnamed;

import android.app.slice.SliceSpec;

public final class SliceSpecFactory {

    public static SliceSpec create(String type, int revision) {
        return new SliceSpec(type, revision);
    }
}
