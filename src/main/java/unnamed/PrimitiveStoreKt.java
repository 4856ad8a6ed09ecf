/*
 * Static facade that passes every read call unchanged to another class and returns its result.
 * defaultIntValue and readStringKey go to PrimitiveStoreJvm; every other method goes to
 * PrimitiveStoreCommon. The range readers take a key, min and max bounds and a default, and the
 * string and boolean readers take a key and a default. The six-argument variants also pass a mask
 * and an extra object through untouched.
 */
package unnamed;

public final class PrimitiveStoreKt {
    public static final int defaultIntValue() {
        return PrimitiveStoreJvm.defaultIntValue();
    }

    public static final int readIntRange(String key, int min, int max, int defaultValue) {
        return PrimitiveStoreCommon.readIntRange(key, min, max, defaultValue);
    }

    public static final long readLongRange(String key, long min, long max, long defaultValue) {
        return PrimitiveStoreCommon.readLongRange(key, min, max, defaultValue);
    }

    public static final String readStringKey(String defaultValue) {
        return PrimitiveStoreJvm.readStringKey(defaultValue);
    }

    public static final String readStringOrDefault(String key, String defaultValue) {
        return PrimitiveStoreCommon.readStringOrDefault(key, defaultValue);
    }

    public static final boolean readBooleanFlag(String key, boolean defaultValue) {
        return PrimitiveStoreCommon.readBooleanFlag(key, defaultValue);
    }

    public static int readIntWithDefault(String key, int min, int max, int defaultValue, int mask, Object extra) {

        return PrimitiveStoreCommon.readIntWithDefault(key, min, max, defaultValue, mask, extra);

    }

    public static long readLongWithDefault(String key, long min, long max, long defaultValue, int mask, Object extra) {

        return PrimitiveStoreCommon.readLongWithDefault(key, min, max, defaultValue, mask, extra);

    }
}
