/*
 * Reads one JSON object's keys into a RepeaterModel. "nm" gives the name, "c" and "o" are both
 * parsed as color values, and "tr" is parsed as a transform. Other keys are skipped, and any
 * absent key leaves a null argument.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class ShapeItemParser {

  public static RepeaterModel parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableColorValue color = null;
    AnimatableColorValue offset = null;
    RectangleShapeContent transform = null;
    // There is no beginObject or endObject here: the caller must open the object first and close
    // it afterwards.
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "nm":
          name = reader.nextString();
          break;
        case "c":
          color = JsonParsers.parseColorValue(reader, composition, false);
          break;
        case "o":
          offset = JsonParsers.parseColorValue(reader, composition, false);
          break;
        case "tr":
          transform = TransformParser.parse(reader, composition);
          break;
        default:
          reader.skipValue();
      }
    }

    return new RepeaterModel(name, color, offset, transform);
  }
}
