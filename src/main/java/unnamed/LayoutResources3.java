/*
 * Holds int constants named after layouts. Because they are static final compile-time constants,
 * Java copies their values into any class that reads them, so changing a value here only takes
 * effect once those classes are recompiled as well.
 */
package unnamed;

public final class LayoutResources3 {
  /**
   * Values in this abc_ group are consecutive, from 2131623936 to 2131623963, one per constant in
   * the order listed.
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
   * The mdtp_ group starts a new run at 2131624348, far above the previous group's end, so code
   * must not assume one continuous range across groups.
   */
  public static final int mdtp_date_picker_dialog = 2131624348;
  
  public static final int mdtp_date_picker_dialog_v2 = 2131624349;
  
  public static final int mdtp_date_picker_header_view = 2131624350;
  
  public static final int mdtp_date_picker_header_view_v2 = 2131624351;
  
  public static final int mdtp_date_picker_selected_date = 2131624352;
  
  public static final int mdtp_date_picker_selected_date_v2 = 2131624353;
  
  public static final int mdtp_date_picker_view_animator = 2131624354;
  
  public static final int mdtp_date_picker_view_animator_v2 = 2131624355;
  
  public static final int mdtp_daypicker_group = 2131624356;
  
  public static final int mdtp_done_button = 2131624357;
  
  public static final int mdtp_time_header_label = 2131624358;
  
  public static final int mdtp_time_picker_dialog = 2131624359;
  
  public static final int mdtp_time_picker_dialog_v2 = 2131624360;
  
  public static final int mdtp_time_title_view = 2131624361;
  
  public static final int mdtp_time_title_view_v2 = 2131624362;
  
  /**
   * Last of the mdtp_ run, which is consecutive from 2131624348 up to 2131624363.
   */
  public static final int mdtp_year_label_text_view = 2131624363;
  
  /**
   * The notification_ values are not contiguous. 2131624398 and 2131624399 are followed by a jump
   * to 2131624406, and later to 2131624411, so each constant must be referenced by name and never
   * reached by adding an offset to another one.
   */
  public static final int notification_action = 2131624398;
  
  public static final int notification_action_tombstone = 2131624399;
  
  public static final int notification_template_custom_big = 2131624406;
  
  public static final int notification_template_icon_group = 2131624407;
  
  public static final int notification_template_part_chronometer = 2131624411;
  
  public static final int notification_template_part_time = 2131624412;
  
  /**
   * The three select_dialog_ values run consecutively from 2131624427 to 2131624429.
   */
  public static final int select_dialog_item_material = 2131624427;
  
  public static final int select_dialog_multichoice_material = 2131624428;
  
  public static final int select_dialog_singlechoice_material = 2131624429;
  
  /**
   * Stands alone at 2131624441, after a gap following the select_dialog_ group.
   */
  public static final int support_simple_spinner_dropdown_item = 2131624441;
}
