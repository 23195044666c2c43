/*
 * Holds integer ID constants for animation resources, one public static final int per entry, with
 * no methods and no mutable state. Most fields get a literal initializer, so they are compile-time
 * constants that the compiler copies into any class reading them. Two fields are blank finals set
 * in the static block, so callers read them from this class at run time, which triggers its
 * initialization. Every value starts with 0x7f01 and values rise strictly in declaration order, so
 * no two fields share an ID.
 */
package app.resource;

/**
 * 动画资源ID
 */
public final class AnimRes {

    /**
     * Because the initializer is a literal, a class compiled against this field keeps the old
     * number after a change here until that class is recompiled too.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Without an initializer this field is not a constant expression: it cannot be a switch case
     * label or an annotation value, and it reads as 0 until the static block assigns it. Its
     * value, 0x7f01000e, fits between abc_tooltip_exit (0x7f01000b) and anim_in (0x7f010010), so
     * the ascending order holds.
     */
    public static final int anim_fragment_enter;
    public static final int anim_fragment_out;
    public static final int anim_in = 0x7f010010;
    public static final int anim_out = 0x7f010011;
    public static final int anim_rotate_center = 0x7f010012;
    public static final int anim_rotate_center_find_equipment = 0x7f010013;
    /**
     * The values skip from 0x7f010013 to 0x7f010016 here, and skip again later, so code must not
     * reach one ID from another by adding one; use each field by name.
     */
    public static final int bottom_dialog_enter = 0x7f010016;
    public static final int bottom_dialog_exit = 0x7f010017;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010019;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001a;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001b;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001c;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001d;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001e;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001f;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010020;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010021;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010022;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010023;
    public static final int decelerate_cubic = 0x7f010024;
    public static final int design_bottom_sheet_slide_in = 0x7f010025;
    public static final int design_bottom_sheet_slide_out = 0x7f010026;
    public static final int design_snackbar_in = 0x7f010027;
    public static final int design_snackbar_out = 0x7f010028;
    public static final int fade_in_center = 0x7f010029;
    public static final int fade_in_delay_scale_center = 0x7f01002a;
    public static final int fade_in_no_delay_scale_center = 0x7f01002b;
    public static final int fade_in_scale_center = 0x7f01002c;
    public static final int fade_out = 0x7f01002d;
    public static final int fade_out_center = 0x7f01002e;
    public static final int fade_smart_hard_out = 0x7f01002f;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010030;
    public static final int from_left = 0x7f010031;
    public static final int item_animation_fall_down = 0x7f010032;
    public static final int item_animation_left_to_right = 0x7f010033;
    public static final int layout_animation_fall_down = 0x7f010034;
    public static final int layout_animation_left_t_right = 0x7f010035;
    public static final int left_out = 0x7f010036;
    /**
     * Another gap: left_out is 0x7f010036 and this field jumps to 0x7f010039.
     */
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010039;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01003a;
    public static final int mtrl_card_lowers_interpolator = 0x7f01003b;
    public static final int out_left = 0x7f01003c;
    public static final int out_right = 0x7f01003d;
    public static final int popup_enter = 0x7f010042;
    public static final int popup_exit = 0x7f010043;
    public static final int right_in = 0x7f010045;
    public static final int scale_large_in_center = 0x7f010046;
    public static final int scale_small_in_center = 0x7f010047;
    public static final int slide_in_bottom = 0x7f010048;
    public static final int slide_out_bottom = 0x7f010049;
    public static final int slide_smart_hard_in_bottom = 0x7f01004a;
    public static final int swipe_down_in = 0x7f01004b;
    public static final int swipe_down_out = 0x7f01004c;
    public static final int swipe_left_in = 0x7f01004d;
    public static final int swipe_left_out = 0x7f01004e;
    public static final int swipe_right_in = 0x7f01004f;
    public static final int swipe_right_out = 0x7f010050;
    public static final int top_dialog_enter = 0x7f010051;
    public static final int top_dialog_exit = 0x7f010052;

    static {
        // Runs once when the class is initialized; each blank final above must be assigned exactly
        // once in this block, or the class does not compile.
        anim_fragment_enter = 0x7f01000e;
        anim_fragment_out = 0x7f01000f;
    }

}
