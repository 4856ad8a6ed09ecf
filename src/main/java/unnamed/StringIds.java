/*
 * Holds int identifiers for strings under the names used to look them up. They are grouped by the
 * prefixes abc_ and mdtp_, plus two unprefixed entries, and the class has only constants and no
 * logic.
 */
package unnamed;

public final class StringIds {
    /**
     * Every field is a static final int with a constant initializer, so javac copies the value
     * into each class that reads it. After a value changes here, those classes must be recompiled
     * too.
     */
    public static final int search_menu_title = 2132084479;
    public static final int status_bar_notification_info_overflow = 2132084639;

    /**
     * Within a group, declaration order does not follow value order: abc_search_hint is 2132082715
     * while the next entry is 2132082697, so look entries up by name.
     */
    public static final int abc_search_hint = 2132082715;
    public static final int abc_action_bar_home_description = 2132082697;
    public static final int abc_action_bar_up_description = 2132082698;
    public static final int abc_action_menu_overflow_description = 2132082699;
    public static final int abc_action_mode_done = 2132082700;
    public static final int abc_activity_chooser_view_see_all = 2132082701;
    public static final int abc_capital_off = 2132082703;
    public static final int abc_capital_on = 2132082704;
    public static final int abc_shareactionprovider_share_with = 2132082721;
    public static final int abc_shareactionprovider_share_with_application = 2132082722;
    public static final int abc_toolbar_collapse_description = 2132082723;

    /**
     * These search view entries span 2132082716 to 2132082720, but they are listed as search,
     * query, clear, submit, voice, which is not numeric order.
     */
    public static final int abc_searchview_description_search = 2132082718;
    public static final int abc_searchview_description_query = 2132082717;
    public static final int abc_searchview_description_clear = 2132082716;
    public static final int abc_searchview_description_submit = 2132082719;
    public static final int abc_searchview_description_voice = 2132082720;
    public static final int abc_activitychooserview_choose_application = 2132082702;


    /**
     * abc_prepend_shortcut_label is listed first, yet its value, 2132082714, is the highest in
     * this group.
     */
    public static final int abc_prepend_shortcut_label = 2132082714;
    public static final int abc_menu_meta_shortcut_label = 2132082710;
    public static final int abc_menu_ctrl_shortcut_label = 2132082706;
    public static final int abc_menu_alt_shortcut_label = 2132082705;
    public static final int abc_menu_shift_shortcut_label = 2132082711;
    public static final int abc_menu_sym_shortcut_label = 2132082713;
    public static final int abc_menu_function_shortcut_label = 2132082709;
    public static final int abc_menu_delete_shortcut_label = 2132082707;
    public static final int abc_menu_enter_shortcut_label = 2132082708;
    public static final int abc_menu_space_shortcut_label = 2132082712;

    /**
     * The mdtp_ entries use a separate span of values from the abc_ ones, starting at 2132084115
     * for mdtp_am. The compiler accepts any int, so it would not catch two names sharing a value.
     */
    public static final int mdtp_day_picker_description = 2132084124;
    public static final int mdtp_select_day = 2132084140;
    public static final int mdtp_year_picker_description = 2132084154;
    public static final int mdtp_select_year = 2132084144;
    public static final int mdtp_deleted_key = 2132084125;
    public static final int mdtp_time_placeholder = 2132084152;
    public static final int mdtp_radial_numbers_typeface = 2132084137;
    public static final int mdtp_sans_serif = 2132084138;
    public static final int mdtp_minute_picker_description = 2132084129;
    public static final int mdtp_select_minutes = 2132084142;
    public static final int mdtp_second_picker_description = 2132084139;
    public static final int mdtp_select_seconds = 2132084143;
    public static final int mdtp_cancel = 2132084117;
    public static final int mdtp_ok = 2132084134;
    public static final int mdtp_pm = 2132084135;
    public static final int mdtp_am = 2132084115;
    public static final int mdtp_done_label = 2132084126;
    public static final int mdtp_hour_picker_description = 2132084127;
    public static final int mdtp_select_hours = 2132084141;
    public static final int mdtp_item_is_selected = 2132084128;
    public static final int mdtp_text_size_multiplier_normal = 2132084148;
    public static final int mdtp_text_size_multiplier_inner = 2132084146;
    public static final int mdtp_text_size_multiplier_outer = 2132084149;
    public static final int mdtp_numbers_radius_multiplier_normal = 2132084132;
    public static final int mdtp_numbers_radius_multiplier_inner = 2132084131;
    public static final int mdtp_numbers_radius_multiplier_outer = 2132084133;

    /**
     * Names ending in _v2 are separate constants with their own values, not aliases of the entries
     * above with the same stem.
     */
    public static final int mdtp_text_size_multiplier_inner_v2 = 2132084147;
    public static final int mdtp_text_size_multiplier_outer_v2 = 2132084150;
    public static final int mdtp_ampm_circle_radius_multiplier = 2132084116;

    public static final int mdtp_circle_radius_multiplier = 2132084118;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2132084119;
    public static final int mdtp_selection_radius_multiplier = 2132084145;
    public static final int mdtp_previous_month_arrow_description = 2132084136;
    public static final int mdtp_next_month_arrow_description = 2132084130;

    public static final int mdtp_date = 2132084120;
    public static final int mdtp_date_v1_monthyear = 2132084121;
    public static final int mdtp_date_v2_daymonthyear = 2132084122;
    public static final int mdtp_day_of_week_label_typeface = 2132084123;
    public static final int mdtp_time = 2132084151;
    public static final int mdtp_time_separator = 2132084153;
}
