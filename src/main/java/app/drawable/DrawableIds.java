/*
 * Holds int identifiers for drawable-style resources as public static final fields, which other
 * code reads by name. Every value has the form 0x7F08xxxx, and no two fields share a value. Each
 * field but one is initialised with a literal, which makes it a compile-time constant that Java
 * copies into the class files of its callers. The exception, shape_dash_rectangle_bg, is a blank
 * final assigned in the static initializer at the end of the class. Its value is read from this
 * class at run time, after the class is initialised.
 */
package app.drawable;

/**
 * Being final, the class cannot be subclassed. All of its state is static, and nothing changes
 * after class initialisation.
 */
public final class DrawableIds {
  /**
   * The ID follows the usual Android layout 0xPPTTEEEE, with a package byte, a type byte and a
   * 16-bit entry index. Here that is 0x7F, 0x08 and entry 0x0007. Because this literal is a
   * compile-time constant, callers compiled against it keep 0x7F080007 even if it changes here,
   * until those callers are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080007;
  
  public static final int abc_action_bar_item_background_material = 0x7F080008;
  
  public static final int abc_btn_borderless_material = 0x7F080009;
  
  public static final int abc_btn_check_material = 0x7F08000A;
  
  public static final int abc_btn_check_material_anim = 0x7F08000B;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000C;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000D;
  
  public static final int abc_btn_colored_material = 0x7F08000E;
  
  public static final int abc_btn_default_mtrl_shape = 0x7F08000F;
  
  public static final int abc_btn_radio_material = 0x7F080010;
  
  public static final int abc_btn_radio_material_anim = 0x7F080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080015;
  
  public static final int abc_cab_background_internal_bg = 0x7F080016;
  
  public static final int abc_cab_background_top_material = 0x7F080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7F080018;
  
  public static final int abc_control_background_material = 0x7F080019;
  
  public static final int abc_dialog_material_background = 0x7F08001A;
  
  public static final int abc_edit_text_material = 0x7F08001B;
  
  public static final int abc_ic_ab_back_material = 0x7F08001C;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001D;
  
  public static final int abc_ic_clear_material = 0x7F08001E;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001F;
  
  public static final int abc_ic_go_search_api_material = 0x7F080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7F080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080026;
  
  public static final int abc_ic_search_api_material = 0x7F080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7F080028;
  
  public static final int abc_item_background_holo_dark = 0x7F080029;
  
  public static final int abc_item_background_holo_light = 0x7F08002A;
  
  public static final int abc_list_divider_material = 0x7F08002B;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7F08002C;
  
  public static final int abc_list_focused_holo = 0x7F08002D;
  
  public static final int abc_list_longpressed_holo = 0x7F08002E;
  
  public static final int abc_list_pressed_holo_dark = 0x7F08002F;
  
  public static final int abc_list_pressed_holo_light = 0x7F080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7F080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7F080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7F080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7F080034;
  
  public static final int abc_list_selector_holo_dark = 0x7F080035;
  
  public static final int abc_list_selector_holo_light = 0x7F080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7F080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7F080039;
  
  public static final int abc_ratingbar_material = 0x7F08003A;
  
  public static final int abc_ratingbar_small_material = 0x7F08003B;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003C;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003D;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08003E;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08003F;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7F080040;
  
  public static final int abc_seekbar_thumb_material = 0x7F080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7F080042;
  
  public static final int abc_seekbar_track_material = 0x7F080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7F080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7F080045;
  
  /**
   * The values skip from 0x7F080045 to 0x7F080048, so entry indices are not contiguous. An ID
   * cannot be derived by adding an offset to its neighbour's value, for example 0x7F080045 + 1.
   */
  public static final int abc_switch_thumb_material = 0x7F080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7F080049;
  
  public static final int abc_tab_indicator_material = 0x7F08004A;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004B;
  
  public static final int abc_text_cursor_material = 0x7F08004C;
  
  /**
   * There is another jump here, from 0x7F08004C to 0x7F080050. Any code that iterates over a
   * numeric range of these IDs would hit values that no field holds.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7F080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7F080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080053;
  
  public static final int abc_textfield_search_material = 0x7F080054;
  
  public static final int abc_vector_test = 0x7F080055;
  
  /**
   * The pair avd_hide_password and avd_show_password holds consecutive entries 0x0058 and 0x0059.
   * Apart from that, nothing in this class links the two.
   */
  public static final int avd_hide_password = 0x7F080058;
  
  public static final int avd_show_password = 0x7F080059;
  
  public static final int btn_checkbox_checked_mtrl = 0x7F080060;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080061;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7F080062;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080063;
  
  public static final int btn_radio_off_mtrl = 0x7F080064;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080065;
  
  public static final int btn_radio_on_mtrl = 0x7F080066;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080067;
  
  /**
   * The entry index jumps from 0x0067 to 0x0080. From here down, the field order still follows
   * ascending values, but the gaps widen, for example 0x0084 to 0x00E4 below.
   */
  public static final int design_fab_background = 0x7F080080;
  
  public static final int design_ic_visibility = 0x7F080081;
  
  public static final int design_ic_visibility_off = 0x7F080082;
  
  public static final int design_password_eye = 0x7F080083;
  
  public static final int design_snackbar_background = 0x7F080084;
  
  /**
   * The entries 0x00E4 and 0x0151 sit far apart, even though the two fields are adjacent in the
   * source. Adjacency in this file says nothing about adjacency of values.
   */
  public static final int ic_clock_black_24dp = 0x7F0800E4;
  
  public static final int ic_keyboard_black_24dp = 0x7F080151;
  
  public static final int ic_mtrl_checked_circle = 0x7F080154;
  
  public static final int ic_mtrl_chip_checked_black = 0x7F080155;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7F080156;
  
  public static final int ic_mtrl_chip_close_circle = 0x7F080157;
  
  public static final int material_cursor_drawable = 0x7F080170;
  
  public static final int material_ic_calendar_black_24dp = 0x7F080171;
  
  public static final int material_ic_clear_black_24dp = 0x7F080172;
  
  public static final int material_ic_edit_black_24dp = 0x7F080173;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F080174;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F080175;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F080176;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F080177;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7F080178;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7F080179;
  
  public static final int mtrl_dialog_background = 0x7F080190;
  
  public static final int mtrl_dropdown_arrow = 0x7F080191;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7F080192;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7F080193;
  
  public static final int mtrl_ic_cancel = 0x7F080194;
  
  public static final int mtrl_ic_error = 0x7F080195;
  
  public static final int mtrl_navigation_bar_item_background = 0x7F080196;
  
  public static final int mtrl_popupmenu_background = 0x7F080197;
  
  public static final int mtrl_popupmenu_background_dark = 0x7F080198;
  
  public static final int mtrl_tabs_default_indicator = 0x7F080199;
  
  public static final int navigation_empty_icon = 0x7F08019A;
  
  public static final int notification_action_background = 0x7F08019D;
  
  public static final int notification_bg = 0x7F08019E;
  
  public static final int notification_bg_low = 0x7F08019F;
  
  public static final int notification_bg_low_normal = 0x7F0801A0;
  
  public static final int notification_bg_low_pressed = 0x7F0801A1;
  
  public static final int notification_bg_normal = 0x7F0801A2;
  
  public static final int notification_bg_normal_pressed = 0x7F0801A3;
  
  public static final int notification_icon_background = 0x7F0801A4;
  
  public static final int notification_template_icon_bg = 0x7F0801A5;
  
  public static final int notification_template_icon_low_bg = 0x7F0801A6;
  
  public static final int notification_tile_bg = 0x7F0801A7;
  
  public static final int notify_panel_notification_icon_bg = 0x7F0801A8;

  /**
   * Java hex literals are case-insensitive, so 0x7f0801e0 is the same int as 0x7F0801E0. The mixed
   * casing in this block has no effect on any value.
   */
  public static final int selector_pickerview_btn=0x7f0801e0;

  /**
   * No initializer appears here, so this field is not a constant expression. Callers load it from
   * this class at run time instead of inlining it. For the same reason it cannot serve as a switch
   * case label, whereas the literal-initialised fields can. Java requires the static block below
   * to assign it exactly once.
   */
  public static final int shape_dash_rectangle_bg;
  /**
   * From here the source order is not ascending: 0x7F0802AB comes before 0x7F0802AA. Lookups are
   * by field name, so reordering these lines changes no value.
   */
  public static final int skin_btn_check_box_outline_blank=0x7F0802AB;
  public static final int skin_btn_check_box=0x7f0802aa;

  /**
   * The three radio fields run downward, 0x2AE, 0x2AD, 0x2AC, opposite to their source order. Each
   * value stays distinct from the check-box IDs 0x2A9 to 0x2AB.
   */
  public static final int skin_btn_radio_unchecked=0x7F0802AE;
  public static final int skin_btn_radio_checked=0x7F0802AD;
  public static final int skin_btn_radio=0x7F0802AC;

  /**
   * At 0x7F0802A9, this is the lowest value among the fields whose names start with skin_. It
   * appears last in its group in the source.
   */
  public static final int skin_btn_check=0x7f0802a9;

  /**
   * From this field on, values rise again in source order, 0x2C3, then 0x2CB and 0x2CC. There is a
   * gap of seven entries between the first two.
   */
  public static final int test_custom_background = 0x7F0802C3;
  
  public static final int tooltip_frame_dark = 0x7F0802CB;
  
  public static final int tooltip_frame_light = 0x7F0802CC;
  static {
    // This runs once, during class initialisation, before any code can read the field. It gives
    // entry index 0x0228, which lies between selector_pickerview_btn (0x01E0) and the skin_ fields
    // (0x02A9 and up). Deleting the assignment makes the class fail to compile, since a blank
    // static final must be definitely assigned.
    shape_dash_rectangle_bg = 0x7F080228;
  }
}
