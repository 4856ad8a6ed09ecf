/*
 * Reads one JSON object into a FontInfo, taking ascent, fFamily, fName and fStyle in any order.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class FontInfoReader {
    public static FontInfo readFontInfo(JsonReader reader) throws IOException {
        String family = null;
        String style = null;
        String name = null;
        // Keys that are absent keep these defaults: null for the strings and 0 for ascent.
        float ascent = 0;

        reader.beginObject();
        while(reader.hasNext()) {
            String n = reader.nextName();
            switch (n) {
                case "ascent":
                    ascent = (float) reader.nextDouble();
                    break;
                case "fFamily":
                    family = reader.nextString();
                    break;
                case "fName":
                    name = reader.nextString();
                    break;
                case "fStyle":
                    style = reader.nextString();
                    break;
                // Unknown values are skipped, so the reader moves on to the next name and
                // endObject can close the object.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new FontInfo(family, name, style, ascent);
    }
}
