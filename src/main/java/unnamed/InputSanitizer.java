package unnamed;

import android.text.Editable;
import android.text.TextUtils;

/**
 * Provides methods for sanitizing user input.
 * 过滤用户非法输入 - 预防sql注入
 *
 */
public class InputSanitizer {
    /**
     * Sanitizes the string content of the editable.
     *
     * @param editable an instance of {@link Editable}
     * @return sanitized content as {@link String}, returns empty if the editable is null
     */
    public static String sanitizeEditable(Editable editable) {
        // A null editable gives "". Content is trimmed first, so whitespace-only input also gives
        // "".
        return editable == null ? "" : sanitize(editable.toString().trim());
    }

    // SQL keywords and symbols to strip
    private static final String BLACKLIST = "(?i)'|%|--|\\b(and|or|not|use|insert|delete|update|select|count|group|union|create|drop|truncate|alter|grant|execute|exec|xp_cmdshell|call|declare|source|sql)\\b";

    /**
     * Does the following two cleanups in order to provide certain protection against common SQL
     *  injection attack:
     *
     * 1. Replaces certain SQL keywords/symbol (BLACKLIST) with empty string.
     *
     * 2. HTML encode the string which contains HTML Reserved Characters, specifically:
     * < (less than), > (greater than), " (double quote), and & (ampersand).
     *
     * @param input all characters of a string.
     * @return a sanitized string.
     */
    public static String sanitize(String input) {
        // Null or empty input returns "", never null.
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        // Keywords are removed before escaping, so the entity text produced below is never passed
        // through the blacklist.
        input = input.replaceAll(BLACKLIST, "");

        return escapeHtml(input);
    }

    /**
     * Returns a value indicating whether the specified string contains any
     * HTML Reserved Characters, specifically:
     * < (less than), > (greater than), " (double quote), and & (ampersand).
     *
     * @param text
     *            The string to check HTML encoding on.
     *
     * @return A value indicating whether the string contains HTML encoded
     *         characters.
     *
     * @see #escapeHtml
     */
    public static boolean containsHtmlChars(String text) {
        // Null or empty input returns false.
        boolean result = false;
        if (text != null && text.length() > 0) {
            for (int i = 0; i <= text.length() - 1; i++) {
                switch (text.charAt(i)) {
                    case '<':
                    case '>':
                    case '"':
                    case '&':
                        result = true;
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Returns a String with HTMLEntities included in the string.
     * Escapes the following to HTML entity codes.
     * <pre>
     * '&lt;' = "&amp;lt;"
     * '&gt;' = "&amp;gt;"
     * '&amp;' = "&amp;amp;"
     * '"' = "&quot;"
     * </pre>
     * Calls {@link #containsHtmlChars(String)} to determine whether or not any encoding should
     * occur. If the string contains none of these characters, it will be returned unaltered.
     */
    public static String escapeHtml(String text) {
        // With no reserved characters, the same instance comes back uncopied, and null comes back
        // as null.
        if (!containsHtmlChars(text)) {
            return text;
        }

        // Example: "a<b" becomes "a&lt;b". The buffer grows past the initial capacity when
        // entities are added.
        StringBuilder buffer = new StringBuilder(text.length());
        for (int i = 0; i <= text.length() - 1; i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    buffer.append("&lt;");
                    break;
                case '>':
                    buffer.append("&gt;");
                    break;
                case '&':
                    buffer.append("&amp;");
                    break;
                case '"':
                    buffer.append("&quot;");
                    break;
                default:
                    buffer.append(c);
                    break;
            }
        }
        return buffer.toString();
    }
}
