/*
 * Builds help page addresses. buildSupportUrl adds a Products query parameter holding the device's
 * product id to links on the help host. The other builders form help-scheme URIs from a path and
 * query parameters, with video and solution pages keyed by docId.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HelpUrlBuilder {

    public static String buildSupportUrl(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String url = uri.toString();
        String host = uri.getHost();
        String products = uri.getQueryParameter("Products");
        // Continues only when Products is absent and the host is non-empty; otherwise the original
        // string is returned. Hosts that do not contain the help host string also come back
        // unchanged.
        if (!(StringUtils.isEmpty(products) && !StringUtils.isEmpty(host))) {
            return url;
        }
        if (host.contains("help.vendor.example")) {
            String sn = uri.getQueryParameter("sn");
            String serialNumber = uri.getQueryParameter("SerialNumber");
            // A serial number under either parameter name leaves the link as it is.
            if (!StringUtils.isEmpty(sn) || !StringUtils.isEmpty(serialNumber)) {
                return url;
            }
            Set<String> queryNames = uri.getQueryParameterNames();
            // Adds ? when the URI has no query parameters and & when it has some, unless the
            // string already ends with that separator. For example, a path with no query becomes
            // path?Products= followed by the id.
            if (queryNames == null || queryNames.isEmpty()) {
                if (!url.endsWith("?")) {
                    url = url + "?";
                }
            } else if (!url.endsWith("&")) {
                url = url + "&";
            }
            url += "Products=" + getProductId(context);
        }
        return url;
    }

    public static String getProductId(Context context) {
        return new DeviceInfoProvider(context).getProductId();
    }

    public static String buildHelpUrl(String path) {
        return buildHelpUrlWithParams(path, null);
    }

    public static String buildHelpUrlWithParams(String path, Map<String, String> params) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        if (params == null || params.isEmpty()) {
            return "help://lap/" + path;
        }
        StringBuilder uri = new StringBuilder();
        uri.append("help://lap/").append(path).append("?");

        // Keys and values are appended unencoded, in the map's iteration order. The trailing & is
        // then removed, so path video with docId 42 ends in video?docId=42.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            uri.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        uri.deleteCharAt(uri.length() - 1);
        return uri.toString();
    }

    public static String buildVideoUrl(String docId) {
        if (StringUtils.isEmpty(docId)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("docId", docId);
        return buildHelpUrlWithParams("video", params);
    }

    public static String buildSolutionUrl(String docId) {
        if (StringUtils.isEmpty(docId)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("docId", docId);
        return buildHelpUrlWithParams("solution", params);
    }
}
