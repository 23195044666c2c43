/*
 * Holds integer ID constants for drawable resources as public static final int fields, with no
 * methods and no mutable state. Every value begins with 0x7f07, and values rise strictly from
 * 0x7f070007 to 0x7f0702fb in declaration order, so each ID is unique in the class. Most fields
 * have a literal initializer and are compile-time constants copied into calling classes. Six are
 * blank finals set in the static block, read from this class at run time and not usable where a
 * constant expression is required. The numbering has many gaps, so IDs cannot be computed from one
 * another.
 */
package app.resource;

/**
 * 图片资源ID
 */
public final class DrawableRes {

    /**
     * The first value is 0x7f070007, not 0x7f070000. Changing this or any other literal here does
     * not change classes already compiled against it, since the compiler copied the old number
     * into them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070007;
    public static final int abc_action_bar_item_background_material = 0x7f070008;
    public static final int abc_btn_borderless_material = 0x7f070009;
    public static final int abc_btn_check_material = 0x7f07000a;
    public static final int abc_btn_check_material_anim = 0x7f07000b;
    /**
     * Numeric suffixes such as _000 and _015 are only part of the name: these two fields differ by
     * 1 (0x7f07000c and 0x7f07000d), not by 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;
    public static final int abc_btn_colored_material = 0x7f07000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000f;
    public static final int abc_btn_radio_material = 0x7f070010;
    public static final int abc_btn_radio_material_anim = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;
    public static final int abc_cab_background_internal_bg = 0x7f070016;
    public static final int abc_cab_background_top_material = 0x7f070017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070018;
    public static final int abc_control_background_material = 0x7f070019;
    public static final int abc_dialog_material_background = 0x7f07001a;
    public static final int abc_edit_text_material = 0x7f07001b;
    public static final int abc_ic_ab_back_material = 0x7f07001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;
    public static final int abc_ic_clear_material = 0x7f07001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_go_search_api_material = 0x7f070020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_overflow_material = 0x7f070023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070026;
    public static final int abc_ic_search_api_material = 0x7f070027;
    public static final int abc_ic_voice_search_api_material = 0x7f070028;
    public static final int abc_item_background_holo_dark = 0x7f070029;
    public static final int abc_item_background_holo_light = 0x7f07002a;
    public static final int abc_list_divider_material = 0x7f07002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002c;
    public static final int abc_list_focused_holo = 0x7f07002d;
    public static final int abc_list_longpressed_holo = 0x7f07002e;
    public static final int abc_list_pressed_holo_dark = 0x7f07002f;
    public static final int abc_list_pressed_holo_light = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070034;
    public static final int abc_list_selector_holo_dark = 0x7f070035;
    public static final int abc_list_selector_holo_light = 0x7f070036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070037;
    public static final int abc_popup_background_mtrl_mult = 0x7f070038;
    public static final int abc_ratingbar_indicator_material = 0x7f070039;
    public static final int abc_ratingbar_material = 0x7f07003a;
    public static final int abc_ratingbar_small_material = 0x7f07003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070040;
    public static final int abc_seekbar_thumb_material = 0x7f070041;
    public static final int abc_seekbar_tick_mark_material = 0x7f070042;
    public static final int abc_seekbar_track_material = 0x7f070043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070044;
    public static final int abc_spinner_textfield_background_material = 0x7f070045;
    public static final int abc_star_black_48dp = 0x7f070046;
    public static final int abc_star_half_black_48dp = 0x7f070047;
    public static final int abc_switch_thumb_material = 0x7f070048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070049;
    public static final int abc_tab_indicator_material = 0x7f07004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004b;
    public static final int abc_text_cursor_material = 0x7f07004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070053;
    public static final int abc_textfield_search_material = 0x7f070054;
    public static final int abc_vector_test = 0x7f070055;
    /**
     * After abc_vector_test at 0x7f070055 the values skip 0x7f070056 and 0x7f070057 and resume at
     * 0x7f070058.
     */
    public static final int avd_hide_password = 0x7f070058;
    public static final int avd_show_password = 0x7f070059;
    public static final int bg_dialog_waiting = 0x7f07005b;
    public static final int bg_gray = 0x7f07005c;
    /**
     * The characters after the underscore in names such as black_2e2d34 are only part of the
     * identifier; the field holds the ID 0x7f07005e, not that text read as a number.
     */
    public static final int black_2e2d34 = 0x7f07005e;
    public static final int btn_checkbox_checked_mtrl = 0x7f070060;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070061;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070062;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070063;
    public static final int btn_radio_off_mtrl = 0x7f070064;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070065;
    public static final int btn_radio_on_mtrl = 0x7f070066;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070067;
    /**
     * Java names are case-sensitive, so callers must match this mixed-case spelling exactly; its
     * value 0x7f07006c follows 0x7f070067, leaving a gap.
     */
    public static final int colorPageBg = 0x7f07006c;
    public static final int design_fab_background = 0x7f070080;
    public static final int design_ic_visibility = 0x7f070081;
    public static final int design_ic_visibility_off = 0x7f070082;
    public static final int design_password_eye = 0x7f070083;
    public static final int design_snackbar_background = 0x7f070084;
    public static final int dialog_toast_bg = 0x7f070085;
    /**
     * Values jump from 0x7f070085 (dialog_toast_bg) to 0x7f0700da here.
     */
    public static final int gray_30364A = 0x7f0700da;
    public static final int gray_363a43 = 0x7f0700db;
    public static final int gray_8A8D93 = 0x7f0700dc;
    public static final int gray_EEEEEE = 0x7f0700dd;
    public static final int home_list_bg = 0x7f0700df;
    /**
     * Blank final set to 0x7f0700e2 in the static block; that value lies between home_list_bg
     * (0x7f0700df) and ic_clear_white_24dp (0x7f0700e3), so the ascending order holds across both
     * kinds of field.
     */
    public static final int ic_check_white_24dp;
    public static final int ic_clear_white_24dp = 0x7f0700e3;
    public static final int ic_clock_black_24dp = 0x7f0700e4;
    /**
     * Blank final whose static-block value 0x7f0700e5 comes right after ic_clock_black_24dp at
     * 0x7f0700e4; like the other fields without an initializer, it cannot serve as a switch case
     * label.
     */
    public static final int ic_error_outline_white_24dp;
    public static final int ic_icon_back = 0x7f0700f6;
    public static final int ic_icon_back_black = 0x7f0700f7;
    /**
     * Values cross the low-byte boundary here, going from 0x7f0700f7 to 0x7f070133, so entries are
     * told apart by the whole low 16 bits, not by the last byte alone.
     */
    public static final int ic_icon_svg_monitor_elect = 0x7f070133;
    public static final int ic_icon_svg_monitor_gas = 0x7f070134;
    /**
     * Set to 0x7f070150 in the static block, between ic_icon_svg_monitor_gas (0x7f070134) and
     * ic_keyboard_black_24dp (0x7f070151).
     */
    public static final int ic_info_outline_white_24dp;
    public static final int ic_keyboard_black_24dp = 0x7f070151;
    public static final int ic_mtrl_checked_circle = 0x7f070154;
    public static final int ic_mtrl_chip_checked_black = 0x7f070155;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070156;
    public static final int ic_mtrl_chip_close_circle = 0x7f070157;
    public static final int ic_toast_fail_48 = 0x7f07015c;
    public static final int ic_toast_success_48 = 0x7f07015d;
    public static final int icon_back = 0x7f07015f;
    public static final int icon_back_normal = 0x7f070160;
    public static final int icon_back_press = 0x7f070161;
    public static final int material_cursor_drawable = 0x7f070170;
    public static final int material_ic_calendar_black_24dp = 0x7f070171;
    public static final int material_ic_clear_black_24dp = 0x7f070172;
    public static final int material_ic_edit_black_24dp = 0x7f070173;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070174;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070175;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070176;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070177;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070178;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070179;
    public static final int md_btn_selected = 0x7f07017a;
    public static final int md_btn_selected_dark = 0x7f07017b;
    public static final int md_btn_selector = 0x7f07017c;
    public static final int md_btn_selector_dark = 0x7f07017d;
    public static final int md_btn_selector_ripple = 0x7f07017e;
    public static final int md_btn_selector_ripple_dark = 0x7f07017f;
    public static final int md_btn_shape = 0x7f070180;
    public static final int md_item_selected = 0x7f070181;
    public static final int md_item_selected_dark = 0x7f070182;
    public static final int md_nav_back = 0x7f070183;
    public static final int md_selector = 0x7f070184;
    public static final int md_selector_dark = 0x7f070185;
    public static final int md_transparent = 0x7f070186;
    /**
     * The material_ and md_ fields above fill 0x7f070170 through 0x7f070186 with no gap; the mtrl_
     * fields resume at 0x7f070190.
     */
    public static final int mtrl_dialog_background = 0x7f070190;
    public static final int mtrl_dropdown_arrow = 0x7f070191;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070192;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070193;
    public static final int mtrl_ic_cancel = 0x7f070194;
    public static final int mtrl_ic_error = 0x7f070195;
    public static final int mtrl_navigation_bar_item_background = 0x7f070196;
    public static final int mtrl_popupmenu_background = 0x7f070197;
    public static final int mtrl_popupmenu_background_dark = 0x7f070198;
    public static final int mtrl_tabs_default_indicator = 0x7f070199;
    public static final int navigation_empty_icon = 0x7f07019a;
    public static final int notification_action_background = 0x7f07019d;
    public static final int notification_bg = 0x7f07019e;
    public static final int notification_bg_low = 0x7f07019f;
    public static final int notification_bg_low_normal = 0x7f0701a0;
    public static final int notification_bg_low_pressed = 0x7f0701a1;
    public static final int notification_bg_normal = 0x7f0701a2;
    public static final int notification_bg_normal_pressed = 0x7f0701a3;
    public static final int notification_icon_background = 0x7f0701a4;
    public static final int notification_template_icon_bg = 0x7f0701a5;
    public static final int notification_template_icon_low_bg = 0x7f0701a6;
    public static final int notification_tile_bg = 0x7f0701a7;
    public static final int notify_panel_notification_icon_bg = 0x7f0701a8;
    public static final int red_D0021B = 0x7f0701af;
    /**
     * Blank final; its value 0x7f0701c5 is set in the static block and falls between red_D0021B
     * (0x7f0701af) and selector_common_dialog_all_bg (0x7f0701c8).
     */
    public static final int selector_car_park_title;
    public static final int selector_common_dialog_all_bg = 0x7f0701c8;
    public static final int selector_common_dialog_left_bg = 0x7f0701c9;
    /**
     * 0x7f0701ca is skipped between the left and right selector IDs, and 0x7f0701cc between this
     * one and selector_gas_turn_submit_bg.
     */
    public static final int selector_common_dialog_right_bg = 0x7f0701cb;
    public static final int selector_gas_turn_submit_bg = 0x7f0701cd;
    public static final int selector_icon_back = 0x7f0701d3;
    public static final int shape_call_phone_bg = 0x7f070217;
    public static final int shape_common_big_xml = 0x7f070225;
    public static final int test_custom_background = 0x7f0702c3;
    /**
     * toast_frame and toast_normal_bg are consecutive blank finals, set to 0x7f0702c9 and
     * 0x7f0702ca, directly before tooltip_frame_dark at 0x7f0702cb.
     */
    public static final int toast_frame;
    public static final int toast_normal_bg;
    public static final int tooltip_frame_dark = 0x7f0702cb;
    public static final int tooltip_frame_light = 0x7f0702cc;
    public static final int transparent_color = 0x7f0702cd;
    public static final int white = 0x7f0702fa;
    /**
     * Last and largest ID in the class, 0x7f0702fb; a field added after it keeps the ascending
     * order only if its value is larger.
     */
    public static final int white_half = 0x7f0702fb;

    static {
        // Runs once during class initialization; each of the six blank finals must be assigned
        // exactly once here, since a missing or repeated assignment is a compile error, and until
        // then they read as 0.
        ic_check_white_24dp = 0x7f0700e2;
        ic_error_outline_white_24dp = 0x7f0700e5;
        ic_info_outline_white_24dp = 0x7f070150;
        selector_car_park_title = 0x7f0701c5;
        toast_frame = 0x7f0702c9;
        toast_normal_bg = 0x7f0702ca;
    }

}
