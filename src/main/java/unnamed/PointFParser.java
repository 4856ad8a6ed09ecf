/*
 * Reads a point from JSON, scaled by scale. Arrays and objects go to JsonValueParser.parsePoint,
 * bare numbers are read here, and any other token throws.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointFParser implements JsonFloatParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonToken token = reader.peek();

    if (token == JsonToken.BEGIN_ARRAY) {
      return JsonValueParser.parsePoint(reader, scale);
    } else if (token == JsonToken.BEGIN_OBJECT) {
      return JsonValueParser.parsePoint(reader, scale);
    } else if (token == JsonToken.NUMBER) {
      // Reads two numbers as x and y, then skips the rest of the enclosing container. Inside [10,
      // 20, 5] with scale 2 it yields (20, 40) and drops the 5.
      PointF point = new PointF(
          ((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
