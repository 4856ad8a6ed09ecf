/*
 * Builds ShapeData from a JSON shape object, optionally wrapped in an array, whose keys are "c"
 * for the closed flag, "i" for in-tangents, "o" for out-tangents and "v" for vertices. Tangents
 * are offsets made absolute by adding them to their vertex. Each consecutive vertex pair becomes
 * one cubic curve, plus one closing curve when the shape is closed.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements JsonFloatParser<ShapeData> {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  @Override
  public ShapeData parse(
      JsonReader reader, float scale) throws IOException {
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
    }
    boolean closed = false;
    List<PointF> inPoints = null;
    List<PointF> outPoints = null;
    List<PointF> vertices = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "c":
          closed = reader.nextBoolean();
          break;
        case "i":
          inPoints = JsonValueParser.parsePoints(reader, scale);
          break;
        case "o":
          outPoints = JsonValueParser.parsePoints(reader, scale);
          break;
        case "v":
          vertices = JsonValueParser.parsePoints(reader, scale);
          break;
        // Unknown keys are skipped along with their value.
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Only an immediately following END_ARRAY is consumed; any further array elements stay unread.
    if (reader.peek() == JsonToken.END_ARRAY) {
      reader.endArray();
    }

    // All three point lists are required, while "c" defaults to false.
    if (inPoints == null || outPoints == null || vertices == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // No vertices gives a shape at the origin with no curves, unclosed even when "c" was true.
    if (vertices.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    }

    int length = vertices.size();
    PointF vertex = vertices.get(0);
    List<CubicCurveData> curves = new ArrayList<>(length);
    // Curve i runs from vertex i-1 to vertex i. Vertices (0,0),(10,0) with out[0]=(2,1) and
    // in[1]=(-3,0) give controls (2,1) and (7,0), ending at (10,0). In or out lists shorter than
    // the vertex list throw IndexOutOfBoundsException.
    for (int i = 1; i < length; i++) {
      PointF vertex2 = vertices.get(i);
      PointF previousVertex = vertices.get(i - 1);
      PointF cp1 = outPoints.get(i - 1);
      PointF cp2 = inPoints.get(i);
      PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = MiscUtils.addPoints(vertex2, cp2);
      curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
    }

    // Closing segment from the last vertex back to the first one.
    if (closed) {
      PointF vertex2 = vertices.get(0);
      PointF prevVertex = vertices.get(length - 1);
      PointF cp1 = outPoints.get(length - 1);
      PointF cp2 = inPoints.get(0);
      PointF shapeCp1 = MiscUtils.addPoints(prevVertex, cp1);
      PointF shapeCp2 = MiscUtils.addPoints(vertex2, cp2);
      curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
    }

    return new ShapeData(vertex, closed, curves);
  }
}
