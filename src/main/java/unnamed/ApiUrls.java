package unnamed;

/**
 * Endpoints of the app's web API. The paths are relative: the network layer resolves them on its
 * base URL, AppConfig.getBaseUrl() (or the base a request sets). Fields ending in "/", "=" or
 * holding %s get a value appended or formatted in by their callers.
 */
public class ApiUrls {

    /** The base URL itself, for callers that build a full URL by appending a path. */
    public static final String baseUrl = AppConfig.getBaseUrl();

    // warranty and products
    public static final String WARRANTY_INFO = "api/warranty/info";
    public static final String PRODUCTS_URL = "api/products";
    public static final String PRODUCT_INFO = "api/product/info";
    public static final String PRODUCT_DETAIL = "api/product/detail";
    public static final String SUB_SERIES = "api/product/subseries";
    public static final String VERIFY_INPUT = "api/product/verify";
    public static final String SERIAL_CODES_BY_SN = "api/serial/countries/sn";
    public static final String SERIAL_CODES_BY_PN = "api/serial/countries/pn";
    public static final String MODEL_NAMES = "api/model/names";
    public static final String MODEL_INFO = "api/model/info";
    public static final String DEVICE_DETAIL = "api/device/detail";

    // home, shop and content
    public static final String STORE_SECTIONS = "api/store/sections";
    /** Best-selling products of a type. */
    public static final String SOLUTION_LIST = "api/shop/bestselling";
    /** Shop items of categories, with facets. */
    public static final String SUPPORT_ITEMS = "api/shop/items";
    /** The shop tab's category tree (List of ProductCategory), for the country and language. */
    public static final String SHOP_CATEGORIES = "api/shop/categories";
    /** The goods of a shop sub-series ("code"), as a List of ProductCategory. */
    public static final String SHOP_GOODS = "api/shop/goods";
    public static final String PAGE_CONTENT = "api/page/content";
    public static final String NAVIGATION_CONFIG = "api/navigation/config";
    public static final String POPUP_MESSAGE = "api/popup/message";
    /** Home: support messages of a product type ("/pc" appended) and the support tiles. */
    public static final String HOME_MESSAGES = "api/home/messages";
    public static final String HOME_TILES = "api/home/tiles";
    /** The me tab's menu: categories with their items, for a country and language. */
    public static final String USER_CENTER_MENU = "api/usercenter/menu";
    /** The inbox messages of a device (its id as "mid"). */
    public static final String INBOX_URL = "api/inbox";
    /** Forum list when a product id is appended; page sections when sent with a sign. */
    public static final String LIST_URL = "api/list/";
    public static final String TREE_NODE_LIST_URL = "api/tree/nodes";
    /** %s: the item id. */
    public static final String DATA_URL = "api/data/%s";

    // knowledge
    /** The product id is appended. */
    public static final String SOLUTION_LIST_URL = "api/knowledge/solutions?product=";
    /** The product id is appended. */
    public static final String VIDEO_LIST_URL = "api/knowledge/videos?product=";
    /** The article id is appended. */
    public static final String ARTICLE_BASE = "api/knowledge/article/";
    /** %s: the serial number. */
    public static final String USER_MANUAL_URL = "api/manuals?serial=%s";

    // logs, uploads and submissions
    public static final String UPLOAD_URL = "api/log/search";
    public static final String uploadUrl = "api/log/diagnose";
    /** %s: the ticket id, then the attachment type. */
    public static final String UPLOAD_ATTACHMENT = "api/ticket/%s/attachment?type=%s";
    public static final String SUBMIT_PROBLEM_URL = "api/problem/submit";
    public static final String submitProblemUrl = "api/problem/check";
    public static final String SUBMIT_FEEDBACK = "api/feedback/submit";
    public static final String FEEDBACK_URL = "api/feedback/helpful";
    /** The address of the feedback web page for the saved country and language. */
    public static final String FEEDBACK_PAGE = "api/feedback/page";
    public static final String submitSurveyUrl = "api/survey/submit";

    // service
    public static final String SUPPORT_LIST = "api/support/list";
    public static final String SERVICE_CALLBACK = "api/service/callback";
    public static final String TICKET_DETAIL = "api/ticket/detail";
    public static final String PROVIDER_LIST = "api/providers";
    public static final String ONLINE_TOKEN = "api/online/token";
    public static final String RSA_IDENTIFIER = "api/rsa/identifier";
    public static final String RSA_TOKEN = "api/rsa/token";
    /** RSA look-ups (JSON bodies of ResourceBasicRequest kind): resources by serial, by model, and a model's required device values. */
    public static final String RSA_RESOURCE_SERIAL = "api/rsa/resource/serial";
    public static final String RSA_RESOURCE_MODEL = "api/rsa/resource/model";
    public static final String RSA_MODEL_PARAMS = "api/rsa/model/params";
    public static final String SIGN = "api/sign";
    public static final String SIGN_DEVICE = "api/sign/device";
    public static final String SIGNED_URI = "api/sign/uri";

    // account
    public static final String UPDATE_NICKNAME = "api/user/product/nickname";
    public static final String UPDATE_SUBSCRIPTION = "api/user/product/subscription";
    public static final String GET_PROFILE = "api/user/profile";
    public static final String ADDRESS_LIST = "api/user/addresses";
    public static final String ADDRESS_ADD = "api/user/address/add";
    public static final String ADDRESS_UPDATE = "api/user/address/update";
    public static final String ADDRESS_DELETE = "api/user/address/delete";
    public static final String UPDATE_PROFILE = "api/user/profile/update";
    public static final String LOGIN_ACCESS_TOKEN = "api/login/access-token";
    /** Password sign-in. */
    public static final String LOGIN = "api/login";
    /** Sends the account's verification mail again. */
    public static final String LOGIN_VERIFY_EMAIL = "api/login/verify-email";
    /** Ends the signed-in session at the web API. */
    public static final String LOGOUT = "api/logout";
    /** %s: the name of the value. */
    public static final String VALUE_URL_FORMAT = "api/value/%s";
}
