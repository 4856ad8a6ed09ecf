/*
 * Reads the fields of one gradient stroke object from a Lottie JSON stream and builds a ShapeLayer
 * from them. The caller must have entered the object already, because parse only loops over its
 * names and never calls beginObject or endObject; it stops when the object has no more names. Each
 * recognised key fills one local, and unknown keys are skipped so the reader stays aligned. Keys
 * may come in any order, and an absent key leaves its local null, or 0 for the "ml" value.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientStrokeParser {


    public static ShapeLayer parse(JsonReader reader, LottieComposition composition) throws IOException {
        List<AnimatableColorValue> colorAnimations = new ArrayList<>();
        AnimatableColorValue color = null;
        AnimatableColorValue colorCallback = null;
        ScalarProperty startCallback = null;
        ScalarProperty end = null;
        float widthCallback = 0f;
        StrokeSettings strokeSettingsCallback = null;
        GradientType gradientType = null;
        StrokeShape.LineCap lineCapCallback = null;
        StrokeShape.LineJoin lineJoin = null;
        String nm = null;
        String name;
        AnimatableStrokeValue strokeValue = null;

        while (reader.hasNext()) {
            name = reader.nextName();
            switch (name) {
                case "t":
                    // A value of 1 selects Linear; any other integer gives Radial.
                    gradientType = reader.nextInt() == 1
                            ? GradientType.Linear
                            : GradientType.Radial;
                    break;
                case "g":
                    // "g" is a nested object read to its end, and any names it does not match are
                    // skipped.
                    reader.beginObject();
                    int points = -1;
                    while (reader.hasNext()) {
                        name = reader.nextName();
                        if (name.equals("")) {
                            strokeSettingsCallback = JsonParsers.parseStrokeSettings(reader, composition, points);
                        } else if (name.equals("")) {
                            points = reader.nextInt();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case "d":
                    // "d" is an array of objects, and each contributes at most one value, either
                    // as color or to colorAnimations depending on its name entry. Entries matching
                    // neither are dropped, and a later match for color replaces an earlier one.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        String dashPropertyName = null;
                        AnimatableColorValue dashProperty = null;
                        while (reader.hasNext()) {
                            name = reader.nextName();
                            if (name.equals("")) {
                                dashPropertyName = reader.nextString();
                            } else if (name.equals("")) {
                                dashProperty = JsonParsers.parseColorValue(reader, composition);
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                        if (dashPropertyName.equals("")) {
                            color = dashProperty;
                        } else if (dashPropertyName.equals("") || dashPropertyName.equals("")) {
                            colorAnimations.add(dashProperty);
                        }
                    }
                    reader.endArray();
                    if (colorAnimations.size() == 1) {
                        // A single value is duplicated so the list always holds at least two entries.
                        colorAnimations.add(colorAnimations.get(0));
                    }
                    break;
                case "w":
                    colorCallback = JsonParsers.parseColorValue(reader, composition);
                    break;
                case "o":
                    strokeValue = JsonParsers.parseStrokeValue(reader, composition);
                    break;
                case "lc":
                    // The number is one-based: 1 picks the first LineCap constant, and 0 or a
                    // number past the last throws ArrayIndexOutOfBoundsException.
                    lineCapCallback = StrokeShape.LineCap.values()[reader.nextInt() - 1];
                    break;
                case "lj":
                    // The same one-based lookup as for "lc", over the LineJoin constants.
                    lineJoin = StrokeShape.LineJoin.values()[reader.nextInt() - 1];
                    break;
                case "ml":
                    // Read as a double and narrowed to float.
                    widthCallback = (float) reader.nextDouble();
                    break;
                case "s":
                    startCallback = JsonParsers.parseScalarProperty(reader, composition);
                    break;
                case "e":
                    end = JsonParsers.parseScalarProperty(reader, composition);
                    break;
                case "nm":
                    nm = reader.nextString();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Passes every collected value in one call; colorAnimations is empty if no "d" key
        // appeared.
        return new ShapeLayer(nm, gradientType, strokeSettingsCallback, strokeValue, startCallback, end, colorCallback, lineCapCallback, lineJoin, widthCallback, colorAnimations, color);
    }

}
