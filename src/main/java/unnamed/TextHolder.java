/*
 * A PopEmailRow that holds one public, mutable text field.
 */
package unnamed;

public class TextHolder implements PopEmailRow {
    public String text = "";
}
