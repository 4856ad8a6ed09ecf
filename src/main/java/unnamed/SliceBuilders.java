/*
 * Static factory that returns a new platform Slice.Builder for the given Uri and SliceSpec.
 */
package unnamed;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.net.Uri;

public final class SliceBuilders {

    public static Slice.Builder newBuilder(Uri uri, SliceSpec spec) {
        return new Slice.Builder(uri, spec);
    }
}
