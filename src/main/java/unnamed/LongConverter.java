/*
 * Converts Long objects to longs and to milliseconds, ignoring the chronology argument; any other
 * type fails the cast with ClassCastException.
 */
package unnamed;

public class LongConverter extends BaseConverter
        implements DateTimeConverter, ValueResolver,
        MillisConverter {

    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public Class<?> getType() {
        return Long.class;
    }

    @Override
    public long toMillis(Object object, Chronology2 chrono) {
        return (Long) object;
    }

    @Override
    public long toLong(Object object) {
        return (Long) object;
    }

}
