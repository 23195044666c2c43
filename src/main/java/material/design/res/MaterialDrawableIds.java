/*
 * Holds named int constants, one per drawable resource, for code that refers to drawables by name
 * instead of by hex literal. There are no methods, instances or mutable state, and each field is
 * read directly. Every field is a compile-time constant, so callers get its value inlined and must
 * be recompiled when a value here changes; any field can also serve as a switch case label. Values
 * rise strictly from top to bottom and no two are equal. They leave gaps, though, so an id cannot
 * be computed from its neighbour or its place in the list.
 */
package material.design.res;

/**
 * Drawable resource ids.
 * */
public final class MaterialDrawableIds
{

    /**
     * The first value is 0x7f080007, so 0x7f080000 through 0x7f080006 have no constant in this
     * class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha= 0x7f080007;
    public static final int abc_action_bar_item_background_material= 0x7f080008;
    public static final int abc_btn_borderless_material= 0x7f080009;
    public static final int abc_btn_check_material= 0x7f08000a;
    public static final int abc_btn_check_material_anim= 0x7f08000b;
    /**
     * The numeric suffixes in these names do not follow the ids: the _000 and _015 entries sit at
     * 0x7f08000c and 0x7f08000d, one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000= 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015= 0x7f08000d;
    public static final int abc_btn_colored_material= 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape= 0x7f08000f;
    public static final int abc_btn_radio_material= 0x7f080010;
    public static final int abc_btn_radio_material_anim= 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000= 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015= 0x7f080013;
    /**
     * Likewise _00001 and _00012 map to the adjacent values 0x7f080014 and 0x7f080015.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001= 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012= 0x7f080015;
    public static final int abc_cab_background_internal_bg= 0x7f080016;
    public static final int abc_cab_background_top_material= 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha= 0x7f080018;
    public static final int abc_control_background_material= 0x7f080019;
    public static final int abc_dialog_material_background= 0x7f08001a;
    public static final int abc_edit_text_material= 0x7f08001b;
    public static final int abc_ic_ab_back_material= 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp= 0x7f08001d;
    public static final int abc_ic_clear_material= 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha= 0x7f08001f;
    public static final int abc_ic_go_search_api_material= 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha= 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha= 0x7f080022;
    public static final int abc_ic_menu_overflow_material= 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha= 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha= 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha= 0x7f080026;
    public static final int abc_ic_search_api_material= 0x7f080027;
    public static final int abc_ic_voice_search_api_material= 0x7f080028;
    public static final int abc_item_background_holo_dark= 0x7f080029;
    public static final int abc_item_background_holo_light= 0x7f08002a;
    public static final int abc_list_divider_material= 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha= 0x7f08002c;
    public static final int abc_list_focused_holo= 0x7f08002d;
    public static final int abc_list_longpressed_holo= 0x7f08002e;
    public static final int abc_list_pressed_holo_dark= 0x7f08002f;
    public static final int abc_list_pressed_holo_light= 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark= 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light= 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark= 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light= 0x7f080034;
    public static final int abc_list_selector_holo_dark= 0x7f080035;
    public static final int abc_list_selector_holo_light= 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult= 0x7f080037;
    public static final int abc_popup_background_mtrl_mult= 0x7f080038;
    public static final int abc_ratingbar_indicator_material= 0x7f080039;
    public static final int abc_ratingbar_material= 0x7f08003a;
    public static final int abc_ratingbar_small_material= 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha= 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000= 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005= 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha= 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha= 0x7f080040;
    public static final int abc_seekbar_thumb_material= 0x7f080041;
    public static final int abc_seekbar_tick_mark_material= 0x7f080042;
    public static final int abc_seekbar_track_material= 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha= 0x7f080044;
    public static final int abc_spinner_textfield_background_material= 0x7f080045;
    /**
     * Two values are skipped here: the entry above ends at 0x7f080045 and this one starts at
     * 0x7f080048, so 0x7f080046 and 0x7f080047 are unused in this class.
     */
    public static final int abc_switch_thumb_material= 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha= 0x7f080049;
    public static final int abc_tab_indicator_material= 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha= 0x7f08004b;
    public static final int abc_text_cursor_material= 0x7f08004c;
    /**
     * A gap of three follows abc_text_cursor_material at 0x7f08004c, and this entry resumes at
     * 0x7f080050.
     */
    public static final int abc_textfield_activated_mtrl_alpha= 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha= 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha= 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha= 0x7f080053;
    public static final int abc_textfield_search_material= 0x7f080054;
    public static final int abc_vector_test= 0x7f080055;
    /**
     * The values 0x7f080056 and 0x7f080057 fall between abc_vector_test at 0x7f080055 and this
     * pair of password entries.
     */
    public static final int avd_hide_password= 0x7f080058;
    public static final int avd_show_password= 0x7f080059;
    /**
     * The four checkbox entries and the four radio entries fill 0x7f080060 through 0x7f080067 with
     * no gap, one value per name.
     */
    public static final int btn_checkbox_checked_mtrl= 0x7f080060;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation= 0x7f080061;
    public static final int btn_checkbox_unchecked_mtrl= 0x7f080062;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation= 0x7f080063;
    public static final int btn_radio_off_mtrl= 0x7f080064;
    public static final int btn_radio_off_to_on_mtrl_animation= 0x7f080065;
    public static final int btn_radio_on_mtrl= 0x7f080066;
    public static final int btn_radio_on_to_off_mtrl_animation= 0x7f080067;
    /**
     * Values jump here from 0x7f080067 to 0x7f080080, a difference of 25.
     */
    public static final int design_fab_background= 0x7f080080;
    public static final int design_ic_visibility= 0x7f080081;
    public static final int design_ic_visibility_off= 0x7f080082;
    public static final int design_password_eye= 0x7f080083;
    public static final int design_snackbar_background= 0x7f080084;
    /**
     * Two wide jumps meet at this entry. From 0x7f080084 up to 0x7f0800e4 is 96, and from here to
     * the next entry at 0x7f080151 is 109.
     */
    public static final int ic_clock_black_24dp= 0x7f0800e4;
    public static final int ic_keyboard_black_24dp= 0x7f080151;
    public static final int ic_mtrl_checked_circle= 0x7f080154;
    public static final int ic_mtrl_chip_checked_black= 0x7f080155;
    public static final int ic_mtrl_chip_checked_circle= 0x7f080156;
    public static final int ic_mtrl_chip_close_circle= 0x7f080157;
    /**
     * The ten material_ entries take the ten consecutive values 0x7f080170 through 0x7f080179.
     */
    public static final int material_cursor_drawable= 0x7f080170;
    public static final int material_ic_calendar_black_24dp= 0x7f080171;
    public static final int material_ic_clear_black_24dp= 0x7f080172;
    public static final int material_ic_edit_black_24dp= 0x7f080173;
    public static final int material_ic_keyboard_arrow_left_black_24dp= 0x7f080174;
    public static final int material_ic_keyboard_arrow_next_black_24dp= 0x7f080175;
    public static final int material_ic_keyboard_arrow_previous_black_24dp= 0x7f080176;
    public static final int material_ic_keyboard_arrow_right_black_24dp= 0x7f080177;
    public static final int material_ic_menu_arrow_down_black_24dp= 0x7f080178;
    public static final int material_ic_menu_arrow_up_black_24dp= 0x7f080179;
    /**
     * The mtrl_ entries run from 0x7f080190 to 0x7f080199 without gaps, and navigation_empty_icon
     * continues straight on at 0x7f08019a.
     */
    public static final int mtrl_dialog_background= 0x7f080190;
    public static final int mtrl_dropdown_arrow= 0x7f080191;
    public static final int mtrl_ic_arrow_drop_down= 0x7f080192;
    public static final int mtrl_ic_arrow_drop_up= 0x7f080193;
    public static final int mtrl_ic_cancel= 0x7f080194;
    public static final int mtrl_ic_error= 0x7f080195;
    public static final int mtrl_navigation_bar_item_background= 0x7f080196;
    public static final int mtrl_popupmenu_background= 0x7f080197;
    public static final int mtrl_popupmenu_background_dark= 0x7f080198;
    public static final int mtrl_tabs_default_indicator= 0x7f080199;
    public static final int navigation_empty_icon= 0x7f08019a;
    /**
     * The twelve entries from here through notify_panel_notification_icon_bg take the twelve
     * consecutive values 0x7f08019d through 0x7f0801a8. That is 0x1a8 minus 0x19d, which is 11,
     * plus one.
     */
    public static final int notification_action_background= 0x7f08019d;
    public static final int notification_bg= 0x7f08019e;
    public static final int notification_bg_low= 0x7f08019f;
    public static final int notification_bg_low_normal= 0x7f0801a0;
    public static final int notification_bg_low_pressed= 0x7f0801a1;
    public static final int notification_bg_normal= 0x7f0801a2;
    public static final int notification_bg_normal_pressed= 0x7f0801a3;
    public static final int notification_icon_background= 0x7f0801a4;
    public static final int notification_template_icon_bg= 0x7f0801a5;
    public static final int notification_template_icon_low_bg= 0x7f0801a6;
    public static final int notification_tile_bg= 0x7f0801a7;
    public static final int notify_panel_notification_icon_bg= 0x7f0801a8;
    /**
     * This is the widest jump in the class: from 0x7f0801a8 up to 0x7f0802c3, a difference of 283.
     */
    public static final int test_custom_background= 0x7f0802c3;
    public static final int tooltip_frame_dark= 0x7f0802cb;
    /**
     * This is the last and highest value, 0x7f0802cc, directly after tooltip_frame_dark at
     * 0x7f0802cb.
     */
    public static final int tooltip_frame_light= 0x7f0802cc;

}
