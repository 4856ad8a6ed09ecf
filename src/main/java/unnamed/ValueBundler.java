/*
 * Library-internal contract for writing key-path entries at a depth, and for attaching a value
 * with an optional provider.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ValueBundler {

    void writeEntries(th1 keyPath, int depth, List<th1> list, th1 currentPath);

    <T> void putValue(T value, @Nullable KeyframeValueProvider<T> provider);
}
