/*
 * Wraps a TileItem whose URL is parsed once, at construction, into an Android Uri, and exposes its
 * scheme, host, path and query parameters; each accessor returns null when there is no Uri.
 * isHelpLink and isLenaChatLink classify the link from the trimmed scheme and from the path with
 * its leading slash removed.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

//解析深层链接。

public class DeepLink {


  public TileItem link;
  public Uri uri;

  public static DeepLink create (TileItem qu) {
    // A null item or an empty URL gives no DeepLink at all, rather than an object without a Uri.
    if (qu == null || StringUtils.isEmpty(qu.getUrl())) return null;
    return new DeepLink(qu);
  }

  public DeepLink (TileItem tileItem) {
    this.link = tileItem;
    this.uri = parseUri(tileItem.getUrl());
  }

  /**
   * 从 QuickLink 中获取主机。
   */
  public String getHost () {
    if (uri == null) {
      return null;
    }
    return uri.getHost();
  }

  /**
   * 从 QuickLink 中获取路径。
   */
  public String getPath () {

    if (uri == null) {
      Logger.log("Uri =null");
      return null;
    }
    String path = uri.getPath();
    Logger.log("Uri Path= " + path);
    if (!StringUtils.isEmpty(path) && path.startsWith("/")) {
      return path.replaceFirst("/" , "");
    }
    return path;
  }


  /**
   * 从 QuickLink 中获取查询参数。
   */
  public String getQueryParam(String queryName) {
    if (uri == null || StringUtils.isEmpty(queryName)) {
      return null;
    }
    return uri.getQueryParameter(queryName);
  }

  public Bundle getQueryBundle () {
    if (uri == null) return null;
    Set<String> queryParameterNames = uri.getQueryParameterNames();
    // With no query parameters this returns null, not an empty Bundle, so callers must check for
    // null.
    if (queryParameterNames == null || queryParameterNames.isEmpty()) return null;
    Bundle bundle = new Bundle();
    for (String key : queryParameterNames) {
      // getQueryParameter returns the first value of a repeated name, so later values of that name
      // are not put in the bundle.
      bundle.putString(key , uri.getQueryParameter(key));
    }
    return bundle;
  }

  public String getScheme () {
    if (uri == null) return null;
    String scheme = uri.getScheme();
    // The scheme is trimmed before it is returned, and an empty one gives null, so isHelpLink then
    // fails.
    if (!StringUtils.isEmpty(scheme)) {
      return scheme.trim();
    }
    return null;
  }


  public TileItem getLink () {
    return link;
  }

  public boolean isLenaChatLink () {
    return isHelpLink() && "lenachat".equals(getPath());
  }

  public boolean isHelpLink () {
    return TextUtils.equals(getScheme() , "help");
  }

 public Uri parseUri (String url) {
    if (StringUtils.isEmpty(url)) {
      return null;
    }
    return Uri.parse(url);
  }


  @Override
  public String toString () {
    return "TileUri{" +
        "uri=" + uri +
        '}';
  }
}
