/*
 * A plain holder for request settings, filled once by the constructor; every field is public, so
 * callers can still change it. Each getter returns the matching field, and tag has no getter.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public class RequestConfig {
    /**
     * Despite its name, this field holds the url constructor argument, and getUrl returns it.
     */
    public String cacheFile;

    public Map<String, String> headers;

    public boolean enabled;

    public float ratio;
    public boolean cacheEnabled;

    /**
     * Holds the File passed as cacheFile, which getCacheFile returns.
     */
    public File cacheFile2;

    public String tag;

    public RequestConfig(String url, Map<String, String> headers, boolean enabled, float ratio, boolean cacheEnabled, File cacheFile, String tag) {
        this.cacheFile = url;
        this.headers = headers;
        this.enabled = enabled;
        this.ratio = ratio;
        this.cacheEnabled = cacheEnabled;
        this.cacheFile2 = cacheFile;
        this.tag = tag;
    }

    public String getUrl() {
        return cacheFile;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public File getCacheFile() {
        return cacheFile2;
    }
}
