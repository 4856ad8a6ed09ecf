/*
 * Filters link items so that only those the app can open remain, judged by URL prefix and path.
 * removeUnsupported walks the list in place and hands each non-empty URL to isSupportedUrl. Items
 * with no URL survive only if they carry rich text. isSupportedUrl accepts any URL starting with
 * "http", and any URL starting with "help" whose path, minus one leading slash, is in knownPaths.
 * The set is filled once in the constructor and shared by isKnownPath and isSupportedUrl.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DeepLinkValidator {

    /**
     * Entries are matched exactly, so matching is case-sensitive: "clickToCall" matches but
     * "clicktocall" does not.
     */
    public Set<String> knownPaths;

    public DeepLinkValidator() {
        knownPaths = new HashSet<>();
        knownPaths.add("forum");
        knownPaths.add("viewinghistory");
        knownPaths.add("myproducts");
        knownPaths.add("rsctickets");
        knownPaths.add("livechat");
        knownPaths.add("iwslookup");
        knownPaths.add("solutions");
        knownPaths.add("videos");
        knownPaths.add("warrantycheck");
        knownPaths.add("warrantypolicy");
        knownPaths.add("usermanual");
        knownPaths.add("deviceinfo");
        knownPaths.add("repairstatus");
        knownPaths.add("rsc");
        knownPaths.add("iwslookupthink");
        knownPaths.add("warrantysupport");
        knownPaths.add("serviceprovider");
        knownPaths.add("article");
        knownPaths.add("solution");
        knownPaths.add("video");
        knownPaths.add("videodetail");
        knownPaths.add("rsa");
        knownPaths.add("plp");
        knownPaths.add("dlp");
        knownPaths.add("bestsale");
        knownPaths.add("lenachat");
        knownPaths.add("clickToCall");
        knownPaths.add("addressbook");
        knownPaths.add("scheduleCallback");
        knownPaths.add("warrantyPromotion");
    }

    public List<LinkItem> removeUnsupported(List<LinkItem> dataList) {
        // A null or empty list is returned as given.
        if (dataList != null && dataList.size() != 0) {
            // Removing through the Iterator avoids ConcurrentModificationException; the caller's
            // list is mutated, and the same reference is returned.
            Iterator<LinkItem> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                LinkItem data = iterator.next();
                String url = data.getUrl();

                // 不是有效的 URL，有没有 RichText，如果都没有，就认为是无效的数据
                if (TextUtils.isEmpty(url)) {
                    if (StringUtils.isEmpty(data.getRichText())) {
                        iterator.remove();
                    }
                } else {
                    boolean supported = isSupportedUrl(url);
                    if (!supported) {
                        Logger.warn("未知的功能--> " + url);
                        iterator.remove();
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * 是否是 web 的链接
     */
    public boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // This is only a prefix test, so "https" URLs and any other string beginning with "http"
        // return true without being parsed.
        if (url.startsWith("http")) {
            return true;
        }
        return false;
    }

    public boolean isKnownPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Compares the path after removing the leading slash, as isSupportedUrl does.
        String path = uri.getPath();
        if (!StringUtils.isEmpty(path) && path.startsWith("/")) {
            // The "/" pattern has no special regex meaning, so exactly one leading slash is
            // dropped: "/forum" becomes "forum", but "//forum" becomes "/forum" and is not found.
            path = path.replaceFirst("/", "");
        }
        return knownPaths.contains(path);
    }

    public boolean isSupportedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Any web URL is accepted without looking at its path.
        if (url.startsWith("http") || url.startsWith("https")) {
            return true;
        }

        if (url.startsWith("help")) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (!StringUtils.isEmpty(path) && path.startsWith("/")) {
                path = path.replaceFirst("/", "");
            }
            return knownPaths.contains(path);
        }

        // Every other scheme, and any text without a recognised prefix, is rejected.
        return false;

    }
}
