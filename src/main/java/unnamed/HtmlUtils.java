package unnamed;

/**
 * Small HTML text helpers for the web views and list texts.
 */
public class HtmlUtils {

    /** A fragment as a whole page (a full document is kept as it is). */
    public static String wrapInHtml(String content) {
        if (content == null) {
            content = "";
        }
        if (content.toLowerCase().contains("<html")) {
            return content;
        }
        return "<html><head><meta charset=\"utf-8\"></head><body>" + content + "</body></html>";
    }

    /** Adds a mobile viewport and keeps images and tables within the screen width. */
    public static String adaptForMobile(String html) {
        if (html == null) {
            return "";
        }
        String head = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}table{max-width:100%;}body{word-wrap:break-word;}</style>";
        int index = html.toLowerCase().indexOf("<head>");
        if (index >= 0) {
            return html.substring(0, index + 6) + head + html.substring(index + 6);
        }
        return head + html;
    }

    /** The text without tags and with the common entities resolved. */
    public static String stripHtml(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("(?s)<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&")
                .trim();
    }

    public static String removeImages(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("(?is)<img[^>]*>", "");
    }
}
