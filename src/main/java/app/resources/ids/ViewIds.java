/*
 * Holds one flat table of 1913 named int constants and nothing else: no methods, no state that
 * changes, and no calls between members, so the only contract is the value each name carries. The
 * values form an unbroken run from 2131361792 at ALT to 2131363704 at zxingview, each field one
 * above the field before it, so no two names share a value and a field's value equals ALT plus its
 * zero-based position. Fields are declared in ascending character-code order of their names, which
 * puts uppercase-led names first and keeps names that differ only in case or punctuation apart.
 * Every field is a static final int with a literal initializer, which makes it a compile-time
 * constant that the Java compiler copies into each class that reads it.
 */
package app.resources.ids;

/**
 * Declared final, so no subclass can add fields that hide these names; every member is static, so
 * callers read values through the class name and never need an instance. Reflection over its
 * public fields yields only these 1913 int constants, so a name-to-value lookup can be built by
 * iterating them.
 */
public final class ViewIds {
  /**
   * Start of the run: a field at zero-based position p holds 2131361792 + p. For example,
   * mainLayout is the 949th field, so it holds 2131361792 + 948 = 2131362740, and subtracting this
   * value from any id gives back that id's position.
   */
  public static final int ALT = 2131361792;

  public static final int BLOCK = 2131361793;

  /**
   * BOTH sorts before BOTTOM because at the fourth character 'H' (72) is lower than 'T' (84);
   * inside the uppercase-led block, order is plain character comparison from the left.
   */
  public static final int BOTH = 2131361794;

  /**
   * BOTTOM and bottom (2131361997) are two unrelated constants 202 apart; Java names are
   * case-sensitive, so a test written against one of them never matches an id taken from the
   * other.
   */
  public static final int BOTTOM = 2131361795;

  /**
   * BOTTOM_END and BOTTOM_START follow BOTTOM because a name that another name extends sorts
   * first. TOP, TOP_END and TOP_START repeat this shape exactly 30 values higher, so 2131361796 +
   * 30 = 2131361826 is TOP_END. That offset comes only from how the names happen to sort, and any
   * name placed between the two groups would change it.
   */
  public static final int BOTTOM_END = 2131361796;

  public static final int BOTTOM_START = 2131361797;

  /**
   * 'a' (97) outranks 'O' (79) at the second character, so the mixed-case BaseQuickAdapter names
   * sit right after BOTTOM_START instead of after all the capitals; their four values run from
   * 2131361798 to 2131361801, one per suffix in letter order.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361798;

  public static final int BaseQuickAdapter_dragging_support = 2131361799;

  public static final int BaseQuickAdapter_swiping_support = 2131361800;

  public static final int BaseQuickAdapter_viewholder_support = 2131361801;

  /**
   * Each field here is a constant variable, so a class that reads CTRL keeps 2131361802 inside its
   * own compiled code. Editing a value here has no effect on such a class until that class is
   * compiled again, which is why values other code already uses are best left unchanged.
   */
  public static final int CTRL = 2131361802;

  /**
   * Center is distinct from center (2131362055). The capital C sorts below every lowercase letter,
   * which places this one in the first block at 2131361803, 252 lower than its lowercase twin.
   */
  public static final int Center = 2131361803;

  public static final int FUNCTION = 2131361804;

  /**
   * FixedBehind follows FUNCTION because uppercase 'U' (85) sorts below lowercase 'i' (105);
   * FixedFront takes the next value, 2131361806, because 'B' precedes 'F'.
   */
  public static final int FixedBehind = 2131361805;

  public static final int FixedFront = 2131361806;

  /**
   * Shares the NoticeLayout ending with firstNoticeLayout (2131362355), secondNoticeLayout
   * (2131363156) and thirdNoticeLayout (2131363349), but its leading capital puts it at
   * 2131361807, far below them. The values of names that look like a series therefore cannot be
   * stepped through with a fixed offset.
   */
  public static final int ForthNoticeLayout = 2131361807;

  public static final int HouseBindingBtn = 2131361808;

  /**
   * LEFT is one of three differently cased names: LEFT is 2131361809, Left is 2131361810 and left
   * is 2131362616. They are unrelated constants that only look alike, so each must be referenced
   * by its exact spelling.
   */
  public static final int LEFT = 2131361809;

  public static final int Left = 2131361810;

  public static final int META = 2131361811;

  public static final int MatchLayout = 2131361812;

  /**
   * NONE is separate from none, which sits 1061 higher at 2131362874; a check such as id == NONE
   * is false for an id taken from none.
   */
  public static final int NONE = 2131361813;

  /**
   * NORMAL (2131361814) and normal (2131362875) are also 1061 apart, the same gap as NONE and
   * none. This holds because none and normal are neighbours in the lowercase block just as NONE
   * and NORMAL are in the uppercase block, not because of any rule linking the cases.
   */
  public static final int NORMAL = 2131361814;

  /**
   * NO_DEBUG sorts after NORMAL because '_' (95) is above 'R' (82). An underscore pushes a name
   * later than any uppercase letter or digit in the same place, though still before lowercase
   * letters.
   */
  public static final int NO_DEBUG = 2131361815;

  /**
   * RIGHT, Right and right repeat the LEFT pattern with 2131361816, 2131361817 and 2131363066.
   * RIGHT and Right are adjacent because uppercase 'I' sorts below lowercase 'i' and no other name
   * falls between them.
   */
  public static final int RIGHT = 2131361816;

  public static final int Right = 2131361817;

  public static final int SELECT = 2131361818;

  public static final int SHIFT = 2131361819;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, 2131361820 to 2131361822,
   * because nothing sorts between them. As declared, a range test from SHOW_ALL to SHOW_PROGRESS
   * matches exactly these three.
   */
  public static final int SHOW_ALL = 2131361820;

  public static final int SHOW_PATH = 2131361821;

  public static final int SHOW_PROGRESS = 2131361822;

  public static final int SYM = 2131361823;

  /**
   * Scale (2131361824) and scale (2131363121) are 1297 apart. The shared spelling gives no link
   * between their values, so changing a name's case cannot be used to derive the other id.
   */
  public static final int Scale = 2131361824;

  /**
   * TOP and top (2131363392) are 1567 apart. The gap differs from pair to pair: 202 for BOTTOM and
   * bottom, 1061 for NONE and none, 1567 here. No fixed offset maps an uppercase id to its
   * lowercase twin.
   */
  public static final int TOP = 2131361825;

  public static final int TOP_END = 2131361826;

  public static final int TOP_START = 2131361827;

  /**
   * TRIANGLE at 2131361828 and triangle at 2131363414 differ by 1586, so a lookup table keyed by
   * id needs a separate entry for each of them.
   */
  public static final int TRIANGLE = 2131361828;

  /**
   * Translate is the last name that begins with an uppercase letter. The 38 values from 2131361792
   * to 2131361829 are exactly the uppercase-led names, and 2131361829 - 2131361792 + 1 = 38
   * confirms the count.
   */
  public static final int Translate = 2131361829;

  /**
   * First name that begins with a lowercase letter, at position 38. From here on the same ordering
   * applies inside the lowercase block: digits (48 to 57) and uppercase letters sort before the
   * underscore (95), and all three sort before lowercase letters.
   */
  public static final int abnormal_linear = 2131361830;

  public static final int aboutMeTxt = 2131361831;

  public static final int accelerate = 2131361832;

  public static final int accessibility_action_clickable_span = 2131361833;

  /**
   * The numbered series accessibility_custom_action_0 to _31 is ordered as text, not as numbers:
   * _1 (2131361835) is followed by _10 to _19, and _2 appears only at 2131361846. Adding 2 to _0
   * gives 2131361836, which is _10, so action n cannot be reached as _0 plus n.
   */
  public static final int accessibility_custom_action_0 = 2131361834;

  public static final int accessibility_custom_action_1 = 2131361835;

  public static final int accessibility_custom_action_10 = 2131361836;

  public static final int accessibility_custom_action_11 = 2131361837;

  public static final int accessibility_custom_action_12 = 2131361838;

  public static final int accessibility_custom_action_13 = 2131361839;

  public static final int accessibility_custom_action_14 = 2131361840;

  public static final int accessibility_custom_action_15 = 2131361841;

  public static final int accessibility_custom_action_16 = 2131361842;

  public static final int accessibility_custom_action_17 = 2131361843;

  public static final int accessibility_custom_action_18 = 2131361844;

  public static final int accessibility_custom_action_19 = 2131361845;

  /**
   * _2 is twelve above _0, not two. The series as a whole still fills the 32 consecutive values
   * 2131361834 to 2131361865, one per suffix from 0 to 31, so a range check over the entire series
   * works even though single offsets do not.
   */
  public static final int accessibility_custom_action_2 = 2131361846;

  public static final int accessibility_custom_action_20 = 2131361847;

  public static final int accessibility_custom_action_21 = 2131361848;

  public static final int accessibility_custom_action_22 = 2131361849;

  public static final int accessibility_custom_action_23 = 2131361850;

  public static final int accessibility_custom_action_24 = 2131361851;

  public static final int accessibility_custom_action_25 = 2131361852;

  public static final int accessibility_custom_action_26 = 2131361853;

  public static final int accessibility_custom_action_27 = 2131361854;

  public static final int accessibility_custom_action_28 = 2131361855;

  public static final int accessibility_custom_action_29 = 2131361856;

  public static final int accessibility_custom_action_3 = 2131361857;

  public static final int accessibility_custom_action_30 = 2131361858;

  public static final int accessibility_custom_action_31 = 2131361859;

  public static final int accessibility_custom_action_4 = 2131361860;

  public static final int accessibility_custom_action_5 = 2131361861;

  public static final int accessibility_custom_action_6 = 2131361862;

  public static final int accessibility_custom_action_7 = 2131361863;

  public static final int accessibility_custom_action_8 = 2131361864;

  /**
   * _9 holds the highest value of the series even though 31 is the highest suffix, because the
   * character '9' sorts after '3'.
   */
  public static final int accessibility_custom_action_9 = 2131361865;

  public static final int accountEdit = 2131361866;

  public static final int accountRegister = 2131361867;

  public static final int accountSafeTxt = 2131361868;

  public static final int accountTxt = 2131361869;

  /**
   * account_1_tv comes after accountTxt because 'T' (84) sorts below '_' (95); camel-case
   * continuations of a stem come before its underscore continuations.
   */
  public static final int account_1_tv = 2131361870;

  public static final int account_layout = 2131361871;

  public static final int account_manage_tv = 2131361872;

  /**
   * action0 precedes actionBarTxt and every other action-prefixed name, because the digit '0' (48)
   * is lower than any letter or underscore.
   */
  public static final int action0 = 2131361873;

  public static final int actionBarTxt = 2131361874;

  public static final int actionTxt = 2131361875;

  /**
   * action_bar through action_bar_title take seven consecutive values, 2131361876 to 2131361882. A
   * shared prefix keeps names together as long as no other name sorts inside that prefix.
   */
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

  public static final int action_menu_view = 2131361889;

  public static final int action_mode_bar = 2131361890;

  public static final int action_mode_bar_stub = 2131361891;

  public static final int action_mode_close_button = 2131361892;

  public static final int action_text = 2131361893;

  public static final int actions = 2131361894;

  public static final int activity_chooser_view_content = 2131361895;

  /**
   * ad_full_id (2131361896) is unrelated to full_id (2131362409), just as ad_small_id (2131361897)
   * is unrelated to small_id (2131363198). A leading prefix changes the sort position and
   * therefore the value, even when the endings match.
   */
  public static final int ad_full_id = 2131361896;

  public static final int ad_small_id = 2131361897;

  public static final int ad_time = 2131361898;

  /**
   * add (2131361899), addBtn (2131361900), btn_add (2131362011), iv_add (2131362536) and tv_add
   * (2131363432) are five independent constants. The shared word gives them no common offset.
   */
  public static final int add = 2131361899;

  public static final int addBtn = 2131361900;

  public static final int addTimerTxt = 2131361901;

  public static final int add_device = 2131361902;

  public static final int add_iv = 2131361903;

  public static final int add_tv = 2131361904;

  public static final int adjust_height = 2131361905;

  public static final int adjust_tv = 2131361906;

  public static final int adjust_value_tv = 2131361907;

  public static final int adjust_width = 2131361908;

  public static final int ahuRealDataTxt = 2131361909;

  public static final int ahuStatusTxt = 2131361910;

  /**
   * airCO_tv is 2131361911 and airCO_tv1 directly follows at 2131361912, because a name that is a
   * prefix of another sorts first; co_tv (2131362104) is yet another separate constant.
   */
  public static final int airCO_tv = 2131361911;

  public static final int airCO_tv1 = 2131361912;

  public static final int airFanImg = 2131361913;

  /**
   * The plain airFanTitleTxt and its _1 and _2 variants occupy 2131361914 to 2131361916. The Unit
   * and Value families repeat that shape three and six values later, so within each family the
   * bare name, _1 and _2 map to +0, +1 and +2.
   */
  public static final int airFanTitleTxt = 2131361914;

  public static final int airFanTitleTxt_1 = 2131361915;

  public static final int airFanTitleTxt_2 = 2131361916;

  public static final int airFanTitleUnitTxt = 2131361917;

  public static final int airFanTitleUnitTxt_1 = 2131361918;

  public static final int airFanTitleUnitTxt_2 = 2131361919;

  public static final int airFanTitleValueTxt = 2131361920;

  public static final int airFanTitleValueTxt_1 = 2131361921;

  public static final int airFanTitleValueTxt_2 = 2131361922;

  public static final int airFanWarningImg = 2131361923;

  public static final int airFanWarning_iv = 2131361924;

  public static final int airFan_iv = 2131361925;

  public static final int airStatusImg = 2131361926;

  public static final int alarmBtn = 2131361927;

  public static final int alertTitle = 2131361928;

  public static final int aligned = 2131361929;

  /**
   * all (2131361930), all_tv (2131361937) and tv_all (2131363434) are three separate values. The
   * gap of seven between the first two holds the six allEquipment, allOff, allOn and allRight
   * names, whose uppercase letters sort before '_'.
   */
  public static final int all = 2131361930;

  public static final int allEquipmentImg = 2131361931;

  public static final int allEquipmentTxt = 2131361932;

  public static final int allEquipment_tv = 2131361933;

  public static final int allOffLayout = 2131361934;

  public static final int allOnLayout = 2131361935;

  public static final int allRightTxt = 2131361936;

  public static final int all_tv = 2131361937;

  public static final int always = 2131361938;

  public static final int amountTxt = 2131361939;

  public static final int animateToEnd = 2131361940;

  public static final int animateToStart = 2131361941;

  public static final int appBarLayout = 2131361942;

  public static final int appEnNameTxt = 2131361943;

  public static final int appNameTxt = 2131361944;

  /**
   * The three app_video_brightness names run from 2131361945 to 2131361947: the bare name first,
   * then _box and _icon in letter order.
   */
  public static final int app_video_brightness = 2131361945;

  public static final int app_video_brightness_box = 2131361946;

  public static final int app_video_brightness_icon = 2131361947;

  public static final int arc = 2131361948;

  public static final int arcProgressBar = 2131361949;

  public static final int arefactionRadio = 2131361950;

  public static final int arrowImg = 2131361951;

  public static final int arrowNextImg = 2131361952;

  public static final int asConfigured = 2131361953;

  public static final int associatedCodeTxt = 2131361954;

  public static final int associatedCodeValueTxt = 2131361955;

  public static final int async = 2131361956;

  public static final int auto = 2131361957;

  public static final int autoComplete = 2131361958;

  public static final int autoCompleteToEnd = 2131361959;

  public static final int autoCompleteToStart = 2131361960;

  public static final int autoVzSwitch = 2131361961;

  /**
   * automatic (2131361962) is five above auto (2131361957). The four names between them,
   * autoComplete, autoCompleteToEnd, autoCompleteToStart and autoVzSwitch, come first because
   * their uppercase letters sort below 'm'.
   */
  public static final int automatic = 2131361962;

  public static final int bacImg = 2131361963;

  /**
   * back (2131361964), backImg (2131361966), back_iv (2131361973), ivBack (2131362535) and iv_back
   * (2131362539) are five distinct ids. Swapping word order or joining style lands on a different
   * constant.
   */
  public static final int back = 2131361964;

  public static final int backHumidityLayout = 2131361965;

  public static final int backImg = 2131361966;

  public static final int backWindHumidityTxt = 2131361967;

  public static final int backWindHumidityValueTxt = 2131361968;

  public static final int backWindHumidityValueUnitTxt = 2131361969;

  public static final int backWindLayout = 2131361970;

  public static final int backWindTempTxt = 2131361971;

  public static final int backWindTempValueTxt = 2131361972;

  public static final int back_iv = 2131361973;

  public static final int back_tiny = 2131361974;

  public static final int bannerContainer = 2131361975;

  public static final int bannerDefaultImage = 2131361976;

  public static final int bannerTitle = 2131361977;

  public static final int bannerViewPager = 2131361978;

  public static final int barrier = 2131361979;

  public static final int baseline = 2131361980;

  public static final int basicUseEnergyTitleTxt = 2131361981;

  public static final int basicUseEnergyValueTxt = 2131361982;

  public static final int beginOnFirstDraw = 2131361983;

  public static final int beginning = 2131361984;

  public static final int bgImg = 2131361985;

  public static final int bgTxt = 2131361986;

  public static final int bg_iv = 2131361987;

  public static final int bgaqrcode_camera_preview = 2131361988;

  public static final int bigImg = 2131361989;

  public static final int billAmountTxt = 2131361990;

  public static final int billAmountValueTxt = 2131361991;

  public static final int billCreateTimeTxt = 2131361992;

  public static final int billCreateTimeValueTxt = 2131361993;

  public static final int blockTxt = 2131361994;

  public static final int blocking = 2131361995;

  public static final int blowingInRadio = 2131361996;

  public static final int bottom = 2131361997;

  public static final int bottomBg = 2131361998;

  public static final int bottomFloorTxt = 2131361999;

  public static final int bottomGuide = 2131362000;

  public static final int bottomLayout = 2131362001;

  public static final int bottomSheet = 2131362002;

  public static final int bottomValueTxt = 2131362003;

  public static final int bottom_operation = 2131362004;

  public static final int bottom_progressbar = 2131362005;

  public static final int bounce = 2131362006;

  public static final int breakRadio = 2131362007;

  public static final int briTxt = 2131362008;

  /**
   * btnCancel at 2131362009 is not the same constant as cancelBtn (2131362042), tvCancel
   * (2131363417) or tv_cancel (2131363443). Reordering the words of a name moves it to another
   * sort position and so to another value.
   */
  public static final int btnCancel = 2131362009;

  public static final int btnSubmit = 2131362010;

  /**
   * The 21 btn_ names fill 2131362011 to 2131362031 without a gap, since no other name sorts
   * between them. As declared, a range check from btn_add to btn_zigbeeMatchNet matches exactly
   * this group.
   */
  public static final int btn_add = 2131362011;

  public static final int btn_close = 2131362012;

  public static final int btn_email_register = 2131362013;

  public static final int btn_getToken = 2131362014;

  public static final int btn_homeCreate = 2131362015;

  public static final int btn_initControl = 2131362016;

  public static final int btn_initHome = 2131362017;

  public static final int btn_left = 2131362018;

  public static final int btn_line = 2131362019;

  public static final int btn_line_find = 2131362020;

  public static final int btn_matchNet = 2131362021;

  public static final int btn_photo = 2131362022;

  public static final int btn_queryDevice = 2131362023;

  public static final int btn_querySubDevice = 2131362024;

  public static final int btn_register = 2131362025;

  public static final int btn_right = 2131362026;

  public static final int btn_roomCreate = 2131362027;

  public static final int btn_save = 2131362028;

  public static final int btn_scan_light = 2131362029;

  public static final int btn_switch = 2131362030;

  public static final int btn_zigbeeMatchNet = 2131362031;

  public static final int buildNameTxt = 2131362032;

  public static final int buttonPanel = 2131362033;

  public static final int cache_measures = 2131362034;

  public static final int calendarBtn = 2131362035;

  public static final int calendar_recycler_view = 2131362036;

  public static final int calendar_view = 2131362037;

  public static final int callBtn = 2131362038;

  public static final int cameraBtn = 2131362039;

  public static final int camera_iv = 2131362040;

  /**
   * canCelBtn (2131362041) and cancelBtn (2131362042) differ only in the case of one letter and
   * are adjacent because 'C' sorts below 'c'. Choosing the wrong spelling yields an id that is one
   * off from the intended one.
   */
  public static final int canCelBtn = 2131362041;

  public static final int cancelBtn = 2131362042;

  public static final int cancelPayBtn = 2131362043;

  public static final int cancel_action = 2131362044;

  public static final int cancel_button = 2131362045;

  public static final int cancel_tv = 2131362046;

  public static final int captcha_view = 2131362047;

  public static final int capture_layout = 2131362048;

  public static final int carbonNumImg = 2131362049;

  public static final int card_view = 2131362050;

  public static final int cb = 2131362051;

  public static final int cb_title = 2131362052;

  public static final int ccbNameTxt = 2131362053;

  public static final int ccbName_tv = 2131362054;

  public static final int center = 2131362055;

  /**
   * centerCrop (2131362056) and center_crop (2131362058) are separate constants two apart.
   * centerTabLayout sits between them because 'T' sorts below '_'.
   */
  public static final int centerCrop = 2131362056;

  public static final int centerTabLayout = 2131362057;

  public static final int center_crop = 2131362058;

  public static final int center_horizontal = 2131362059;

  public static final int center_inside = 2131362060;

  public static final int center_vertical = 2131362061;

  public static final int chain = 2131362062;

  public static final int chainBasisTitleTxt = 2131362063;

  public static final int chainBasisValueTxt = 2131362064;

  public static final int chains = 2131362065;

  public static final int changePwdBtn = 2131362066;

  public static final int changePwdTxt = 2131362067;

  public static final int change_project_tv = 2131362068;

  public static final int chargeProjectTxt = 2131362069;

  /**
   * checkBox at 2131362070 and checkbox at 2131362071 are adjacent and distinct; because names are
   * case-sensitive, a reference to one never resolves to the other.
   */
  public static final int checkBox = 2131362070;

  public static final int checkbox = 2131362071;

  /**
   * checked (2131362072) and unchecked (2131363582) are 1510 apart. Neither value is derivable
   * from the other, so one cannot be treated as the negation or successor of the other.
   */
  public static final int checked = 2131362072;

  public static final int chip = 2131362073;

  /**
   * chip1 to chip3 are 2131362074 to 2131362076, directly after chip at 2131362073. For these
   * single digits the suffix does follow value order: chip plus n gives chipn for n from 1 to 3,
   * and chip_group then follows at 2131362077.
   */
  public static final int chip1 = 2131362074;

  public static final int chip2 = 2131362075;

  public static final int chip3 = 2131362076;

  public static final int chip_group = 2131362077;

  public static final int choseGateway = 2131362078;

  public static final int chronometer = 2131362079;

  public static final int chum = 2131362080;

  public static final int circle = 2131362081;

  public static final int circleImg = 2131362082;

  public static final int circleIndicator = 2131362083;

  public static final int circleLayout = 2131362084;

  public static final int circleProgress = 2131362085;

  public static final int circleTxt = 2131362086;

  public static final int circle_center = 2131362087;

  public static final int circular = 2131362088;

  public static final int cl = 2131362089;

  public static final int cl_add_equipment = 2131362090;

  public static final int cl_calendar = 2131362091;

  public static final int cl_parent = 2131362092;

  public static final int cl_socket = 2131362093;

  public static final int clearDishTxt = 2131362094;

  public static final int clear_text = 2131362095;

  public static final int clip_horizontal = 2131362096;

  public static final int clip_vertical = 2131362097;

  /**
   * counterclockwise sits 33 above clockwise (2131362131 against 2131362098). The two are
   * independent members of the run, so code that switches direction has to name the other constant
   * instead of adjusting the number.
   */
  public static final int clockwise = 2131362098;

  public static final int closeBtn = 2131362099;

  public static final int closeImg = 2131362100;

  public static final int closeStatusTxt = 2131362101;

  public static final int cloudTitleTxt = 2131362102;

  public static final int cloudValueTxt = 2131362103;

  public static final int co_tv = 2131362104;

  public static final int collapseActionView = 2131362105;

  public static final int collectWellDes_tv = 2131362106;

  public static final int collectingWellBg_iv = 2131362107;

  public static final int collectingWellCode_tv = 2131362108;

  public static final int collection_iv = 2131362109;

  public static final int compatible = 2131362110;

  public static final int conditionStatusTxt = 2131362111;

  public static final int confirmTxt = 2131362112;

  public static final int confirm_button = 2131362113;

  public static final int connectBtn = 2131362114;

  /**
   * constraintLayout_0 to constraintLayout_4 are 2131362115 to 2131362119. With single-digit
   * suffixes the base plus the suffix gives the value, for example 2131362115 + 3 = 2131362118 for
   * constraintLayout_3. constraint_layout follows separately at 2131362120.
   */
  public static final int constraintLayout_0 = 2131362115;

  public static final int constraintLayout_1 = 2131362116;

  public static final int constraintLayout_2 = 2131362117;

  public static final int constraintLayout_3 = 2131362118;

  public static final int constraintLayout_4 = 2131362119;

  public static final int constraint_layout = 2131362120;

  public static final int container = 2131362121;

  public static final int content = 2131362122;

  public static final int contentPanel = 2131362123;

  public static final int contentTxt = 2131362124;

  public static final int content_container = 2131362125;

  public static final int contiguous = 2131362126;

  public static final int control_recyclerView = 2131362127;

  public static final int coolWaterLayout = 2131362128;

  public static final int coordinator = 2131362129;

  public static final int cos = 2131362130;

  public static final int counterclockwise = 2131362131;

  public static final int create_scene = 2131362132;

  public static final int ctmp = 2131362133;

  public static final int current = 2131362134;

  public static final int curtainImg = 2131362135;

  public static final int custom = 2131362136;

  public static final int customPanel = 2131362137;

  public static final int custom_bottom_layout = 2131362138;

  public static final int cut = 2131362139;

  public static final int dark = 2131362140;

  public static final int dataLayout = 2131362141;

  public static final int dataNameTxt = 2131362142;

  public static final int dataShowImg = 2131362143;

  public static final int dataShowTxt = 2131362144;

  public static final int dataValueTxt = 2131362145;

  public static final int data_tv = 2131362146;

  public static final int dateTypeTxt = 2131362147;

  public static final int date_picker_actions = 2131362148;

  public static final int date_tv = 2131362149;

  public static final int day = 2131362150;

  public static final int dealImg = 2131362151;

  public static final int decelerate = 2131362152;

  public static final int decelerateAndComplete = 2131362153;

  public static final int decor_content_parent = 2131362154;

  public static final int default_activity_button = 2131362155;

  public static final int default_image_view = 2131362156;

  public static final int default_text_view = 2131362157;

  public static final int deleteBtn = 2131362158;

  public static final int deleteImage = 2131362159;

  /**
   * deleteImg, deleteImg2 and deleteImg4 are 2131362160, 2131362161 and 2131362162, since no
   * deleteImg3 is declared. Adding 2 to deleteImg2 gives 2131362163, which is delete_iv, not
   * deleteImg4.
   */
  public static final int deleteImg = 2131362160;

  public static final int deleteImg2 = 2131362161;

  public static final int deleteImg4 = 2131362162;

  public static final int delete_iv = 2131362163;

  public static final int delete_name_img = 2131362164;

  public static final int delete_username_img = 2131362165;

  public static final int deltaRelative = 2131362166;

  public static final int dependency_ordering = 2131362167;

  public static final int desTxt = 2131362168;

  public static final int describe_tv = 2131362169;

  public static final int design_bottom_sheet = 2131362170;

  public static final int design_menu_item_action_area = 2131362171;

  public static final int design_menu_item_action_area_stub = 2131362172;

  public static final int design_menu_item_text = 2131362173;

  public static final int design_navigation_view = 2131362174;

  public static final int detailTxt = 2131362175;

  public static final int deviceDesTxt = 2131362176;

  public static final int deviceEleTitleTxt = 2131362177;

  public static final int deviceEleUnitTxt = 2131362178;

  public static final int deviceEleValueTxt = 2131362179;

  public static final int deviceNameTitleTxt = 2131362180;

  public static final int deviceNameTxt = 2131362181;

  public static final int deviceNameValueTxt = 2131362182;

  public static final int deviceNumTxt = 2131362183;

  public static final int deviceTitleTxt = 2131362184;

  public static final int device_access_tv = 2131362185;

  public static final int device_manage_tv = 2131362186;

  public static final int dialog_button = 2131362187;

  public static final int dimensions = 2131362188;

  public static final int direct = 2131362189;

  public static final int disableHome = 2131362190;

  public static final int disablePostScroll = 2131362191;

  public static final int disableScroll = 2131362192;

  public static final int disjoint = 2131362193;

  /**
   * divide_one to divide_five sort by the spelled word (five, four, one, three, two) at 2131362197
   * to 2131362201, so their values do not rise with the number each word names. divide1 and
   * divide2 sit separately at 2131362195 and 2131362196.
   */
  public static final int divide = 2131362194;

  public static final int divide1 = 2131362195;

  public static final int divide2 = 2131362196;

  public static final int divide_five = 2131362197;

  public static final int divide_four = 2131362198;

  public static final int divide_one = 2131362199;

  public static final int divide_three = 2131362200;

  public static final int divide_two = 2131362201;

  public static final int divider = 2131362202;

  public static final int doneBtn = 2131362203;

  public static final int doneEquipmentTxt = 2131362204;

  public static final int doneNoticeTxt = 2131362205;

  public static final int dotted_view = 2131362206;

  /**
   * The six drag names, 2131362207 to 2131362212, are ordered Down, End, Left, Right, Start, Up by
   * letter. Opposites such as dragLeft and dragRight are neighbours only by chance of spelling,
   * while dragDown and dragUp are five apart.
   */
  public static final int dragDown = 2131362207;

  public static final int dragEnd = 2131362208;

  public static final int dragLeft = 2131362209;

  public static final int dragRight = 2131362210;

  public static final int dragStart = 2131362211;

  public static final int dragUp = 2131362212;

  public static final int dropdown_menu = 2131362213;

  public static final int duration_image_tip = 2131362214;

  public static final int duration_progressbar = 2131362215;

  public static final int dutyTxt = 2131362216;

  public static final int dynamic = 2131362217;

  /**
   * easeIn, easeInOut and easeOut are consecutive, 2131362218 to 2131362220. easeInOut falls
   * between the other two because it extends easeIn and 'I' sorts below 'O'.
   */
  public static final int easeIn = 2131362218;

  public static final int easeInOut = 2131362219;

  public static final int easeOut = 2131362220;

  public static final int editBtn = 2131362221;

  public static final int editImg = 2131362222;

  public static final int editLayout = 2131362223;

  public static final int editMsgWarnTxt = 2131362224;

  public static final int editTxt = 2131362225;

  public static final int edit_iv = 2131362226;

  public static final int edit_query = 2131362227;

  public static final int elastic = 2131362228;

  public static final int eleLineTxt = 2131362229;

  public static final int eleNumPercentTxt = 2131362230;

  public static final int eleNumTitleTxt = 2131362231;

  public static final int eleNumTxt = 2131362232;

  /**
   * Matching _iv and _tv pairs exist only for element_1 and element_2, so the step between
   * numbered elements is 2 up to element_3_iv (2131362237) and then drops to 1 for element_4_iv
   * (2131362238).
   */
  public static final int element_1_iv = 2131362233;

  public static final int element_1_tv = 2131362234;

  public static final int element_2_iv = 2131362235;

  public static final int element_2_tv = 2131362236;

  public static final int element_3_iv = 2131362237;

  public static final int element_4_iv = 2131362238;

  public static final int emailRegister = 2131362239;

  public static final int email_error = 2131362240;

  public static final int emptyLayout = 2131362241;

  public static final int end = 2131362242;

  /**
   * endToStart (2131362243) and startToEnd (2131363237) are 994 apart, so reversing a direction
   * means naming the other constant, not computing it.
   */
  public static final int endToStart = 2131362243;

  public static final int end_padder = 2131362244;

  public static final int end_time_linear = 2131362245;

  public static final int end_time_tv = 2131362246;

  public static final int enterAlways = 2131362247;

  public static final int enterAlwaysCollapsed = 2131362248;

  public static final int equalPercentTxt = 2131362249;

  public static final int equalTxt = 2131362250;

  public static final int equalTxt_1 = 2131362251;

  public static final int equipmentListRecyclerView = 2131362252;

  public static final int equipmentMainNameTxt = 2131362253;

  public static final int equipmentNameTxt = 2131362254;

  public static final int equipmentName_tv = 2131362255;

  public static final int equipmentNumTxt = 2131362256;

  public static final int equipmentRecyclerView = 2131362257;

  public static final int equipmentTxt = 2131362258;

  /**
   * The 16 et_ names occupy 2131362259 to 2131362274 contiguously, from et_code to et_wifiPwd.
   * et_wifiName precedes et_wifiPwd because 'N' sorts below 'P'.
   */
  public static final int et_code = 2131362259;

  public static final int et_content = 2131362260;

  public static final int et_device = 2131362261;

  public static final int et_email = 2131362262;

  public static final int et_home = 2131362263;

  public static final int et_name = 2131362264;

  public static final int et_phone = 2131362265;

  public static final int et_pwd = 2131362266;

  public static final int et_receipt_search = 2131362267;

  public static final int et_room = 2131362268;

  public static final int et_scene_name = 2131362269;

  public static final int et_search = 2131362270;

  public static final int et_user_code = 2131362271;

  public static final int et_value = 2131362272;

  public static final int et_wifiName = 2131362273;

  public static final int et_wifiPwd = 2131362274;

  public static final int exitBtn = 2131362275;

  public static final int exitUntilCollapsed = 2131362276;

  /**
   * The exo_ names form one contiguous stretch of 49 values, 2131362277 to 2131362325. No other
   * name begins with exo_, so the group stays together between exitUntilCollapsed and
   * expand_activities_button.
   */
  public static final int exo_ad_overlay = 2131362277;

  public static final int exo_artwork = 2131362278;

  public static final int exo_audio_track = 2131362279;

  public static final int exo_basic_controls = 2131362280;

  public static final int exo_bottom_bar = 2131362281;

  public static final int exo_buffering = 2131362282;

  public static final int exo_center_controls = 2131362283;

  public static final int exo_check = 2131362284;

  public static final int exo_content_frame = 2131362285;

  public static final int exo_controller = 2131362286;

  public static final int exo_controller_placeholder = 2131362287;

  public static final int exo_controls_background = 2131362288;

  public static final int exo_duration = 2131362289;

  public static final int exo_error_message = 2131362290;

  public static final int exo_extra_controls = 2131362291;

  public static final int exo_extra_controls_scroll_view = 2131362292;

  public static final int exo_ffwd = 2131362293;

  public static final int exo_ffwd_with_amount = 2131362294;

  public static final int exo_fullscreen = 2131362295;

  public static final int exo_icon = 2131362296;

  public static final int exo_main_text = 2131362297;

  public static final int exo_minimal_controls = 2131362298;

  public static final int exo_minimal_fullscreen = 2131362299;

  public static final int exo_next = 2131362300;

  public static final int exo_overflow_hide = 2131362301;

  public static final int exo_overflow_show = 2131362302;

  public static final int exo_overlay = 2131362303;

  /**
   * exo_pause, exo_play and exo_play_pause are three constants at 2131362304 to 2131362306.
   * exo_play_pause follows exo_play because it extends that name.
   */
  public static final int exo_pause = 2131362304;

  public static final int exo_play = 2131362305;

  public static final int exo_play_pause = 2131362306;

  public static final int exo_playback_speed = 2131362307;

  public static final int exo_position = 2131362308;

  public static final int exo_prev = 2131362309;

  public static final int exo_progress = 2131362310;

  public static final int exo_progress_placeholder = 2131362311;

  public static final int exo_repeat_toggle = 2131362312;

  public static final int exo_rew = 2131362313;

  public static final int exo_rew_with_amount = 2131362314;

  public static final int exo_settings = 2131362315;

  public static final int exo_settings_listview = 2131362316;

  public static final int exo_shuffle = 2131362317;

  public static final int exo_shutter = 2131362318;

  public static final int exo_sub_text = 2131362319;

  public static final int exo_subtitle = 2131362320;

  public static final int exo_subtitles = 2131362321;

  public static final int exo_text = 2131362322;

  public static final int exo_time = 2131362323;

  public static final int exo_track_selection_view = 2131362324;

  public static final int exo_vr = 2131362325;

  public static final int expand_activities_button = 2131362326;

  public static final int expanded_menu = 2131362327;

  public static final int fade = 2131362328;

  public static final int failBtn = 2131362329;

  public static final int failEquipmentTxt = 2131362330;

  public static final int failLayout = 2131362331;

  public static final int failNoticeTxt = 2131362332;

  public static final int failTxt = 2131362333;

  /**
   * fakeStatusBar2 directly follows fakeStatusBar at 2131362335; the bare name and its
   * digit-suffixed form are adjacent because no other name extends the bare one.
   */
  public static final int fakeStatusBar = 2131362334;

  public static final int fakeStatusBar2 = 2131362335;

  public static final int fanLayout = 2131362336;

  public static final int fan_iv = 2131362337;

  public static final int feedback_tv = 2131362338;

  public static final int feedback_value_1_tv = 2131362339;

  public static final int feedback_value_2_tv = 2131362340;

  public static final int feelTxt = 2131362341;

  public static final int feetRecyclerView = 2131362342;

  public static final int fill = 2131362343;

  public static final int fillCenter = 2131362344;

  public static final int fillEnd = 2131362345;

  public static final int fillStart = 2131362346;

  public static final int fill_horizontal = 2131362347;

  public static final int fill_vertical = 2131362348;

  public static final int filled = 2131362349;

  public static final int findEquipmentLayout = 2131362350;

  public static final int findEquipmentTxt = 2131362351;

  public static final int findImg = 2131362352;

  public static final int findWifiNoticeTxt = 2131362353;

  public static final int firstLayout = 2131362354;

  public static final int firstNoticeLayout = 2131362355;

  public static final int firstRadarScaleView = 2131362356;

  public static final int firstStepLayout = 2131362357;

  public static final int fit = 2131362358;

  /**
   * Camel-case and underscore spellings in the fit family are separate constants, and the gap
   * between them varies: fitCenter to fit_center is 2131362359 to 2131362364 (+5), but fitXY to
   * fit_xy is 2131362363 to 2131362367 (+4), because fitToContents sorts between fitStart and
   * fitXY.
   */
  public static final int fitCenter = 2131362359;

  public static final int fitEnd = 2131362360;

  public static final int fitStart = 2131362361;

  public static final int fitToContents = 2131362362;

  public static final int fitXY = 2131362363;

  public static final int fit_center = 2131362364;

  public static final int fit_end = 2131362365;

  public static final int fit_start = 2131362366;

  public static final int fit_xy = 2131362367;

  public static final int fixContainLayout = 2131362368;

  public static final int fixed = 2131362369;

  public static final int fixed_height = 2131362370;

  public static final int fixed_width = 2131362371;

  public static final int fl = 2131362372;

  public static final int fl_add_equipment = 2131362373;

  public static final int fl_add_rule = 2131362374;

  public static final int fl_result_point_root = 2131362375;

  public static final int flip = 2131362376;

  public static final int floating = 2131362377;

  public static final int floorBottomImg = 2131362378;

  public static final int floorImg = 2131362379;

  public static final int floorNameTxt = 2131362380;

  public static final int floorRecyclerView = 2131362381;

  public static final int floorText = 2131362382;

  public static final int floorTopImg = 2131362383;

  public static final int floorTxt = 2131362384;

  public static final int floor_spinner = 2131362385;

  public static final int flow_select_calendar = 2131362386;

  public static final int forever = 2131362387;

  public static final int forgetPwdTxt = 2131362388;

  public static final int fouce_view = 2131362389;

  /**
   * The twelve fp_ names run from 2131362390 to 2131362401. The fp_corner_ names nest inside,
   * after fp_bottom and before fp_left, because 'c' falls between 'b' and 'l'.
   */
  public static final int fp_all = 2131362390;

  public static final int fp_bottom = 2131362391;

  public static final int fp_corner_all = 2131362392;

  public static final int fp_corner_leftBottom = 2131362393;

  public static final int fp_corner_leftTop = 2131362394;

  public static final int fp_corner_rightBottom = 2131362395;

  public static final int fp_corner_rightTop = 2131362396;

  public static final int fp_left = 2131362397;

  public static final int fp_rectangle = 2131362398;

  public static final int fp_right = 2131362399;

  public static final int fp_round_rectangle = 2131362400;

  public static final int fp_top = 2131362401;

  public static final int fragmen_fragment = 2131362402;

  public static final int fragmentLayout = 2131362403;

  public static final int fragment_container_view_tag = 2131362404;

  public static final int friday_tv = 2131362405;

  public static final int front = 2131362406;

  public static final int fucntionImg = 2131362407;

  public static final int fucntion_iv = 2131362408;

  public static final int full_id = 2131362409;

  public static final int fullscreen = 2131362410;

  public static final int gasLineTxt = 2131362411;

  public static final int gasNumPercentTxt = 2131362412;

  public static final int gasNumTitleTxt = 2131362413;

  public static final int gasNumTxt = 2131362414;

  public static final int gestureView = 2131362415;

  public static final int ghost_view = 2131362416;

  public static final int ghost_view_holder = 2131362417;

  public static final int giveFanTitleValueTxt = 2131362418;

  public static final int gl_4 = 2131362419;

  public static final int gl_6 = 2131362420;

  public static final int glide_custom_view_target_tag = 2131362421;

  public static final int goCancelRefundBtn = 2131362422;

  public static final int goDealLayout = 2131362423;

  public static final int goDealTxt = 2131362424;

  public static final int goPayBtn = 2131362425;

  public static final int goRefundBtn = 2131362426;

  public static final int goStartLocationBtn = 2131362427;

  public static final int goStartWifiBtn = 2131362428;

  /**
   * gone, invisible and visible are 2131362429, 2131362517 and 2131363623. They are large, widely
   * spaced members of the run rather than small consecutive codes, so arithmetic between them has
   * no meaning beyond sort distance.
   */
  public static final int gone = 2131362429;

  public static final int goodWifiImg = 2131362430;

  public static final int graph = 2131362431;

  public static final int graph_wrap = 2131362432;

  public static final int gridRecyclerView = 2131362433;

  public static final int group = 2131362434;

  public static final int group_divider = 2131362435;

  public static final int group_pwd = 2131362436;

  public static final int group_sms = 2131362437;

  public static final int grouping = 2131362438;

  public static final int groups = 2131362439;

  /**
   * guideLine (2131362440) and guideline (2131362441) are adjacent and distinct. guideline1 to
   * guideline6 follow at 2131362442 to 2131362447, so guideline plus n gives guidelinen for n from
   * 1 to 6.
   */
  public static final int guideLine = 2131362440;

  public static final int guideline = 2131362441;

  public static final int guideline1 = 2131362442;

  public static final int guideline2 = 2131362443;

  public static final int guideline3 = 2131362444;

  public static final int guideline4 = 2131362445;

  public static final int guideline5 = 2131362446;

  public static final int guideline6 = 2131362447;

  public static final int handBtn = 2131362448;

  public static final int handleImg = 2131362449;

  public static final int handleTxt = 2131362450;

  public static final int handle_iv = 2131362451;

  public static final int handle_tv = 2131362452;

  public static final int hardware = 2131362453;

  public static final int head = 2131362454;

  public static final int head_bg = 2131362455;

  public static final int headerPortraitImg = 2131362456;

  public static final int header_title = 2131362457;

  public static final int heat_iv = 2131362458;

  public static final int heatingLayout = 2131362459;

  public static final int heatingRadio = 2131362460;

  public static final int hhTxt = 2131362461;

  public static final int hideable = 2131362462;

  public static final int historyBtn = 2131362463;

  public static final int historyHistory = 2131362464;

  public static final int history_tv = 2131362465;

  public static final int home = 2131362466;

  public static final int homeAsUp = 2131362467;

  public static final int honorRequest = 2131362468;

  /**
   * horizontal (2131362469) and vertical (2131363600) are not paired in value.
   * horizontal_scale_view (2131362470) follows horizontal directly, while vertical_scale_view_1
   * and _2 follow vertical at 2131363601 and 2131363602.
   */
  public static final int horizontal = 2131362469;

  public static final int horizontal_scale_view = 2131362470;

  public static final int hour = 2131362471;

  public static final int houseRecyclerView = 2131362472;

  public static final int houseValueTxt = 2131362473;

  public static final int house_info = 2131362474;

  public static final int huiFanTitleValueTxt = 2131362475;

  public static final int hum = 2131362476;

  public static final int humidityText = 2131362477;

  public static final int humidityTxt = 2131362478;

  public static final int humidityValueTxt = 2131362479;

  public static final int humidityValueUnitTxt = 2131362480;

  public static final int hzRecyclerView = 2131362481;

  public static final int icon = 2131362482;

  public static final int iconImg = 2131362483;

  public static final int iconOffImg = 2131362484;

  public static final int icon_group = 2131362485;

  public static final int icon_only = 2131362486;

  public static final int idNoTxt = 2131362487;

  public static final int ifRoom = 2131362488;

  public static final int ignore = 2131362489;

  public static final int ignoreRequest = 2131362490;

  public static final int image = 2131362491;

  public static final int image_flash = 2131362492;

  public static final int image_iv = 2131362493;

  public static final int image_photo = 2131362494;

  public static final int image_switch = 2131362495;

  public static final int image_view_crop = 2131362496;

  public static final int image_view_logo = 2131362497;

  public static final int image_view_state_aspect_ratio = 2131362498;

  public static final int image_view_state_rotate = 2131362499;

  public static final int image_view_state_scale = 2131362500;

  public static final int indicator = 2131362501;

  public static final int indicatorInside = 2131362502;

  public static final int industryValueTxt = 2131362503;

  public static final int info = 2131362504;

  public static final int innerBgImg = 2131362505;

  public static final int innerLayout = 2131362506;

  public static final int innerNoWindBgImg = 2131362507;

  public static final int inputEdit = 2131362508;

  public static final int inside = 2131362509;

  public static final int intelligentTxt = 2131362510;

  public static final int interval_time_linear = 2131362511;

  public static final int interval_time_tv = 2131362512;

  public static final int interval_tv = 2131362513;

  public static final int investBtn = 2131362514;

  public static final int invest_money = 2131362515;

  public static final int invest_person = 2131362516;

  public static final int invisible = 2131362517;

  public static final int inward = 2131362518;

  public static final int italic = 2131362519;

  public static final int item_code_tv = 2131362520;

  public static final int item_date_tv = 2131362521;

  public static final int item_name_tv = 2131362522;

  public static final int item_one = 2131362523;

  public static final int item_phone_tv = 2131362524;

  /**
   * Boxing any of these values with Integer.valueOf is only guaranteed to reuse cached objects for
   * -128 to 127, and every value here is far above that. Two boxed copies of item_position
   * (2131362525) may therefore be different objects, so boxed ids must be compared with equals,
   * not ==.
   */
  public static final int item_position = 2131362525;

  public static final int item_subone = 2131362526;

  public static final int item_title_tv = 2131362527;

  public static final int item_touch_helper_previous_elevation = 2131362528;

  public static final int item_two = 2131362529;

  public static final int item_user_code_tv = 2131362530;

  public static final int item_value_et = 2131362531;

  public static final int item_value_tv = 2131362532;

  public static final int item_value_unit_tv = 2131362533;

  public static final int iv = 2131362534;

  public static final int ivBack = 2131362535;

  /**
   * The 54 iv_ names fill 2131362536 to 2131362589 contiguously, from iv_add to iv_type. iv_status
   * (2131362582) and iv_status_deleted (2131362583) are adjacent because the shorter name sorts
   * first.
   */
  public static final int iv_add = 2131362536;

  public static final int iv_add_equipment = 2131362537;

  public static final int iv_add_task = 2131362538;

  public static final int iv_back = 2131362539;

  public static final int iv_bg = 2131362540;

  public static final int iv_calendar = 2131362541;

  public static final int iv_cancel = 2131362542;

  public static final int iv_clear = 2131362543;

  public static final int iv_close = 2131362544;

  public static final int iv_code = 2131362545;

  public static final int iv_curtain = 2131362546;

  public static final int iv_custom_bottom_item = 2131362547;

  public static final int iv_delete = 2131362548;

  public static final int iv_device = 2131362549;

  public static final int iv_drag = 2131362550;

  public static final int iv_edit = 2131362551;

  public static final int iv_empty = 2131362552;

  public static final int iv_error = 2131362553;

  public static final int iv_filter = 2131362554;

  public static final int iv_flash_light = 2131362555;

  public static final int iv_gif = 2131362556;

  public static final int iv_guard = 2131362557;

  public static final int iv_history = 2131362558;

  public static final int iv_invoiceStatus = 2131362559;

  public static final int iv_label = 2131362560;

  public static final int iv_last = 2131362561;

  public static final int iv_left = 2131362562;

  public static final int iv_location = 2131362563;

  public static final int iv_more = 2131362564;

  public static final int iv_movement = 2131362565;

  public static final int iv_next = 2131362566;

  public static final int iv_operation = 2131362567;

  public static final int iv_pdf = 2131362568;

  public static final int iv_plus = 2131362569;

  public static final int iv_point_arrow = 2131362570;

  public static final int iv_point_bg = 2131362571;

  public static final int iv_radar_scan = 2131362572;

  public static final int iv_radar_status = 2131362573;

  public static final int iv_refresh = 2131362574;

  public static final int iv_right = 2131362575;

  public static final int iv_scan_light = 2131362576;

  public static final int iv_search = 2131362577;

  public static final int iv_select = 2131362578;

  public static final int iv_show_result = 2131362579;

  public static final int iv_sj_status = 2131362580;

  public static final int iv_socket = 2131362581;

  public static final int iv_status = 2131362582;

  public static final int iv_status_deleted = 2131362583;

  public static final int iv_success = 2131362584;

  public static final int iv_switch = 2131362585;

  public static final int iv_tab_icon = 2131362586;

  public static final int iv_time_deleted = 2131362587;

  public static final int iv_triangle = 2131362588;

  public static final int iv_type = 2131362589;

  /**
   * jumpToEnd and jumpToStart are 2131362590 and 2131362591. The same End-then-Start pairing, one
   * apart, recurs for animateToEnd (2131361940), autoCompleteToEnd (2131361959) and
   * transitionToEnd (2131363403), because 'E' sorts below 'S' and nothing else shares those
   * prefixes.
   */
  public static final int jumpToEnd = 2131362590;

  public static final int jumpToStart = 2131362591;

  public static final int jump_ad = 2131362592;

  public static final int la_aw = 2131362593;

  public static final int la_aw2 = 2131362594;

  public static final int la_aw3 = 2131362595;

  public static final int label = 2131362596;

  public static final int label_et = 2131362597;

  public static final int label_tv = 2131362598;

  public static final int labeled = 2131362599;

  public static final int lawTxt = 2131362600;

  /**
   * layout (2131362601) is followed immediately by layoutId and then the layout_ names, because
   * 'I' (73) is lower than '_' (95); layout_top ends that group at 2131362608.
   */
  public static final int layout = 2131362601;

  public static final int layoutId = 2131362602;

  public static final int layout_aspect_ratio = 2131362603;

  public static final int layout_bottom = 2131362604;

  public static final int layout_no_data = 2131362605;

  public static final int layout_rotate_wheel = 2131362606;

  public static final int layout_scale_wheel = 2131362607;

  public static final int layout_top = 2131362608;

  /**
   * The seven leak_canary_ names take 2131362609 to 2131362615 in one block;
   * leak_canary_row_connector to leak_canary_row_time order by their last word.
   */
  public static final int leak_canary_action = 2131362609;

  public static final int leak_canary_display_leak_failure = 2131362610;

  public static final int leak_canary_display_leak_list = 2131362611;

  public static final int leak_canary_row_connector = 2131362612;

  public static final int leak_canary_row_more = 2131362613;

  public static final int leak_canary_row_text = 2131362614;

  public static final int leak_canary_row_time = 2131362615;

  public static final int left = 2131362616;

  public static final int leftBtn = 2131362617;

  public static final int leftNumTxt = 2131362618;

  /**
   * leftToRight (2131362619) and rightToLeft (2131363070) are 451 apart; neither value can be
   * computed from the other.
   */
  public static final int leftToRight = 2131362619;

  public static final int light = 2131362620;

  public static final int lightImg = 2131362621;

  public static final int line = 2131362622;

  public static final int line0Txt = 2131362623;

  public static final int line0Txt1 = 2131362624;

  /**
   * line1, line2 and line3 are 2131362625, 2131362627 and 2131362629, interleaved with line1Txt to
   * line3Txt. The step between numbered lines is 2, not 1, and line0Txt1 at 2131362624 shows that
   * a digit after Txt also sorts inside this stretch.
   */
  public static final int line1 = 2131362625;

  public static final int line1Txt = 2131362626;

  public static final int line2 = 2131362627;

  public static final int line2Txt = 2131362628;

  public static final int line3 = 2131362629;

  public static final int line3Txt = 2131362630;

  public static final int line4Txt = 2131362631;

  public static final int lineTxt = 2131362632;

  public static final int lineTxt_1 = 2131362633;

  public static final int lineTxt_2 = 2131362634;

  public static final int lineWarnTxt = 2131362635;

  public static final int line_bottom = 2131362636;

  public static final int line_label_bottom = 2131362637;

  public static final int line_label_top = 2131362638;

  public static final int line_top = 2131362639;

  public static final int line_view = 2131362640;

  public static final int linear = 2131362641;

  public static final int linear_end_time = 2131362642;

  public static final int linear_layout = 2131362643;

  public static final int linear_start_time = 2131362644;

  public static final int listMode = 2131362645;

  public static final int listTableLayout = 2131362646;

  public static final int list_item = 2131362647;

  public static final int list_question = 2131362648;

  public static final int ll = 2131362649;

  /**
   * The 63 ll_ names fill 2131362650 to 2131362712 in one block, starting with ll_1 because the
   * digit sorts before every letter; ll_weather closes it.
   */
  public static final int ll_1 = 2131362650;

  public static final int ll_add = 2131362651;

  public static final int ll_add_task = 2131362652;

  public static final int ll_address = 2131362653;

  public static final int ll_amount = 2131362654;

  public static final int ll_bottom = 2131362655;

  public static final int ll_cool_code = 2131362656;

  public static final int ll_cost = 2131362657;

  public static final int ll_create_time = 2131362658;

  public static final int ll_custom_view = 2131362659;

  public static final int ll_delayed = 2131362660;

  public static final int ll_describe = 2131362661;

  public static final int ll_device_address = 2131362662;

  public static final int ll_device_info = 2131362663;

  public static final int ll_device_name = 2131362664;

  public static final int ll_device_qna = 2131362665;

  public static final int ll_discount = 2131362666;

  public static final int ll_edit = 2131362667;

  public static final int ll_effective_time = 2131362668;

  public static final int ll_electric_code = 2131362669;

  public static final int ll_email = 2131362670;

  public static final int ll_energy = 2131362671;

  public static final int ll_equipment_change = 2131362672;

  public static final int ll_flash_light = 2131362673;

  public static final int ll_gas_code = 2131362674;

  public static final int ll_house = 2131362675;

  public static final int ll_house_address = 2131362676;

  public static final int ll_house_code = 2131362677;

  public static final int ll_identify = 2131362678;

  public static final int ll_info = 2131362679;

  public static final int ll_location = 2131362680;

  public static final int ll_member = 2131362681;

  public static final int ll_name = 2131362682;

  public static final int ll_next = 2131362683;

  public static final int ll_no_result = 2131362684;

  public static final int ll_order_code = 2131362685;

  public static final int ll_owner = 2131362686;

  public static final int ll_owner_name = 2131362687;

  public static final int ll_password = 2131362688;

  public static final int ll_pay = 2131362689;

  public static final int ll_pay_company = 2131362690;

  public static final int ll_pay_time = 2131362691;

  public static final int ll_pay_type = 2131362692;

  public static final int ll_payer_name = 2131362693;

  public static final int ll_phone = 2131362694;

  public static final int ll_search = 2131362695;

  public static final int ll_select_scene = 2131362696;

  public static final int ll_status = 2131362697;

  public static final int ll_tap = 2131362698;

  public static final int ll_telephone = 2131362699;

  public static final int ll_time = 2131362700;

  public static final int ll_time_range = 2131362701;

  public static final int ll_timezone = 2131362702;

  public static final int ll_tips = 2131362703;

  public static final int ll_user_code = 2131362704;

  public static final int ll_user_name = 2131362705;

  /**
   * ll_view_1 to ll_view_4 are consecutive, 2131362706 to 2131362709, so for this series the first
   * value plus n minus 1 gives ll_view_n, for n from 1 to 4.
   */
  public static final int ll_view_1 = 2131362706;

  public static final int ll_view_2 = 2131362707;

  public static final int ll_view_3 = 2131362708;

  public static final int ll_view_4 = 2131362709;

  public static final int ll_virtual_id = 2131362710;

  public static final int ll_water_code = 2131362711;

  public static final int ll_weather = 2131362712;

  public static final int loadImg = 2131362713;

  /**
   * load_more_load_end_view, load_more_load_fail_view and load_more_loading_view are 2131362714 to
   * 2131362716. 'load_' precedes 'loadi' because '_' sorts below 'i', and loading (2131362717)
   * comes right after them.
   */
  public static final int load_more_load_end_view = 2131362714;

  public static final int load_more_load_fail_view = 2131362715;

  public static final int load_more_loading_view = 2131362716;

  public static final int loading = 2131362717;

  public static final int loading_progress = 2131362718;

  public static final int loading_text = 2131362719;

  public static final int locationBtn = 2131362720;

  public static final int locationGoodImg = 2131362721;

  public static final int locationImg = 2131362722;

  public static final int locationLayout = 2131362723;

  public static final int locationTxt = 2131362724;

  public static final int location_iv = 2131362725;

  public static final int location_tv = 2131362726;

  public static final int lock_screen = 2131362727;

  public static final int loginBtn = 2131362728;

  public static final int login_mode_tv = 2131362729;

  public static final int lookWatchLayout = 2131362730;

  public static final int lottie_layer_name = 2131362731;

  public static final int lowTxt = 2131362732;

  public static final int luminanceValueTxt = 2131362733;

  public static final int ly_house = 2131362734;

  public static final int mIv = 2131362735;

  public static final int mLookPicVP = 2131362736;

  public static final int machineImg = 2131362737;

  public static final int machineStatusTxt = 2131362738;

  public static final int magic_id = 2131362739;

  public static final int mainLayout = 2131362740;

  public static final int makeCodeImg = 2131362741;

  public static final int makeCodeTxt = 2131362742;

  public static final int makeCoolRadio = 2131362743;

  public static final int makeWindRadio = 2131362744;

  public static final int manager_layout = 2131362745;

  public static final int manager_tv = 2131362746;

  public static final int marginTxt = 2131362747;

  public static final int masked = 2131362748;

  /**
   * The 19 material_ names occupy 2131362749 to 2131362767 contiguously, with material_clock_
   * names first and material_value_index last.
   */
  public static final int material_clock_display = 2131362749;

  public static final int material_clock_face = 2131362750;

  public static final int material_clock_hand = 2131362751;

  public static final int material_clock_period_am_button = 2131362752;

  public static final int material_clock_period_pm_button = 2131362753;

  public static final int material_clock_period_toggle = 2131362754;

  public static final int material_hour_text_input = 2131362755;

  public static final int material_hour_tv = 2131362756;

  public static final int material_label = 2131362757;

  public static final int material_minute_text_input = 2131362758;

  public static final int material_minute_tv = 2131362759;

  public static final int material_textinput_timepicker = 2131362760;

  public static final int material_timepicker_cancel_button = 2131362761;

  public static final int material_timepicker_container = 2131362762;

  public static final int material_timepicker_edit_text = 2131362763;

  public static final int material_timepicker_mode_button = 2131362764;

  public static final int material_timepicker_ok_button = 2131362765;

  public static final int material_timepicker_view = 2131362766;

  public static final int material_value_index = 2131362767;

  public static final int matrix = 2131362768;

  /**
   * The 16 md_ names run from 2131362769 to 2131362784. Within them, names with an uppercase
   * letter after the stem, such as md_buttonDefaultNegative, keep plain letter order.
   */
  public static final int md_buttonDefaultNegative = 2131362769;

  public static final int md_buttonDefaultNeutral = 2131362770;

  public static final int md_buttonDefaultPositive = 2131362771;

  public static final int md_content = 2131362772;

  public static final int md_contentListViewFrame = 2131362773;

  public static final int md_contentRecyclerView = 2131362774;

  public static final int md_contentScrollView = 2131362775;

  public static final int md_control = 2131362776;

  public static final int md_customViewFrame = 2131362777;

  public static final int md_icon = 2131362778;

  public static final int md_label = 2131362779;

  public static final int md_minMax = 2131362780;

  public static final int md_promptCheckbox = 2131362781;

  public static final int md_root = 2131362782;

  public static final int md_title = 2131362783;

  public static final int md_titleFrame = 2131362784;

  public static final int media_actions = 2131362785;

  public static final int media_controller_compat_view_tag = 2131362786;

  public static final int menu_crop = 2131362787;

  public static final int menu_icon = 2131362788;

  public static final int menu_loader = 2131362789;

  public static final int message = 2131362790;

  public static final int messageLayout = 2131362791;

  public static final int middle = 2131362792;

  public static final int middleFloorTxt = 2131362793;

  public static final int middleLayout = 2131362794;

  public static final int middleNumTxt = 2131362795;

  public static final int min = 2131362796;

  public static final int mini = 2131362797;

  public static final int mixed = 2131362798;

  public static final int mmTxt = 2131362799;

  public static final int modeControlImg = 2131362800;

  public static final int modeControlTxt = 2131362801;

  public static final int modeLayout = 2131362802;

  public static final int mode_bar = 2131362803;

  public static final int mode_nonbar = 2131362804;

  public static final int modelImg = 2131362805;

  /**
   * The seven weekday-named fields are spread across the alphabet, from friday_tv (2131362405) to
   * wednesday_tv (2131363650). monday_tv is 2131362806 and tuesday_tv is 2131363415, 609 apart, so
   * no offset steps from one day to the next.
   */
  public static final int monday_tv = 2131362806;

  public static final int moneyEdit = 2131362807;

  public static final int moneyValueTxt = 2131362808;

  public static final int money_icon = 2131362809;

  public static final int monitTimeTxt = 2131362810;

  public static final int monitorImg = 2131362811;

  /**
   * month (2131362812), month_tv (2131362819) and tv_month (2131363498) are three separate
   * constants. The six month_grid, month_navigation and month_title names sort between the first
   * two because 'g', 'n' and 'ti' come before 'tv'.
   */
  public static final int month = 2131362812;

  public static final int month_grid = 2131362813;

  public static final int month_navigation_bar = 2131362814;

  public static final int month_navigation_fragment_toggle = 2131362815;

  public static final int month_navigation_next = 2131362816;

  public static final int month_navigation_previous = 2131362817;

  public static final int month_title = 2131362818;

  public static final int month_tv = 2131362819;

  public static final int motion_base = 2131362820;

  public static final int msgTxt = 2131362821;

  /**
   * The 23 mtrl_ names fill 2131362822 to 2131362844 in one block, from mtrl_anchor_parent to
   * mtrl_view_tag_bottom_padding.
   */
  public static final int mtrl_anchor_parent = 2131362822;

  public static final int mtrl_calendar_day_selector_frame = 2131362823;

  public static final int mtrl_calendar_days_of_week = 2131362824;

  public static final int mtrl_calendar_frame = 2131362825;

  public static final int mtrl_calendar_main_pane = 2131362826;

  public static final int mtrl_calendar_months = 2131362827;

  public static final int mtrl_calendar_selection_frame = 2131362828;

  public static final int mtrl_calendar_text_input_frame = 2131362829;

  public static final int mtrl_calendar_year_selector_frame = 2131362830;

  public static final int mtrl_card_checked_layer_id = 2131362831;

  public static final int mtrl_child_content_container = 2131362832;

  public static final int mtrl_internal_children_alpha_tag = 2131362833;

  public static final int mtrl_motion_snapshot_view = 2131362834;

  public static final int mtrl_picker_fullscreen = 2131362835;

  public static final int mtrl_picker_header = 2131362836;

  public static final int mtrl_picker_header_selection_text = 2131362837;

  public static final int mtrl_picker_header_title_and_selection = 2131362838;

  public static final int mtrl_picker_header_toggle = 2131362839;

  public static final int mtrl_picker_text_input_date = 2131362840;

  public static final int mtrl_picker_text_input_range_end = 2131362841;

  public static final int mtrl_picker_text_input_range_start = 2131362842;

  public static final int mtrl_picker_title_text = 2131362843;

  public static final int mtrl_view_tag_bottom_padding = 2131362844;

  public static final int multiple_tv = 2131362845;

  public static final int multiply = 2131362846;

  public static final int myHouseTxt = 2131362847;

  public static final int nameRegister = 2131362848;

  public static final int nameTitleTxt = 2131362849;

  /**
   * nameTxt (2131362850), name_tv (2131362854) and tv_name (2131363499) are three constants. The
   * four-value gap between the first two holds nameTypeTxt, name_error and name_layout.
   */
  public static final int nameTxt = 2131362850;

  public static final int nameTypeTxt = 2131362851;

  public static final int name_error = 2131362852;

  public static final int name_layout = 2131362853;

  public static final int name_tv = 2131362854;

  public static final int navigation_bar_item_icon_view = 2131362855;

  public static final int navigation_bar_item_labels_group = 2131362856;

  public static final int navigation_bar_item_large_label_view = 2131362857;

  public static final int navigation_bar_item_small_label_view = 2131362858;

  public static final int navigation_header_container = 2131362859;

  public static final int never = 2131362860;

  public static final int newWindLayout = 2131362861;

  public static final int new_account_layout = 2131362862;

  public static final int nextImg = 2131362863;

  public static final int next_tv = 2131362864;

  public static final int noDataNoticeTxt = 2131362865;

  public static final int noDataTxt = 2131362866;

  public static final int noEquipmentTitle = 2131362867;

  public static final int noScroll = 2131362868;

  public static final int noViewPage = 2131362869;

  public static final int no_data_layout = 2131362870;

  public static final int no_data_tv = 2131362871;

  public static final int nodata_linear = 2131362872;

  public static final int nodata_tv = 2131362873;

  public static final int none = 2131362874;

  public static final int normal = 2131362875;

  public static final int notPermission_linear = 2131362876;

  public static final int notPermission_tv = 2131362877;

  public static final int noticeLayout = 2131362878;

  public static final int noticeTxt = 2131362879;

  public static final int notification_background = 2131362880;

  public static final int notification_main_column = 2131362881;

  public static final int notification_main_column_container = 2131362882;

  public static final int numIndicator = 2131362883;

  public static final int numIndicatorInside = 2131362884;

  public static final int numberTxt = 2131362885;

  public static final int numberTxt_left = 2131362886;

  public static final int numberTxt_right = 2131362887;

  /**
   * off (2131362888) and its opposite-looking counterpart are unrelated values five apart, with
   * offLayout, offLineImg, offlineTxt and okBtn between them; offLineImg precedes offlineTxt
   * because 'L' sorts below 'l'.
   */
  public static final int off = 2131362888;

  public static final int offLayout = 2131362889;

  public static final int offLineImg = 2131362890;

  public static final int offlineTxt = 2131362891;

  public static final int okBtn = 2131362892;

  public static final int on = 2131362893;

  public static final int one = 2131362894;

  public static final int oneOperateTxt = 2131362895;

  public static final int oneOperationImg = 2131362896;

  public static final int operationLayout = 2131362897;

  public static final int operationTxt = 2131362898;

  public static final int operatorTxt = 2131362899;

  /**
   * options1 to options3 are 2131362900 to 2131362902, and optionspicker follows at 2131362903
   * because digits sort before letters.
   */
  public static final int options1 = 2131362900;

  public static final int options2 = 2131362901;

  public static final int options3 = 2131362902;

  public static final int optionspicker = 2131362903;

  public static final int orderCrateTimeTxt = 2131362904;

  public static final int orderCrateTimeValueTxt = 2131362905;

  public static final int orderNoTxt = 2131362906;

  public static final int orderNoValueTxt = 2131362907;

  public static final int order_money = 2131362908;

  public static final int otherLineTxt = 2131362909;

  public static final int otherNumPercentTxt = 2131362910;

  public static final int otherNumTitleTxt = 2131362911;

  public static final int otherNumTxt = 2131362912;

  public static final int outLineLayout = 2131362913;

  public static final int outline = 2131362914;

  public static final int outmost_container = 2131362915;

  public static final int outward = 2131362916;

  public static final int oval = 2131362917;

  public static final int over_light = 2131362918;

  public static final int ownerCode = 2131362919;

  public static final int packed = 2131362920;

  public static final int parallax = 2131362921;

  public static final int parent = 2131362922;

  public static final int parentPanel = 2131362923;

  public static final int parentRelative = 2131362924;

  public static final int parent_matrix = 2131362925;

  public static final int password_toggle = 2131362926;

  public static final int path = 2131362927;

  public static final int pathRelative = 2131362928;

  public static final int payBtn = 2131362929;

  public static final int payFeesTxt = 2131362930;

  public static final int payItemNameTxt = 2131362931;

  public static final int payWayTxt = 2131362932;

  public static final int payWayValueTxt = 2131362933;

  public static final int payeeCompanyTxt = 2131362934;

  public static final int payeeCompanyValueTxt = 2131362935;

  public static final int payeeNameTxt = 2131362936;

  public static final int payeePeriodTxt = 2131362937;

  public static final int payeePeriodValueTxt = 2131362938;

  public static final int payeeTxt = 2131362939;

  public static final int payer = 2131362940;

  public static final int peekHeight = 2131362941;

  public static final int percent = 2131362942;

  public static final int performance = 2131362943;

  public static final int phoneRegister = 2131362944;

  public static final int phone_1_tv = 2131362945;

  public static final int phone_error = 2131362946;

  public static final int phone_layout = 2131362947;

  /**
   * phone_tv (2131362948), tv_phone (2131363512), et_phone (2131362265) and phone_1_tv
   * (2131362945) are four distinct ids. phone_1_tv sorts before phone_error because '1' comes
   * before 'e'.
   */
  public static final int phone_tv = 2131362948;

  public static final int picLayout = 2131362949;

  public static final int picType_tv = 2131362950;

  public static final int pin = 2131362951;

  public static final int plushImg = 2131362952;

  public static final int pointTxt = 2131362953;

  public static final int popupBtn = 2131362954;

  public static final int position = 2131362955;

  public static final int postLayout = 2131362956;

  public static final int powerBtn = 2131362957;

  public static final int powerOffImg = 2131362958;

  public static final int powerOffLayout = 2131362959;

  public static final int powerOnLayout = 2131362960;

  public static final int ppm_count_tv = 2131362961;

  public static final int ppm_data_tv = 2131362962;

  public static final int ppm_tv = 2131362963;

  public static final int pressed = 2131362964;

  public static final int previewView = 2131362965;

  public static final int preview_layout = 2131362966;

  public static final int privacyText = 2131362967;

  public static final int progress = 2131362968;

  public static final int progressBar = 2131362969;

  public static final int progressValueTxt = 2131362970;

  public static final int progress_circular = 2131362971;

  public static final int progress_horizontal = 2131362972;

  public static final int progressbar = 2131362973;

  public static final int projectNameTxt = 2131362974;

  public static final int projectTxt = 2131362975;

  public static final int project_account_et = 2131362976;

  public static final int project_layout = 2131362977;

  public static final int project_name_et = 2131362978;

  public static final int protocolTxt = 2131362979;

  /**
   * pump1_state_tv (2131362980) precedes pump1_tv (2131362981) because 's' sorts below 't'.
   * pump2_state_tv and pump2_tv repeat the pattern two values later.
   */
  public static final int pump1_state_tv = 2131362980;

  public static final int pump1_tv = 2131362981;

  public static final int pump2_state_tv = 2131362982;

  public static final int pump2_tv = 2131362983;

  public static final int pwdConfirm = 2131362984;

  public static final int pwdControlImg = 2131362985;

  /**
   * pwdControlImg, pwdControlImg2 and pwdControlImg3 are 2131362985 to 2131362987; no ...Img1 is
   * declared, so the bare name holds the slot just before ...Img2.
   */
  public static final int pwdControlImg2 = 2131362986;

  public static final int pwdControlImg3 = 2131362987;

  public static final int pwdEdit = 2131362988;

  public static final int pwdRegister = 2131362989;

  public static final int pwdTxt = 2131362990;

  public static final int pwd_error = 2131362991;

  public static final int queryImg = 2131362992;

  public static final int quitTxt = 2131362993;

  public static final int radarScaleView = 2131362994;

  public static final int radarView = 2131362995;

  public static final int radial = 2131362996;

  public static final int radio = 2131362997;

  public static final int radioGroup = 2131362998;

  public static final int ratio = 2131362999;

  /**
   * The rb_ numeric series is ordered as text: rb_1 (2131363000), rb_100, rb_2, rb_3, rb_300,
   * rb_4, rb_5, rb_500 (2131363007).
   */
  public static final int rb_1 = 2131363000;

  /**
   * rb_100 sits at 2131363001, directly after rb_1, because "1" is a prefix of "100". As a result
   * rb_2 is 2131363002 rather than rb_1 + 1, and rb_300 lands between rb_3 and rb_4.
   */
  public static final int rb_100 = 2131363001;

  public static final int rb_2 = 2131363002;

  public static final int rb_3 = 2131363003;

  public static final int rb_300 = 2131363004;

  public static final int rb_4 = 2131363005;

  public static final int rb_5 = 2131363006;

  public static final int rb_500 = 2131363007;

  public static final int rb_dark = 2131363008;

  public static final int rb_left = 2131363009;

  public static final int rb_light = 2131363010;

  public static final int rb_one = 2131363011;

  public static final int rb_right = 2131363012;

  public static final int rb_two = 2131363013;

  public static final int read_only_recyclerView = 2131363014;

  public static final int realTimeData_tv = 2131363015;

  public static final int realUseEnergyTitleTxt = 2131363016;

  public static final int realUseEnergyValueTxt = 2131363017;

  public static final int reasonTxt = 2131363018;

  public static final int reasonValueTxt = 2131363019;

  public static final int reason_linear = 2131363020;

  public static final int reason_tv = 2131363021;

  public static final int receiptTxt = 2131363022;

  public static final int record_iv = 2131363023;

  public static final int record_tv = 2131363024;

  public static final int rectangle = 2131363025;

  public static final int rectangles = 2131363026;

  /**
   * recyclerView, recyclerView_device_type, recycler_view and recyclerview are four consecutive
   * ids, 2131363027 to 2131363030. Uppercase 'V' sorts first and lowercase 'v' last, with '_'
   * between them.
   */
  public static final int recyclerView = 2131363027;

  public static final int recyclerView_device_type = 2131363028;

  public static final int recycler_view = 2131363029;

  public static final int recyclerview = 2131363030;

  public static final int reduceCarbonNumUnitTxt = 2131363031;

  public static final int reduceCarbonNumValueTxt = 2131363032;

  public static final int reduceCarbonTitleTxt = 2131363033;

  public static final int reduceCoalNumTitleTxt = 2131363034;

  public static final int reduceCoalNumTxt = 2131363035;

  public static final int reduceTitleTxt = 2131363036;

  public static final int reduceTitleTxt_1 = 2131363037;

  public static final int reduceTitleTxt_2 = 2131363038;

  public static final int reduceTitleUnitTxt = 2131363039;

  public static final int reduceValueTxt = 2131363040;

  public static final int refreshDataTimeTxt = 2131363041;

  public static final int refreshDataTxt = 2131363042;

  public static final int refrigerationRadio = 2131363043;

  public static final int refundDetailTxt = 2131363044;

  public static final int refundNoTxt = 2131363045;

  public static final int refundReasonTxt = 2131363046;

  public static final int refundRecyclerView = 2131363047;

  public static final int refundStatusTxt = 2131363048;

  public static final int register = 2131363049;

  public static final int registerBtn = 2131363050;

  public static final int reloadBtn = 2131363051;

  public static final int repeatTxt = 2131363052;

  public static final int repeat_tv = 2131363053;

  public static final int replaceTxt = 2131363054;

  public static final int repwd_error = 2131363055;

  public static final int resetBtn = 2131363056;

  public static final int rest_money_info = 2131363057;

  public static final int restart = 2131363058;

  public static final int resultEquipmentLayout = 2131363059;

  public static final int result_point_view = 2131363060;

  public static final int reverse = 2131363061;

  public static final int reverseSawtooth = 2131363062;

  public static final int rg = 2131363063;

  public static final int rg_invest_money = 2131363064;

  public static final int rg_login = 2131363065;

  public static final int right = 2131363066;

  public static final int rightBtn = 2131363067;

  public static final int rightLine = 2131363068;

  public static final int rightNumTxt = 2131363069;

  public static final int rightToLeft = 2131363070;

  public static final int rightValueTxt = 2131363071;

  public static final int right_icon = 2131363072;

  public static final int right_side = 2131363073;

  public static final int ring = 2131363074;

  public static final int rl = 2131363075;

  public static final int rlTitle = 2131363076;

  /**
   * The 13 rl_ names take 2131363077 to 2131363089, from rl_act_root to rl_top_bar. rlTitle
   * (2131363076) comes just before them because 'T' sorts below '_'.
   */
  public static final int rl_act_root = 2131363077;

  public static final int rl_add_equipment = 2131363078;

  public static final int rl_default_menu = 2131363079;

  public static final int rl_delete = 2131363080;

  public static final int rl_endDate = 2131363081;

  public static final int rl_location = 2131363082;

  public static final int rl_name = 2131363083;

  public static final int rl_protocol = 2131363084;

  public static final int rl_result_root = 2131363085;

  public static final int rl_root = 2131363086;

  public static final int rl_search = 2131363087;

  public static final int rl_startDate = 2131363088;

  public static final int rl_top_bar = 2131363089;

  public static final int rock_view_direction = 2131363090;

  public static final int rock_view_track = 2131363091;

  public static final int roomTempTitleTxt = 2131363092;

  public static final int roomTempUnitTxt = 2131363093;

  public static final int roomTempValueTxt = 2131363094;

  public static final int roomText = 2131363095;

  public static final int room_spinner = 2131363096;

  public static final int root = 2131363097;

  public static final int rotate90Img = 2131363098;

  public static final int rotate_scroll_wheel = 2131363099;

  public static final int round = 2131363100;

  public static final int rounded = 2131363101;

  public static final int routeTxt = 2131363102;

  /**
   * Like every field here, row_index_key is a constant expression, so it is accepted in places
   * Java restricts to constants, such as annotation element values and switch case labels, where a
   * value read at run time would not compile.
   */
  public static final int row_index_key = 2131363103;

  public static final int rtv_msg_tip = 2131363104;

  public static final int runSwitchTxt = 2131363105;

  public static final int rv = 2131363106;

  public static final int rv_custom_dialog = 2131363107;

  public static final int rv_equipment = 2131363108;

  public static final int rv_equipment_attribute = 2131363109;

  public static final int rv_floor = 2131363110;

  public static final int rv_space = 2131363111;

  public static final int rv_topbar = 2131363112;

  public static final int sameBasisTitleTxt = 2131363113;

  public static final int sameBasisValueTxt = 2131363114;

  public static final int saturday_tv = 2131363115;

  public static final int saveBtn = 2131363116;

  public static final int saveTxt = 2131363117;

  public static final int save_non_transition_alpha = 2131363118;

  public static final int save_overlay_view = 2131363119;

  public static final int sawtooth = 2131363120;

  public static final int scale = 2131363121;

  public static final int scaleLayout = 2131363122;

  public static final int scale_scroll_wheel = 2131363123;

  public static final int sceneImg = 2131363124;

  public static final int sceneLayout = 2131363125;

  public static final int sceneNameEdit = 2131363126;

  public static final int sceneNumTxt = 2131363127;

  public static final int sceneTxt = 2131363128;

  public static final int screen = 2131363129;

  public static final int scroll = 2131363130;

  public static final int scrollIndicatorDown = 2131363131;

  public static final int scrollIndicatorUp = 2131363132;

  /**
   * scrollView (2131363133) and scrollview (2131363135) are two apart, with scrollable between.
   * 'V' (86) sorts below 'a' (97), and 'a' below 'v'.
   */
  public static final int scrollView = 2131363133;

  public static final int scrollable = 2131363134;

  public static final int scrollview = 2131363135;

  public static final int searchEdit = 2131363136;

  public static final int searchResultImg = 2131363137;

  public static final int searchTxt = 2131363138;

  /**
   * The 14 search_ names fill 2131363139 to 2131363152 together. They come after searchEdit,
   * searchResultImg and searchTxt, whose uppercase letters sort below the underscore.
   */
  public static final int search_badge = 2131363139;

  public static final int search_bar = 2131363140;

  public static final int search_button = 2131363141;

  public static final int search_close_btn = 2131363142;

  public static final int search_edit_frame = 2131363143;

  public static final int search_et = 2131363144;

  public static final int search_go_btn = 2131363145;

  public static final int search_layout = 2131363146;

  public static final int search_ll_search = 2131363147;

  public static final int search_mag_icon = 2131363148;

  public static final int search_plate = 2131363149;

  public static final int search_src_text = 2131363150;

  public static final int search_tv_title = 2131363151;

  public static final int search_voice_btn = 2131363152;

  public static final int second = 2131363153;

  public static final int secondFindImg = 2131363154;

  public static final int secondLayout = 2131363155;

  public static final int secondNoticeLayout = 2131363156;

  public static final int secondRadarScaleView = 2131363157;

  public static final int secondStepLayout = 2131363158;

  /**
   * seekBar (2131363159) and seekbar (2131363160) are adjacent, distinct ids that differ only in
   * the case of one letter.
   */
  public static final int seekBar = 2131363159;

  public static final int seekbar = 2131363160;

  public static final int selectImg = 2131363161;

  public static final int selectTxt = 2131363162;

  public static final int select_dialog_listview = 2131363163;

  public static final int selected = 2131363164;

  public static final int selection_type = 2131363165;

  public static final int sendVerifyCode = 2131363166;

  public static final int sendWindLayout = 2131363167;

  public static final int send_code_tv = 2131363168;

  public static final int send_sms = 2131363169;

  public static final int serialTxt = 2131363170;

  public static final int serialValueTxt = 2131363171;

  public static final int serviceTxt = 2131363172;

  public static final int settModelTxt = 2131363173;

  public static final int settingBtn = 2131363174;

  public static final int setting_new_pwd = 2131363175;

  public static final int setting_old_pwd = 2131363176;

  public static final int setting_phone = 2131363177;

  public static final int setting_renew_pwd = 2131363178;

  public static final int setting_user_name = 2131363179;

  public static final int settingsImg = 2131363180;

  public static final int settings_iv = 2131363181;

  public static final int shopFixRecycler = 2131363182;

  public static final int shopLeftRecycler = 2131363183;

  public static final int shopNameTxt = 2131363184;

  public static final int shortcut = 2131363185;

  public static final int showCustom = 2131363186;

  public static final int showHome = 2131363187;

  public static final int showImg = 2131363188;

  public static final int showModelTxt = 2131363189;

  public static final int showTitle = 2131363190;

  public static final int showWorkModeTxt = 2131363191;

  public static final int sin = 2131363192;

  public static final int skipCollapsed = 2131363193;

  public static final int slidBg = 2131363194;

  public static final int slide = 2131363195;

  public static final int smallImg = 2131363196;

  public static final int small_close = 2131363197;

  public static final int small_id = 2131363198;

  /**
   * smartRefreshLayout (2131363199) and smart_refresh_layout (2131363200) are adjacent but
   * separate; camel case sorts first because 'R' is below '_'.
   */
  public static final int smartRefreshLayout = 2131363199;

  public static final int smart_refresh_layout = 2131363200;

  public static final int smsEdit = 2131363201;

  public static final int smsTxt = 2131363202;

  public static final int snackbar_action = 2131363203;

  public static final int snackbar_text = 2131363204;

  public static final int snap = 2131363205;

  public static final int snapMargins = 2131363206;

  public static final int software = 2131363207;

  public static final int sourceTxt = 2131363208;

  public static final int spaceNameTxt = 2131363209;

  public static final int spaceRecyclerView = 2131363210;

  public static final int spaceTxt = 2131363211;

  public static final int spaceValueTxt = 2131363212;

  public static final int space_list = 2131363213;

  public static final int spacer = 2131363214;

  public static final int special_effects_controller_view_tag = 2131363215;

  public static final int speed_1_iv = 2131363216;

  public static final int speed_2_iv = 2131363217;

  public static final int speed_axis_view = 2131363218;

  public static final int spherical_gl_surface_view = 2131363219;

  public static final int spline = 2131363220;

  public static final int split_action_bar = 2131363221;

  /**
   * spread (2131363222) and spread_inside (2131363223) are adjacent because the second extends the
   * first; square follows at 2131363224.
   */
  public static final int spread = 2131363222;

  public static final int spread_inside = 2131363223;

  public static final int square = 2131363224;

  public static final int src_atop = 2131363225;

  public static final int src_in = 2131363226;

  public static final int src_over = 2131363227;

  public static final int srl_classics_arrow = 2131363228;

  public static final int srl_classics_center = 2131363229;

  public static final int srl_classics_progress = 2131363230;

  public static final int srl_classics_title = 2131363231;

  public static final int srl_classics_update = 2131363232;

  public static final int ssTxt = 2131363233;

  public static final int standard = 2131363234;

  public static final int start = 2131363235;

  public static final int startHorizontal = 2131363236;

  public static final int startToEnd = 2131363237;

  public static final int startVertical = 2131363238;

  public static final int start_time_linear = 2131363239;

  public static final int start_time_tv = 2131363240;

  public static final int startup_mode_tv = 2131363241;

  public static final int stateImg = 2131363242;

  public static final int stateLayout = 2131363243;

  public static final int state_aspect_ratio = 2131363244;

  public static final int state_complete_tv = 2131363245;

  public static final int state_linear = 2131363246;

  public static final int state_rotate = 2131363247;

  public static final int state_scale = 2131363248;

  public static final int state_tv = 2131363249;

  public static final int state_uncomplete_tv = 2131363250;

  public static final int state_unexecuted_tv = 2131363251;

  public static final int staticLayout = 2131363252;

  public static final int staticPostLayout = 2131363253;

  public static final int statusImg = 2131363254;

  public static final int statusMainTitleTxt = 2131363255;

  public static final int statusNumberTxt = 2131363256;

  public static final int statusRecyclerView = 2131363257;

  public static final int statusSwitch = 2131363258;

  public static final int statusTitleTxt = 2131363259;

  public static final int statusTxt = 2131363260;

  public static final int statusValueUnitTxt = 2131363261;

  public static final int statusValueUnitTxt_1 = 2131363262;

  public static final int status_bar_latest_event_content = 2131363263;

  public static final int status_layout = 2131363264;

  public static final int statusbarutil_fake_status_bar_view = 2131363265;

  public static final int statusbarutil_translucent_view = 2131363266;

  /**
   * step1Txt to step4Txt are 2131363267 to 2131363270, and stepTxt follows at 2131363271 because
   * digits sort before letters. So step n Txt equals 2131363267 + n - 1 for n from 1 to 4.
   */
  public static final int step1Txt = 2131363267;

  public static final int step2Txt = 2131363268;

  public static final int step3Txt = 2131363269;

  public static final int step4Txt = 2131363270;

  public static final int stepTxt = 2131363271;

  public static final int stop = 2131363272;

  public static final int strainerBgImg = 2131363273;

  public static final int strainerWarningImg = 2131363274;

  public static final int stretch = 2131363275;

  public static final int styleDetailTxt = 2131363276;

  public static final int styleNameTxt = 2131363277;

  public static final int subTxt = 2131363278;

  public static final int submenuarrow = 2131363279;

  /**
   * The Java compiler rejects a switch that repeats a case value. No two fields here share a
   * value, so submitBtn (2131363280), sureBtn (2131363287), okBtn (2131362892) and any other mix
   * of these names can label cases of one switch.
   */
  public static final int submitBtn = 2131363280;

  public static final int submit_area = 2131363281;

  public static final int submit_tv = 2131363282;

  public static final int subtractImg = 2131363283;

  public static final int subtract_iv = 2131363284;

  public static final int successImg = 2131363285;

  public static final int sunday_tv = 2131363286;

  public static final int sureBtn = 2131363287;

  public static final int surface_container = 2131363288;

  public static final int surface_view = 2131363289;

  public static final int sweep = 2131363290;

  public static final int swipe_menu_layout = 2131363291;

  public static final int switchBtn = 2131363292;

  public static final int switchImg = 2131363293;

  public static final int switchState1_tv = 2131363294;

  public static final int switchState2_iv = 2131363295;

  public static final int switchState2_tv = 2131363296;

  public static final int switch_btn = 2131363297;

  public static final int switch_tv = 2131363298;

  public static final int synthesizeEnergyTxt = 2131363299;

  public static final int tabCardLayout = 2131363300;

  public static final int tabLayout = 2131363301;

  public static final int tabMode = 2131363302;

  public static final int tab_layout = 2131363303;

  /**
   * The 13 tag_ names occupy 2131363304 to 2131363316, from tag_accessibility_actions to
   * tag_window_insets_animation_callback, with no other name among them.
   */
  public static final int tag_accessibility_actions = 2131363304;

  public static final int tag_accessibility_clickable_spans = 2131363305;

  public static final int tag_accessibility_heading = 2131363306;

  public static final int tag_accessibility_pane_title = 2131363307;

  public static final int tag_on_apply_window_listener = 2131363308;

  public static final int tag_on_receive_content_listener = 2131363309;

  public static final int tag_on_receive_content_mime_types = 2131363310;

  public static final int tag_screen_reader_focusable = 2131363311;

  public static final int tag_state_description = 2131363312;

  public static final int tag_transition_group = 2131363313;

  public static final int tag_unhandled_key_event_manager = 2131363314;

  public static final int tag_unhandled_key_listeners = 2131363315;

  public static final int tag_window_insets_animation_callback = 2131363316;

  public static final int tem = 2131363317;

  public static final int temperatureTxt = 2131363318;

  public static final int temperatureValueTxt = 2131363319;

  public static final int temperatureValueUnitTxt = 2131363320;

  public static final int temperature_tv = 2131363321;

  /**
   * The four test_ names take 2131363322 to 2131363325; the checkbox pair sorts before the
   * radiobutton pair, and within each pair android precedes app.
   */
  public static final int test_checkbox_android_button_tint = 2131363322;

  public static final int test_checkbox_app_button_tint = 2131363323;

  public static final int test_radiobutton_android_button_tint = 2131363324;

  public static final int test_radiobutton_app_button_tint = 2131363325;

  public static final int text = 2131363326;

  /**
   * text (2131363326), text1 and text2 are three consecutive ids. textEnd follows at 2131363329,
   * since the digits sort before 'E'.
   */
  public static final int text1 = 2131363327;

  public static final int text2 = 2131363328;

  public static final int textEnd = 2131363329;

  public static final int textSpacerNoButtons = 2131363330;

  public static final int textSpacerNoTitle = 2131363331;

  public static final int textStart = 2131363332;

  public static final int textTop = 2131363333;

  public static final int text_content = 2131363334;

  public static final int text_input_end_icon = 2131363335;

  public static final int text_input_error_icon = 2131363336;

  public static final int text_input_start_icon = 2131363337;

  public static final int text_view_rotate = 2131363338;

  public static final int text_view_scale = 2131363339;

  /**
   * The six textinput_ names run from 2131363340 to 2131363345 and come after text_view_scale,
   * because 'i' sorts above '_'.
   */
  public static final int textinput_counter = 2131363340;

  public static final int textinput_error = 2131363341;

  public static final int textinput_helper_text = 2131363342;

  public static final int textinput_placeholder = 2131363343;

  public static final int textinput_prefix_text = 2131363344;

  public static final int textinput_suffix_text = 2131363345;

  public static final int texture_view = 2131363346;

  public static final int thermometer_transition_tv = 2131363347;

  public static final int thermometer_tv = 2131363348;

  public static final int thirdNoticeLayout = 2131363349;

  public static final int threeFindImg = 2131363350;

  public static final int threeStepLayout = 2131363351;

  public static final int thumb = 2131363352;

  public static final int thursday_tv = 2131363353;

  /**
   * time (2131363354), timeTxt (2131363358), time_tv (2131363361) and tv_time (2131363558) are
   * distinct. timeRecyclerView through timeValueTxt sit between the first two because uppercase
   * letters sort below '_'.
   */
  public static final int time = 2131363354;

  public static final int timeRecyclerView = 2131363355;

  public static final int timeSelectTxt = 2131363356;

  public static final int timeTitleTxt = 2131363357;

  public static final int timeTxt = 2131363358;

  public static final int timeValueTxt = 2131363359;

  public static final int time_linear = 2131363360;

  public static final int time_tv = 2131363361;

  public static final int timepicker = 2131363362;

  public static final int timerDateTxt = 2131363363;

  public static final int timerImg = 2131363364;

  public static final int timerPointTxt = 2131363365;

  public static final int timerStatusTxt = 2131363366;

  public static final int timerTxt = 2131363367;

  public static final int timer_iv = 2131363368;

  public static final int timer_tv = 2131363369;

  public static final int timer_type_tv = 2131363370;

  /**
   * title (2131363371), titleTxt (2131363378), title_tv (2131363383), tvTitle (2131363423) and
   * tv_title (2131363564) are five separate constants. A value taken from one never equals
   * another.
   */
  public static final int title = 2131363371;

  public static final int titleBgTxt = 2131363372;

  public static final int titleDividerNoCustom = 2131363373;

  public static final int titleLayout = 2131363374;

  public static final int titleLayout_1 = 2131363375;

  public static final int titleLayout_2 = 2131363376;

  public static final int titleNameTxt = 2131363377;

  public static final int titleTxt = 2131363378;

  public static final int titleView = 2131363379;

  public static final int title_divide_view = 2131363380;

  public static final int title_iv = 2131363381;

  public static final int title_template = 2131363382;

  public static final int title_tv = 2131363383;

  public static final int toast_icon = 2131363384;

  public static final int toast_root = 2131363385;

  public static final int toast_text = 2131363386;

  public static final int toggle = 2131363387;

  public static final int toolbar = 2131363388;

  public static final int toolbarLayout = 2131363389;

  public static final int toolbar_right_area = 2131363390;

  public static final int toolbar_title = 2131363391;

  public static final int top = 2131363392;

  public static final int topFloorTxt = 2131363393;

  public static final int topFunctionLayout = 2131363394;

  public static final int topLayout = 2131363395;

  public static final int topPanel = 2131363396;

  public static final int topValueTxt = 2131363397;

  public static final int total = 2131363398;

  public static final int totalBg = 2131363399;

  public static final int totalBg_iv = 2131363400;

  public static final int touch_outside = 2131363401;

  public static final int track_axis_view = 2131363402;

  public static final int transitionToEnd = 2131363403;

  public static final int transitionToStart = 2131363404;

  public static final int transition_current_scene = 2131363405;

  public static final int transition_layout_save = 2131363406;

  public static final int transition_position = 2131363407;

  public static final int transition_scene_layoutid_cache = 2131363408;

  public static final int transition_transform = 2131363409;

  public static final int treeNumImg = 2131363410;

  public static final int treeNumUnitTxt = 2131363411;

  public static final int treeNumValueTxt = 2131363412;

  public static final int treeTitleTxt = 2131363413;

  public static final int triangle = 2131363414;

  public static final int tuesday_tv = 2131363415;

  public static final int tvAbort = 2131363416;

  public static final int tvCancel = 2131363417;

  public static final int tvContinue = 2131363418;

  public static final int tvGo = 2131363419;

  public static final int tvLine = 2131363420;

  public static final int tvResultFlag = 2131363421;

  public static final int tvTip = 2131363422;

  public static final int tvTitle = 2131363423;

  public static final int tvTitleCenter = 2131363424;

  public static final int tvTitleFlag = 2131363425;

  public static final int tvTitleLeft = 2131363426;

  /**
   * The 150 tv_ names fill 2131363427 to 2131363576 in one block, led by tv_1 to tv_3 because
   * digits sort first. The tv-prefixed camel-case names such as tvAbort come just before this
   * block.
   */
  public static final int tv_1 = 2131363427;

  public static final int tv_2 = 2131363428;

  public static final int tv_3 = 2131363429;

  public static final int tv_account = 2131363430;

  public static final int tv_action = 2131363431;

  public static final int tv_add = 2131363432;

  public static final int tv_add_device = 2131363433;

  public static final int tv_all = 2131363434;

  public static final int tv_amount = 2131363435;

  public static final int tv_area = 2131363436;

  public static final int tv_attr_name = 2131363437;

  public static final int tv_attr_value = 2131363438;

  public static final int tv_auto_scene = 2131363439;

  public static final int tv_battery = 2131363440;

  public static final int tv_billNum = 2131363441;

  public static final int tv_calendar = 2131363442;

  /**
   * tv_cancel (2131363443) and tv_cancle (2131363444) are adjacent, distinct constants; each
   * spelling has its own value.
   */
  public static final int tv_cancel = 2131363443;

  public static final int tv_cancle = 2131363444;

  public static final int tv_code = 2131363445;

  public static final int tv_confirm = 2131363446;

  public static final int tv_content = 2131363447;

  public static final int tv_current = 2131363448;

  public static final int tv_custom_bottom_item = 2131363449;

  public static final int tv_date = 2131363450;

  public static final int tv_delayed = 2131363451;

  public static final int tv_describe = 2131363452;

  public static final int tv_device = 2131363453;

  public static final int tv_devices_count = 2131363454;

  public static final int tv_divide = 2131363455;

  public static final int tv_duration = 2131363456;

  public static final int tv_email = 2131363457;

  public static final int tv_endDate = 2131363458;

  public static final int tv_end_time = 2131363459;

  public static final int tv_ensure = 2131363460;

  public static final int tv_equipment_attribute = 2131363461;

  public static final int tv_equipment_count = 2131363462;

  public static final int tv_equipment_rule = 2131363463;

  public static final int tv_equipment_type = 2131363464;

  public static final int tv_error = 2131363465;

  public static final int tv_finish = 2131363466;

  public static final int tv_floor = 2131363467;

  public static final int tv_forget = 2131363468;

  public static final int tv_frequency = 2131363469;

  public static final int tv_head = 2131363470;

  public static final int tv_headType = 2131363471;

  public static final int tv_header = 2131363472;

  public static final int tv_hint_blue = 2131363473;

  public static final int tv_homeId = 2131363474;

  /**
   * tv_houseId (2131363475) and tv_houseid (2131363481) differ only in case but sit six apart.
   * tv_houseOwner (2131363477) and tv_house_owner (2131363480) are likewise separate, with '_'
   * splitting them.
   */
  public static final int tv_houseId = 2131363475;

  public static final int tv_houseName = 2131363476;

  public static final int tv_houseOwner = 2131363477;

  public static final int tv_houseState = 2131363478;

  public static final int tv_house_info = 2131363479;

  public static final int tv_house_owner = 2131363480;

  public static final int tv_houseid = 2131363481;

  public static final int tv_hum = 2131363482;

  public static final int tv_invest = 2131363483;

  public static final int tv_invest_money = 2131363484;

  public static final int tv_invest_person = 2131363485;

  public static final int tv_invest_time = 2131363486;

  public static final int tv_invoiceContent = 2131363487;

  public static final int tv_invoiceHeader = 2131363488;

  public static final int tv_item_name = 2131363489;

  public static final int tv_ld = 2131363490;

  public static final int tv_left = 2131363491;

  public static final int tv_location = 2131363492;

  public static final int tv_location_info = 2131363493;

  public static final int tv_location_one = 2131363494;

  public static final int tv_location_two = 2131363495;

  public static final int tv_lux = 2131363496;

  public static final int tv_middle = 2131363497;

  public static final int tv_month = 2131363498;

  public static final int tv_name = 2131363499;

  public static final int tv_next = 2131363500;

  public static final int tv_no_data = 2131363501;

  public static final int tv_nodata = 2131363502;

  public static final int tv_nospace = 2131363503;

  public static final int tv_operation_log = 2131363504;

  public static final int tv_operatorTime = 2131363505;

  public static final int tv_orderPrice = 2131363506;

  public static final int tv_order_money = 2131363507;

  public static final int tv_ownerCode = 2131363508;

  public static final int tv_pay_info = 2131363509;

  public static final int tv_pay_status = 2131363510;

  public static final int tv_payer_name = 2131363511;

  public static final int tv_phone = 2131363512;

  public static final int tv_project = 2131363513;

  public static final int tv_prompt = 2131363514;

  public static final int tv_pwd = 2131363515;

  public static final int tv_pwd_confirm = 2131363516;

  public static final int tv_reason = 2131363517;

  public static final int tv_reason_text = 2131363518;

  public static final int tv_receipt_type = 2131363519;

  public static final int tv_receivePhone = 2131363520;

  public static final int tv_record = 2131363521;

  public static final int tv_refund_success = 2131363522;

  public static final int tv_repeat = 2131363523;

  public static final int tv_rest_money = 2131363524;

  public static final int tv_result = 2131363525;

  public static final int tv_retry = 2131363526;

  public static final int tv_review_opinion = 2131363527;

  public static final int tv_review_opinion_value = 2131363528;

  public static final int tv_review_people = 2131363529;

  public static final int tv_review_people_value = 2131363530;

  public static final int tv_review_result = 2131363531;

  public static final int tv_review_result_value = 2131363532;

  public static final int tv_review_time = 2131363533;

  public static final int tv_review_time_value = 2131363534;

  public static final int tv_right = 2131363535;

  public static final int tv_roomId = 2131363536;

  public static final int tv_rule = 2131363537;

  public static final int tv_rule_name = 2131363538;

  public static final int tv_save = 2131363539;

  public static final int tv_scan = 2131363540;

  public static final int tv_scan_light = 2131363541;

  public static final int tv_scene = 2131363542;

  public static final int tv_searching = 2131363543;

  public static final int tv_secondStepLayout = 2131363544;

  public static final int tv_select = 2131363545;

  public static final int tv_setting = 2131363546;

  public static final int tv_space_num = 2131363547;

  public static final int tv_spacename = 2131363548;

  public static final int tv_startDate = 2131363549;

  public static final int tv_start_time = 2131363550;

  public static final int tv_state = 2131363551;

  public static final int tv_status = 2131363552;

  public static final int tv_sure = 2131363553;

  public static final int tv_switch = 2131363554;

  public static final int tv_tab_title = 2131363555;

  public static final int tv_tem = 2131363556;

  public static final int tv_threeStepLayout = 2131363557;

  public static final int tv_time = 2131363558;

  public static final int tv_times = 2131363559;

  public static final int tv_tip = 2131363560;

  public static final int tv_tip_1 = 2131363561;

  public static final int tv_tip_2 = 2131363562;

  public static final int tv_tips = 2131363563;

  public static final int tv_title = 2131363564;

  public static final int tv_toast_msg = 2131363565;

  public static final int tv_token = 2131363566;

  public static final int tv_tomorrow = 2131363567;

  public static final int tv_top_title = 2131363568;

  public static final int tv_type = 2131363569;

  public static final int tv_unit = 2131363570;

  public static final int tv_use = 2131363571;

  public static final int tv_use_amount = 2131363572;

  public static final int tv_value = 2131363573;

  public static final int tv_village_info = 2131363574;

  public static final int tv_weekday = 2131363575;

  public static final int tv_welcom = 2131363576;

  public static final int typeTxt = 2131363577;

  public static final int typeValueTxt = 2131363578;

  public static final int ucrop = 2131363579;

  public static final int ucrop_frame = 2131363580;

  public static final int unReadTxt = 2131363581;

  public static final int unchecked = 2131363582;

  public static final int uniform = 2131363583;

  public static final int unitTitleTxt = 2131363584;

  public static final int unitTxt = 2131363585;

  public static final int unlabeled = 2131363586;

  public static final int up = 2131363587;

  public static final int updateBtn = 2131363588;

  /**
   * useEnergyView, useEnergyView_1 and useEnergyView_2 are 2131363589 to 2131363591, so the bare
   * name plus n gives the _n variant for n of 1 and 2.
   */
  public static final int useEnergyView = 2131363589;

  public static final int useEnergyView_1 = 2131363590;

  public static final int useEnergyView_2 = 2131363591;

  public static final int useLogo = 2131363592;

  public static final int userEnergyTxt = 2131363593;

  public static final int userServiceText = 2131363594;

  public static final int user_code = 2131363595;

  public static final int username_error = 2131363596;

  public static final int valueTxt = 2131363597;

  public static final int verifyView = 2131363598;

  public static final int versionTxt = 2131363599;

  public static final int vertical = 2131363600;

  public static final int vertical_scale_view_1 = 2131363601;

  public static final int vertical_scale_view_2 = 2131363602;

  public static final int video = 2131363603;

  public static final int videoPlayer = 2131363604;

  public static final int video_decoder_gl_surface_view = 2131363605;

  public static final int video_preview = 2131363606;

  public static final int view = 2131363607;

  public static final int viewPage = 2131363608;

  /**
   * viewPage (2131363608), viewPager (2131363609) and viewpager (2131363622) are three separate
   * ids. The lowercase one is 13 higher because every name starting with 'view' plus an uppercase
   * letter or '_' sorts ahead of it.
   */
  public static final int viewPager = 2131363609;

  public static final int view_bottom = 2131363610;

  public static final int view_bottom_shadow = 2131363611;

  public static final int view_devide = 2131363612;

  public static final int view_empty = 2131363613;

  public static final int view_offset_helper = 2131363614;

  public static final int view_overlay = 2131363615;

  public static final int view_shadow = 2131363616;

  public static final int view_statusbar = 2131363617;

  public static final int view_tree_lifecycle_owner = 2131363618;

  public static final int view_tree_saved_state_registry_owner = 2131363619;

  public static final int view_tree_view_model_store_owner = 2131363620;

  public static final int viewfinderView = 2131363621;

  public static final int viewpager = 2131363622;

  public static final int visible = 2131363623;

  public static final int visible_removing_fragment_view_tag = 2131363624;

  public static final int visual_iv = 2131363625;

  public static final int visual_tv = 2131363626;

  public static final int volume_progressbar = 2131363627;

  public static final int vzLineTxt = 2131363628;

  public static final int vzLineTxt_1 = 2131363629;

  public static final int vzLineTxt_2 = 2131363630;

  public static final int warningImg = 2131363631;

  /**
   * warning_1_iv to warning_5_iv are 2131363632 to 2131363636, one per number. warning_iv
   * (2131363637) follows because the digits sort before 'i'.
   */
  public static final int warning_1_iv = 2131363632;

  public static final int warning_2_iv = 2131363633;

  public static final int warning_3_iv = 2131363634;

  public static final int warning_4_iv = 2131363635;

  public static final int warning_5_iv = 2131363636;

  public static final int warning_iv = 2131363637;

  public static final int warning_tv = 2131363638;

  public static final int warnningBtn = 2131363639;

  public static final int waterLevel_tv = 2131363640;

  public static final int waterLineTxt = 2131363641;

  public static final int waterNumPercentTxt = 2131363642;

  public static final int waterNumTitleTxt = 2131363643;

  public static final int waterNumTxt = 2131363644;

  public static final int waterValueNumbTxt = 2131363645;

  public static final int waterValueNumbUnitTxt = 2131363646;

  public static final int waterValueTxt = 2131363647;

  public static final int water_leakage_tv = 2131363648;

  public static final int webView = 2131363649;

  public static final int wednesday_tv = 2131363650;

  public static final int weekNameTxt = 2131363651;

  public static final int weekRecyclerView = 2131363652;

  public static final int welcomeTxt = 2131363653;

  public static final int wetLayout = 2131363654;

  public static final int whee2lview = 2131363655;

  /**
   * wheel_view_1 to wheel_view_3 are 2131363656 to 2131363658, and wheel_view_hour,
   * wheel_view_minute and wheel_view_second follow in letter order. wheelview (2131363662) comes
   * last because 'v' sorts above '_'.
   */
  public static final int wheel_view_1 = 2131363656;

  public static final int wheel_view_2 = 2131363657;

  public static final int wheel_view_3 = 2131363658;

  public static final int wheel_view_hour = 2131363659;

  public static final int wheel_view_minute = 2131363660;

  public static final int wheel_view_second = 2131363661;

  public static final int wheelview = 2131363662;

  public static final int when_playing = 2131363663;

  public static final int wide = 2131363664;

  public static final int widget_container = 2131363665;

  public static final int wifiBtn = 2131363666;

  public static final int wifiImg = 2131363667;

  public static final int wifiLayout = 2131363668;

  public static final int wifiNameTxt = 2131363669;

  public static final int wifiValueTxt = 2131363670;

  public static final int windTxt = 2131363671;

  public static final int windValueTxt = 2131363672;

  public static final int windValueUnitTxt = 2131363673;

  public static final int windowLayout = 2131363674;

  public static final int withText = 2131363675;

  public static final int withinBounds = 2131363676;

  public static final int workOffRadio = 2131363677;

  public static final int workRadio = 2131363678;

  /**
   * wrap (2131363679) and wrap_content (2131363680) are adjacent, and wrapper_controls follows at
   * 2131363681 because '_' sorts below 'p'.
   */
  public static final int wrap = 2131363679;

  public static final int wrap_content = 2131363680;

  public static final int wrapper_controls = 2131363681;

  public static final int wrapper_reset_rotate = 2131363682;

  public static final int wrapper_rotate_by_angle = 2131363683;

  public static final int wrapper_states = 2131363684;

  public static final int year = 2131363685;

  public static final int year_tv = 2131363686;

  public static final int zeroTxt = 2131363687;

  public static final int zero_corner_chip = 2131363688;

  public static final int zhuxiao = 2131363689;

  public static final int zoom = 2131363690;

  /**
   * The 13 zxing_ names take 2131363691 to 2131363703, from zxing_back_button to
   * zxing_viewfinder_view, ahead of zxingview because '_' sorts below 'v'.
   */
  public static final int zxing_back_button = 2131363691;

  public static final int zxing_barcode_scanner = 2131363692;

  public static final int zxing_barcode_surface = 2131363693;

  public static final int zxing_camera_closed = 2131363694;

  public static final int zxing_camera_error = 2131363695;

  public static final int zxing_decode = 2131363696;

  public static final int zxing_decode_failed = 2131363697;

  public static final int zxing_decode_succeeded = 2131363698;

  public static final int zxing_possible_result_points = 2131363699;

  public static final int zxing_preview_failed = 2131363700;

  public static final int zxing_prewiew_size_ready = 2131363701;

  public static final int zxing_status_view = 2131363702;

  public static final int zxing_viewfinder_view = 2131363703;

  /**
   * zxingview holds the last and highest value, 2131363704, which is 1912 above ALT. That leaves
   * 2147483647 - 2131363704 = 16119943 before Integer.MAX_VALUE, so adding a small offset to any
   * value here cannot overflow an int.
   */
  public static final int zxingview = 2131363704;
}
