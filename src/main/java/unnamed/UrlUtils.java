package unnamed;

import java.net.URI;

public class UrlUtils {

    /**
     * Returns the default value when the url is empty or a "file://" url, otherwise the url itself.
     */
    public static String fallbackIfEmptyOrFile(String url, String def) {
        // Also returns def for a null url, before startsWith runs.
        return TextFormatUtils.anyEmpty(url) || url.startsWith("file://") ? def : url;
    }

    public static String normalizeUri(String input) {
        URI uri = URI.create(input);
        return uri.normalize().toString();
    }
}
