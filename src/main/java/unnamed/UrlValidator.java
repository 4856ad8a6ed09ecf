package unnamed;

import okhttp3.HttpUrl;

/**
 * Checks that a base URL is an http(s) URL ending in "/".
 */
public class UrlValidator {

    public static void validate(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + url);
        }
        if (!url.endsWith("/")) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
    }
}
