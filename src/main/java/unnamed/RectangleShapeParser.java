/*
 * Reads the fields of one shape object from a JsonReader into a PositionedShape: name, position,
 * size and rotation, each parsed by its own parser, with unknown keys skipped.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {

    public static PositionedShape parseShape(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        KeyedSourceProvider<PointF, PointF> position = null;
        ScalarProperty size = null;
        AnimatableColorValue rotation = null;

        // The caller must have opened the object and closes it; this loop stops at its end. Absent
        // keys leave their value null, and a repeated key keeps the last value.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "p":
                    position = PathValueParser.parsePosition(reader, composition);
                    break;
                case "s":
                    size = AnimatableValueParser.parseScalarValue(reader, composition);
                    break;
                case "r":
                    rotation = AnimatableValueParser.parseFloatValue(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new PositionedShape(name, position, size, rotation);
    }
}
