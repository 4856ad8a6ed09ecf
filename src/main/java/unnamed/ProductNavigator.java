/*
 * Turns tiles, service items and plain link strings into opened screens, with every entry point
 * ending in navigate(context, url, title). A link with the help scheme gets its page name from the
 * path, or from the page query parameter when there is no path. openPage then maps that name to a
 * ServiceNavigator call, with the query parameters copied into a Bundle. Any other scheme goes to
 * ServiceNavigator.openUrlWithTitle. Some pages need a signed-in user and send a signed-out user
 * to login instead.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Opens what a link, a tile or a banner points at. Internal links have the form
 * help://lap/&lt;page&gt;?&lt;params&gt; (see HelpUrlBuilder and DeepLinkValidator) and open the
 * app's own pages; any other link is handed to ServiceNavigator.openUrl.
 */
public class ProductNavigator {

    public static void open(Context context, TileItem item) {
        navigate(context, item);
    }

    public static void open(Context context, ServiceItem item) {
        // A null item is ignored; the item's getLeSchemeUrl link and name are used.
        if (item != null) {
            navigate(context, item.getLeSchemeUrl(), item.getName());
        }
    }

    public static void openItem(Context context, TileItem item) {
        navigate(context, item);
    }

    public static void navigate(Context context, TileItem item) {
        if (item != null) {
            navigate(context, item.getUrl(), item.getName());
        }
    }

    public static void navigate(Context context, String url) {
        navigate(context, url, null);
    }

    public static void openUrl(Context context, String url) {
        navigate(context, url, null);
    }

    public static void openHelpUrl(Context context, String url) {
        navigate(context, url, null);
    }

    public static void navigate(Context context, String url, String title) {
        // A missing context or an empty link does nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url.trim());
        // The scheme is compared ignoring case, so HELP links are handled the same way.
        if ("help".equalsIgnoreCase(uri.getScheme())) {
            String page = uri.getPath();
            if (!TextUtils.isEmpty(page) && page.startsWith("/")) {
                page = page.substring(1);
            }
            // With no path, the page query parameter is used; it may still be null, and openPage
            // rejects that.
            if (TextUtils.isEmpty(page)) {
                page = uri.getQueryParameter("page");
            }
            openPage(context, page, uri, title);
        } else {
            // Other links are passed on as given, untrimmed.
            ServiceNavigator.openUrlWithTitle(context, url, title);
        }
    }

    /**
     * The help:// table. Returns false for a page the app does not know.
     */
    public static boolean openPage(Context context, String page, Uri uri, String title) {
        // Page names are matched exactly, case included, so names such as warrantyPromotion must
        // be written as shown.
        if (page == null) {
            return false;
        }
        // Every query parameter is copied before the switch, so pages that take args receive all
        // of them.
        Bundle args = queryBundle(uri);
        switch (page) {
            case "warrantycheck":
                ServiceNavigator.openWarrantyCheck(context, args);
                break;
            case "warrantypolicy":
                ServiceNavigator.startSimplePageNoTitle(context, SimplePageType.WARRANTY_POLICY);
                break;
            case "warrantysupport":
                // This page gets the whole link as text instead of the parsed arguments.
                ServiceNavigator.openWarrantyUpgrade(context, uri.toString());
                break;
            case "pop":
                ServiceNavigator.openProofOfPurchase(context);
                break;
            case "warrantyPromotion":
            case "invoiceUpload":
                ServiceNavigator.startSimplePageNoTitleArgs(context, SimplePageType.WARRANTY_PROMOTION, args);
                break;
            case "solutions":
                ServiceNavigator.openSolutionsArticles(context);
                break;
            case "videos":
                ServiceNavigator.openSolutionsTab(context);
                break;
            case "solution":
            case "article":
                ServiceNavigator.openSolutionDetail(context, docId(uri), title);
                break;
            case "video":
            case "videodetail":
                ServiceNavigator.openVideo(context, docId(uri), title);
                break;
            case "usermanual":
                ServiceNavigator.openUserManual(context);
                break;
            case "deviceinfo":
                ServiceNavigator.startSimplePage(context, SimplePageType.DEVICE_USE);
                break;
            case "diagnose":
                ServiceNavigator.openHardDiagnose(context);
                break;
            case "repairstatus":
            case "rsc":
            case "rsctickets":
                ServiceNavigator.openRepairStatus(context);
                break;
            case "serviceprovider":
                ServiceNavigator.openServiceProvider(context);
                break;
            case "iwslookup":
            case "iwslookupthink":
                // the Think city page needs the country that the IWS page picks, so both open the IWS page
                if (title != null && !args.containsKey("title")) {
                    args.putString("title", title);
                }
                ServiceNavigator.startNavPage(context, PageType.IWS, args);
                break;
            case "forum":
                ServiceNavigator.startSimplePageWithArgs(context, SimplePageType.FORUM_WEB_PAGE, args);
                break;
            case "livechat":
                ServiceNavigator.startSimplePage(context, SimplePageType.CHAT_LANDING);
                break;
            case "lenachat":
                String source = uri.getQueryParameter("source");
                // The source query parameter is passed as the chat source; when it is missing or
                // empty, the page name itself is used.
                ServiceNavigator.openLenaUrl(context, TextUtils.isEmpty(source) ? page : source);
                break;
            case "clickToCall":
                ServiceNavigator.startSimplePageWithArgs(context, SimplePageType.CLICK_TO_CALL, args);
                break;
            case "scheduleCallback":
                ServiceNavigator.startSimplePageNoTitleArgs(context, SimplePageType.CALLBACK, args);
                break;
            case "rsa":
                ServiceNavigator.startSimplePage(context, SimplePageType.RSA_PAGE);
                break;
            case "plp":
                // The shop list pages read their own query parameters directly instead of using
                // the Bundle.
                ServiceNavigator.openGoodsList(context, uri.getQueryParameter("subSeriesCode"), title);
                break;
            case "dlp":
                ServiceNavigator.openDlpSearch(context, uri.getQueryParameter("urlPath"), uri.getQueryParameter("categoryId"), null, title);
                break;
            case "bestsale":
                ServiceNavigator.startSimplePageWithArgs(context, SimplePageType.E_SHOP_BEST_SELLING_PAGE, args);
                break;
            case "viewinghistory":
                ServiceNavigator.startSimplePageNoTitle(context, SimplePageType.USER_HISTORY_PRODUCT);
                break;
            case "myproducts":
                openSignedInPage(context, SimplePageType.USER_PRODUCT);
                break;
            case "addressbook":
                // addressbook checks sign-in itself because it opens a nav page with arguments,
                // which openSignedInPage cannot pass.
                if (AccountUtils.isLoggedIn()) {
                    ServiceNavigator.startNavPage(context, PageType.ADDRESS, args);
                } else {
                    ServiceNavigator.openLogin(context);
                }
                break;
            default:
                // Unknown names are logged and return false without opening anything; every listed
                // case returns true.
                Logger.warn("unknown page: " + page);
                return false;
        }
        return true;
    }

    public static void openSignedInPage(Context context, SimplePageType pageType) {
        if (AccountUtils.isLoggedIn()) {
            ServiceNavigator.startSimplePageNoTitle(context, pageType);
        } else {
            ServiceNavigator.openLoginPage(context, pageType);
        }
    }

    public static String docId(Uri uri) {
        // docId wins over id; when neither is present the result is null and is passed on as null.
        String docId = uri.getQueryParameter("docId");
        return docId != null ? docId : uri.getQueryParameter("id");
    }

    public static Bundle queryBundle(Uri uri) {
        Bundle bundle = new Bundle();
        // Each key keeps only the first of its values, as getQueryParameter returns it; a link
        // without a query gives an empty Bundle.
        for (String key : uri.getQueryParameterNames()) {
            bundle.putString(key, uri.getQueryParameter(key));
        }
        return bundle;
    }
}
