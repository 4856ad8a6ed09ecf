/*
 * Static façade for map helpers: every method forwards its arguments unchanged to a static method
 * of MapsJvmSupport, MapsSupport or MapTransforms and returns that result as is. It holds no
 * state, so calls may come in any order, and behaviour on empty, null or duplicate input is
 * whatever the target helper does.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CollectionMapsKt extends MapTransforms {
    public static int mapCapacity(int expectedSize) {
        return MapsJvmSupport.mapCapacity(expectedSize);
    }

    public static Map mapOfPair(KeyValuePair pair) {
        return MapsJvmSupport.mapOfPair(pair);
    }

    public static Map emptyMap() {
        return MapsSupport.emptyMap();
    }

    public static LinkedHashMap linkedMapOf(KeyValuePair... pairs) {
        return MapsSupport.linkedMapOf(pairs);
    }

    public static Map mapOf(KeyValuePair... pairs) {
        return MapsSupport.mapOf(pairs);
    }

    public static Map mutableMapOf(KeyValuePair... pairs) {
        return MapsSupport.mutableMapOf(pairs);
    }

    public static Map toMap(Iterable pairs) {
        return MapsSupport.toMap(pairs);
    }

    public static Map optimizeReadOnlyMap(Map map) {
        return MapsSupport.optimizeReadOnlyMap(map);
    }

    public static Map toMutableMap(Map map) {
        return MapsSupport.toMutableMap(map);
    }

    /**
     * Called through the MapTransforms name even though this class extends it, so the call binds
     * to that static method.
     */
    public static ElementSequence asSequence(Map map) {
        return MapTransforms.asSequence(map);
    }

    public static List toList(Map map) {
        return MapTransforms.toList(map);
    }
}
