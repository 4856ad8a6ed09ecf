/*
 * Lists the pages that can be opened by number. Each constant ties an id to a title resource and a
 * fragment class. A caller turns an id back into a constant through getPageByValue, then reads
 * getTitle and getClz. The fields are mutable through public setters, so those reads reflect any
 * earlier change in the process. Several pages share one title, and phone and tablet variants sit
 * under separate ids.
 */
package unnamed;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myaddresses.AddressDetailFragment;
import com.lenovo.serviceit.account.myproducts.UserProductFragment;
import com.lenovo.serviceit.account.profile.ProfileFragment;
import com.lenovo.serviceit.i18n.ui.LocalSettingsFragment;
import com.lenovo.serviceit.i18n.ui.LocalWelcomeFragment;
import com.lenovo.serviceit.portal.forum.ForumFragment;
import com.lenovo.serviceit.portal.shop.bestsale.BestSellingListFragment;
import com.lenovo.serviceit.portal.shop.category.CategoryItemListFragment;
import com.lenovo.serviceit.portal.shop.dlp.DlpSearchFilterFragment;
import com.lenovo.serviceit.portal.shop.dlp.DlpSearchFragment;
import com.lenovo.serviceit.support.callback.CallBackMainFragment;
import com.lenovo.serviceit.support.chat.fragment.ChatFragment;
import com.lenovo.serviceit.support.chat.fragment.ChatLandingFragment;
import com.lenovo.serviceit.support.contactus.ContactUsFragment;
import com.lenovo.serviceit.support.diagnose.fragment.DeviceUsageFragment;
import com.lenovo.serviceit.support.diagnose.fragment.InstalledAppsFragment;
import com.lenovo.serviceit.support.inbox.InboxFragment;
import com.lenovo.serviceit.support.inbox.SystemUpgradePromotionFragment;
import com.lenovo.serviceit.support.iws.HelpfulResourceFragment;
import com.lenovo.serviceit.support.iws.IwsFilterCountriesFragment;
import com.lenovo.serviceit.support.iws.IwsFragment;
import com.lenovo.serviceit.support.iws.ThinkIwsServiceCityFragment;
import com.lenovo.serviceit.support.knowledge.solution.SolutionDetailFragment;
import com.lenovo.serviceit.support.provider.ServiceProviderFragment;
import com.lenovo.serviceit.support.rsa.RsaFragment;
import com.lenovo.serviceit.support.rsc.RepairStatusFragment;
import com.lenovo.serviceit.support.rsc.RepairStatusTabletFragment;
import com.lenovo.serviceit.support.search.SearchFragment;
import com.lenovo.serviceit.support.search.SearchOverFragment;
import com.lenovo.serviceit.support.selectproduct.CatalogIndexFragment;
import com.lenovo.serviceit.support.selectproduct.CatalogProductFragment;
import com.lenovo.serviceit.support.selectproduct.SearchProductNumberFragment;
import com.lenovo.serviceit.support.selectproduct.SelectProductFragment;
import com.lenovo.serviceit.support.selectproduct.UserHistoryProductEditFragment;
import com.lenovo.serviceit.support.warranty.UpgradeWarrantyWebFragment;
import com.lenovo.serviceit.support.warranty.WarrantyCheckFragment;
import com.lenovo.serviceit.support.warranty.WarrantyCheckTabletFragment;
import com.lenovo.serviceit.support.warranty.warrantypolicy.WarrantyPolicyFragment;
import com.lenovo.serviceit.support.warrantypromotion.PromotionDetailFragment;
import com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionMainFragment;
import com.lenovo.serviceit.supportweb.ClickToCallFragment;
import com.lenovo.serviceit.supportweb.RichTextViewFragment;
import com.lenovo.serviceit.supportweb.XWebFragment;

/**
 * Maps each numeric page id to a title string resource and the fragment class that shows the page.
 * Ids have gaps (no 1, 4, 8, 10 and so on), so look pages up by id, never by ordinal().
 */
public enum SimplePageType {
    /**
     * The lowest id is 2. getPageByValue(2) returns this constant, while its ordinal() is 0.
     */
    USER_PROFILE(2, R.string.me_profile_title, ProfileFragment.class),
    /**
     * Shares search_hint_text with id 15; the two search pages differ only by fragment.
     */
    SEARCH_FORUM(3, R.string.search_hint_text, SearchFragment.class),
    USER_PRODUCT(5, R.string.manage_my_products, UserProductFragment.class),
    USER_HISTORY_PRODUCT(6, R.string.view_history, UserHistoryProductEditFragment.class),
    USER_ADDRESS_EDIT(7, R.string.str_address_title, AddressDetailFragment.class),
    /**
     * Six pages share this title (ids 9, 11, 12, 16, 22 and 24). setTitle on one constant leaves
     * the other five unchanged, but editing the string resource changes all six.
     */
    CATALOG_INDEX(9, R.string.add_product_item_browse_title, CatalogIndexFragment.class),
    CATALOG_PRODUCT(11, R.string.add_product_item_browse_title, CatalogProductFragment.class),
    SELECT_PRODUCT(12, R.string.add_product_item_browse_title, SelectProductFragment.class),
    FORUM_WEB_PAGE(14, R.string.contact_us_communities, ForumFragment.class),
    SEARCH_PRODUCT_BY_NUM(15, R.string.search_hint_text, SearchProductNumberFragment.class),
    E_SHOP_GOODS_LIST_MODEL(16, R.string.add_product_item_browse_title, CategoryItemListFragment.class),
    /**
     * This page takes the str_empty_stub resource as its title rather than a page-specific one.
     */
    X_HTML_WEB_PAGE(17, R.string.str_empty_stub, XWebFragment.class),
    /**
     * Ids 18 to 21 all use str_iws_tile_title, so the four IWS pages show the same title.
     */
    OPTION_IWS_PAGE(18, R.string.str_iws_tile_title, IwsFragment.class),
    IWS_COUNTRY_PAGE(19, R.string.str_iws_tile_title, IwsFilterCountriesFragment.class),
    IWS_HELPFU_RESOURCE_PAGE(20, R.string.str_iws_tile_title, HelpfulResourceFragment.class),
    IWS_THINK_CITY_PAGE(21, R.string.str_iws_tile_title, ThinkIwsServiceCityFragment.class),
    E_SHOP_SEARCH_LIST_MODEL(22, R.string.add_product_item_browse_title, DlpSearchFragment.class),
    E_SHOP_SEARCH_FACETS_FILTER(23, R.string.filter, DlpSearchFilterFragment.class),
    E_SHOP_BEST_SELLING_PAGE(24, R.string.add_product_item_browse_title, BestSellingListFragment.class),
    RSC_STATUS_INPUT(25, R.string.title_repair_status_check, RepairStatusFragment.class),
    /**
     * Ids jump from 25 to 28, so getPageByValue returns null for 26 and 27.
     */
    LOCAL_WELCOME(28, R.string.repair_title, LocalWelcomeFragment.class),
    LOCAL_OPTIONS_LIST(29, R.string.repair_title, LocalSettingsFragment.class),
    /**
     * Ids 30 and 31 share content_no_filter as their title.
     */
    RICH_TEXT_PAGE(30, R.string.content_no_filter, RichTextViewFragment.class),
    SEARCH_OVER_PAGE(31, R.string.content_no_filter, SearchOverFragment.class),
    SERVICE_PROVIDER(33, R.string.service_provider, ServiceProviderFragment.class),
    WARRANTY_POLICY(34, R.string.left_menu_more_warranty, WarrantyPolicyFragment.class),
    /**
     * Phone page. Id 52 has the same title with WarrantyCheckTabletFragment, so choosing 35 or 52
     * decides which fragment opens.
     */
    WARRANTY_CHECK(35, R.string.warranty_check_title, WarrantyCheckFragment.class),
    CHAT_LANDING(37, R.string.service_live_chat, ChatLandingFragment.class),
    CHAT(38, R.string.service_live_chat, ChatFragment.class),
    /**
     * Ids jump from 38 to 44, so 39 to 43 give null from getPageByValue.
     */
    SOLUTION_DETAIL(44, R.string.left_menu_solutions, SolutionDetailFragment.class),
    INSTALL_APP(46, R.string.left_menu_install_app, InstalledAppsFragment.class),
    DEVICE_USE(47, R.string.software_basic_information, DeviceUsageFragment.class),
    CONTACT_US(48, R.string.contact_us, ContactUsFragment.class),
    RSA_PAGE(50, R.string.str_rsa, RsaFragment.class),
    INBOX_PAGE(51, R.string.inbox_page_title, InboxFragment.class),
    /**
     * Tablet counterpart of id 35.
     */
    WARRANTY_CHECK_TABLET(52, R.string.warranty_check_title, WarrantyCheckTabletFragment.class),
    /**
     * Tablet counterpart of id 25, with the same title.
     */
    RSC_STATUS_INPUT_TABLET(53, R.string.title_repair_status_check, RepairStatusTabletFragment.class),
    UPGRADE_WARRANTY_WEB(54, R.string.str_service_upgrade_warranty, UpgradeWarrantyWebFragment.class),
    CLICK_TO_CALL(55, R.string.str_click_to_call, ClickToCallFragment.class),
    CALLBACK(56, R.string.str_callback_title, CallBackMainFragment.class),
    WARRANTY_PROMOTION(57, R.string.str_warranty_promotion_title, WarrantyPromotionMainFragment.class),
    WARRANTY_PROMOTION_DETAIL(58, R.string.str_warranty_promotion_title, PromotionDetailFragment.class),
    /**
     * Last constant. 43 constants cover ids 2 to 59, so 15 ids in that range match no page and
     * give null.
     */
    SYSTEM_UPGRADE_PROMOTION(59, R.string.str_system_upgrade_promotion_page_title, SystemUpgradePromotionFragment.class);

    /**
     * Constructor arguments come in the order id, title, class, which differs from the order of
     * these fields.
     */
    private int title;
    /**
     * Not final. setValue can change it, so two constants can end up sharing an id, and then the
     * one declared first wins every lookup.
     */
    private int value;
    /**
     * Typed Class<?> rather than a Fragment subtype, so setClz accepts any class, and code that
     * creates a fragment from it must cast.
     */
    private Class<?> pageClass;

    /**
     * Linear scan in declaration order that returns the first constant with this id. An id no
     * constant carries gives null, so callers must check for it. Ids should stay unique, or later
     * duplicates can never be found.
     */
    public static SimplePageType getPageByValue(int value) {
        // values() returns a new array copy on each call, so every lookup allocates one; the scan
        // covers at most 43 constants.
        for (SimplePageType type : SimplePageType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * Argument order is (id, title resource, fragment class). For example, 35 maps to
     * warranty_check_title and WarrantyCheckFragment.
     */
    SimplePageType(int val, int title, Class<?> clz) {
        this.value = val;
        this.title = title;
        this.pageClass = clz;
    }

    /**
     * Returns the current class, which setClz may have replaced.
     */
    public Class<?> getClz() {
        return pageClass;
    }

    /**
     * A string resource id, not text; resolve it through a Context before showing it.
     */
    public int getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so these setters change the entry for every user
     * in the process.
     */
    public void setClz(Class<?> pageClz) {
        this.pageClass = pageClz;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * After this call, getPageByValue matches the constant by its new id and no longer by the
     * declared one.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
