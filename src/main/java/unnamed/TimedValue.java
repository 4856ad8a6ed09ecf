/*
 * Immutable triple of a value, a time and its TimeUnit; the unit passes through
 * ArgumentChecks.checkNotNull, while the value may be null. equals and hashCode both use all three
 * fields, so two instances are equal only when value, time and unit all match.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {

    public final T value;

    public final long time;

    public final TimeUnit unit;

    public TimedValue(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = ArgumentChecks.checkNotNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TimedValue) {
            TimedValue<?> v = (TimedValue<?>)other;
            return Objects.equals(value, v.value)
                    && time == v.time && Objects.equals(unit, v.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value contributes 0, so hashing never dereferences it.
        int h = value != null ? value.hashCode() : 0;
        long g = time;
        h = h * 31 + (int)(g ^ (g >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
