package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters every analytics event carries: those that every API request sends as headers
 * (platform, app and OS version, country, language).
 */
public final class CommonParams {

    private CommonParams() {
    }

    public static Map<String, Object> getParams() {
        return new LinkedHashMap<String, Object>(AppConfig.getHeaders());
    }
}
