/*
 * Text leaf node of the markup tree, named #text, whose string is kept in the inherited value.
 * When output is pretty printed, outerHead indents non-blank text that is the first child of a
 * block parent or, in outline mode, has siblings. It then escapes the text, normalising whitespace
 * unless the parent preserves it. outerTail writes nothing, since text has no closing part, and
 * toString returns outerHtml.
 */
package unnamed;

import java.io.IOException;

/**
 * 一个文本节点，包含纯文本字符串
 *
 */
public class TextNode extends LeafNodeBase {

  /**
   * 使用文本字符串创建一个新的TextNode。
   */
  public TextNode (String text) {
    this.value = text;
  }

  @Override
  public String nodeName () {
    return "#text";
  }

  /**
   * 获取该节点的文本。
   */
  public String getWholeText () {
    return coreValue();
  }

  /**
   * 测试此文本节点是否为空白。
   *
   * @return true 如果 {@link #getWholeText} 为空白
   */
  public boolean isBlank () {
    return StringChecks.isBlank(coreValue());
  }

  @Override
  public void outerHead (Appendable accum , int depth , HtmlDocument.OutputSettings out) throws IOException {
    //如果配置了格式化。
    if (out.prettyPrint()) {
      // 如果parent是块元素，且为第一个子节点，缩进
      MarkupNode parent = this.parentNode;
      if (siblingIndex() == 0 && parent instanceof FormatterBase && ((FormatterBase)parent).tag().isBlock() && !isBlank()) {
        indent(accum , depth , out);
      }
      // 大纲模式下有兄弟节点时，缩进
      else if (out.outline() && siblingNodes().size() > 0 && !isBlank()) {
        indent(accum , depth , out);
      }
    }

    boolean normaliseWhite = out.prettyPrint() && parent() instanceof FormatterBase
        && !FormatterBase.preserveWhitespace(parent());

    HtmlEscaper.escape(accum , coreValue() , out , false , normaliseWhite , false);
  }

  @Override
  public void outerTail (Appendable accum , int depth , HtmlDocument.OutputSettings out) {}

  @Override
  public String toString () {

    return outerHtml();
  }


  /**
   * Returns false for an empty builder, so callers need no length check; for "a " it returns true,
   * for "a" false.
   */
  public static boolean endsWithSpace (StringBuilder sb) {
    return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
  }
}
