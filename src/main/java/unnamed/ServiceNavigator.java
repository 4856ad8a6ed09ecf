/*
 * Static navigation helpers that turn app actions into activity launches, mostly by packing a page
 * type, an optional title and an argument Bundle into Intent extras for a handful of host
 * activities. openUrlWithTitle is the central router: it sends PDF links to an online viewer,
 * appends the device serial to upgrade lookups, then uses the host checks to choose between in-app
 * shop web pages, the isLenaHost page, a direct web page and an outside app. The shop page variant
 * with a menu is picked from the saved support info, and failed outside launches end in a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.oauth2.LoginActivity;
import com.lenovo.serviceit.portal.pop.activity.ProofOfPurchaseActivity;
import com.lenovo.serviceit.portal.shop.dlp.DlpSearchFragment;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.router.SimpleNavActivity;
import com.lenovo.serviceit.router.SimpleShopActivity;
import com.lenovo.serviceit.router.SupportMultiPanelActivity;
import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;
import com.lenovo.serviceit.support.knowledge.video.VideoPlayActivity;
import com.lenovo.serviceit.support.rsc.RepairStatusFragment;
import com.lenovo.serviceit.supportweb.leurl.LeUrlShowActivity;

import java.util.ArrayList;
import java.util.Locale;

public class ServiceNavigator {
    public static void openWebPage(Context context, String url, String title) {
        ShopAvailability shopAvailability = LocaleStorage.getSupportInfo();
        // The menu variant is used only when support info exists, reports available and isFlashSit
        // is false; in every other case, a null result included, the plain shop page opens.
        if (shopAvailability != null && shopAvailability.isAvailable() && !shopAvailability.isFlashSit()) {
            openShopMenuPage(context, url, title);
            return;
        }
        openShopPage(context, url, title);
    }

    public static void openSolutionsTab(Context context) {
        Bundle bundleArgs = new Bundle();
        // This and openSolutionsArticles open the same multi-panel SOLUTION page and differ only
        // in this content type, 1 here and 0 there.
        bundleArgs.putInt("EXTRA_CONTENT_TYPE", 1);
        startMultiPanelPage(context, PageType.SOLUTION, bundleArgs);
    }

    public static void openWarrantyCheck(Context context, Bundle bundleArgs) {
        SimplePageType pageType = DeviceUtils.isTablet(context) ? SimplePageType.WARRANTY_CHECK : SimplePageType.WARRANTY_CHECK;
        // A null bundle launches with no args extra at all; otherwise the bundle is passed
        // through, and both paths set the title flag to false.
        if (bundleArgs == null) {
            startSimplePageNoTitle(context, pageType);
        } else {
            startSimplePageNoTitleArgs(context, pageType, bundleArgs);
        }
    }

    public static void openWarrantyUpgrade(Context context, String str) {
        WarrantyData warrantyData = new WarrantyData("Register Warranty Upgrade");
        // The email is attached only for a logged-in account.
        if (AccountUtils.isLoggedIn()) {
            warrantyData.setEmail(AccountUtils.getEmail());
        }
        TokenStore.getInstance().setCookieFromHeader(warrantyData);

        // Only the formatted path is lowercased, not the base URL: country US and language EN give
        // web/warranty-lookup/us/en/warrantysupport appended to the base URL, which then goes
        // through the full openUrl routing.
        String url = AppConfig.getBaseUrl() + String.format("web/warranty-lookup/%s/%s/warrantysupport", LocaleStorage.getSavedCountry(), LocaleStorage.getSavedLanguage()).toLowerCase();
        openUrl(context, url);
    }

    public static void openLink(Context context, String url) {
        // Goes through openUrl, so the link gets the same PDF, serial and host routing as any
        // other.
        openUrl(context, url);
    }

    public static void openShopMenuPage(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        // The URL travels inside the args bundle under the web fragment's key, while the title
        // goes as a separate Intent extra.
        bundle.putString("PARAMS_URL_CommonWebFragment", url);
        startShopActivityWithMenu(context, title, SimplePageType.X_HTML_WEB_PAGE, bundle);
    }

    public static void openShopPage(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAMS_URL_CommonWebFragment", url);
        startShopActivity(context, title, SimplePageType.X_HTML_WEB_PAGE, bundle);
    }

    public static void openAccountWallet(Context context) {
        String url = AppConfig.getWalletUrl();
        String urlTitle = context.getString(R.string.str_account_wallet);
        openShopPage(context, url, urlTitle);
    }

    public static void openLenaUrl(Context context, String url) {
        // The link is first transformed by LenaParam.getLenaLinkUrl and then shown by
        // LeUrlShowActivity.
        LeUrlShowActivity.start(context, LenaParam.getLenaLinkUrl(url));
    }

    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void openLoginPage(Context context, SimplePageType pageType) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Passes the target page's value under the same key the page hosts read, along with a
        // false title flag.
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        intent.putExtra("BUNDLE_KEY_TITLE", false);
        context.startActivity(intent);
    }

    @Deprecated
    public static void openDocument(Context context, String url, String title) {
        String targetUrl = "https://docs.google.com/gview?embedded=true&url=";
        // Only URLs ending in lowercase pdf or uppercase PDF are wrapped in the viewer; a
        // mixed-case ending such as Pdf, or an empty url, is passed on unchanged.
        if (!TextUtils.isEmpty(url) && (url.endsWith("pdf") || url.endsWith("PDF"))) {
            targetUrl += url;
        } else {
            targetUrl = url;
        }
        openWebPageDirect(context, targetUrl, title);
    }

    public static void openRichText(Context context, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        startSimplePageWithTitleArgs(context, title, SimplePageType.RICH_TEXT_PAGE, bundle);
    }

    public static void openShopCart(Context context) {
        String url = AppConfig.getCartUrl();
        String title = context.getString(R.string.str_main_menu_e_shop_cart);
        openShopMenuPage(context, url, title);
    }

    public static void openShopPurchases(Context context) {
        String url = AppConfig.getPurchasesUrl();
        String title = context.getString(R.string.str_main_menu_e_shop_purchases);
        openShopMenuPage(context, url, title);
    }

    public static void startShopActivityWithMenu(Context context, String titleText, SimplePageType pageType, Bundle bundle) {
        // Same extras as startShopActivity, except that the menu flag is true and no security flag
        // is copied.
        Intent intent = new Intent(context, SimpleShopActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        intent.putExtra("BUNDLE_KEY_TITLE_STRING", titleText);
        intent.putExtra("BUNDLE_KEY_ARGS_MENU", true);
        context.startActivity(intent);
    }

    public static void startShopActivity(Context context, String titleText, SimplePageType pageType, Bundle bundle) {
        Intent intent = new Intent(context, SimpleShopActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        intent.putExtra("BUNDLE_KEY_TITLE_STRING", titleText);
        intent.putExtra("BUNDLE_KEY_ARGS_MENU", false);
        // The security flag is copied from the args only when a bundle is given; getBoolean yields
        // false when the key is missing.
        if (bundle != null) {
            intent.putExtra("BUNDLE_KEY_SECURITY", bundle.getBoolean("BUNDLE_KEY_SECURITY"));
        }
        context.startActivity(intent);
    }

    /**
     * Base launcher: only the page value is set, so the host gets neither args nor a title.
     */
    public static void startSimplePage(Context context, SimplePageType pageType) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        context.startActivity(intent);
    }

    public static void startSimplePageWithArgs(Context context, SimplePageType pageType, Bundle bundle) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        context.startActivity(intent);
    }

    public static void startSimplePageWithTitle(Context context, String titleText, SimplePageType pageType) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        intent.putExtra("BUNDLE_KEY_TITLE_STRING", titleText);
        context.startActivity(intent);
    }

    public static void startSimplePageWithTitleArgs(Context context, String titleText, SimplePageType pageType, Bundle bundle) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        intent.putExtra("BUNDLE_KEY_TITLE_STRING", titleText);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity because the launched page's result comes back to it under requestCode.
     */
    public static void startSimplePageForResult(Activity context, int requestCode, SimplePageType pageType, Bundle bundle) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startSimplePageNoTitle(Context context, SimplePageType pageType) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
        intent.putExtra("BUNDLE_KEY_TITLE", false);
        context.startActivity(intent);
    }

    public static void startSimplePageNoTitleArgs(Context context, SimplePageType pageType, Bundle bundle) {
        // Unlike the other launchers, this one checks context and does nothing when it is null.
        if (context != null) {
            Intent intent = new Intent(context, SimpleActivity.class);
            intent.putExtra("BUNDLE_KEY_ARGS", bundle);
            intent.putExtra("BUNDLE_KEY_PAGE", pageType.getValue());
            intent.putExtra("BUNDLE_KEY_TITLE", false);
            context.startActivity(intent);
        }
    }

    public static void startNavPage(Context context, PageType navPageType, Bundle bundle) {
        Intent intent = new Intent(context, SimpleNavActivity.class);
        // Nav and multi-panel pages share SimpleNavActivity's extra keys, so both hosts read the
        // page value and args under the same names.
        intent.putExtra(SimpleNavActivity.argumentsKey, bundle);
        intent.putExtra(SimpleNavActivity.navPageValueKey, navPageType.getValue());
        context.startActivity(intent);
    }

    public static void startMultiPanelPage(Context context, PageType navPageType, Bundle bundle) {
        Intent intent = new Intent(context, SupportMultiPanelActivity.class);
        intent.putExtra(SimpleNavActivity.argumentsKey, bundle);
        intent.putExtra(SimpleNavActivity.navPageValueKey, navPageType.getValue());
        context.startActivity(intent);
    }

    public static void shareText(Context context, String text) {
        // Nothing is sent when TextFormatUtils.anyEmpty reports the text empty.
        if (TextFormatUtils.anyEmpty(text)) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");

        context.startActivity(Intent.createChooser(sendIntent, null));
    }

    public static void openWarrantyBySerial(Context context, String serialNumber) {
        Bundle bundle = new Bundle();
        // The serial rides under product_sn into the warranty check flow, with the title flag
        // false.
        bundle.putString("product_sn", serialNumber);
        openWarrantyCheck(context, bundle);
    }

    public static String resolveRedirectedUrl(Context context, @NonNull String url) {
        // The URL is trimmed, parsed, rebuilt by HelpUrlBuilder.buildSupportUrl and passed through
        // PromoUrlUtils.appendAppDefaultPromo, the same chain openUrlWithTitle applies to internal
        // hosts.
        Uri uri = Uri.parse(url.trim());
        return PromoUrlUtils.appendAppDefaultPromo(HelpUrlBuilder.buildSupportUrl(context, uri));
    }

    public static void openWebPageDirect(Context context, String url, String title) {
        // Always uses the plain shop page, skipping the support info check made by openWebPage.
        openShopPage(context, url, title);
    }

    public static boolean isConfirmitHost(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        // A plain substring test: any domain with this word anywhere in it matches.
        if (domain.contains("confirmit")) {
            return true;
        }
        return false;
    }

    public static boolean isLenaHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (isHostInDomain(host, "assistant.vendor.example")) {
            return true;
        }
        return false;
    }

    private static boolean isHostInDomain(String host, String domain) {
        String normalized = host.toLowerCase(Locale.ROOT);
        // Matches the domain itself or any subdomain, ignoring case in the host: a.vendor.example
        // and VENDOR.EXAMPLE match, but myvendor.example does not, because the dot before the
        // domain is required. The domain argument must already be lowercase.
        return normalized.equals(domain) || normalized.endsWith("." + domain);
    }

    // An empty host counts as an internal one.
    public static boolean isInternalHost(String host) {
        // Uri.getHost returns null for relative or schemeless URLs, so those are treated as
        // internal too.
        if (TextUtils.isEmpty(host)) {
            return true;
        }
        if (isHostInDomain(host, "vendor.example")) {
            return true;
        }
        // the app's own server, at the base URL setting
        if (host.equalsIgnoreCase(Uri.parse(AppConfig.getBaseUrl()).getHost())) {
            return true;
        }
        return false;
    }

    public static void openSolutionDetail(Context context, String docId, String title) {
        Content content = new Content();
        content.docId = docId;
        content.title = title;
        // The solution page receives the whole Content as a Serializable inside the args, and its
        // title is also used as the page title.
        content.type = "KB";
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SOLUTION", content);
        startSimplePageWithTitleArgs(context, content.title, SimplePageType.SOLUTION_DETAIL, bundle);
    }

    public static void openVideo(Context context, String docId, String title) {
        Content content = new Content();
        content.docId = docId;
        content.title = title;
        content.type = "Video";
        Intent intent = new Intent(context, VideoPlayActivity.class);
        // Unlike openSolutionDetail, the Content goes straight into the Intent rather than into an
        // args bundle.
        intent.putExtra("EXTRA_VIDEO", content);
        context.startActivity(intent);
    }

    // True for a warranty upgrade lookup that does not carry a serial number yet.
    public static boolean isUpgradeLookupWithoutSerial(String url) {
        return url != null && url.contains("warrantylookup?upgrade") && !url.contains("&sn=");
    }

    public static void openExternalUrl(Context context, String url) {
        // Any exception from the launch, such as no app able to view the URI, is caught, logged
        // and reported with the no-result toast instead of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            HelpApp.showToast(context, context.getString(R.string.search_no_result));
        }
    }

    public static void openPromotion(Context context, String id, String name) {
        Bundle bundleArgs = new Bundle();
        bundleArgs.putString("name", name);
        bundleArgs.putString("id", id);
        startNavPage(context, PageType.PROMOTION, bundleArgs);
    }

    public static void openHardDiagnose(Context context) {
        HelpPreferences.putBoolean("before_hard", false);
        Intent intent = new Intent(context, DiagnoseActivity.class);
        context.startActivity(intent);
    }

    public static void openDlpSearch(Context context, String urlPath, String id, ArrayList<String> categoryFacets, String categoryName) {
        Bundle bundleArgs = new Bundle();
        bundleArgs.putString(DlpSearchFragment.categoryNameKey, categoryName);
        bundleArgs.putString(DlpSearchFragment.urlPathKey, urlPath);
        bundleArgs.putString(DlpSearchFragment.categoryIdKey, id);
        bundleArgs.putStringArrayList(DlpSearchFragment.categoryFacetsKey, categoryFacets);

        // The category name serves both as the page title and as an argument.
        startSimplePageWithTitleArgs(context, categoryName, SimplePageType.E_SHOP_SEARCH_LIST_MODEL, bundleArgs);
    }

    public static boolean openHkRepairStatus(Context context) {
        // Calling equalsIgnoreCase on the literal means a null saved country simply does not
        // match. Returning true tells callers the request is handled, so they skip the regular
        // repair status input.
        if ("HK".equalsIgnoreCase(LocaleStorage.getSavedCountry())) {
            String url = AppConfig.getBaseUrl() + "web/repair-status/hk/en";
            openUrl(context, url);
            return true;
        }
        return false;
    }

    public static void openGoodsList(Context context, String subSeriesCode, String titleNameStr) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAMS_CATALOG_SUB_SERIES_CODE", subSeriesCode);
        startSimplePageWithTitleArgs(context, titleNameStr, SimplePageType.E_SHOP_GOODS_LIST_MODEL, bundle);
    }

    public static void openUserManual(Context context) {
        startNavPage(context, PageType.USER_MANUAL, null);
    }

    public static void openProofOfPurchase(Context context) {
        Intent intent = new Intent(context, ProofOfPurchaseActivity.class);
        context.startActivity(intent);
    }

    public static void openRepairStatusWithSerial(Context context, String serial) {
        if (openHkRepairStatus(context)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(RepairStatusFragment.serialKey, serial);

        openRepairStatusInput(context, bundle);
    }

    public static void openRepairStatus(Context context) {
        if (openHkRepairStatus(context)) {
            return;
        }

        openRepairStatusInput(context, null);
    }

    public static void openRepairStatusWithWarranty(Context context, Product product) {
        if (openHkRepairStatus(context)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(RepairStatusFragment.withProductKey, true);
        // A null product gives an empty serial, while the null product itself is still stored
        // under productKey.
        String serial = product == null ? "" : product.getSerial();
        bundle.putSerializable(RepairStatusFragment.serialKey, serial);
        bundle.putSerializable(RepairStatusFragment.productKey, product);

        openRepairStatusInput(context, bundle);
    }

    public static void openRepairStatusInput(Context context, Bundle bundle) {
        SimplePageType pageType = SimplePageType.RSC_STATUS_INPUT;
        // A null bundle launches without an args extra rather than with an empty one.
        if (bundle == null) {
            startSimplePage(context, pageType);
        } else {
            startSimplePageWithArgs(context, pageType, bundle);
        }
    }

    public static void openServiceProvider(Context context) {
        startSimplePageNoTitle(context, SimplePageType.SERVICE_PROVIDER);
    }

    public static void openSolutionsArticles(Context context) {
        Bundle bundleArgs = new Bundle();
        bundleArgs.putInt("EXTRA_CONTENT_TYPE", 0);
        startMultiPanelPage(context, PageType.SOLUTION, bundleArgs);
    }

    /**
     * Same guarded launch as openExternalUrl, for an Intent the caller builds.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            HelpApp.showToast(context, context.getString(R.string.search_no_result));
        }
    }

    public static void openUpgradeWarranty(Context context, String link) {
        Uri uri = Uri.parse(link);
        // Internal hosts, a null host included, open in the in-app upgrade page with menu after
        // buildSupportUrl rewrites the link; any other host is handed to an outside app.
        if (isInternalHost(uri.getHost())) {
            String url = HelpUrlBuilder.buildSupportUrl(context, uri);

            Bundle args = new Bundle();
            args.putString("PARAMS_URL_CommonWebFragment", url);
            startShopActivityWithMenu(context,
                                      context.getString(R.string.str_service_upgrade_warranty),
                                      SimplePageType.UPGRADE_WARRANTY_WEB,
                                      args
            );
        } else {
            openExternalUrl(context, link);
        }
    }

    public static void openUrl(Context context, String url) {
        // Passes a null title to the shared router.
        openUrlWithTitle(context, url, null);
    }

    public static void openUrlWithTitle(Context context, String url, String title) {
        // A null or empty url opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // PDF files are shown through an online viewer.
        if ((url.endsWith("pdf") || url.endsWith("PDF"))) {
            // This branch returns early, so PDF links skip the serial and host routing below; a
            // link ending in .pdf is appended to the viewer prefix and opened in the plain shop
            // page.
            url = "https://docs.google.com/gview?embedded=true&url=" + url;
            openShopPage(context, url, title);
            return;
        }

        // An upgrade lookup such as ...warrantylookup?upgrade=1 with serial ABC becomes
        // ...warrantylookup?upgrade=1&sn=ABC; when no serial can be read, the URL is left as it
        // is.
        if (isUpgradeLookupWithoutSerial(url)) {
            String serialNum = new DeviceInfoProvider(context).getSerialNumber();
            if (!TextUtils.isEmpty(serialNum)) {
                url += "&sn=" + serialNum;
            }
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // The order matters: isLenaHost's domain ends with .vendor.example, so such hosts also
        // pass isInternalHost and must be singled out inside this branch. Hosts that are not
        // internal go to the substring check, and everything else opens in an outside app.
        if (isInternalHost(host)) {
            if (isLenaHost(host)) {
                openLenaUrl(context, url);
            } else {
                // Other internal URLs are rebuilt, given the default promo and sent to
                // openWebPage, which picks the shop page variant.
                openWebPage(context, PromoUrlUtils.appendAppDefaultPromo(HelpUrlBuilder.buildSupportUrl(context, uri)), title);
            }
        } else if (isConfirmitHost(host)) {
            // These pages open with an empty title rather than the caller's.
            openWebPageDirect(context, url, "");
        } else {
            openExternalUrl(context, url);
        }
    }
}
