package unnamed;

/**
 * Bundle keys of the middle version's screens. A key that one screen writes under one name and
 * another reads under another name shares one value.
 */
public class ExtraKeys {
    public static final String PAGE_TYPE = "pageType";
    public static final String KEY_PAGE_TYPE = PAGE_TYPE;
    public static final String PAGE_TITLE = "pageTitle";
    public static final String IS_WEB_PAGE = "isWebPage";
    public static final String FROM_PAGE = "fromPage";
    public static final String KEY_FROM_PAGE = FROM_PAGE;
    public static final String KEY_ARGUMENTS = "arguments";
    public static final String KEY_ID = "id";
    public static final String EXTRA_AUTO_LOGIN = "autoLogin";
    public static final String EXTRA_BUNDLE = "extraBundle";
    public static final String EXTRA_PAGE = "extraPage";
    public static final String EXTRA_NEED_LOGIN = "needLogin";
    public static final String EXTRA_USER_NAME = "userName";
}
