/*
 * Holds integer id constants for views and view tags, each a public static final field that other
 * code reads by name. Every value shares the upper half 0x7f0a, and the values rise strictly in
 * the same order as the names sorted by character code. The class has no methods and no state
 * beyond these constants, so there is no call order to keep.
 */
package app.resource2;

/**
 * Each field is a compile-time constant, so code that refers to it gets the number copied in when
 * that code is compiled; a changed value here takes effect only after the referring classes are
 * compiled again.
 */
public final class ViewIds {
  /**
   * This is the lowest value in the class, 0x7f0a0029. From here each entry follows the one before
   * in name order and holds a larger value.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0029;
  /**
   * The 32 custom action ids from _0 to _31 take the consecutive values 0x7f0a002a through
   * 0x7f0a0049, but in string order of their suffixes. The number in a name is therefore not an
   * offset from _0: _1 is 0x7f0a002b, _10 is 0x7f0a002c, and _2 is 0x7f0a0036 rather than
   * 0x7f0a002c.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a002a;
  public static final int accessibility_custom_action_1 = 0x7f0a002b;
  /**
   * _10 through _19 come right after _1 because the character 1 sorts before 2, which gives them
   * 0x7f0a002c to 0x7f0a0035.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a002c;
  public static final int accessibility_custom_action_11 = 0x7f0a002d;
  public static final int accessibility_custom_action_12 = 0x7f0a002e;
  public static final int accessibility_custom_action_13 = 0x7f0a002f;
  public static final int accessibility_custom_action_14 = 0x7f0a0030;
  public static final int accessibility_custom_action_15 = 0x7f0a0031;
  public static final int accessibility_custom_action_16 = 0x7f0a0032;
  public static final int accessibility_custom_action_17 = 0x7f0a0033;
  public static final int accessibility_custom_action_18 = 0x7f0a0034;
  public static final int accessibility_custom_action_19 = 0x7f0a0035;
  /**
   * _2 follows _19, and _20 to _29 then take 0x7f0a0037 to 0x7f0a0040.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0036;
  public static final int accessibility_custom_action_20 = 0x7f0a0037;
  public static final int accessibility_custom_action_21 = 0x7f0a0038;
  public static final int accessibility_custom_action_22 = 0x7f0a0039;
  public static final int accessibility_custom_action_23 = 0x7f0a003a;
  public static final int accessibility_custom_action_24 = 0x7f0a003b;
  public static final int accessibility_custom_action_25 = 0x7f0a003c;
  public static final int accessibility_custom_action_26 = 0x7f0a003d;
  public static final int accessibility_custom_action_27 = 0x7f0a003e;
  public static final int accessibility_custom_action_28 = 0x7f0a003f;
  public static final int accessibility_custom_action_29 = 0x7f0a0040;
  /**
   * _3, _30 and _31 take 0x7f0a0041 to 0x7f0a0043. After them, _4 to _9 fill 0x7f0a0044 to
   * 0x7f0a0049.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0041;
  public static final int accessibility_custom_action_30 = 0x7f0a0042;
  public static final int accessibility_custom_action_31 = 0x7f0a0043;
  public static final int accessibility_custom_action_4 = 0x7f0a0044;
  public static final int accessibility_custom_action_5 = 0x7f0a0045;
  public static final int accessibility_custom_action_6 = 0x7f0a0046;
  public static final int accessibility_custom_action_7 = 0x7f0a0047;
  public static final int accessibility_custom_action_8 = 0x7f0a0048;
  public static final int accessibility_custom_action_9 = 0x7f0a0049;
  /**
   * The values jump from 0x7f0a0049 to 0x7f0a0054 here. The numbers are not contiguous across the
   * class, so no id can be found by counting entries from another.
   */
  public static final int action_bar = 0x7f0a0054;
  public static final int action_bar_activity_content = 0x7f0a0055;
  public static final int action_bar_container = 0x7f0a0056;
  public static final int action_bar_root = 0x7f0a0057;
  public static final int action_bar_spinner = 0x7f0a0058;
  public static final int action_bar_subtitle = 0x7f0a0059;
  public static final int action_bar_title = 0x7f0a005a;
  public static final int action_container = 0x7f0a005b;
  public static final int action_context_bar = 0x7f0a005c;
  public static final int action_divider = 0x7f0a005d;
  public static final int action_image = 0x7f0a005e;
  public static final int action_menu_divider = 0x7f0a005f;
  public static final int action_menu_presenter = 0x7f0a0060;
  public static final int action_menu_view = 0x7f0a0061;
  public static final int action_mode_bar = 0x7f0a0062;
  public static final int action_mode_bar_stub = 0x7f0a0063;
  public static final int action_mode_close_button = 0x7f0a0064;
  public static final int action_text = 0x7f0a0065;
  public static final int actions = 0x7f0a0066;
  public static final int activity_chooser_view_content = 0x7f0a0067;
  /**
   * Gaps grow from here on, such as 0x7f0a006b to 0x7f0a0071 between add and adjust_height. Only
   * the relative order of the values holds throughout.
   */
  public static final int add = 0x7f0a006b;
  public static final int adjust_height = 0x7f0a0071;
  public static final int adjust_width = 0x7f0a0074;
  public static final int alertTitle = 0x7f0a0088;
  public static final int async = 0x7f0a00a4;
  public static final int auto = 0x7f0a00a5;
  public static final int back = 0x7f0a00ac;
  public static final int blocking = 0x7f0a00cb;
  public static final int btn_close = 0x7f0a00dc;
  public static final int btn_photo = 0x7f0a00e6;
  public static final int btn_scan_light = 0x7f0a00ed;
  public static final int buttonPanel = 0x7f0a00f1;
  public static final int checkbox = 0x7f0a0117;
  public static final int checked = 0x7f0a0118;
  public static final int chronometer = 0x7f0a011f;
  public static final int compatible = 0x7f0a013e;
  public static final int content = 0x7f0a014a;
  public static final int contentPanel = 0x7f0a014b;
  public static final int custom = 0x7f0a0158;
  public static final int customPanel = 0x7f0a0159;
  public static final int dark = 0x7f0a015c;
  public static final int decor_content_parent = 0x7f0a016a;
  public static final int default_activity_button = 0x7f0a016b;
  public static final int dialog_button = 0x7f0a018b;
  public static final int edit_query = 0x7f0a01b3;
  public static final int expand_activities_button = 0x7f0a0216;
  public static final int expanded_menu = 0x7f0a0217;
  /**
   * fakeStatusBar and fakeStatusBar2 hold the adjacent values 0x7f0a021e and 0x7f0a021f.
   */
  public static final int fakeStatusBar = 0x7f0a021e;
  public static final int fakeStatusBar2 = 0x7f0a021f;
  public static final int fillCenter = 0x7f0a0228;
  public static final int fillEnd = 0x7f0a0229;
  public static final int fillStart = 0x7f0a022a;
  public static final int fitCenter = 0x7f0a0237;
  public static final int fitEnd = 0x7f0a0238;
  public static final int fitStart = 0x7f0a0239;
  public static final int fl_result_point_root = 0x7f0a0247;
  public static final int forever = 0x7f0a0253;
  public static final int front = 0x7f0a0266;
  public static final int group_divider = 0x7f0a0283;
  public static final int home = 0x7f0a02a2;
  public static final int icon = 0x7f0a02b2;
  public static final int icon_group = 0x7f0a02b5;
  public static final int icon_only = 0x7f0a02b6;
  public static final int image = 0x7f0a02bb;
  public static final int info = 0x7f0a02c8;
  public static final int italic = 0x7f0a02d7;
  /**
   * The four iv_ ids run 0x7f0a030a, 0x7f0a030b, 0x7f0a0310 and 0x7f0a0313. Names that share a
   * prefix are not always one apart.
   */
  public static final int iv_point_arrow = 0x7f0a030a;
  public static final int iv_point_bg = 0x7f0a030b;
  public static final int iv_scan_light = 0x7f0a0310;
  public static final int iv_show_result = 0x7f0a0313;
  public static final int light = 0x7f0a033c;
  public static final int line1 = 0x7f0a0341;
  public static final int line3 = 0x7f0a0345;
  /**
   * listMode sorts before list_item because uppercase M has a lower character code than the
   * underscore, so 0x7f0a0355 comes before 0x7f0a0357.
   */
  public static final int listMode = 0x7f0a0355;
  public static final int list_item = 0x7f0a0357;
  public static final int ll_custom_view = 0x7f0a0363;
  public static final int message = 0x7f0a03e6;
  public static final int mixed = 0x7f0a03ee;
  public static final int multiply = 0x7f0a041e;
  public static final int none = 0x7f0a043a;
  public static final int normal = 0x7f0a043b;
  public static final int notification_background = 0x7f0a0440;
  public static final int notification_main_column = 0x7f0a0441;
  public static final int notification_main_column_container = 0x7f0a0442;
  public static final int off = 0x7f0a0448;
  public static final int on = 0x7f0a044d;
  public static final int parentPanel = 0x7f0a046b;
  public static final int performance = 0x7f0a047f;
  public static final int previewView = 0x7f0a0495;
  public static final int progress_circular = 0x7f0a049b;
  public static final int progress_horizontal = 0x7f0a049c;
  public static final int radio = 0x7f0a04b5;
  public static final int result_point_view = 0x7f0a04f4;
  public static final int right_icon = 0x7f0a0500;
  public static final int right_side = 0x7f0a0501;
  public static final int rl_act_root = 0x7f0a0505;
  public static final int rl_default_menu = 0x7f0a0507;
  public static final int rl_result_root = 0x7f0a050d;
  public static final int rl_root = 0x7f0a050e;
  public static final int screen = 0x7f0a0539;
  public static final int scrollIndicatorDown = 0x7f0a053b;
  public static final int scrollIndicatorUp = 0x7f0a053c;
  public static final int scrollView = 0x7f0a053d;
  public static final int search_badge = 0x7f0a0543;
  public static final int search_bar = 0x7f0a0544;
  public static final int search_button = 0x7f0a0545;
  public static final int search_close_btn = 0x7f0a0546;
  public static final int search_edit_frame = 0x7f0a0547;
  public static final int search_go_btn = 0x7f0a0549;
  public static final int search_mag_icon = 0x7f0a054c;
  public static final int search_plate = 0x7f0a054d;
  public static final int search_src_text = 0x7f0a054e;
  public static final int search_voice_btn = 0x7f0a0550;
  public static final int select_dialog_listview = 0x7f0a055b;
  public static final int shortcut = 0x7f0a0571;
  public static final int spacer = 0x7f0a058e;
  public static final int split_action_bar = 0x7f0a0595;
  public static final int src_atop = 0x7f0a0599;
  public static final int src_in = 0x7f0a059a;
  public static final int src_over = 0x7f0a059b;
  public static final int standard = 0x7f0a05a2;
  public static final int submenuarrow = 0x7f0a05cf;
  public static final int submit_area = 0x7f0a05d1;
  public static final int tabMode = 0x7f0a05e6;
  /**
   * The eight tag_ ids hold 0x7f0a05e8, 05e9, 05ea, 05eb, 05ef, 05f1, 05f2 and 05f3, with gaps
   * between some of them.
   */
  public static final int tag_accessibility_actions = 0x7f0a05e8;
  public static final int tag_accessibility_clickable_spans = 0x7f0a05e9;
  public static final int tag_accessibility_heading = 0x7f0a05ea;
  public static final int tag_accessibility_pane_title = 0x7f0a05eb;
  public static final int tag_screen_reader_focusable = 0x7f0a05ef;
  public static final int tag_transition_group = 0x7f0a05f1;
  public static final int tag_unhandled_key_event_manager = 0x7f0a05f2;
  public static final int tag_unhandled_key_listeners = 0x7f0a05f3;
  public static final int text = 0x7f0a05fe;
  /**
   * text2 sorts between text and textSpacerNoButtons because the digit 2 has a lower code than
   * uppercase S, giving 0x7f0a05fe, 0x7f0a0600 and 0x7f0a0602.
   */
  public static final int text2 = 0x7f0a0600;
  public static final int textSpacerNoButtons = 0x7f0a0602;
  public static final int textSpacerNoTitle = 0x7f0a0603;
  public static final int time = 0x7f0a061a;
  /**
   * title, titleDividerNoCustom and title_template sort this way because uppercase D comes before
   * the underscore, so their values rise from 0x7f0a062b to 0x7f0a062d to 0x7f0a0636.
   */
  public static final int title = 0x7f0a062b;
  public static final int titleDividerNoCustom = 0x7f0a062d;
  public static final int title_template = 0x7f0a0636;
  public static final int topPanel = 0x7f0a0644;
  public static final int tv_cancle = 0x7f0a0674;
  public static final int tv_scan_light = 0x7f0a06d5;
  public static final int unchecked = 0x7f0a06fe;
  public static final int uniform = 0x7f0a06ff;
  public static final int up = 0x7f0a0703;
  public static final int video = 0x7f0a0713;
  public static final int viewfinderView = 0x7f0a0725;
  public static final int wide = 0x7f0a0750;
  /**
   * This name sorts last and holds the highest value in the class, 0x7f0a0760.
   */
  public static final int wrap_content = 0x7f0a0760;
}
