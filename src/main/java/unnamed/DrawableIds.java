/*
 * Maps drawable names to int resource IDs, with no methods and no other state. Most fields are
 * compile-time constants, so javac copies their values into any class that reads them. The four
 * fields assigned in the static block are not constants, so readers load them from this class at
 * run time. The values follow the order of the list through tooltip_frame_light, but only the last
 * entries break that order.
 */
package unnamed;

public final class DrawableIds {
  /**
   * Consecutive entries here differ by one, but the step grows further down. An ID must therefore
   * never be worked out by adding an offset to a neighbour's value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230804;

  public static final int abc_action_bar_item_background_material = 2131230805;

  public static final int abc_btn_borderless_material = 2131230806;

  public static final int abc_btn_check_material = 2131230807;

  public static final int abc_btn_check_material_anim = 2131230808;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230809;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230810;

  public static final int abc_btn_colored_material = 2131230811;

  public static final int abc_btn_default_mtrl_shape = 2131230812;

  public static final int abc_btn_radio_material = 2131230813;

  public static final int abc_btn_radio_material_anim = 2131230814;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230815;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230816;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230817;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230818;

  public static final int abc_cab_background_internal_bg = 2131230819;

  public static final int abc_cab_background_top_material = 2131230820;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230821;

  public static final int abc_control_background_material = 2131230822;

  public static final int abc_dialog_material_background = 2131230823;

  public static final int abc_edit_text_material = 2131230824;

  public static final int abc_ic_ab_back_material = 2131230825;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230826;

  public static final int abc_ic_clear_material = 2131230827;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230828;

  public static final int abc_ic_go_search_api_material = 2131230829;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230830;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230831;

  public static final int abc_ic_menu_overflow_material = 2131230832;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230833;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230834;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230835;

  public static final int abc_ic_search_api_material = 2131230836;

  public static final int abc_ic_voice_search_api_material = 2131230837;

  public static final int abc_item_background_holo_dark = 2131230838;

  public static final int abc_item_background_holo_light = 2131230839;

  public static final int abc_list_divider_material = 2131230840;

  public static final int abc_list_divider_mtrl_alpha = 2131230841;

  public static final int abc_list_focused_holo = 2131230842;

  public static final int abc_list_longpressed_holo = 2131230843;

  public static final int abc_list_pressed_holo_dark = 2131230844;

  public static final int abc_list_pressed_holo_light = 2131230845;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230846;

  public static final int abc_list_selector_background_transition_holo_light = 2131230847;

  public static final int abc_list_selector_disabled_holo_dark = 2131230848;

  public static final int abc_list_selector_disabled_holo_light = 2131230849;

  public static final int abc_list_selector_holo_dark = 2131230850;

  public static final int abc_list_selector_holo_light = 2131230851;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230852;

  public static final int abc_popup_background_mtrl_mult = 2131230853;

  public static final int abc_ratingbar_indicator_material = 2131230854;

  public static final int abc_ratingbar_material = 2131230855;

  public static final int abc_ratingbar_small_material = 2131230856;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230857;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230858;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230859;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230860;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230861;

  public static final int abc_seekbar_thumb_material = 2131230862;

  public static final int abc_seekbar_tick_mark_material = 2131230863;

  public static final int abc_seekbar_track_material = 2131230864;

  public static final int abc_spinner_mtrl_am_alpha = 2131230865;

  public static final int abc_spinner_textfield_background_material = 2131230866;

  /**
   * The previous field holds 2131230866 and this one 2131230869. The two values in between have no
   * field in this class.
   */
  public static final int abc_switch_thumb_material = 2131230869;

  public static final int abc_switch_track_mtrl_alpha = 2131230870;

  public static final int abc_tab_indicator_material = 2131230871;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230872;

  public static final int abc_text_cursor_material = 2131230873;

  /**
   * There is another break here: 2131230874 to 2131230876 have no field, so lookups across this
   * point cannot assume a fixed spacing.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230877;

  public static final int abc_textfield_default_mtrl_alpha = 2131230878;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230879;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230880;

  public static final int abc_textfield_search_material = 2131230881;

  public static final int abc_vector_test = 2131230882;

  public static final int avd_hide_password = 2131230884;

  public static final int avd_show_password = 2131230885;

  /**
   * A blank final with no initializer, so the static block below must assign it exactly once or
   * the class does not compile. Because it is not a constant expression, it cannot be a switch
   * case label or an annotation value, and it is read when the class initializes rather than
   * inlined into callers.
   */
  public static final int background_rounded;

  public static final int btn_checkbox_checked_mtrl = 2131230964;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230965;

  public static final int btn_checkbox_unchecked_mtrl = 2131230966;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230967;

  public static final int btn_radio_off_mtrl = 2131230968;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230969;

  public static final int btn_radio_on_mtrl = 2131230970;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230971;

  /**
   * The values jump from 2131230971 to 2131231092 here. The design_ entries therefore form a
   * separate run, consecutive among themselves.
   */
  public static final int design_fab_background = 2131231092;

  public static final int design_ic_visibility = 2131231093;

  public static final int design_ic_visibility_off = 2131231094;

  public static final int design_password_eye = 2131231095;

  public static final int design_snackbar_background = 2131231096;

  /**
   * These four are consecutive. The next field, mtrl_dialog_background, jumps to 2131231578.
   */
  public static final int ic_mtrl_checked_circle = 2131231356;

  public static final int ic_mtrl_chip_checked_black = 2131231357;

  public static final int ic_mtrl_chip_checked_circle = 2131231358;

  public static final int ic_mtrl_chip_close_circle = 2131231359;

  public static final int mtrl_dialog_background = 2131231578;

  public static final int mtrl_dropdown_arrow = 2131231579;

  public static final int mtrl_ic_arrow_drop_down = 2131231580;

  public static final int mtrl_ic_arrow_drop_up = 2131231581;

  public static final int mtrl_ic_cancel = 2131231582;

  public static final int mtrl_ic_error = 2131231586;

  /**
   * The mtrl_ entries leave gaps too: 2131231582 is followed by 2131231586, and 2131231589 is
   * followed by 2131231603.
   */
  public static final int mtrl_popupmenu_background = 2131231589;

  public static final int mtrl_tabs_default_indicator = 2131231603;

  public static final int navigation_empty_icon = 2131231604;

  public static final int notification_action_background = 2131231606;

  public static final int notification_bg = 2131231607;

  public static final int notification_bg_low = 2131231608;

  public static final int notification_bg_low_normal = 2131231609;

  public static final int notification_bg_low_pressed = 2131231610;

  public static final int notification_bg_normal = 2131231611;

  public static final int notification_bg_normal_pressed = 2131231612;

  public static final int notification_icon_background = 2131231613;

  public static final int notification_template_icon_bg = 2131231615;

  public static final int notification_template_icon_low_bg = 2131231616;

  public static final int notification_tile_bg = 2131231617;

  public static final int notify_panel_notification_icon_bg = 2131231618;

  /**
   * This jumps from 2131231618 to 2131231624, and the tooltip entries then jump again to
   * 2131231700.
   */
  public static final int progressbar_circle = 2131231624;

  public static final int tooltip_frame_dark = 2131231700;

  public static final int tooltip_frame_light = 2131231701;

  /**
   * This entry is out of place: its value falls between avd_show_password and
   * btn_checkbox_checked_mtrl, yet it is declared after the tooltip entries. Unlike the three
   * blank finals beside it, it is a compile-time constant.
   */
  public static final int black_background=2131230961;
  public static final int gray_radius;
  public static final int no_banner;
  public static final int white_radius;

  static {
    // Each of the four blank finals is assigned here exactly once, during class initialization, so
    // no outside read can see them unset. Dropping an assignment or adding a second one is a
    // compile error.
    background_rounded = 2131230886;
    gray_radius = 2131231100;
    no_banner = 2131231605;
    white_radius = 2131231738;
  }
}
