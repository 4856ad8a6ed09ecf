/*
 * FormatterBase node whose head and tail hooks both write nothing to the Appendable. Construction
 * passes the tag, text and attributes straight through.
 */
package unnamed;

public class TextFormatNode extends FormatterBase {
  public TextFormatNode(ElementTag tag, String str, ElementAttributes attributes) {
    super(tag, str, attributes);
  }

  @Override // unnamed.FormatterBase
  public void appendHead(Appendable appendable, int i, MarkupDocument.Settings settings) {
  }

  @Override // unnamed.FormatterBase
  public void appendTail(Appendable appendable, int i, MarkupDocument.Settings settings) {
  }
}
