/*
 * Maps a link found in help content to the URL that should be opened, or to null when there is
 * nothing to open. resolveLink tries the link categories in a fixed order, and the first match
 * wins. Help-scheme links are returned as they are, and document and video links are rebuilt
 * through HelpUrlBuilder. Repair-status and service-provider links become help pages, chat links
 * are trimmed, absolute and javascript links pass through, and links starting with "~" give null.
 * Anything else is resolved as a help path or against the base URL. The is/has helpers are string
 * tests, most of them on the segment after the last slash.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public class DocumentLinkResolver {
    /**
     * Matched against the upper-cased last segment, so "ykv12" counts as a video code.
     */
    public static final String[] videoPrefixes = {"YKV", "YTV", "NVID", "VID", "PL"};
    public static final String[] documentPrefixes = {"HT", "MSH", "PD"};
    /**
     * Matched as substrings anywhere in the link, including query strings.
     */
    public static final String[] knownPaths = {"/solutions/", "/parts/", "/documents/", "/video/", "/videos/"};

    public String resolveLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        if (isHelpLink(link)) {
            return link;
        }
        if (isHtSupportLink(link)) {
            String url = extractSegmentName(link);
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        if (isLegacyDocLink(link)) {
            // Everything after the last '=' is the document id, so "...?LegacyDocID=ABC" yields
            // "ABC".
            int pindex = link.lastIndexOf("=");
            return HelpUrlBuilder.buildSolutionUrl(link.substring(pindex + 1));
        }
        if (isVideoLink(link)) {
            int lastSplashIndex = link.lastIndexOf("/");
            if (lastSplashIndex >= 0) {
                // The last segment is the video code, so ".../videos/YKV42" yields "YKV42".
                String code = link.substring(lastSplashIndex + 1);
                return HelpUrlBuilder.buildVideoUrl(code);
            }
        }
        if (isRepairStatusLink(link)) {
            return HelpUrlBuilder.buildHelpUrl("repairstatus");
        }
        if (isServiceProviderLink(link)) {
            return HelpUrlBuilder.buildHelpUrl("serviceprovider");
        }
        // 包含openLenaWindow
        if (isLenaLink(link)) {
            // Keeps the text from the first "https" up to, but not including, the last '='.
            int httpsIndex = link.indexOf("https");
            int lastEqualIndex = link.lastIndexOf("=");
            String url = link.substring(httpsIndex, lastEqualIndex);
            return url;
        }
        // Absolute links are logged and returned unchanged.
        if (link.startsWith("http://") || link.startsWith("https://")) {
            Logger.log(link);
            if (isPdfLink(link)) {
                return link;
            }
            return link;
        }
        if (link.endsWith("javascript:;")) {
            return link;
        }
        if (link.startsWith("~")) {
            return null;
        }
        // Fallback: if the segment after the last slash is a known path, a help URL is built from
        // it. Otherwise the link is made root-relative and appended to the base URL, so "contact"
        // becomes the base URL plus "/contact" when "contact" is not a known path.
        int sindex = link.lastIndexOf("/");
        String path = link;
        DeepLinkValidator deepLinkValidator = new DeepLinkValidator();
        if (sindex >= 0) {
            path = link.substring(sindex + 1);
        }
        if (deepLinkValidator.isKnownPath(path)) {
            link = HelpUrlBuilder.buildHelpUrl(path);
        } else {
            if (!link.startsWith("/")) {
                link = "/" + link;
            }
            link = AppConfig.getBaseUrl() + link;
        }
        Logger.log(link);
        return link;
    }

    public final boolean isLegacyDocLink(String link) {
        return link.contains("LegacyDocID=");
    }

    public final boolean isPdfLink(String link) {
        return link.toLowerCase().endsWith(".pdf");
    }

    public final boolean isHelpLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        if (link.startsWith("http")) {
            return false;
        }
        if (link.startsWith("help://")) {
            return true;
        }
        return false;
    }

    /**
     * A case-insensitive suffix test on absolute URLs only, so a trailing slash or query string
     * after "repairstatus" prevents a match.
     */
    public final boolean isRepairStatusLink(String link) {
        if ((link.startsWith("http://") || link.startsWith("https://"))
                && link.toLowerCase().endsWith("/" + "repairstatus".toLowerCase())) {
            return true;
        }
        return false;
    }

    public final boolean isServiceProviderLink(String link) {
        if ((link.startsWith("http://") || link.startsWith("https://"))
                && link.toLowerCase().endsWith("/" + "serviceprovider".toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isLenaLink(String link) {
        return link.contains("openLenaWindow") && link.contains("https://chat.example/assist?country=");
    }

    public final boolean isHtSupportLink(String link) {
        return containsKnownPath(link) && hasDocumentPrefix(link);
    }

    public final boolean containsKnownPath(String link) {
        for (String knownPath : knownPaths) {
            if (link.contains(knownPath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for an empty last segment, for segments starting with "msh" or "MSH", and for
     * absolute links whose segment does not start with "HT" or "ht". A relative link such as
     * "PD12" still becomes a solution URL.
     */
    public final String extractSegmentName(String link) {
        int lastSplashIndex = link.lastIndexOf("/");
        if (lastSplashIndex >= 0) {
            String segmentName = link.substring(lastSplashIndex + 1);
            if (TextUtils.isEmpty(segmentName)) {
                return null;
            }
            if (!segmentName.startsWith("msh") && !segmentName.startsWith("MSH")) {
                if (link.startsWith("http") && !segmentName.startsWith("HT") && !segmentName.startsWith("ht")) {
                    return null;
                }
                String url = HelpUrlBuilder.buildSolutionUrl(segmentName);
                return url;
            }
        }
        return null;
    }

    /**
     * Upper-casing with Locale.US keeps the prefix match independent of the device locale.
     */
    public final boolean hasDocumentPrefix(String link) {
        int lastSplashIndex = link.lastIndexOf("/");
        if (lastSplashIndex >= 0) {
            String segmentName = link.substring(lastSplashIndex + 1);
            for (String prefix : documentPrefixes) {
                if (segmentName.toUpperCase(Locale.US).startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isVideoLink(String link) {
        return containsKnownPath(link) && hasVideoPrefix(link);
    }

    public final boolean hasVideoPrefix(String link) {
        int lastSplashIndex = link.lastIndexOf("/");
        if (lastSplashIndex >= 0) {
            String segmentName = link.substring(lastSplashIndex + 1);
            for (String prefix : videoPrefixes) {
                if (segmentName.toUpperCase(Locale.US).startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

}
