/*
 * Reads points, colors and floats from an Android JsonReader positioned at the value to parse, and
 * multiplies point coordinates by a scale the caller gives. parsePoint chooses a reader from the
 * next token: a bare number pair, a nested array or an object with x and y keys. parsePoints and
 * parseObjectPoint build on parsePoint and parseFloat. Extra array elements and unknown keys are
 * skipped, so each method stops after its value, except the bare-number path, which stops before
 * the enclosing array's end.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {

   /**
    * Expects [x, y, ...]; elements after the second are skipped so the closing bracket can be
    * consumed. Example: [10, 20, 0] with scale 2 gives (20, 40).
    */
   public static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
      reader.beginArray();
      float x = (float) reader.nextDouble();
      float y = (float) reader.nextDouble();
      while (reader.peek() != JsonToken.END_ARRAY) {
         reader.skipValue();
      }
      reader.endArray();
      return new PointF(x * scale, y * scale);
   }

   /**
    * Called with the reader already inside an array. It reads two numbers and skips the rest, but
    * leaves the closing bracket for the caller, as parsePoints expects.
    */
   public static PointF parseRawPoint(JsonReader reader, float scale) throws IOException {
      float x = (float) reader.nextDouble();
      float y = (float) reader.nextDouble();
      while (reader.hasNext()) {
         reader.skipValue();
      }
      return new PointF(x * scale, y * scale);
   }

   /**
    * A missing x or y stays 0 and other keys are skipped, so {"x": 3} with scale 1 gives (3, 0).
    */
   public static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
      float x = 0;
      float y = 0;
      reader.beginObject();
      while (reader.hasNext()) {
         switch (reader.nextName()) {
            case "x":
               x = parseFloat(reader);
               break;
            case "y":
               y = parseFloat(reader);
               break;
            default:
               reader.skipValue();
         }
      }
      reader.endObject();
      return new PointF(x * scale, y * scale);
   }

   @ColorInt
   public static int parseColor(JsonReader reader) throws IOException {
      // Components are fractions of 1 scaled to 0–255 and truncated, alpha is fixed opaque and any
      // fourth element is skipped: [1, 0.5, 0] gives red 255, green 127, blue 0.
      reader.beginArray();
      int r = (int) (reader.nextDouble() * 255);
      int g = (int) (reader.nextDouble() * 255);
      int b = (int) (reader.nextDouble() * 255);
      while (reader.hasNext()) {
         reader.skipValue();
      }
      reader.endArray();
      return Color.argb(255, r, g, b);
   }

   public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
      switch (reader.peek()) {
         case NUMBER:
            return parseRawPoint(reader, scale);
         case BEGIN_ARRAY:
            return parseArrayPoint(reader, scale);
         case BEGIN_OBJECT:
            return parseObjectPoint(reader, scale);
         default:
            throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
      }
   }

   public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
      List<PointF> points = new ArrayList<>();
      reader.beginArray();
      // Each inner array is opened here, so parsePoint sees a number and takes the raw path: [[1,
      // 2], [3, 4]] with scale 2 yields (2, 4) and (6, 8). The loop stops at the first element
      // that is not an array.
      while (reader.peek() == JsonToken.BEGIN_ARRAY) {
         reader.beginArray();
         points.add(parsePoint(reader, scale));
         reader.endArray();
      }
      reader.endArray();
      return points;
   }

   public static float parseFloat(JsonReader reader) throws IOException {
      // Accepts a plain number, or an array whose first element is used and the rest skipped, so 5
      // and [5, 9] both yield 5.
      switch (reader.peek()) {
         case NUMBER:
            return (float) reader.nextDouble();
         case BEGIN_ARRAY:
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
               reader.skipValue();
            }
            reader.endArray();
            return value;
         default:
            throw new IllegalArgumentException("Unknown value for token of type " + reader.peek());
      }
   }
}
