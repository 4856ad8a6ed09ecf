/*
 * Reads one JSON object into a FontCharacter, collecting its width, size, character, style, font
 * family and shape groups. Shapes are handed to ShapeParser with the same reader and composition.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析字体样式节点
 */
public class StyleJsonParser {
    /**
     * 通过 JsonReader 解析 json 资源
     *
     * @param reader JsonReader
     * @return 字符节点
     * @throws IOException 解析过程中可能出现的异常
     */
    public static FontCharacter parse(
            JsonReader reader,
            ServiceCallbackViewModel composition
    ) throws IOException {
        // Keys missing from the object keep these defaults: 0 for the numbers and the character,
        // null for the strings, and an empty shape list.
        double width = 0;
        double size = 0;
        char ch = 0;
        String style = null;
        String fontFamily = null;
        List<ShapeGroup> shapes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "w":
                    width = reader.nextDouble();
                    break;
                case "data":
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        // Inside "data" only the "shapes" array is read; every other entry is
                        // skipped so the reader stays aligned with the stream.
                        if ("shapes".equals(name)) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                // Each parsed shape is cast to ShapeGroup, so any other shape type
                                // throws ClassCastException.
                                shapes.add((ShapeGroup) ShapeParser.parseShape(reader,
                                        composition));
                            }
                            reader.endArray();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case "size":
                    size = reader.nextDouble();
                    break;
                case "ch":
                    // Only the first character is kept; an empty string throws
                    // StringIndexOutOfBoundsException.
                    ch = reader.nextString().charAt(0);
                    break;
                case "style":
                    style = reader.nextString();
                    break;
                case "fFamily":
                    fontFamily = reader.nextString();
                    break;
                // Unknown keys are skipped whole, including nested objects and arrays.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new FontCharacter(shapes, ch, size, width, style, fontFamily);
    }
}
