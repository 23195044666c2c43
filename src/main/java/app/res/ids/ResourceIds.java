/*
 * Holds view-id constants as public static final ints. The class has no methods or state. Each
 * value is a compile-time constant, so javac copies it into every class that uses it, and callers
 * must be recompiled when a value changes. These ints are what DialogViewHolder.findView and
 * bindClick take as viewId.
 */
package app.res.ids;

public final class ResourceIds {
    /**
     * From here through wrap_content, the values strictly increase in declaration order. They are
     * not consecutive, so a value cannot be derived from its neighbour plus one.
     */
    public static final int action0 = 2131361873;

    public static final int action_bar = 2131361876;

    public static final int action_bar_activity_content = 2131361877;

    public static final int action_bar_container = 2131361878;

    public static final int action_bar_root = 2131361879;

    public static final int action_bar_spinner = 2131361880;

    public static final int action_bar_subtitle = 2131361881;

    public static final int action_bar_title = 2131361882;

    public static final int action_container = 2131361883;

    public static final int action_context_bar = 2131361884;

    public static final int action_divider = 2131361885;

    public static final int action_image = 2131361886;

    public static final int action_menu_divider = 2131361887;

    public static final int action_menu_presenter = 2131361888;

    /**
     * One gap example: action_menu_presenter is 2131361888 and this is 2131361890, so 2131361889
     * is not assigned in this class.
     */
    public static final int action_mode_bar = 2131361890;

    public static final int action_mode_bar_stub = 2131361891;

    public static final int action_mode_close_button = 2131361892;

    public static final int action_text = 2131361893;

    public static final int actions = 2131361894;

    public static final int activity_chooser_view_content = 2131361895;

    public static final int add = 2131361899;

    public static final int alertTitle = 2131361928;

    public static final int all = 2131361930;

    public static final int always = 2131361938;

    public static final int async = 2131361956;

    public static final int auto = 2131361957;

    public static final int beginning = 2131361984;

    public static final int blocking = 2131361995;

    public static final int bottom = 2131361997;

    public static final int buttonPanel = 2131362033;

    public static final int cancel_action = 2131362044;

    public static final int center = 2131362055;

    public static final int center_horizontal = 2131362059;

    public static final int center_vertical = 2131362061;

    public static final int checkbox = 2131362071;

    public static final int chronometer = 2131362079;

    public static final int clip_horizontal = 2131362096;

    public static final int clip_vertical = 2131362097;

    public static final int collapseActionView = 2131362105;

    public static final int container = 2131362121;

    public static final int contentPanel = 2131362123;

    public static final int coordinator = 2131362129;

    public static final int custom = 2131362136;

    public static final int customPanel = 2131362137;

    public static final int decor_content_parent = 2131362154;

    public static final int default_activity_button = 2131362155;

    public static final int design_bottom_sheet = 2131362170;

    public static final int design_menu_item_action_area = 2131362171;

    public static final int design_menu_item_action_area_stub = 2131362172;

    public static final int design_menu_item_text = 2131362173;

    public static final int design_navigation_view = 2131362174;

    public static final int disableHome = 2131362190;

    public static final int edit_query = 2131362227;

    public static final int end = 2131362242;

    public static final int end_padder = 2131362244;

    public static final int enterAlways = 2131362247;

    public static final int enterAlwaysCollapsed = 2131362248;

    public static final int exitUntilCollapsed = 2131362276;

    public static final int expand_activities_button = 2131362326;

    public static final int expanded_menu = 2131362327;

    public static final int fill = 2131362343;

    public static final int fill_horizontal = 2131362347;

    public static final int fill_vertical = 2131362348;

    public static final int fixed = 2131362369;

    public static final int forever = 2131362387;

    /**
     * ghost_view at 2131362416 and home at 2131362466 differ by 50, which is one of the wider gaps
     * in the run.
     */
    public static final int ghost_view = 2131362416;



    public static final int home = 2131362466;

    public static final int homeAsUp = 2131362467;

    public static final int icon = 2131362482;

    public static final int icon_group = 2131362485;

    public static final int ifRoom = 2131362488;

    public static final int image = 2131362491;

    public static final int info = 2131362504;

    public static final int italic = 2131362519;

    public static final int item_touch_helper_previous_elevation = 2131362528;

    public static final int left = 2131362616;

    public static final int line1 = 2131362625;

    public static final int line3 = 2131362629;

    public static final int listMode = 2131362645;

    public static final int list_item = 2131362647;

    public static final int masked = 2131362748;

    public static final int media_actions = 2131362785;

    public static final int message = 2131362790;

    public static final int middle = 2131362792;

    public static final int mini = 2131362797;

    public static final int multiply = 2131362846;

    public static final int navigation_header_container = 2131362859;

    public static final int never = 2131362860;

    public static final int none = 2131362874;

    public static final int normal = 2131362875;

    public static final int notification_background = 2131362880;

    public static final int notification_main_column = 2131362881;

    public static final int notification_main_column_container = 2131362882;

    public static final int parallax = 2131362921;

    public static final int parentPanel = 2131362923;

    public static final int parent_matrix = 2131362925;

    public static final int pin = 2131362951;

    public static final int progress_circular = 2131362971;

    public static final int progress_horizontal = 2131362972;

    public static final int radio = 2131362997;

    public static final int right = 2131363066;

    public static final int right_icon = 2131363072;

    public static final int right_side = 2131363073;

    public static final int save_non_transition_alpha = 2131363118;

    public static final int screen = 2131363129;

    public static final int scroll = 2131363130;

    public static final int scrollIndicatorDown = 2131363131;

    public static final int scrollIndicatorUp = 2131363132;

    public static final int scrollView = 2131363133;

    public static final int scrollable = 2131363134;

    public static final int search_badge = 2131363139;

    public static final int search_bar = 2131363140;

    public static final int search_button = 2131363141;

    public static final int search_close_btn = 2131363142;

    public static final int search_edit_frame = 2131363143;

    public static final int search_go_btn = 2131363145;

    public static final int search_mag_icon = 2131363148;

    public static final int search_plate = 2131363149;

    public static final int search_src_text = 2131363150;

    public static final int search_voice_btn = 2131363152;

    public static final int select_dialog_listview = 2131363163;

    public static final int shortcut = 2131363185;

    public static final int showCustom = 2131363186;

    public static final int showHome = 2131363187;

    public static final int showTitle = 2131363190;

    public static final int snackbar_action = 2131363203;

    public static final int snackbar_text = 2131363204;

    public static final int snap = 2131363205;

    public static final int spacer = 2131363214;

    public static final int split_action_bar = 2131363221;

    public static final int src_atop = 2131363225;

    public static final int src_in = 2131363226;

    public static final int src_over = 2131363227;

    public static final int start = 2131363235;

    /**
     * These three lines have no blank lines between them. Their values, 2131363263, 2131363265 and
     * 2131363266, still follow the ascending order.
     */
    public static final int status_bar_latest_event_content = 2131363263;
    public static final int statusbarutil_fake_status_bar_view = 2131363265;
    public static final int statusbarutil_translucent_view = 2131363266;

    public static final int submenuarrow = 2131363279;

    public static final int submit_area = 2131363281;

    public static final int tabMode = 2131363302;

    public static final int tag_transition_group = 2131363313;

    public static final int text = 2131363326;

    public static final int text2 = 2131363328;

    public static final int textSpacerNoButtons = 2131363330;

    public static final int textSpacerNoTitle = 2131363331;

    public static final int textinput_counter = 2131363340;

    public static final int textinput_error = 2131363341;

    public static final int time = 2131363354;

    public static final int title = 2131363371;

    public static final int titleDividerNoCustom = 2131363373;

    public static final int title_template = 2131363382;

    public static final int top = 2131363392;

    public static final int topPanel = 2131363396;

    public static final int touch_outside = 2131363401;

    public static final int transition_current_scene = 2131363405;

    public static final int transition_layout_save = 2131363406;

    public static final int transition_position = 2131363407;

    public static final int transition_scene_layoutid_cache = 2131363408;

    public static final int transition_transform = 2131363409;

    /**
     * uniform is 2131363583, a jump of 174 from transition_transform at 2131363409. After it, the
     * ascending run continues to the end of the lowercase names.
     */
    public static final int uniform = 2131363583;

    public static final int up = 2131363587;

    public static final int useLogo = 2131363592;

    public static final int view_offset_helper = 2131363614;

    public static final int visible = 2131363623;

    public static final int withText = 2131363675;

    /**
     * wrap_content, at 2131363680, is the largest value in the class.
     */
    public static final int wrap_content = 2131363680;

    /**
     * The last six uppercase constants break the ascending order. Every one of them is smaller
     * than action0's 2131361873, and they are not ordered among themselves.
     */
    public static final int FUNCTION = 2131361804;

    public static final int SHIFT = 2131361819;

    public static final int META = 2131361811;

    /**
     * ALT, at 2131361792, is the smallest value in the class. Because no value repeats, any set of
     * these names can be used together as case labels in one switch without a duplicate-label
     * compile error.
     */
    public static final int ALT = 2131361792;

    public static final int SYM = 2131361823;

    /**
     * CTRL, at 2131361802, falls between ALT and FUNCTION, so the final group does not keep the
     * ascending order of the lowercase names.
     */
    public static final int CTRL = 2131361802;
}
