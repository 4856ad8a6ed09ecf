/*
 * Table of int identifiers, one public static final field per layout name. The fields are grouped
 * by prefix, with values rising in declaration order.
 */
package unnamed;

public final class LayoutResources2 {
    /**
     * The abc_ group is one unbroken run from 2131623936 to 2131623963.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * Values jump between groups, so one field's value cannot be computed from another's.
     */
    public static final int custom_dialog = 2131624025;
    public static final int design_bottom_navigation_item = 2131624026;
    public static final int design_bottom_sheet_dialog = 2131624027;
    public static final int design_layout_snackbar = 2131624028;
    public static final int design_layout_snackbar_include = 2131624029;
    public static final int design_layout_tab_icon = 2131624030;
    public static final int design_layout_tab_text = 2131624031;
    public static final int design_menu_item_action_area = 2131624032;
    public static final int design_navigation_item = 2131624033;
    public static final int design_navigation_item_header = 2131624034;
    public static final int design_navigation_item_separator = 2131624035;
    public static final int design_navigation_item_subheader = 2131624036;
    public static final int design_navigation_menu = 2131624037;
    public static final int design_navigation_menu_item = 2131624038;
    public static final int design_text_input_end_icon = 2131624039;
    public static final int design_text_input_start_icon = 2131624040;
    /**
     * mtrl_ values skip single numbers, e.g. 2131624372 lies between
     * mtrl_alert_select_dialog_singlechoice and mtrl_calendar_day.
     */
    public static final int mtrl_alert_dialog = 2131624366;
    public static final int mtrl_alert_dialog_actions = 2131624367;
    public static final int mtrl_alert_dialog_title = 2131624368;
    public static final int mtrl_alert_select_dialog_item = 2131624369;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624370;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624371;
    public static final int mtrl_calendar_day = 2131624373;
    public static final int mtrl_calendar_day_of_week = 2131624374;
    public static final int mtrl_calendar_days_of_week = 2131624375;
    public static final int mtrl_calendar_horizontal = 2131624376;
    public static final int mtrl_calendar_month = 2131624377;
    public static final int mtrl_calendar_month_labeled = 2131624378;
    public static final int mtrl_calendar_month_navigation = 2131624379;
    public static final int mtrl_calendar_months = 2131624380;
    public static final int mtrl_calendar_vertical = 2131624381;
    public static final int mtrl_calendar_year = 2131624382;
    public static final int mtrl_layout_snackbar = 2131624383;
    public static final int mtrl_layout_snackbar_include = 2131624384;
    public static final int mtrl_picker_actions = 2131624386;
    public static final int mtrl_picker_dialog = 2131624387;
    public static final int mtrl_picker_fullscreen = 2131624388;
    public static final int mtrl_picker_header_dialog = 2131624389;
    public static final int mtrl_picker_header_fullscreen = 2131624390;
    public static final int mtrl_picker_header_selection_text = 2131624391;
    public static final int mtrl_picker_header_title_text = 2131624392;
    public static final int mtrl_picker_header_toggle = 2131624393;
    public static final int mtrl_picker_text_input_date = 2131624394;
    public static final int mtrl_picker_text_input_date_range = 2131624395;
    /**
     * The notification_ fields leave wider holes, e.g. 2131624400 to 2131624405 after
     * notification_action_tombstone.
     */
    public static final int notification_action = 2131624398;
    public static final int notification_action_tombstone = 2131624399;
    public static final int notification_template_custom_big = 2131624406;
    public static final int notification_template_icon_group = 2131624407;
    public static final int notification_template_part_chronometer = 2131624411;
    public static final int notification_template_part_time = 2131624412;
    /**
     * overlay and snackprogressbar are blank finals assigned in the static block. Unlike the other
     * fields they are not constant expressions, so they cannot serve as switch case labels, and
     * readers fetch them at class initialization instead of inlining them.
     */
    public static final int overlay;
    public static final int select_dialog_item_material = 2131624427;
    public static final int select_dialog_multichoice_material = 2131624428;
    public static final int select_dialog_singlechoice_material = 2131624429;
    public static final int snackprogressbar;
    public static final int support_simple_spinner_dropdown_item = 2131624441;

    static {
        // Each blank final must be assigned exactly once here, or the class fails to compile.
        // These two values still sit in ascending order between their neighbours.
        overlay = 2131624413;
        snackprogressbar = 2131624433;
    }
}
