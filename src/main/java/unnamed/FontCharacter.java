/*
 * Holds one glyph's shape groups, width, size, style and font family. hashCode uses only the
 * character, family and style. Glyphs differing just in size, width or shapes therefore hash
 * alike.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontCharacter {
  public final List<ShapeGroup> shapes;
  public final double width;
  public final char character;
  public final double size;
  public final String style;
  public final String fontFamily;

  public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width,
      String style, String fontFamily) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.width = width;
    this.style = style;
    this.fontFamily = fontFamily;
  }

  public List<ShapeGroup> getShapes() {
    return shapes;
  }

  public double getWidth() {
    return width;
  }

  @Override public int hashCode() {
    return computeHash(character, fontFamily, style);
  }

  /**
   * Example: for 'A' (65) the hash is (31 * 65 + family hash) * 31 + style hash, with int overflow
   * wrapping; a null family or style throws NullPointerException.
   */
  public static int computeHash(char character, String fontFamily, String style) {
    int result = character;
    result = 31 * result + fontFamily.hashCode();
    result = 31 * result + style.hashCode();
    return result;
  }
}
