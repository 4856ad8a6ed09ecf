/*
 * Holds the string names of analytics events, flow steps and event parameter keys as compile-time
 * constants, with no behaviour of its own.
 */
package com.lenovo.serviceit.firebase.analytics;

public class AnalyticsConstants {

    /**
     * Event name for the login access token request, the only constant here named for an HTTP
     * request; it fits AnalyticsMonitor.uploadHttpRequestEvent.
     */
    public static final String HTTP_REQUEST_LOGIN_ACCESS_TOKEN = "login_access_token_request";

    /**
     * Click event names. If they are logged through AnalyticsMonitor.uploadClickEvent, the event
     * name keeps its case, while parameter keys and values are lowercased.
     */
    public static final String CLICK_EVENT_FORUM_SELECTION = "forum_selection";
    public static final String CLICK_EVENT_HOME_PAGE_FEATURE = "home_page_feature";
    public static final String CLICK_EVENT_SELECT_PRODUCT = "select_product_feature";
    public static final String CLICK_EVENT_DETECT_PRODUCT = "detect_product";
    public static final String CLICK_EVENT_PROFILE_FEATURE = "profile_feature";
    public static final String CLICK_EVENT_IN_APP_REVIEW_FEATURE = "in_app_review_feature";
    public static final String CLICK_EVENT_SCHEDULE_CALLBACK_FEATURE = "schedule_callback_feature";
    public static final String CLICK_EVENT_ADDRESS_BOOK_FEATURE = "address_book_feature";
    public static final String CLICK_EVENT_FORUM_PAGE_FEATURE = "forum_page_feature";
    public static final String CLICK_EVENT_ME_PAGE_FEATURE = "me_page_feature";
    public static final String CLICK_EVENT_RSA_FEATURE = "rsa_feature";
    public static final String CLICK_EVENT_SERVICE_PAGE_FEATURE = "service_page_feature";
    public static final String CLICK_EVENT_USER_PRODUCT = "user_product";
    public static final String CLICK_EVENT_HARDWARE_TEST = "hardware_test";
    public static final String CLICK_EVENT_CONTACT_US = "contact_us";
    public static final String CLICK_EVENT_SOLUTION_FEEDBACK = "solution_feedback";
    public static final String CLICK_EVENT_FLOAT_SURVEY = "float_survey";
    public static final String CLICK_EVENT_SHOP_FIRST_CATEGORY = "shop_first_level_item";
    public static final String CLICK_EVENT_SHOP_SECOND_CATEGORY = "shop_second_level_item";
    public static final String CLICK_EVENT_ME_FIRST_ITEM = "me_first_level_item";
    public static final String CLICK_EVENT_ME_SECOND_ITEM = "me_second_level_item";
    public static final String CLICK_EVENT_SERVICE_FIRST_ITEM = "service_first_level_item";
    public static final String CLICK_EVENT_SERVICE_SECOND_ITEM = "service_second_level_item";
    /**
     * Mixed-case value. It keeps its capital only where it is not lowercased; uploadClickEvent
     * would turn it into me if it were passed as a parameter value.
     */
    public static final String ME = "Me";

    /**
     * Names for a flow with image upload, analysis and submission: CamelCase values name stages,
     * and snake_case values name actions or outcomes within those stages.
     */
    public static final String POP_FRAGMENT_INIT = "PopFragmentInit";
    public static final String EDIT_CLICK = "edit_click";
    public static final String POP_NEXT_CLICK = "pop_next_click";
    public static final String POP_FRAGMENT_UPLOADED = "PopFragmentUploaded";
    public static final String UPLOAD_IMAGE_SUCCESS = "upload_image_success";
    public static final String UPLOAD_IMAGE_ERROR = "upload_image_error";
    public static final String UPLOAD_IMAGE_DONE = "upload_image_done";
    public static final String POP_FRAGMENT_ANALYZED = "PopFragmentAnalyzed";
    public static final String SUBMIT_SUCCESS = "submit_success";
    public static final String SUBMIT_ERROR = "submit_error";
    public static final String SUBMIT_REQUEST_DONE = "submit_request_done";
    public static final String ANALYZE_IMAGE_SUCCESS = "analyze_image_success";
    public static final String ANALYZE_IMAGE_ERROR = "analyze_image_error";
    public static final String ANALYZE_IMAGE_DONE = "analyze_image_done";
    /**
     * Further outcome names, in the same snake_case form as the success and error values above.
     */
    public static final String COUNTRY_NOT_MATCH = "country_not_match";
    public static final String INVALID_INVOICE = "invalid_invoice";
    public static final String DUPLICATED_IMAGE = "duplicated_image";

    /**
     * Append-email names, split the same way as above: one CamelCase value, and the rest are
     * snake_case actions and results.
     */
    public static final String APPEND_EMAIL_CLICK = "append_email_click";
    public static final String APPEND_EMAIL_SUBMIT = "append_email_submit";
    public static final String APPEND_EMAIL_CANCEL = "append_email_cancel";
    public static final String APPEND_EMAIL_VIEW = "AppendEmailView";
    public static final String APPEND_EMAIL_SUBMIT_DONE = "append_email_submit_done";
    public static final String APPEND_EMAIL_SUBMIT_SUCCESS = "append_email_submit_success";
    public static final String APPEND_EMAIL_SUBMIT_ERROR = "append_email_submit_error";

    //EncounterAnyIssue
    public static final String ENCOUNTER_ANY_ISSUE = "EncounterAnyIssue";
    /**
     * Actions that belong to the EncounterAnyIssue group named just above.
     */
    public static final String ENCOUNTER_ANY_ISSUE_CLICK = "encounter_any_issue_click";
    public static final String ENCOUNTER_ANY_ISSUE_SUBMIT = "encounter_any_issue_submit";
    public static final String ENCOUNTER_ANY_ISSUE_CANCEL = "encounter_any_issue_cancel";

    public static final String CLICK_EVENT_MAIN_NAVIGATION = "main_navigation";
    public static final String CLICK_EVENT_TOP_NAVIGATION_MENU = "top_navigation_menu";

    public static final String CLICK_EVENT_SETTINGS = "settings";
    public static final String CLICK_EVENT_SEARCH = "search";
    public static final String CLICK_EVENT_MESSAGE_ENGAGEMENT = "message_engagement";
    public static final String CLICK_EVENT_KM_FILTER = "km_filter";
    public static final String CLICK_EVENT_KM_SORT = "km_sort";
    /**
     * Serial number names for single and bulk entry; unlike the CLICK_EVENT_ names, they carry no
     * prefix.
     */
    public static final String ADD_SERIAL_NUMBER = "add_serial_number";
    public static final String BULK_IMPORT_SERIAL_NUMBER = "bulk_import_serial_number";

    /**
     * The value has an extra ecom segment that the constant name lacks, so search the code by
     * constant rather than by value.
     */
    public static final String CLICK_EVENT_JP_HOME_PAGE_FEATURE = "jp_home_page_ecom_feature";

    public static final String CLICK_EVENT_PUSH_NOTIFICATION_OPEN = "push_notification_open";

    public static final String CLICK_EVENT_WARRANTY_NOTIFICATION_DIALOG = "warranty_notification_dialog";

    //Event parameter keys

    public static final String PARAM_SOURCE = "source";
    /**
     * Parameter keys are already lowercase, so lowercasing in AnalyticsMonitor.uploadClickEvent
     * leaves them unchanged; PARAM_SOURCE above belongs to the same set.
     */
    public static final String PARAM_RESULT = "result";
    public static final String PARAM_OPTION = "option";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_DURATION = "duration";
}
