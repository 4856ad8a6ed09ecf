package unnamed;

// Keys of the parameters handed to the next page.
public class NextPageParams {
    /**
     * The sender and the receiving page must use the same key strings.
     */
    public static String nextPageIdKey = "PARAMS_NEXT_PAGE_ID";

    public static String nextPageHasTitleKey = "PARAMS_NEXT_PAGE_HAS_TITLE";

    public static String nextPageTitleKey = "PARAMS_NEXT_PAGE_TITLE";

    public static String nextPageBundleKey = "PARAMS_NEXT_PAGE_BUNDLE";
}
