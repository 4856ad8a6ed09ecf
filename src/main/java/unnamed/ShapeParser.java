/*
 * Reads one shape object from a Lottie JSON stream and dispatches on its two-letter type code to a
 * per-shape parser. It finds the type field first, hands the same reader to the chosen parser,
 * then skips any leftover fields and closes the object.
 */
package unnamed;

import android.util.JsonReader;

import androidx.annotation.Nullable;

import java.io.IOException;

public class ShapeParser {
  @Nullable
  public static RequestHandler parseShape(JsonReader reader, LottieComposition composition)
      throws IOException {
    RequestHandler model = null;
    // Default passed only to EllipseParser; if the integer field comes after the type field,
    // scanning has already stopped and this 2 is used.
    int d = 2;

    reader.beginObject();
    String type = null;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("")) {
        d = reader.nextInt();
      } else if (name.equals("")) {
        type = reader.nextString();
        // Stopping here leaves the rest of the object for the selected parser; fields before the
        // type, other than the integer one, are discarded.
        break;
      } else {
        reader.skipValue();
      }
    }

    if (type == null) {
      return null;
    }

    switch (type) {
      case "gr":
        model = GroupParser.parse(reader, composition);
        break;
      case "st":
        model = StrokeParser.parse(reader, composition);
        break;
      case "gs":
        model = GradientStrokeParser.parse(reader, composition);
        break;
      case "fl":
        model = ShapeFillParser.parseFill(reader, composition);
        break;
      case "gf":
        model = ShapeFillParser2.parse(reader, composition);
        break;
      case "tr":
        model = TransformParser.parse(reader, composition);
        break;
      case "sh":
        model = PathParser.parse(reader, composition);
        break;
      case "el":
        model = EllipseParser.parse(reader, composition, d);
        break;
      case "rc":
        model = RectangleShapeParser.parseShape(reader, composition);
        break;
      case "tm":
        model = ElementJsonReader.parseElement(reader, composition);
        break;
      case "sr":
        model = StarParser.parse(reader, composition);
        break;
      case "mm":
        // Merge-path shapes are still parsed, but a warning is also recorded on the composition.
        model = JsonMessageReader.read(reader);
        composition.addWarning(
            "Animation contains merge paths. Merge paths are only "
                + "supported on KitKat+ and must be manually enabled by calling "
                + "enableMergePathsForKitKatAndAbove()."
        );
        break;
      case "rp":
        model = ShapeItemParser.parse(reader, composition);
        break;
      default:
        // Do nothing.
        new StringBuilder().append("Unknown shape type ").append(type);
    }

    // Consumes whatever the sub-parser left, or every remaining field for an unknown code, so
    // endObject finds the object's end; an unknown code returns null.
    while (reader.hasNext()) {
      reader.skipValue();
    }

    reader.endObject();
    return model;
  }
}
