/*
 * Gives each of 1005 Android id names a distinct int constant, all in one block from 0x7f0a0000 to
 * 0x7f0a03ec, so that Java code can refer to these ids by name instead of by number. Nothing here
 * holds state or needs a call order: callers only read the fields. Every value has the same top 16
 * bits, 0x7f0a, and its low 16 bits rise by one per entry. The entries follow the order of their
 * names as String.compareTo gives it, so all names that start with an uppercase letter come before
 * any that start with a lowercase one. Each field is static final with a constant initializer, so
 * javac copies the number into every class that reads it, and that class keeps the old number
 * until it is recompiled.
 */
package com.rallarex.doublecircleclock;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated;
 * the only use is reading its static fields, for example R$id.ALT. All values are positive ints:
 * the largest, 0x7f0a03ec, is 2131362796, below Integer.MAX_VALUE of 2147483647. Since each value
 * is at least 0x7f0a0000, none of them equals 0 or View.NO_ID, which is -1.
 */
public final class R$id {
  /**
   * First entry, so its low half is 0x0000. It leads the block because 'A' (0x41) is the smallest
   * first character among all the names. For any entry, the index is its value minus 0x7f0a0000,
   * and the index also counts the entries that sort before its name.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * The index is 1: "ALT" and "BOTTOM_END" differ at their first character, and 'A' < 'B'. Code
   * should name the field rather than write 0x7f0a0001, because the number follows this entry's
   * place in the sorted order.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Comes after BOTTOM_START (index 2) though both start with 'B', because the second characters
   * compare as 'O' (0x4F) < 'a' (0x61). Case decides the order, so "Ba..." follows every "BO..."
   * name.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  /**
   * The four BaseQuickAdapter_ entries share a prefix and sort by their next differing character:
   * "databinding" < "dragging" < "swiping" < "viewholder", giving indices 3, 4, 5 and 6.
   */
  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * Sorts after all "Ba..." names because 'C' (0x43) > 'B' (0x42); its index is 7.
   */
  public static final int CTRL = 0x7f0a0007;

  public static final int FUNCTION = 0x7f0a0008;

  public static final int META = 0x7f0a0009;

  public static final int NO_DEBUG = 0x7f0a000a;

  public static final int SHIFT = 0x7f0a000b;

  /**
   * The three SHOW_ entries sort by the character after "SHOW_": 'A' < 'P' (twice), then "PATH" <
   * "PROGRESS" because 'A' < 'R'. Their indices are 0x0c, 0x0d and 0x0e.
   */
  public static final int SHOW_ALL = 0x7f0a000c;

  public static final int SHOW_PATH = 0x7f0a000d;

  public static final int SHOW_PROGRESS = 0x7f0a000e;

  public static final int SYM = 0x7f0a000f;

  public static final int TOP_END = 0x7f0a0010;

  /**
   * Last uppercase-start entry, at index 0x11 = 17. So 18 entries (indices 0 to 17) begin with an
   * uppercase letter, and every later entry begins with a lowercase letter.
   */
  public static final int TOP_START = 0x7f0a0011;

  /**
   * First lowercase-start entry, at index 0x12 = 18, right after the 18 uppercase-start names.
   */
  public static final int about_txt_version = 0x7f0a0012;

  /**
   * The "acc_" names come before "accelerate" (index 0x18) because the fourth characters compare
   * as '_' (0x5F) < 'e' (0x65).
   */
  public static final int acc_delete_iv = 0x7f0a0013;

  public static final int acc_enter_phone = 0x7f0a0014;

  public static final int acc_login_phonePrefix = 0x7f0a0015;

  public static final int acc_login_title = 0x7f0a0016;

  public static final int acc_login_tv = 0x7f0a0017;

  /**
   * Index 0x18 = 24. It follows acc_login_tv at 0x17 because "acc_" sorts before "acce".
   */
  public static final int accelerate = 0x7f0a0018;

  public static final int accessibility_action_clickable_span = 0x7f0a0019;

  /**
   * The 32 numbered custom-action entries (suffixes 0 to 31) occupy indices 0x1a to 0x39. They are
   * ordered by their text, not by the number, so the value of one cannot be found by adding its
   * number to this base.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001a;

  public static final int accessibility_custom_action_1 = 0x7f0a001b;

  /**
   * Suffix "10" directly follows suffix "1" (index 0x1b), not "9": "1" is a prefix of "10", and a
   * shorter prefix sorts first. Example: _10 is 0x7f0a001c while _9 is 0x7f0a0039, far later.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a001c;

  public static final int accessibility_custom_action_11 = 0x7f0a001d;

  public static final int accessibility_custom_action_12 = 0x7f0a001e;

  public static final int accessibility_custom_action_13 = 0x7f0a001f;

  public static final int accessibility_custom_action_14 = 0x7f0a0020;

  public static final int accessibility_custom_action_15 = 0x7f0a0021;

  public static final int accessibility_custom_action_16 = 0x7f0a0022;

  public static final int accessibility_custom_action_17 = 0x7f0a0023;

  public static final int accessibility_custom_action_18 = 0x7f0a0024;

  public static final int accessibility_custom_action_19 = 0x7f0a0025;

  /**
   * Suffix "2" lands at 0x26, after the ten entries _1 and _10 to _19 (0x1b to 0x25), because '2'
   * > '1' at the first differing character.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0026;

  public static final int accessibility_custom_action_20 = 0x7f0a0027;

  public static final int accessibility_custom_action_21 = 0x7f0a0028;

  public static final int accessibility_custom_action_22 = 0x7f0a0029;

  public static final int accessibility_custom_action_23 = 0x7f0a002a;

  public static final int accessibility_custom_action_24 = 0x7f0a002b;

  public static final int accessibility_custom_action_25 = 0x7f0a002c;

  public static final int accessibility_custom_action_26 = 0x7f0a002d;

  public static final int accessibility_custom_action_27 = 0x7f0a002e;

  public static final int accessibility_custom_action_28 = 0x7f0a002f;

  public static final int accessibility_custom_action_29 = 0x7f0a0030;

  /**
   * Suffix "3" follows _29 at 0x30, because '3' > '2'. Only _30 and _31 fall between it and _4 at
   * 0x34.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0031;

  public static final int accessibility_custom_action_30 = 0x7f0a0032;

  public static final int accessibility_custom_action_31 = 0x7f0a0033;

  public static final int accessibility_custom_action_4 = 0x7f0a0034;

  public static final int accessibility_custom_action_5 = 0x7f0a0035;

  public static final int accessibility_custom_action_6 = 0x7f0a0036;

  public static final int accessibility_custom_action_7 = 0x7f0a0037;

  public static final int accessibility_custom_action_8 = 0x7f0a0038;

  /**
   * Last numbered custom action, at index 0x39 = 57. 57 - 26 + 1 = 32, matching the 32 suffixes 0
   * to 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0039;

  /**
   * Index 0x3a = 58. The "action_bar" names that follow sort by their suffix after the shared
   * "action_bar" prefix, and the bare prefix comes first.
   */
  public static final int action_bar = 0x7f0a003a;

  public static final int action_bar_activity_content = 0x7f0a003b;

  public static final int action_bar_container = 0x7f0a003c;

  public static final int action_bar_root = 0x7f0a003d;

  public static final int action_bar_spinner = 0x7f0a003e;

  public static final int action_bar_subtitle = 0x7f0a003f;

  public static final int action_bar_title = 0x7f0a0040;

  public static final int action_container = 0x7f0a0041;

  public static final int action_context_bar = 0x7f0a0042;

  public static final int action_divider = 0x7f0a0043;

  public static final int action_image = 0x7f0a0044;

  public static final int action_menu_divider = 0x7f0a0045;

  public static final int action_menu_presenter = 0x7f0a0046;

  public static final int action_mode_bar = 0x7f0a0047;

  public static final int action_mode_bar_stub = 0x7f0a0048;

  public static final int action_mode_close_button = 0x7f0a0049;

  public static final int action_text = 0x7f0a004a;

  /**
   * Comes after all "action_" names, because '_' (0x5F) < 'b' (0x62) at the seventh character. So
   * "actionbarLayoutId" is 0x4b, after action_text at 0x4a.
   */
  public static final int actionbarLayoutId = 0x7f0a004b;

  public static final int actions = 0x7f0a004c;

  public static final int activity_chooser_view_content = 0x7f0a004d;

  /**
   * These are compile-time constants, so they can be used as case labels in a switch over an int
   * id. Two labels with the same value would not compile, and the values here never repeat because
   * each entry adds one to the previous low half.
   */
  public static final int add = 0x7f0a004e;

  public static final int agree_clause_tv = 0x7f0a004f;

  public static final int agree_tv = 0x7f0a0050;

  public static final int alertTitle = 0x7f0a0051;

  public static final int aligned = 0x7f0a0052;

  public static final int all = 0x7f0a0053;

  public static final int always = 0x7f0a0054;

  public static final int animateToEnd = 0x7f0a0055;

  public static final int animateToStart = 0x7f0a0056;

  public static final int asConfigured = 0x7f0a0057;

  public static final int async = 0x7f0a0058;

  public static final int auto = 0x7f0a0059;

  public static final int autoComplete = 0x7f0a005a;

  public static final int autoCompleteToEnd = 0x7f0a005b;

  public static final int autoCompleteToStart = 0x7f0a005c;

  public static final int back = 0x7f0a005d;

  public static final int back_iv = 0x7f0a005e;

  public static final int banner_body = 0x7f0a005f;

  public static final int banner_content_root = 0x7f0a0060;

  public static final int banner_image = 0x7f0a0061;

  public static final int banner_image_only = 0x7f0a0062;

  public static final int banner_root = 0x7f0a0063;

  public static final int banner_text_container = 0x7f0a0064;

  public static final int banner_title = 0x7f0a0065;

  /**
   * Sorting is by character code, not by word: "barrier" (0x66) comes before "baseline" (0x67)
   * because 'r' < 's'.
   */
  public static final int barrier = 0x7f0a0066;

  public static final int baseline = 0x7f0a0067;

  public static final int beginOnFirstDraw = 0x7f0a0068;

  public static final int beginning = 0x7f0a0069;

  public static final int bingwx_img_logo = 0x7f0a006a;

  public static final int bingwx_txt_bingwx = 0x7f0a006b;

  public static final int blocking = 0x7f0a006c;

  public static final int bottom = 0x7f0a006d;

  /**
   * "bottomLine" and "bottom_line" are separate constants, 0x7f0a006e and 0x7f0a006f. A lookup
   * with one never matches an item registered under the other. The camel-case name sorts first
   * because 'L' (0x4C) < '_' (0x5F).
   */
  public static final int bottomLine = 0x7f0a006e;

  public static final int bottom_line = 0x7f0a006f;

  public static final int bounce = 0x7f0a0070;

  /**
   * The "btnX" names (0x71 to 0x74) sort before "btn_cancel" and "btn_commit" (0x75, 0x76) because
   * every uppercase letter is below '_' in char code.
   */
  public static final int btnCancel = 0x7f0a0071;

  public static final int btnCheck = 0x7f0a0072;

  public static final int btnOk = 0x7f0a0073;

  public static final int btnSubmit = 0x7f0a0074;

  public static final int btn_cancel = 0x7f0a0075;

  public static final int btn_commit = 0x7f0a0076;

  public static final int buttonPanel = 0x7f0a0077;

  /**
   * The buyvip_ entries, 0x78 to 0x7f, end just before cache_measures at 0x80. Their order inside
   * the group follows the next differing character: "buyvip_i" < "buyvip_t" < "buyvip_v".
   */
  public static final int buyvip_img_send_bg = 0x7f0a0078;

  public static final int buyvip_img_send_content = 0x7f0a0079;

  public static final int buyvip_img_send_title = 0x7f0a007a;

  public static final int buyvip_txt_free_user = 0x7f0a007b;

  public static final int buyvip_txt_vip_compare_name = 0x7f0a007c;

  public static final int buyvip_txt_vip_user = 0x7f0a007d;

  public static final int buyvip_vip_compare_recycler = 0x7f0a007e;

  public static final int buyvip_vip_compare_title = 0x7f0a007f;

  public static final int cache_measures = 0x7f0a0080;

  public static final int cameraView = 0x7f0a0081;

  public static final int cancel_button = 0x7f0a0082;

  public static final int capture_layout = 0x7f0a0083;

  public static final int cb_original = 0x7f0a0084;

  public static final int cc = 0x7f0a0085;

  public static final int cdv_view = 0x7f0a0086;

  public static final int center = 0x7f0a0087;

  public static final int center_horizontal = 0x7f0a0088;

  public static final int center_vertical = 0x7f0a0089;

  public static final int chain = 0x7f0a008a;

  public static final int chains = 0x7f0a008b;

  /**
   * "check", "checkbox" and "checked" run 0x8c, 0x8d and 0x8e. The bare prefix comes first, and
   * "checkb" < "checke" because 'b' < 'e'.
   */
  public static final int check = 0x7f0a008c;

  public static final int checkbox = 0x7f0a008d;

  public static final int checked = 0x7f0a008e;

  public static final int chip = 0x7f0a008f;

  /**
   * "chip1" to "chip3" follow "chip" (0x8f) as 0x90 to 0x92. Each digit is one char, so for
   * suffixes 1 to 3 the text order and number order agree; a "chip10" would sort between "chip1"
   * and "chip2".
   */
  public static final int chip1 = 0x7f0a0090;

  public static final int chip2 = 0x7f0a0091;

  public static final int chip3 = 0x7f0a0092;

  public static final int chip_group = 0x7f0a0093;

  public static final int chronometer = 0x7f0a0094;

  public static final int cl_all = 0x7f0a0095;

  public static final int cl_recommend_color = 0x7f0a0096;

  public static final int cl_right = 0x7f0a0097;

  public static final int cl_top = 0x7f0a0098;

  public static final int clear_text = 0x7f0a0099;

  public static final int clip_horizontal = 0x7f0a009a;

  public static final int clip_vertical = 0x7f0a009b;

  public static final int clock_arc_top_view = 0x7f0a009c;

  public static final int collapseActionView = 0x7f0a009d;

  public static final int compatible = 0x7f0a009e;

  public static final int confirm_button = 0x7f0a009f;

  public static final int container = 0x7f0a00a0;

  public static final int content = 0x7f0a00a1;

  public static final int contentPanel = 0x7f0a00a2;

  public static final int content_container = 0x7f0a00a3;

  public static final int controls_shadow = 0x7f0a00a4;

  public static final int controls_wrapper = 0x7f0a00a5;

  public static final int coordinator = 0x7f0a00a6;

  public static final int cos = 0x7f0a00a7;

  public static final int cp_view = 0x7f0a00a8;

  public static final int custom = 0x7f0a00a9;

  public static final int customPanel = 0x7f0a00aa;

  public static final int cut = 0x7f0a00ab;

  public static final int dataBinding = 0x7f0a00ac;

  public static final int date_picker_actions = 0x7f0a00ad;

  public static final int day = 0x7f0a00ae;

  public static final int decelerate = 0x7f0a00af;

  public static final int decelerateAndComplete = 0x7f0a00b0;

  /**
   * "decode" sorts before "decode_failed" and "decode_succeeded" because it is their prefix. The
   * two longer names then compare 'f' < 's', giving 0xb1, 0xb2 and 0xb3.
   */
  public static final int decode = 0x7f0a00b1;

  public static final int decode_failed = 0x7f0a00b2;

  public static final int decode_succeeded = 0x7f0a00b3;

  public static final int decor_content_parent = 0x7f0a00b4;

  public static final int default_activity_button = 0x7f0a00b5;

  public static final int delete_iv = 0x7f0a00b6;

  public static final int deltaRelative = 0x7f0a00b7;

  public static final int dependency_ordering = 0x7f0a00b8;

  public static final int design_bottom_sheet = 0x7f0a00b9;

  public static final int design_menu_item_action_area = 0x7f0a00ba;

  public static final int design_menu_item_action_area_stub = 0x7f0a00bb;

  public static final int design_menu_item_text = 0x7f0a00bc;

  public static final int design_navigation_view = 0x7f0a00bd;

  public static final int dialog_activity_img = 0x7f0a00be;

  public static final int dialog_appupdate_bg_down = 0x7f0a00bf;

  public static final int dialog_appupdate_bg_up = 0x7f0a00c0;

  public static final int dialog_appupdate_img_close = 0x7f0a00c1;

  public static final int dialog_appupdate_linear_updateing = 0x7f0a00c2;

  public static final int dialog_appupdate_txt_update = 0x7f0a00c3;

  public static final int dialog_appupdate_txt_updateprogress = 0x7f0a00c4;

  public static final int dialog_appupdate_txt_updatevision = 0x7f0a00c5;

  public static final int dialog_appused_agree = 0x7f0a00c6;

  public static final int dialog_appused_content = 0x7f0a00c7;

  public static final int dialog_appused_quit = 0x7f0a00c8;

  public static final int dialog_button = 0x7f0a00c9;

  public static final int dialog_img_finish = 0x7f0a00ca;

  public static final int dialog_img_shareurl = 0x7f0a00cb;

  public static final int dialog_joinqywx_img = 0x7f0a00cc;

  public static final int dialog_joinqywx_img_close = 0x7f0a00cd;

  public static final int dialog_joinqywx_img_save = 0x7f0a00ce;

  public static final int dialog_letter_img_close = 0x7f0a00cf;

  public static final int dialog_recycler_color = 0x7f0a00d0;

  public static final int dialog_recycler_img = 0x7f0a00d1;

  public static final int dialog_share_link = 0x7f0a00d2;

  public static final int dialog_share_pic = 0x7f0a00d3;

  public static final int dialog_share_rg = 0x7f0a00d4;

  public static final int dialog_title = 0x7f0a00d5;

  /**
   * The eight dialog_txt_type_ entries (0xd6 to 0xdd) are in text order of their suffixes, from
   * "general" to "vehicle". A new suffix would take its place by spelling, not at the end.
   */
  public static final int dialog_txt_type_general = 0x7f0a00d6;

  public static final int dialog_txt_type_health = 0x7f0a00d7;

  public static final int dialog_txt_type_ingredients = 0x7f0a00d8;

  public static final int dialog_txt_type_interest = 0x7f0a00d9;

  public static final int dialog_txt_type_lately = 0x7f0a00da;

  public static final int dialog_txt_type_life = 0x7f0a00db;

  public static final int dialog_txt_type_line = 0x7f0a00dc;

  public static final int dialog_txt_type_vehicle = 0x7f0a00dd;

  public static final int dialog_type_group = 0x7f0a00de;

  public static final int dimensions = 0x7f0a00df;

  public static final int direct = 0x7f0a00e0;

  public static final int disableHome = 0x7f0a00e1;

  public static final int disablePostScroll = 0x7f0a00e2;

  public static final int disableScroll = 0x7f0a00e3;

  public static final int download_success_size = 0x7f0a00e4;

  public static final int dragDown = 0x7f0a00e5;

  public static final int dragEnd = 0x7f0a00e6;

  public static final int dragLeft = 0x7f0a00e7;

  public static final int dragRight = 0x7f0a00e8;

  public static final int dragStart = 0x7f0a00e9;

  public static final int dragUp = 0x7f0a00ea;

  public static final int dropdown_menu = 0x7f0a00eb;

  public static final int easeIn = 0x7f0a00ec;

  public static final int easeInOut = 0x7f0a00ed;

  public static final int easeOut = 0x7f0a00ee;

  public static final int edit_end = 0x7f0a00ef;

  public static final int edit_name = 0x7f0a00f0;

  public static final int edit_query = 0x7f0a00f1;

  public static final int edit_start = 0x7f0a00f2;

  public static final int editc_txt_color = 0x7f0a00f3;

  public static final int editc_txt_event_time = 0x7f0a00f4;

  public static final int editc_txt_event_title = 0x7f0a00f5;

  public static final int editc_txt_pic = 0x7f0a00f6;

  public static final int editc_txt_text = 0x7f0a00f7;

  /**
   * The values are plain ints with no link to a type, so the compiler cannot stop code from
   * passing this id where another id or a non-id int is expected; only the name shows which one is
   * meant.
   */
  public static final int empty_img = 0x7f0a00f8;

  public static final int empty_txt = 0x7f0a00f9;

  /**
   * Index 0xfa = 250 sits between "empty_txt" and "enterAlways" by spelling: "em" < "en", and
   * "end" < "ent" because 'd' < 't'.
   */
  public static final int end = 0x7f0a00fa;

  public static final int enterAlways = 0x7f0a00fb;

  public static final int enterAlwaysCollapsed = 0x7f0a00fc;

  public static final int enter_phone = 0x7f0a00fd;

  public static final int enter_pwd_et = 0x7f0a00fe;

  public static final int et_code = 0x7f0a00ff;

  public static final int et_content = 0x7f0a0100;

  public static final int event_audio_switch = 0x7f0a0101;

  public static final int event_audio_txt_start = 0x7f0a0102;

  public static final int event_audio_txt_voice_title = 0x7f0a0103;

  public static final int event_audio_txt_voice_value = 0x7f0a0104;

  public static final int exitUntilCollapsed = 0x7f0a0105;

  public static final int expand_activities_button = 0x7f0a0106;

  public static final int expanded_menu = 0x7f0a0107;

  public static final int fade = 0x7f0a0108;

  public static final int feedback_txt_saveerweima = 0x7f0a0109;

  public static final int fill = 0x7f0a010a;

  public static final int fillCenter = 0x7f0a010b;

  public static final int fillEnd = 0x7f0a010c;

  public static final int fillStart = 0x7f0a010d;

  public static final int fill_horizontal = 0x7f0a010e;

  public static final int fill_vertical = 0x7f0a010f;

  public static final int filled = 0x7f0a0110;

  public static final int find_delete_iv = 0x7f0a0111;

  public static final int find_enter_phone = 0x7f0a0112;

  public static final int find_login_phonePrefix = 0x7f0a0113;

  public static final int find_pwd_title = 0x7f0a0114;

  public static final int find_send_verify = 0x7f0a0115;

  public static final int find_show_pwd_iv = 0x7f0a0116;

  /**
   * "first_image" at 0x117 comes before "fitCenter" at 0x118 because "fir" < "fit" ('r' < 't').
   */
  public static final int first_image = 0x7f0a0117;

  public static final int fitCenter = 0x7f0a0118;

  public static final int fitEnd = 0x7f0a0119;

  public static final int fitStart = 0x7f0a011a;

  public static final int fitToContents = 0x7f0a011b;

  public static final int fixed = 0x7f0a011c;

  public static final int fl_clock = 0x7f0a011d;

  public static final int flip = 0x7f0a011e;

  public static final int floating = 0x7f0a011f;

  public static final int folder_list = 0x7f0a0120;

  public static final int forever = 0x7f0a0121;

  public static final int forget_pwd_tv = 0x7f0a0122;

  public static final int fragment_container_view_tag = 0x7f0a0123;

  public static final int front = 0x7f0a0124;

  /**
   * "ghost_view" (0x125) comes before "ghost_view_holder" (0x126) because it is the shorter shared
   * prefix.
   */
  public static final int ghost_view = 0x7f0a0125;

  public static final int ghost_view_holder = 0x7f0a0126;

  public static final int glide_custom_view_target_tag = 0x7f0a0127;

  public static final int gone = 0x7f0a0128;

  public static final int graph = 0x7f0a0129;

  public static final int graph_wrap = 0x7f0a012a;

  public static final int grid = 0x7f0a012b;

  public static final int group = 0x7f0a012c;

  public static final int group_delete = 0x7f0a012d;

  public static final int group_divider = 0x7f0a012e;

  public static final int group_recommend_color = 0x7f0a012f;

  public static final int grouping = 0x7f0a0130;

  public static final int groups = 0x7f0a0131;

  public static final int guide_line_left = 0x7f0a0132;

  public static final int guide_line_right = 0x7f0a0133;

  public static final int hideable = 0x7f0a0134;

  public static final int home = 0x7f0a0135;

  public static final int homeAsUp = 0x7f0a0136;

  public static final int honorRequest = 0x7f0a0137;

  public static final int hour = 0x7f0a0138;

  public static final int ib_delete = 0x7f0a0139;

  public static final int icon = 0x7f0a013a;

  public static final int icon_group = 0x7f0a013b;

  public static final int id_recycler = 0x7f0a013c;

  public static final int ifRoom = 0x7f0a013d;

  public static final int ignore = 0x7f0a013e;

  public static final int ignoreRequest = 0x7f0a013f;

  /**
   * The "image" names (0x140 to 0x14b) precede "imgRichpushBtnBack" at 0x14c because "ima" < "img"
   * ('a' < 'g'). Inside the "img" pair, 'R' < 'V' puts imgRichpushBtnBack before imgView.
   */
  public static final int image = 0x7f0a0140;

  public static final int imageView = 0x7f0a0141;

  public static final int image_flash = 0x7f0a0142;

  public static final int image_preview = 0x7f0a0143;

  public static final int image_switch = 0x7f0a0144;

  public static final int image_view = 0x7f0a0145;

  public static final int image_view_crop = 0x7f0a0146;

  public static final int image_view_logo = 0x7f0a0147;

  public static final int image_view_state_aspect_ratio = 0x7f0a0148;

  public static final int image_view_state_rotate = 0x7f0a0149;

  public static final int image_view_state_scale = 0x7f0a014a;

  public static final int image_view_switch_clock_theme = 0x7f0a014b;

  public static final int imgRichpushBtnBack = 0x7f0a014c;

  public static final int imgView = 0x7f0a014d;

  public static final int immersion_fits_layout_overlap = 0x7f0a014e;

  public static final int immersion_navigation_bar_view = 0x7f0a014f;

  public static final int immersion_status_bar_view = 0x7f0a0150;

  public static final int info = 0x7f0a0151;

  public static final int invisible = 0x7f0a0152;

  public static final int italic = 0x7f0a0153;

  public static final int item_compare_bottom_line = 0x7f0a0154;

  public static final int item_compare_free_desc = 0x7f0a0155;

  public static final int item_compare_free_img = 0x7f0a0156;

  public static final int item_compare_name = 0x7f0a0157;

  public static final int item_compare_vip_desc = 0x7f0a0158;

  public static final int item_compare_vip_img = 0x7f0a0159;

  public static final int item_guide_line_left = 0x7f0a015a;

  public static final int item_guide_line_right = 0x7f0a015b;

  public static final int item_label_delete = 0x7f0a015c;

  /**
   * The nine item_mycdkey_ entries span 0x15d to 0x165. Among them, "txt_num" precedes
   * "txt_num_unit" because it is that name's prefix.
   */
  public static final int item_mycdkey_img_itembg = 0x7f0a015d;

  public static final int item_mycdkey_txt_cdkeycode = 0x7f0a015e;

  public static final int item_mycdkey_txt_cdkeytype = 0x7f0a015f;

  public static final int item_mycdkey_txt_copycode = 0x7f0a0160;

  public static final int item_mycdkey_txt_copyed = 0x7f0a0161;

  public static final int item_mycdkey_txt_copyed_time = 0x7f0a0162;

  public static final int item_mycdkey_txt_copyed_type = 0x7f0a0163;

  public static final int item_mycdkey_txt_num = 0x7f0a0164;

  public static final int item_mycdkey_txt_num_unit = 0x7f0a0165;

  public static final int item_otherapp_img_arrow = 0x7f0a0166;

  public static final int item_otherapp_img_logo = 0x7f0a0167;

  public static final int item_otherapp_txt_desc = 0x7f0a0168;

  public static final int item_otherapp_txt_name = 0x7f0a0169;

  public static final int item_poster_goroup_bg = 0x7f0a016a;

  public static final int item_poster_img = 0x7f0a016b;

  public static final int item_poster_img_bg = 0x7f0a016c;

  public static final int item_poster_img_chose = 0x7f0a016d;

  public static final int item_poster_img_ewm = 0x7f0a016e;

  public static final int item_poster_img_ewm_bg = 0x7f0a016f;

  public static final int item_select_img = 0x7f0a0170;

  /**
   * "item_selectcolor" (0x171) follows "item_select_img" (0x170), because at the first difference
   * '_' (0x5F) < 'c' (0x63).
   */
  public static final int item_selectcolor = 0x7f0a0171;

  public static final int item_selectcolor_bg = 0x7f0a0172;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0173;

  public static final int item_voice_name = 0x7f0a0174;

  public static final int item_voice_select = 0x7f0a0175;

  public static final int ivArrow = 0x7f0a0176;

  public static final int ivImage = 0x7f0a0177;

  public static final int ivPicture = 0x7f0a0178;

  public static final int ivPlay = 0x7f0a0179;

  public static final int ivTorch = 0x7f0a017a;

  public static final int iv_all = 0x7f0a017b;

  public static final int iv_back = 0x7f0a017c;

  public static final int iv_back_clock = 0x7f0a017d;

  public static final int iv_back_time = 0x7f0a017e;

  public static final int iv_bg = 0x7f0a017f;

  public static final int iv_bg_wither = 0x7f0a0180;

  public static final int iv_cancel = 0x7f0a0181;

  public static final int iv_clock = 0x7f0a0182;

  public static final int iv_clock_add = 0x7f0a0183;

  public static final int iv_clock_sort = 0x7f0a0184;

  public static final int iv_close = 0x7f0a0185;

  public static final int iv_copy_home = 0x7f0a0186;

  public static final int iv_create_time = 0x7f0a0187;

  public static final int iv_delete = 0x7f0a0188;

  public static final int iv_delete_time = 0x7f0a0189;

  public static final int iv_delete_user = 0x7f0a018a;

  public static final int iv_dismiss = 0x7f0a018b;

  public static final int iv_dot = 0x7f0a018c;

  public static final int iv_down = 0x7f0a018d;

  public static final int iv_edit_home = 0x7f0a018e;

  public static final int iv_edit_time = 0x7f0a018f;

  public static final int iv_forward_time = 0x7f0a0190;

  public static final int iv_gift = 0x7f0a0191;

  public static final int iv_head = 0x7f0a0192;

  public static final int iv_head_state = 0x7f0a0193;

  public static final int iv_home = 0x7f0a0194;

  public static final int iv_img = 0x7f0a0195;

  public static final int iv_kefu_img = 0x7f0a0196;

  public static final int iv_logo = 0x7f0a0197;

  public static final int iv_menu = 0x7f0a0198;

  public static final int iv_name = 0x7f0a0199;

  public static final int iv_order = 0x7f0a019a;

  public static final int iv_photo = 0x7f0a019b;

  public static final int iv_play = 0x7f0a019c;

  public static final int iv_print_clock = 0x7f0a019d;

  public static final int iv_print_event = 0x7f0a019e;

  public static final int iv_refresh = 0x7f0a019f;

  public static final int iv_reset = 0x7f0a01a0;

  public static final int iv_select = 0x7f0a01a1;

  public static final int iv_share = 0x7f0a01a2;

  public static final int iv_share_clock = 0x7f0a01a3;

  public static final int iv_slice = 0x7f0a01a4;

  public static final int iv_title = 0x7f0a01a5;

  public static final int iv_video = 0x7f0a01a6;

  public static final int iv_view_clock = 0x7f0a01a7;

  public static final int iv_vip = 0x7f0a01a8;

  public static final int iv_whte = 0x7f0a01a9;

  /**
   * Index 0x1aa = 426. The jad_ group runs to jad_root_view at 0x1b2 and is ordered by suffix
   * spelling, so "download_size" precedes "download_status" ('i' < 't').
   */
  public static final int jad_action = 0x7f0a01aa;

  public static final int jad_desc = 0x7f0a01ab;

  public static final int jad_download_size = 0x7f0a01ac;

  public static final int jad_download_status = 0x7f0a01ad;

  public static final int jad_download_success = 0x7f0a01ae;

  public static final int jad_download_success_status = 0x7f0a01af;

  public static final int jad_download_text = 0x7f0a01b0;

  public static final int jad_icon = 0x7f0a01b1;

  public static final int jad_root_view = 0x7f0a01b2;

  public static final int jumpToEnd = 0x7f0a01b3;

  public static final int jumpToStart = 0x7f0a01b4;

  public static final int labeled = 0x7f0a01b5;

  public static final int largeLabel = 0x7f0a01b6;

  public static final int launch_product_query = 0x7f0a01b7;

  public static final int layout = 0x7f0a01b8;

  public static final int layout_aspect_ratio = 0x7f0a01b9;

  public static final int layout_cp_view = 0x7f0a01ba;

  public static final int layout_joinqywx_img_ewm_bg = 0x7f0a01bb;

  public static final int layout_rotate_wheel = 0x7f0a01bc;

  public static final int layout_scale_wheel = 0x7f0a01bd;

  public static final int layout_version_2 = 0x7f0a01be;

  public static final int left = 0x7f0a01bf;

  public static final int left_back = 0x7f0a01c0;

  public static final int left_bottom = 0x7f0a01c1;

  public static final int left_top = 0x7f0a01c2;

  public static final int line = 0x7f0a01c3;

  /**
   * "line1" and "line3" (0x1c4, 0x1c5) come before "linear" (0x1c6) because digits are below
   * lowercase letters in char code.
   */
  public static final int line1 = 0x7f0a01c4;

  public static final int line3 = 0x7f0a01c5;

  public static final int linear = 0x7f0a01c6;

  public static final int linearLayout = 0x7f0a01c7;

  /**
   * "linearLayout3" follows "linearLayout" (0x1c7) as 0x1c8, since the shorter shared prefix sorts
   * first.
   */
  public static final int linearLayout3 = 0x7f0a01c8;

  public static final int listMode = 0x7f0a01c9;

  public static final int list_item = 0x7f0a01ca;

  public static final int ll_all = 0x7f0a01cb;

  public static final int ll_bindwx = 0x7f0a01cc;

  public static final int ll_edit = 0x7f0a01cd;

  public static final int load_more_load_complete_view = 0x7f0a01ce;

  public static final int load_more_load_end_view = 0x7f0a01cf;

  public static final int load_more_load_fail_view = 0x7f0a01d0;

  public static final int load_more_loading_view = 0x7f0a01d1;

  public static final int loading = 0x7f0a01d2;

  public static final int loading_progress = 0x7f0a01d3;

  public static final int loading_text = 0x7f0a01d4;

  public static final int login_phonePrefix = 0x7f0a01d5;

  public static final int login_pwd_prefix = 0x7f0a01d6;

  public static final int login_title_tv = 0x7f0a01d7;

  public static final int login_txt_title_topcenter = 0x7f0a01d8;

  public static final int longImg = 0x7f0a01d9;

  public static final int main_ui_wrap_view = 0x7f0a01da;

  public static final int masked = 0x7f0a01db;

  public static final int menu_crop = 0x7f0a01dc;

  public static final int menu_loader = 0x7f0a01dd;

  public static final int message = 0x7f0a01de;

  public static final int middle = 0x7f0a01df;

  /**
   * "minef_recycler_moreapp" at 0x1e1 lies between "min" (0x1e0) and "mini" (0x1e2): it is longer
   * than "min", and after "min" the next characters compare 'e' < 'i'.
   */
  public static final int min = 0x7f0a01e0;

  public static final int minef_recycler_moreapp = 0x7f0a01e1;

  public static final int mini = 0x7f0a01e2;

  public static final int mixed = 0x7f0a01e3;

  public static final int month = 0x7f0a01e4;

  public static final int month_grid = 0x7f0a01e5;

  public static final int month_navigation_bar = 0x7f0a01e6;

  public static final int month_navigation_fragment_toggle = 0x7f0a01e7;

  public static final int month_navigation_next = 0x7f0a01e8;

  public static final int month_navigation_previous = 0x7f0a01e9;

  public static final int month_title = 0x7f0a01ea;

  public static final int motion_base = 0x7f0a01eb;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a01ec;

  public static final int mtrl_calendar_days_of_week = 0x7f0a01ed;

  public static final int mtrl_calendar_frame = 0x7f0a01ee;

  public static final int mtrl_calendar_main_pane = 0x7f0a01ef;

  public static final int mtrl_calendar_months = 0x7f0a01f0;

  public static final int mtrl_calendar_selection_frame = 0x7f0a01f1;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a01f2;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a01f3;

  /**
   * The mtrl_ entries run from 0x1ec to 0x200. The last, "mtrl_picker_title_text", precedes
   * "multiply" at 0x201 because "mt" < "mu".
   */
  public static final int mtrl_card_checked_layer_id = 0x7f0a01f4;

  public static final int mtrl_child_content_container = 0x7f0a01f5;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a01f6;

  public static final int mtrl_motion_snapshot_view = 0x7f0a01f7;

  public static final int mtrl_picker_fullscreen = 0x7f0a01f8;

  public static final int mtrl_picker_header = 0x7f0a01f9;

  public static final int mtrl_picker_header_selection_text = 0x7f0a01fa;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a01fb;

  public static final int mtrl_picker_header_toggle = 0x7f0a01fc;

  public static final int mtrl_picker_text_input_date = 0x7f0a01fd;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a01fe;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a01ff;

  public static final int mtrl_picker_title_text = 0x7f0a0200;

  public static final int multiply = 0x7f0a0201;

  public static final int musicSeekBar = 0x7f0a0202;

  public static final int my_exchange_code = 0x7f0a0203;

  public static final int mycdkey_recycler = 0x7f0a0204;

  public static final int mycdkey_txt_cdkeyed = 0x7f0a0205;

  public static final int navigation_header_container = 0x7f0a0206;

  public static final int nestedscrollview = 0x7f0a0207;

  public static final int never = 0x7f0a0208;

  public static final int noScroll = 0x7f0a0209;

  public static final int none = 0x7f0a020a;

  public static final int normal = 0x7f0a020b;

  public static final int notification_background = 0x7f0a020c;

  public static final int notification_main_column = 0x7f0a020d;

  public static final int notification_main_column_container = 0x7f0a020e;

  public static final int off = 0x7f0a020f;

  public static final int on = 0x7f0a0210;

  public static final int options1 = 0x7f0a0211;

  public static final int options2 = 0x7f0a0212;

  public static final int options3 = 0x7f0a0213;

  public static final int optionspicker = 0x7f0a0214;

  public static final int outline = 0x7f0a0215;

  public static final int outmost_container = 0x7f0a0216;

  public static final int packed = 0x7f0a0217;

  public static final int parallax = 0x7f0a0218;

  public static final int parent = 0x7f0a0219;

  public static final int parentPanel = 0x7f0a021a;

  public static final int parentRelative = 0x7f0a021b;

  public static final int parent_matrix = 0x7f0a021c;

  public static final int password_toggle = 0x7f0a021d;

  public static final int path = 0x7f0a021e;

  public static final int pathRelative = 0x7f0a021f;

  public static final int peekHeight = 0x7f0a0220;

  public static final int percent = 0x7f0a0221;

  public static final int performance = 0x7f0a0222;

  public static final int permissions_cancel = 0x7f0a0223;

  public static final int permissions_continue = 0x7f0a0224;

  public static final int permissions_hint = 0x7f0a0225;

  public static final int pictureLeftBack = 0x7f0a0226;

  public static final int picture_id_preview = 0x7f0a0227;

  public static final int picture_recycler = 0x7f0a0228;

  public static final int picture_right = 0x7f0a0229;

  public static final int picture_title = 0x7f0a022a;

  public static final int picture_tv_cancel = 0x7f0a022b;

  public static final int picture_tv_ok = 0x7f0a022c;

  public static final int picture_tv_photo = 0x7f0a022d;

  public static final int picture_tv_video = 0x7f0a022e;

  public static final int pin = 0x7f0a022f;

  public static final int popLayoutId = 0x7f0a0230;

  public static final int position = 0x7f0a0231;

  public static final int postLayout = 0x7f0a0232;

  public static final int poster_banner = 0x7f0a0233;

  public static final int poster_group = 0x7f0a0234;

  public static final int poster_popup = 0x7f0a0235;

  public static final int poster_popup_bg = 0x7f0a0236;

  public static final int poster_popup_bottom_bg = 0x7f0a0237;

  public static final int poster_popup_btn_bg = 0x7f0a0238;

  public static final int poster_popup_btn_pic = 0x7f0a0239;

  public static final int poster_popup_btn_print_clock = 0x7f0a023a;

  public static final int poster_popup_btn_print_event = 0x7f0a023b;

  public static final int poster_popup_btn_shared = 0x7f0a023c;

  public static final int poster_print_popup_btn_bg = 0x7f0a023d;

  public static final int poster_txt_sharedsavelocal = 0x7f0a023e;

  public static final int poster_txt_sharedwx = 0x7f0a023f;

  public static final int poster_txt_sharedwxmoment = 0x7f0a0240;

  public static final int preview_image = 0x7f0a0241;

  public static final int preview_pager = 0x7f0a0242;

  public static final int progress_circular = 0x7f0a0243;

  public static final int progress_horizontal = 0x7f0a0244;

  public static final int pushPrograssBar = 0x7f0a0245;

  public static final int push_notification_banner_icon = 0x7f0a0246;

  public static final int push_notification_banner_img = 0x7f0a0247;

  public static final int push_notification_banner_layout = 0x7f0a0248;

  public static final int push_notification_big_icon = 0x7f0a0249;

  public static final int push_notification_content = 0x7f0a024a;

  public static final int push_notification_content_one_line = 0x7f0a024b;

  public static final int push_notification_date = 0x7f0a024c;

  public static final int push_notification_dot = 0x7f0a024d;

  public static final int push_notification_fb_content = 0x7f0a024e;

  /**
   * The four "fb_content_no_like" entries end in a single digit 1 to 4, so they get consecutive
   * values 0x24f to 0x252 in digit order.
   */
  public static final int push_notification_fb_content_no_like1 = 0x7f0a024f;

  public static final int push_notification_fb_content_no_like2 = 0x7f0a0250;

  public static final int push_notification_fb_content_no_like3 = 0x7f0a0251;

  public static final int push_notification_fb_content_no_like4 = 0x7f0a0252;

  public static final int push_notification_for_bottom_margin = 0x7f0a0253;

  public static final int push_notification_header_expand = 0x7f0a0254;

  public static final int push_notification_header_neg_fb = 0x7f0a0255;

  public static final int push_notification_layout_lefttop = 0x7f0a0256;

  public static final int push_notification_layout_time = 0x7f0a0257;

  public static final int push_notification_main_layout = 0x7f0a0258;

  public static final int push_notification_null = 0x7f0a0259;

  public static final int push_notification_small_icon = 0x7f0a025a;

  /**
   * "push_notification_style_1" (0x25b) and its longer variants through 0x261 come before
   * "push_notification_style_default" (0x262), because '1' < 'd'.
   */
  public static final int push_notification_style_1 = 0x7f0a025b;

  public static final int push_notification_style_1_banner_icon = 0x7f0a025c;

  public static final int push_notification_style_1_big_icon = 0x7f0a025d;

  public static final int push_notification_style_1_content = 0x7f0a025e;

  public static final int push_notification_style_1_date = 0x7f0a025f;

  public static final int push_notification_style_1_main_layout = 0x7f0a0260;

  public static final int push_notification_style_1_title = 0x7f0a0261;

  public static final int push_notification_style_default = 0x7f0a0262;

  public static final int push_notification_sub_title = 0x7f0a0263;

  public static final int push_notification_title = 0x7f0a0264;

  public static final int push_root_view = 0x7f0a0265;

  public static final int quit = 0x7f0a0266;

  public static final int radio = 0x7f0a0267;

  public static final int ratio = 0x7f0a0268;

  public static final int rectangles = 0x7f0a0269;

  public static final int recycler = 0x7f0a026a;

  public static final int recycler_clock = 0x7f0a026b;

  public static final int recycler_clock_theme = 0x7f0a026c;

  public static final int recycler_color = 0x7f0a026d;

  public static final int recycler_function = 0x7f0a026e;

  public static final int recycler_id = 0x7f0a026f;

  public static final int recycler_set_week = 0x7f0a0270;

  public static final int recycler_time = 0x7f0a0271;

  public static final int recycler_type = 0x7f0a0272;

  public static final int recycler_week = 0x7f0a0273;

  public static final int resend_verify_tv = 0x7f0a0274;

  public static final int restart_preview = 0x7f0a0275;

  public static final int return_scan_result = 0x7f0a0276;

  public static final int reverseSawtooth = 0x7f0a0277;

  public static final int right = 0x7f0a0278;

  public static final int right_bottom = 0x7f0a0279;

  public static final int right_group = 0x7f0a027a;

  public static final int right_icon = 0x7f0a027b;

  public static final int right_side = 0x7f0a027c;

  public static final int right_top = 0x7f0a027d;

  public static final int rlAlbum = 0x7f0a027e;

  public static final int rlRichpushTitleBar = 0x7f0a027f;

  public static final int rlSeekBar = 0x7f0a0280;

  public static final int rl_all = 0x7f0a0281;

  public static final int rl_change_phone = 0x7f0a0282;

  public static final int rootView = 0x7f0a0283;

  public static final int rootViewBg = 0x7f0a0284;

  public static final int rotate_scroll_wheel = 0x7f0a0285;

  public static final int rounded = 0x7f0a0286;

  /**
   * Because each value's top byte is 0x7f, any of these ids can be passed as the key to
   * View.setTag(int, Object). That method rejects keys where key >>> 24 is below 2, and here key
   * >>> 24 = 127.
   */
  public static final int row_index_key = 0x7f0a0287;

  public static final int rv_gallery = 0x7f0a0288;

  public static final int rv_topbar = 0x7f0a0289;

  public static final int save_non_transition_alpha = 0x7f0a028a;

  public static final int save_overlay_view = 0x7f0a028b;

  public static final int sawtooth = 0x7f0a028c;

  public static final int scale = 0x7f0a028d;

  public static final int scale_scroll_wheel = 0x7f0a028e;

  public static final int screen = 0x7f0a028f;

  public static final int scroll = 0x7f0a0290;

  public static final int scrollIndicatorDown = 0x7f0a0291;

  public static final int scrollIndicatorUp = 0x7f0a0292;

  public static final int scrollView = 0x7f0a0293;

  public static final int scrollable = 0x7f0a0294;

  public static final int search_badge = 0x7f0a0295;

  public static final int search_bar = 0x7f0a0296;

  public static final int search_button = 0x7f0a0297;

  public static final int search_close_btn = 0x7f0a0298;

  public static final int search_edit_frame = 0x7f0a0299;

  public static final int search_go_btn = 0x7f0a029a;

  public static final int search_mag_icon = 0x7f0a029b;

  public static final int search_plate = 0x7f0a029c;

  public static final int search_src_text = 0x7f0a029d;

  public static final int search_voice_btn = 0x7f0a029e;

  public static final int second = 0x7f0a029f;

  public static final int select_bar_layout = 0x7f0a02a0;

  public static final int select_dialog_listview = 0x7f0a02a1;

  public static final int select_edt_search = 0x7f0a02a2;

  public static final int select_img_check = 0x7f0a02a3;

  public static final int select_recycler = 0x7f0a02a4;

  public static final int select_txt_country_code = 0x7f0a02a5;

  public static final int select_txt_country_name = 0x7f0a02a6;

  public static final int selected = 0x7f0a02a7;

  public static final int send_phone_tv = 0x7f0a02a8;

  public static final int send_verify_tv = 0x7f0a02a9;

  public static final int setting_event_audio = 0x7f0a02aa;

  public static final int setting_feed = 0x7f0a02ab;

  public static final int setting_img_invite_friend = 0x7f0a02ac;

  public static final int setting_linear_privacystatement = 0x7f0a02ad;

  public static final int setting_linear_useragreement = 0x7f0a02ae;

  public static final int setting_txt_buyvip_state = 0x7f0a02af;

  public static final int shortcut = 0x7f0a02b0;

  public static final int showCustom = 0x7f0a02b1;

  public static final int showHome = 0x7f0a02b2;

  public static final int showTitle = 0x7f0a02b3;

  public static final int show_pwd_iv = 0x7f0a02b4;

  public static final int sin = 0x7f0a02b5;

  public static final int skipCollapsed = 0x7f0a02b6;

  public static final int slide = 0x7f0a02b7;

  public static final int smallLabel = 0x7f0a02b8;

  public static final int snackbar_action = 0x7f0a02b9;

  public static final int snackbar_text = 0x7f0a02ba;

  public static final int snap = 0x7f0a02bb;

  public static final int snapMargins = 0x7f0a02bc;

  public static final int spacer = 0x7f0a02bd;

  public static final int spline = 0x7f0a02be;

  public static final int split_action_bar = 0x7f0a02bf;

  public static final int spread = 0x7f0a02c0;

  public static final int spread_inside = 0x7f0a02c1;

  public static final int square = 0x7f0a02c2;

  public static final int src_atop = 0x7f0a02c3;

  public static final int src_in = 0x7f0a02c4;

  public static final int src_over = 0x7f0a02c5;

  public static final int ssr_classics_progress = 0x7f0a02c6;

  public static final int ssr_classics_title = 0x7f0a02c7;

  public static final int standard = 0x7f0a02c8;

  public static final int start = 0x7f0a02c9;

  public static final int startHorizontal = 0x7f0a02ca;

  public static final int startVertical = 0x7f0a02cb;

  public static final int state_aspect_ratio = 0x7f0a02cc;

  public static final int state_rotate = 0x7f0a02cd;

  public static final int state_scale = 0x7f0a02ce;

  public static final int staticLayout = 0x7f0a02cf;

  public static final int staticPostLayout = 0x7f0a02d0;

  public static final int stop = 0x7f0a02d1;

  public static final int stretch = 0x7f0a02d2;

  public static final int submenuarrow = 0x7f0a02d3;

  public static final int submit_area = 0x7f0a02d4;

  public static final int surfaceView = 0x7f0a02d5;

  public static final int switch_cancel_tv = 0x7f0a02d6;

  public static final int switch_recycler = 0x7f0a02d7;

  public static final int tabMode = 0x7f0a02d8;

  /**
   * The eight tag_ entries span 0x2d9 to 0x2e0. For 0x7f0a02d9, key >>> 24 gives 0x7f, so
   * View.setTag(int, Object) accepts it as a key.
   */
  public static final int tag_accessibility_actions = 0x7f0a02d9;

  public static final int tag_accessibility_clickable_spans = 0x7f0a02da;

  public static final int tag_accessibility_heading = 0x7f0a02db;

  public static final int tag_accessibility_pane_title = 0x7f0a02dc;

  public static final int tag_screen_reader_focusable = 0x7f0a02dd;

  public static final int tag_transition_group = 0x7f0a02de;

  public static final int tag_unhandled_key_event_manager = 0x7f0a02df;

  public static final int tag_unhandled_key_listeners = 0x7f0a02e0;

  public static final int test_checkbox_android_button_tint = 0x7f0a02e1;

  public static final int test_checkbox_app_button_tint = 0x7f0a02e2;

  public static final int test_cp_view = 0x7f0a02e3;

  public static final int test_image = 0x7f0a02e4;

  public static final int test_radiobutton_android_button_tint = 0x7f0a02e5;

  public static final int test_radiobutton_app_button_tint = 0x7f0a02e6;

  public static final int text = 0x7f0a02e7;

  public static final int text2 = 0x7f0a02e8;

  public static final int textEnd = 0x7f0a02e9;

  public static final int textSpacerNoButtons = 0x7f0a02ea;

  public static final int textSpacerNoTitle = 0x7f0a02eb;

  public static final int textStart = 0x7f0a02ec;

  public static final int text_input_end_icon = 0x7f0a02ed;

  public static final int text_input_start_icon = 0x7f0a02ee;

  public static final int text_view_crop = 0x7f0a02ef;

  public static final int text_view_rotate = 0x7f0a02f0;

  public static final int text_view_scale = 0x7f0a02f1;

  public static final int textinput_counter = 0x7f0a02f2;

  public static final int textinput_error = 0x7f0a02f3;

  public static final int textinput_helper_text = 0x7f0a02f4;

  public static final int textinput_placeholder = 0x7f0a02f5;

  public static final int textinput_prefix_text = 0x7f0a02f6;

  public static final int textinput_suffix_text = 0x7f0a02f7;

  public static final int third_login_tv = 0x7f0a02f8;

  public static final int time = 0x7f0a02f9;

  public static final int time_name = 0x7f0a02fa;

  public static final int timepicker = 0x7f0a02fb;

  public static final int title = 0x7f0a02fc;

  public static final int titleBar = 0x7f0a02fd;

  public static final int titleDividerNoCustom = 0x7f0a02fe;

  public static final int title_line = 0x7f0a02ff;

  public static final int title_template = 0x7f0a0300;

  public static final int toggle = 0x7f0a0301;

  public static final int toolbar = 0x7f0a0302;

  public static final int toolbar_title = 0x7f0a0303;

  public static final int top = 0x7f0a0304;

  public static final int topPanel = 0x7f0a0305;

  public static final int top_line = 0x7f0a0306;

  public static final int toplayout_img_back = 0x7f0a0307;

  public static final int toplayout_img_search = 0x7f0a0308;

  public static final int toplayout_txt_title = 0x7f0a0309;

  public static final int toplayout_view_line = 0x7f0a030a;

  public static final int touch_outside = 0x7f0a030b;

  public static final int transitionToEnd = 0x7f0a030c;

  public static final int transitionToStart = 0x7f0a030d;

  public static final int transition_current_scene = 0x7f0a030e;

  public static final int transition_layout_save = 0x7f0a030f;

  public static final int transition_position = 0x7f0a0310;

  public static final int transition_scene_layoutid_cache = 0x7f0a0311;

  public static final int transition_transform = 0x7f0a0312;

  public static final int triangle = 0x7f0a0313;

  /**
   * The camel-case "tv..." names (0x314 to 0x317) come before all "tv_" names because their third
   * characters, 'C', 'R' and 'T', are below '_' (0x5F).
   */
  public static final int tvCamera = 0x7f0a0314;

  public static final int tvCheck = 0x7f0a0315;

  public static final int tvRichpushTitle = 0x7f0a0316;

  public static final int tvTitle = 0x7f0a0317;

  /**
   * "tv_PlayPause", "tv_Quit" and "tv_Stop" (0x318 to 0x31a) come before "tv_album" (0x31b),
   * because after "tv_" an uppercase first letter sorts below any lowercase one.
   */
  public static final int tv_PlayPause = 0x7f0a0318;

  public static final int tv_Quit = 0x7f0a0319;

  public static final int tv_Stop = 0x7f0a031a;

  public static final int tv_album = 0x7f0a031b;

  public static final int tv_avg = 0x7f0a031c;

  public static final int tv_buy = 0x7f0a031d;

  public static final int tv_camera = 0x7f0a031e;

  public static final int tv_cancel = 0x7f0a031f;

  public static final int tv_cancel_share = 0x7f0a0320;

  public static final int tv_cancellation = 0x7f0a0321;

  public static final int tv_circle = 0x7f0a0322;

  public static final int tv_clock_name = 0x7f0a0323;

  public static final int tv_color = 0x7f0a0324;

  public static final int tv_confirm = 0x7f0a0325;

  public static final int tv_confrim = 0x7f0a0326;

  public static final int tv_content = 0x7f0a0327;

  public static final int tv_content2 = 0x7f0a0328;

  public static final int tv_content3 = 0x7f0a0329;

  public static final int tv_cool_color = 0x7f0a032a;

  public static final int tv_copy_home = 0x7f0a032b;

  public static final int tv_creator = 0x7f0a032c;

  public static final int tv_date = 0x7f0a032d;

  public static final int tv_delete = 0x7f0a032e;

  public static final int tv_desc = 0x7f0a032f;

  public static final int tv_describe = 0x7f0a0330;

  public static final int tv_download = 0x7f0a0331;

  public static final int tv_duration = 0x7f0a0332;

  public static final int tv_edit_home = 0x7f0a0333;

  public static final int tv_empty = 0x7f0a0334;

  public static final int tv_end = 0x7f0a0335;

  public static final int tv_end_content = 0x7f0a0336;

  public static final int tv_end_time = 0x7f0a0337;

  public static final int tv_event_name = 0x7f0a0338;

  public static final int tv_exchange = 0x7f0a0339;

  public static final int tv_folder_name = 0x7f0a033a;

  public static final int tv_function = 0x7f0a033b;

  public static final int tv_gif = 0x7f0a033c;

  public static final int tv_home = 0x7f0a033d;

  /**
   * "tv_id" (0x33e), "tv_index" (0x33f) and "tv_isGif" (0x340) follow the spelling: "tv_id" <
   * "tv_in" because 'd' < 'n', and "tv_in" < "tv_is" because 'n' < 's'.
   */
  public static final int tv_id = 0x7f0a033e;

  public static final int tv_index = 0x7f0a033f;

  public static final int tv_isGif = 0x7f0a0340;

  public static final int tv_kefu = 0x7f0a0341;

  public static final int tv_lginout = 0x7f0a0342;

  public static final int tv_login = 0x7f0a0343;

  public static final int tv_long_chart = 0x7f0a0344;

  public static final int tv_lunar = 0x7f0a0345;

  public static final int tv_matter = 0x7f0a0346;

  public static final int tv_matter_time = 0x7f0a0347;

  public static final int tv_media_num = 0x7f0a0348;

  public static final int tv_money = 0x7f0a0349;

  public static final int tv_musicStatus = 0x7f0a034a;

  public static final int tv_musicTime = 0x7f0a034b;

  public static final int tv_musicTotal = 0x7f0a034c;

  public static final int tv_n_app_name = 0x7f0a034d;

  public static final int tv_name = 0x7f0a034e;

  public static final int tv_next = 0x7f0a034f;

  public static final int tv_nickname = 0x7f0a0350;

  public static final int tv_number = 0x7f0a0351;

  public static final int tv_old_price = 0x7f0a0352;

  public static final int tv_other_color = 0x7f0a0353;

  public static final int tv_phone = 0x7f0a0354;

  public static final int tv_print_clock = 0x7f0a0355;

  public static final int tv_print_event = 0x7f0a0356;

  public static final int tv_prompt = 0x7f0a0357;

  public static final int tv_quit_share_clock = 0x7f0a0358;

  public static final int tv_recommend = 0x7f0a0359;

  public static final int tv_selected = 0x7f0a035a;

  public static final int tv_share_clock = 0x7f0a035b;

  public static final int tv_sign = 0x7f0a035c;

  public static final int tv_solar = 0x7f0a035d;

  public static final int tv_start = 0x7f0a035e;

  public static final int tv_start_content = 0x7f0a035f;

  public static final int tv_start_time = 0x7f0a0360;

  public static final int tv_tag = 0x7f0a0361;

  public static final int tv_time = 0x7f0a0362;

  public static final int tv_times_spacing = 0x7f0a0363;

  public static final int tv_tips = 0x7f0a0364;

  public static final int tv_title = 0x7f0a0365;

  public static final int tv_type = 0x7f0a0366;

  public static final int tv_version = 0x7f0a0367;

  public static final int tv_vip_discount = 0x7f0a0368;

  public static final int tv_warm_color = 0x7f0a0369;

  public static final int tv_weather = 0x7f0a036a;

  public static final int tv_week = 0x7f0a036b;

  public static final int tv_welcome = 0x7f0a036c;

  public static final int tv_wx = 0x7f0a036d;

  /**
   * "ucrop" (0x36e) comes before "ucrop_frame" and "ucrop_photobox" as their prefix, and those two
   * compare 'f' < 'p'.
   */
  public static final int ucrop = 0x7f0a036e;

  public static final int ucrop_frame = 0x7f0a036f;

  public static final int ucrop_photobox = 0x7f0a0370;

  public static final int unchecked = 0x7f0a0371;

  public static final int uniform = 0x7f0a0372;

  public static final int unlabeled = 0x7f0a0373;

  public static final int up = 0x7f0a0374;

  public static final int useLogo = 0x7f0a0375;

  public static final int use_pwd_login_tv = 0x7f0a0376;

  public static final int userinfo_img_head = 0x7f0a0377;

  public static final int userinfo_txt_isbindwx = 0x7f0a0378;

  public static final int userinfo_txt_mobilenum = 0x7f0a0379;

  public static final int userinfo_txt_nickname = 0x7f0a037a;

  public static final int v = 0x7f0a037b;

  public static final int v21 = 0x7f0a037c;

  public static final int ver_first = 0x7f0a037d;

  public static final int ver_four = 0x7f0a037e;

  public static final int ver_line_first = 0x7f0a037f;

  public static final int ver_line_four = 0x7f0a0380;

  public static final int ver_line_three = 0x7f0a0381;

  public static final int ver_line_two = 0x7f0a0382;

  public static final int ver_three = 0x7f0a0383;

  public static final int ver_two = 0x7f0a0384;

  public static final int verify_code_layout = 0x7f0a0385;

  public static final int verify_et = 0x7f0a0386;

  public static final int video = 0x7f0a0387;

  public static final int video_line = 0x7f0a0388;

  public static final int video_play_preview = 0x7f0a0389;

  public static final int video_view = 0x7f0a038a;

  public static final int viewBorder = 0x7f0a038b;

  public static final int viewClickMask = 0x7f0a038c;

  public static final int view_about = 0x7f0a038d;

  public static final int view_add_time = 0x7f0a038e;

  public static final int view_app = 0x7f0a038f;

  public static final int view_back = 0x7f0a0390;

  /**
   * "view_botoom" (0x391) and "view_bottom" (0x392) are distinct constants. They sort in that
   * order because at the sixth character 'o' < 't'. A view found by one id is never matched by the
   * other.
   */
  public static final int view_botoom = 0x7f0a0391;

  public static final int view_bottom = 0x7f0a0392;

  public static final int view_cancel = 0x7f0a0393;

  public static final int view_clock = 0x7f0a0394;

  public static final int view_code = 0x7f0a0395;

  public static final int view_color = 0x7f0a0396;

  public static final int view_color_bg = 0x7f0a0397;

  public static final int view_confirm = 0x7f0a0398;

  /**
   * The four view_cool_color_ entries take 0x399 to 0x39c in digit order. The view_other_color_ (1
   * to 5) and view_warm_color_ (1 to 8) groups likewise stay in number order, since each suffix is
   * one digit.
   */
  public static final int view_cool_color_1 = 0x7f0a0399;

  public static final int view_cool_color_2 = 0x7f0a039a;

  public static final int view_cool_color_3 = 0x7f0a039b;

  public static final int view_cool_color_4 = 0x7f0a039c;

  public static final int view_copy_home = 0x7f0a039d;

  public static final int view_count_tag = 0x7f0a039e;

  public static final int view_create_time = 0x7f0a039f;

  public static final int view_delete = 0x7f0a03a0;

  public static final int view_down = 0x7f0a03a1;

  public static final int view_edit = 0x7f0a03a2;

  public static final int view_edit_home = 0x7f0a03a3;

  public static final int view_edit_time = 0x7f0a03a4;

  public static final int view_edit_week = 0x7f0a03a5;

  public static final int view_end = 0x7f0a03a6;

  public static final int view_h = 0x7f0a03a7;

  public static final int view_home = 0x7f0a03a8;

  public static final int view_index_tag = 0x7f0a03a9;

  public static final int view_line = 0x7f0a03aa;

  public static final int view_name = 0x7f0a03ab;

  public static final int view_offset_helper = 0x7f0a03ac;

  public static final int view_order = 0x7f0a03ad;

  public static final int view_other = 0x7f0a03ae;

  public static final int view_other_back = 0x7f0a03af;

  public static final int view_other_color_1 = 0x7f0a03b0;

  public static final int view_other_color_2 = 0x7f0a03b1;

  public static final int view_other_color_3 = 0x7f0a03b2;

  public static final int view_other_color_4 = 0x7f0a03b3;

  public static final int view_other_color_5 = 0x7f0a03b4;

  public static final int view_overlay = 0x7f0a03b5;

  public static final int view_print_clock = 0x7f0a03b6;

  public static final int view_print_event = 0x7f0a03b7;

  public static final int view_share = 0x7f0a03b8;

  public static final int view_share_clock = 0x7f0a03b9;

  public static final int view_start = 0x7f0a03ba;

  public static final int view_tag = 0x7f0a03bb;

  public static final int view_times = 0x7f0a03bc;

  public static final int view_title = 0x7f0a03bd;

  public static final int view_top = 0x7f0a03be;

  public static final int view_us = 0x7f0a03bf;

  public static final int view_user = 0x7f0a03c0;

  public static final int view_warm_color_1 = 0x7f0a03c1;

  public static final int view_warm_color_2 = 0x7f0a03c2;

  public static final int view_warm_color_3 = 0x7f0a03c3;

  public static final int view_warm_color_4 = 0x7f0a03c4;

  public static final int view_warm_color_5 = 0x7f0a03c5;

  public static final int view_warm_color_6 = 0x7f0a03c6;

  public static final int view_warm_color_7 = 0x7f0a03c7;

  public static final int view_warm_color_8 = 0x7f0a03c8;

  public static final int view_week = 0x7f0a03c9;

  public static final int view_week_all = 0x7f0a03ca;

  public static final int viewfinderView = 0x7f0a03cb;

  public static final int viewpager = 0x7f0a03cc;

  public static final int visible = 0x7f0a03cd;

  public static final int visible_removing_fragment_view_tag = 0x7f0a03ce;

  public static final int voice_recycler = 0x7f0a03cf;

  public static final int webview = 0x7f0a03d0;

  public static final int webview_cwv = 0x7f0a03d1;

  public static final int webview_progressbar = 0x7f0a03d2;

  /**
   * "wheel_hour" (0x3d3) comes before "wheel_minute" (0x3d4) because 'h' < 'm'. Code that loops
   * over both by adding to the first value relies on this order.
   */
  public static final int wheel_hour = 0x7f0a03d3;

  public static final int wheel_minute = 0x7f0a03d4;

  /**
   * The widget_info_ entries span 0x3d5 to 0x3e0, in suffix spelling order: "count_down" <
   * "current_event_name" < "event_group_left" and so on, ending with "title".
   */
  public static final int widget_info_count_down = 0x7f0a03d5;

  public static final int widget_info_current_event_name = 0x7f0a03d6;

  public static final int widget_info_event_group_left = 0x7f0a03d7;

  public static final int widget_info_event_group_right = 0x7f0a03d8;

  public static final int widget_info_left_event_name = 0x7f0a03d9;

  public static final int widget_info_left_event_remaining_time = 0x7f0a03da;

  public static final int widget_info_left_event_time = 0x7f0a03db;

  public static final int widget_info_next_event_name = 0x7f0a03dc;

  public static final int widget_info_right_event_name = 0x7f0a03dd;

  public static final int widget_info_right_event_remaining_time = 0x7f0a03de;

  public static final int widget_info_right_event_time = 0x7f0a03df;

  public static final int widget_info_title = 0x7f0a03e0;

  public static final int withText = 0x7f0a03e1;

  public static final int withinBounds = 0x7f0a03e2;

  /**
   * "wrap" (0x3e3) and "wrap_content" (0x3e4) come before the "wrapper_" names (0x3e5 to 0x3e8),
   * because after "wrap" the next characters compare '_' (0x5F) < 'p' (0x70).
   */
  public static final int wrap = 0x7f0a03e3;

  public static final int wrap_content = 0x7f0a03e4;

  public static final int wrapper_controls = 0x7f0a03e5;

  public static final int wrapper_reset_rotate = 0x7f0a03e6;

  public static final int wrapper_rotate_by_angle = 0x7f0a03e7;

  public static final int wrapper_states = 0x7f0a03e8;

  public static final int wvPopwin = 0x7f0a03e9;

  public static final int wx_login_iv = 0x7f0a03ea;

  public static final int year = 0x7f0a03eb;

  /**
   * Last entry, at index 0x3ec = 1004. Indices 0 to 1004 give the 1005 constants of the class with
   * no gaps, so the block's values run contiguously from 0x7f0a0000 to 0x7f0a03ec.
   */
  public static final int zero_corner_chip = 0x7f0a03ec;

  /**
   * Private and empty, so no instance can be made from outside the class; with the class final,
   * its static constants are its only use.
   */
  private R$id() {}
}
