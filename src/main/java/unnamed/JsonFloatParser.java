/*
 * Produces a value of type V from a JsonReader and a given float, possibly throwing IOException.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonFloatParser<V> {

    V parse(JsonReader reader, float value) throws IOException;
}
