package unnamed;

import android.app.slice.Slice;
import android.service.credentials.CreateEntry;

/**
 * Wraps a {@link Slice} into a {@link CreateEntry}.
 */
public final class CreateEntryFactory {

    /**
     * Each call returns a new CreateEntry built from the given slice.
     */
    public static CreateEntry createEntry(final Slice slice) {
        return new CreateEntry(slice);
    }
}
