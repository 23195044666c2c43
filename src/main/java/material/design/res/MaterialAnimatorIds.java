/*
 * Holds named int constants, one per animator resource, so code can refer to each by name instead
 * of a bare hex literal. The class has no methods or state. Each field is a compile-time constant,
 * so callers get its value inlined and must be recompiled when a value here changes.
 */
package material.design.res;

/**
 * Animator resource ids.
 * */
public final class MaterialAnimatorIds
{

    public static final int design_appbar_state_list_animator= 0x7f020000;
    public static final int design_fab_hide_motion_spec= 0x7f020001;
    public static final int design_fab_show_motion_spec= 0x7f020002;
    /**
     * Values rise down the list but not one by one: design_fab_show_motion_spec is 0x7f020002 and
     * this entry is 0x7f020009, a jump of 7. No entry's value can be worked out from its position.
     */
    public static final int linear_indeterminate_line1_head_interpolator= 0x7f020009;
    public static final int linear_indeterminate_line1_tail_interpolator= 0x7f02000a;
    public static final int linear_indeterminate_line2_head_interpolator= 0x7f02000b;
    public static final int linear_indeterminate_line2_tail_interpolator= 0x7f02000c;
    public static final int mtrl_btn_state_list_anim= 0x7f02000d;
    public static final int mtrl_btn_unelevated_state_list_anim= 0x7f02000e;
    public static final int mtrl_card_state_list_anim= 0x7f02000f;
    public static final int mtrl_chip_state_list_anim= 0x7f020010;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec= 0x7f020011;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec= 0x7f020012;
    public static final int mtrl_extended_fab_hide_motion_spec= 0x7f020013;
    public static final int mtrl_extended_fab_show_motion_spec= 0x7f020014;
    public static final int mtrl_extended_fab_state_list_animator= 0x7f020015;
    public static final int mtrl_fab_hide_motion_spec= 0x7f020016;
    public static final int mtrl_fab_show_motion_spec= 0x7f020017;
    public static final int mtrl_fab_transformation_sheet_collapse_spec= 0x7f020018;
    public static final int mtrl_fab_transformation_sheet_expand_spec= 0x7f020019;

}
