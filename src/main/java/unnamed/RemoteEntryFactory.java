/*
 * Wraps a platform Slice in a credential-service RemoteEntry.
 */
package unnamed;

import android.app.slice.Slice;
import android.service.credentials.RemoteEntry;

public final class RemoteEntryFactory {
    public static RemoteEntry fromSlice(Slice slice) {
        return new RemoteEntry(slice);
    }
}
