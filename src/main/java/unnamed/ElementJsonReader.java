/*
 * Reads the fields of one JSON object into a FormElement: key m becomes the element type via
 * forId, nm the name, and s, e and o color values parsed against the composition. The caller opens
 * and closes the object; unknown keys are skipped so the reader stays in step, and absent keys
 * stay null.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class ElementJsonReader {

  public static FormElement parseElement(JsonReader reader, fo1 composition)
          throws IOException {
    String tMn = null;
    FormElement.FormElementType tMm = null;
    AnimatableColorValue tMs = null;
    AnimatableColorValue tMe = null;
    AnimatableColorValue tMo = null;

    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "m":
          tMm = FormElement.FormElementType.forId(reader.nextInt());
          break;
        case "nm":
          tMn = reader.nextString();
          break;
        case "s":
          tMs = JsonParsers.parseValue(reader, composition, false);
          break;
        case "e":
          tMe = JsonParsers.parseValue(reader, composition, false);
          break;
        case "o":
          tMo = JsonParsers.parseValue(reader, composition, false);
          break;
        default:
          reader.skipValue();
      }
    }
    return new FormElement(tMn, tMm, tMs, tMe, tMo);
  }
}
