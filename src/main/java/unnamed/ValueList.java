/*
 * Holds a fixed list of LottieKeyframe values; the single-value constructor wraps the default in a
 * one-element immutable list. toString prints "values=[...]", or an empty string when the list is
 * empty.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ValueList<V, O> implements KeyedSourceProvider<V, O> {
    public final List<LottieKeyframe<V>> values;

    public ValueList(List<LottieKeyframe<V>> values) {
        this.values = values;
    }

    public ValueList(V defaultValue) {
        this(Collections.singletonList(new LottieKeyframe<>(defaultValue)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.values.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.values.toArray()));
        }
        return sb.toString();
    }
}
