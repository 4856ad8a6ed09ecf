/*
 * Reads one shape-fill object from a JSON stream into a ShapeFillModel, consuming names and values
 * until the current object has none left. The caller must already have entered the object and must
 * close it afterwards, because neither is done here. Color and opacity stay null when their keys
 * are absent.
 */
package unnamed;

import android.graphics.Path;
import android.util.JsonReader;

import java.io.IOException;

public class ShapeFillParser {

    public static ShapeFillModel parseFill(JsonReader reader, AnimationComposition composition) throws IOException {
        String name = null;
        // The fill rule defaults to 1, which maps to WINDING. Any other number read under "r" maps
        // to EVEN_ODD.
        int fillType = 1;
        AnimatedColorValue color = null;
        AnimatableStrokeValue opacity = null;
        boolean fillEnabled = false;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "r":
                    fillType = reader.nextInt();
                    break;
                case "c":
                    color = JsonParsers.parseColor(reader, composition);
                    break;
                case "o":
                    opacity = JsonParsers.parseOpacity(reader, composition);
                    break;
                case "fillEnabled":
                    fillEnabled = reader.nextBoolean();
                    break;
                // Unknown keys are skipped so the reader stays positioned on the next name.
                default:
                    reader.skipValue();
            }
        }
        return new ShapeFillModel(name, fillEnabled, fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, color, opacity);
    }
}
