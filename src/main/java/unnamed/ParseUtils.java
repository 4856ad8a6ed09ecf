package unnamed;

import java.io.StringReader;
import java.util.List;

/**
 * 用于解析 HTML 内容的工具类。
 * 1. 单个 HTML 解析为 HtmlDocument 对象;
 * 2. HTML 文本解析为 HtmlNode 列表
 */
public class ParseUtils {

    /**
     * 将 HTML 字符串解析为一个 HtmlDocument 对象。
     *
     * @param content   原始 HTML 内容字符串
     * @return 解析后的 HtmlDocument 对象
     */
    public static HtmlDocument parse(String content, String tagPrefix) {
        // A new parser is made on every call, so calls share no parser state. The default settings
        // and ErrorList.noTracking() are passed unchanged.
        MarkupParser h5Parser = new HtmlParser();
        return h5Parser.parse(new StringReader(content), tagPrefix, ErrorList.noTracking(), h5Parser.defaultSettings());
    }

    /**
     * 批量解析包含多个标签的 HTML 文本。
     *
     * @param content        原始 HTML 内容字符串
     * @return 解析后的 HtmlNode 列表
     */
    public static List<HtmlNode> parseAll(String content, FormatterBase formatterBase, String tagPrefix) {
        // Same as parse, but the result is a list of nodes, and the formatter and tag prefix are
        // passed on.
        HtmlParser h5Parser = new HtmlParser();
        return h5Parser.parseFragment(content, formatterBase, tagPrefix, ErrorList.noTracking(), h5Parser.defaultSettings());
    }
}
