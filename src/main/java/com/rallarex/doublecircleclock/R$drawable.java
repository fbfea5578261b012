/*
 * Holds one integer identifier per drawable name, as public static final int fields, so other code
 * can pass a named constant instead of a bare number. There are no methods and no mutable state,
 * and the class cannot be instantiated, so every use is a plain static field read. The 472 values
 * run without gaps from 0x7f080007 to 0x7f0801de and rise by one per entry as the names go in
 * sorted character order. An entry's number therefore follows from its place in this list, not
 * from anything the name describes.
 */
package com.rallarex.doublecircleclock;


/**
 * The class is final, so it cannot be subclassed, and its name contains '$', which is an ordinary
 * legal character in a Java identifier; callers must spell it exactly as R$drawable. Every field's
 * initializer is a constant expression, so each field is a compile-time constant. Java copies such
 * values into the code that reads them, which means a changed number here reaches a caller only
 * once that caller is compiled again. It also means the fields can appear in switch case labels.
 * All values share the upper 16 bits 0x7f08, and only the lower 16 bits vary, from 0x0007 to
 * 0x01de.
 */
public final class R$drawable {
  /**
   * The abc_ entries form the first block: 86 fields from 0x7f080007 to 0x7f08005c. In decimal,
   * this first value is 2131230727, that is 0x7f080000 (2131230720) plus 7. The last value in the
   * class is 2131230720 plus 478, or 2131231198, which helps match decimal numbers seen in logs to
   * entries here. Every value lies well below 0x80000000, so each one is a positive int. No entry
   * is zero or negative, which means 0 or a negative int can never equal any of these constants.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
  public static final int abc_action_bar_item_background_material=0x7f080008;
  public static final int abc_btn_borderless_material=0x7f080009;
  public static final int abc_btn_check_material=0x7f08000a;
  public static final int abc_btn_check_material_anim=0x7f08000b;
  /**
   * Numeric suffixes such as _000 and _015 sort by character, and here they are zero-padded to the
   * same width. The padded form keeps their text order the same as their numeric order, so _000
   * gets 0x7f08000c and _015 gets 0x7f08000d.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
  public static final int abc_btn_colored_material=0x7f08000e;
  public static final int abc_btn_default_mtrl_shape=0x7f08000f;
  public static final int abc_btn_radio_material=0x7f080010;
  public static final int abc_btn_radio_material_anim=0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
  public static final int abc_cab_background_internal_bg=0x7f080016;
  public static final int abc_cab_background_top_material=0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
  public static final int abc_control_background_material=0x7f080019;
  public static final int abc_dialog_material_background=0x7f08001a;
  public static final int abc_edit_text_material=0x7f08001b;
  public static final int abc_ic_ab_back_material=0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
  public static final int abc_ic_clear_material=0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
  public static final int abc_ic_go_search_api_material=0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
  public static final int abc_ic_menu_overflow_material=0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
  public static final int abc_ic_search_api_material=0x7f080027;
  /**
   * Sorting is on the whole name, so the three black star sizes 16dp, 36dp and 48dp (0x28 to 0x2a)
   * all come before the three half_black sizes (0x2b to 0x2d), because 'b' sorts before 'h'.
   * Pairing a full star with the half star of the same size therefore means an offset of 3, not 1.
   */
  public static final int abc_ic_star_black_16dp=0x7f080028;
  public static final int abc_ic_star_black_36dp=0x7f080029;
  public static final int abc_ic_star_black_48dp=0x7f08002a;
  public static final int abc_ic_star_half_black_16dp=0x7f08002b;
  public static final int abc_ic_star_half_black_36dp=0x7f08002c;
  public static final int abc_ic_star_half_black_48dp=0x7f08002d;
  public static final int abc_ic_voice_search_api_material=0x7f08002e;
  public static final int abc_item_background_holo_dark=0x7f08002f;
  public static final int abc_item_background_holo_light=0x7f080030;
  public static final int abc_list_divider_material=0x7f080031;
  public static final int abc_list_divider_mtrl_alpha=0x7f080032;
  public static final int abc_list_focused_holo=0x7f080033;
  public static final int abc_list_longpressed_holo=0x7f080034;
  public static final int abc_list_pressed_holo_dark=0x7f080035;
  public static final int abc_list_pressed_holo_light=0x7f080036;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;
  public static final int abc_list_selector_background_transition_holo_light=0x7f080038;
  public static final int abc_list_selector_disabled_holo_dark=0x7f080039;
  public static final int abc_list_selector_disabled_holo_light=0x7f08003a;
  public static final int abc_list_selector_holo_dark=0x7f08003b;
  public static final int abc_list_selector_holo_light=0x7f08003c;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;
  public static final int abc_popup_background_mtrl_mult=0x7f08003e;
  public static final int abc_ratingbar_indicator_material=0x7f08003f;
  public static final int abc_ratingbar_material=0x7f080040;
  public static final int abc_ratingbar_small_material=0x7f080041;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;
  public static final int abc_seekbar_thumb_material=0x7f080047;
  public static final int abc_seekbar_tick_mark_material=0x7f080048;
  public static final int abc_seekbar_track_material=0x7f080049;
  public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;
  public static final int abc_spinner_textfield_background_material=0x7f08004b;
  public static final int abc_switch_thumb_material=0x7f08004c;
  public static final int abc_switch_track_mtrl_alpha=0x7f08004d;
  public static final int abc_tab_indicator_material=0x7f08004e;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;
  public static final int abc_text_cursor_material=0x7f080050;
  public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;
  public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;
  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;
  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;
  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;
  public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;
  public static final int abc_textfield_default_mtrl_alpha=0x7f080058;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;
  public static final int abc_textfield_search_material=0x7f08005b;
  public static final int abc_vector_test=0x7f08005c;
  /**
   * The two avd_ entries, 0x7f08005d and 0x7f08005e, sit between the abc_ block and the bitmap_
   * pair purely because of spelling. "av" sorts after every "ab" name and before "bi".
   */
  public static final int avd_hide_password=0x7f08005d;
  public static final int avd_show_password=0x7f08005e;
  public static final int bitmap_top_mask_bg=0x7f08005f;
  public static final int bitmap_welcome_bg=0x7f080060;
  /**
   * The eight btn_ entries take 0x61 to 0x68. Static states and animation names interleave by
   * spelling: btn_checkbox_checked_mtrl (0x61) is followed by the checked_to_unchecked animation
   * (0x62), and only then by the unchecked state (0x63). Adjacent values do not mean the same kind
   * of drawable.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080061;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080062;
  public static final int btn_checkbox_unchecked_mtrl=0x7f080063;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080064;
  public static final int btn_radio_off_mtrl=0x7f080065;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080066;
  public static final int btn_radio_on_mtrl=0x7f080067;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080068;
  /**
   * The three theme names are numbered in spelling order, not counting order. clock_theme_one is
   * 0x7f080069, clock_theme_three is 0x7f08006a and clock_theme_two is 0x7f08006b, so
   * clock_theme_one + 1 gives three, not two. Select a theme by naming its field, never by adding
   * an index to clock_theme_one.
   */
  public static final int clock_theme_one=0x7f080069;
  public static final int clock_theme_three=0x7f08006a;
  public static final int clock_theme_two=0x7f08006b;
  /**
   * The six design_ entries span 0x6c to 0x71. design_ic_visibility (0x6e) comes before
   * design_ic_visibility_off (0x6f) because a name sorts before any longer name that starts with
   * it.
   */
  public static final int design_bottom_navigation_item_background=0x7f08006c;
  public static final int design_fab_background=0x7f08006d;
  public static final int design_ic_visibility=0x7f08006e;
  public static final int design_ic_visibility_off=0x7f08006f;
  public static final int design_password_eye=0x7f080070;
  public static final int design_snackbar_background=0x7f080071;
  public static final int drawable_widget_bg=0x7f080072;
  public static final int edt_bottom_line_unfocused=0x7f080073;
  /**
   * The ic_ block is the largest group, with 92 entries from 0x7f080074 to 0x7f0800cf. It comes
   * entirely before the icon_ block because '_' (0x5F) sorts before 'o' (0x6F), so ic_wx at 0xcf
   * is directly followed by icon_1 at 0xd0.
   */
  public static final int ic_activityshare_chose=0x7f080074;
  public static final int ic_add_contact=0x7f080075;
  public static final int ic_area_code_search=0x7f080076;
  public static final int ic_back=0x7f080077;
  public static final int ic_buy_vip_send_bg=0x7f080078;
  public static final int ic_cancel_multi=0x7f080079;
  public static final int ic_check=0x7f08007a;
  public static final int ic_clock_stone_theme_bg=0x7f08007b;
  public static final int ic_clock_white_bg=0x7f08007c;
  public static final int ic_clock_wood_theme_bg=0x7f08007d;
  /**
   * Six pointer names form a set here, ordered long before short and hour, minuter, second within
   * each, from 0x7e to 0x83. The stone set (0xb7 to 0xbc) and the wood set (0xc9 to 0xce) keep the
   * same internal order. Matching members differ by fixed amounts: stone minus default is 0xb7 -
   * 0x7e = 57, and wood minus stone is 0xc9 - 0xb7 = 18. Those gaps are only the counts of names
   * that sort between the sets, so any code that derives one set from another by offset depends on
   * this exact list.
   */
  public static final int ic_default_long_hour_pointer=0x7f08007e;
  public static final int ic_default_long_minuter_pointer=0x7f08007f;
  public static final int ic_default_long_second_pointer=0x7f080080;
  public static final int ic_default_short_hour_pointer=0x7f080081;
  public static final int ic_default_short_minuter_pointer=0x7f080082;
  public static final int ic_default_short_second_pointer=0x7f080083;
  public static final int ic_delete=0x7f080084;
  public static final int ic_dialog_joinqywx_bg=0x7f080085;
  /**
   * ic_dialog_joinqywx_bg (0x85) comes before ic_dialog_joinqywx_bg_nobottom (0x86), which comes
   * before ic_dialog_joinqywx_btn (0x87). "bg" is a prefix of "bg_nobottom", and 'g' sorts before
   * 't' against "btn".
   */
  public static final int ic_dialog_joinqywx_bg_nobottom=0x7f080086;
  public static final int ic_dialog_joinqywx_btn=0x7f080087;
  public static final int ic_down=0x7f080088;
  public static final int ic_edit_bg=0x7f080089;
  public static final int ic_edit_reset=0x7f08008a;
  public static final int ic_edit_select_color=0x7f08008b;
  public static final int ic_edit_select_pic=0x7f08008c;
  public static final int ic_edit_select_text=0x7f08008d;
  public static final int ic_empty_mycdkey=0x7f08008e;
  public static final int ic_eyes=0x7f08008f;
  public static final int ic_imgtype_general=0x7f080090;
  public static final int ic_imgtype_health=0x7f080091;
  public static final int ic_imgtype_ingredients=0x7f080092;
  public static final int ic_imgtype_interest=0x7f080093;
  public static final int ic_imgtype_life=0x7f080094;
  public static final int ic_imgtype_line=0x7f080095;
  public static final int ic_imgtype_vehicle=0x7f080096;
  public static final int ic_item_share=0x7f080097;
  public static final int ic_joinqywx_qrcode=0x7f080098;
  public static final int ic_launcher_background=0x7f080099;
  public static final int ic_launcher_foreground=0x7f08009a;
  public static final int ic_left_back=0x7f08009b;
  public static final int ic_lock_center=0x7f08009c;
  /**
   * Several paired states sit next to each other only because their names differ in a late
   * character. Examples are ic_login_agree and ic_login_unagree (0x9d, 0x9e),
   * ic_switch_bg_selected and _unselected (0xbd, 0xbe), and ic_voice_selected and _unselected
   * (0xc3, 0xc4). The adjacency is a side effect of sorting, not a grouping rule the class
   * enforces.
   */
  public static final int ic_login_agree=0x7f08009d;
  public static final int ic_login_unagree=0x7f08009e;
  public static final int ic_logo=0x7f08009f;
  public static final int ic_main_refresh=0x7f0800a0;
  public static final int ic_mtrl_checked_circle=0x7f0800a1;
  public static final int ic_mtrl_chip_checked_black=0x7f0800a2;
  public static final int ic_mtrl_chip_checked_circle=0x7f0800a3;
  public static final int ic_mtrl_chip_close_circle=0x7f0800a4;
  public static final int ic_myclock_event=0x7f0800a5;
  public static final int ic_myclock_print=0x7f0800a6;
  public static final int ic_myclock_time=0x7f0800a7;
  public static final int ic_popup_bg_down=0x7f0800a8;
  public static final int ic_print_clock=0x7f0800a9;
  public static final int ic_pupup_up_bg=0x7f0800aa;
  public static final int ic_right_back_gray=0x7f0800ab;
  public static final int ic_setting_event_audio=0x7f0800ac;
  public static final int ic_setting_feedback=0x7f0800ad;
  public static final int ic_setting_invite_friend=0x7f0800ae;
  public static final int ic_setting_member=0x7f0800af;
  public static final int ic_share_clock=0x7f0800b0;
  public static final int ic_share_clock_down=0x7f0800b1;
  public static final int ic_share_download=0x7f0800b2;
  public static final int ic_share_moments=0x7f0800b3;
  public static final int ic_share_wechat=0x7f0800b4;
  public static final int ic_slice=0x7f0800b5;
  /**
   * ic_stone_clock at 0xb6 sorts right before its six pointer entries because "clock" sorts before
   * "long" and "short". ic_wood_clock at 0xc8 does the same for the wood set.
   */
  public static final int ic_stone_clock=0x7f0800b6;
  public static final int ic_stone_long_hour_pointer=0x7f0800b7;
  public static final int ic_stone_long_minuter_pointer=0x7f0800b8;
  public static final int ic_stone_long_second_pointer=0x7f0800b9;
  public static final int ic_stone_short_hour_pointer=0x7f0800ba;
  public static final int ic_stone_short_minuter_pointer=0x7f0800bb;
  public static final int ic_stone_short_second_pointer=0x7f0800bc;
  public static final int ic_switch_bg_selected=0x7f0800bd;
  public static final int ic_switch_bg_unselected=0x7f0800be;
  public static final int ic_switch_clock_theme=0x7f0800bf;
  public static final int ic_tg_logo=0x7f0800c0;
  public static final int ic_vip_compare_checked=0x7f0800c1;
  public static final int ic_vip_compare_unchecked=0x7f0800c2;
  public static final int ic_voice_selected=0x7f0800c3;
  public static final int ic_voice_unselected=0x7f0800c4;
  public static final int ic_widget_clock_white_bg=0x7f0800c5;
  public static final int ic_widget_preview=0x7f0800c6;
  public static final int ic_widget_preview_info=0x7f0800c7;
  public static final int ic_wood_clock=0x7f0800c8;
  public static final int ic_wood_long_hour_pointer=0x7f0800c9;
  public static final int ic_wood_long_minuter_pointer=0x7f0800ca;
  public static final int ic_wood_long_second_pointer=0x7f0800cb;
  public static final int ic_wood_short_hour_pointer=0x7f0800cc;
  public static final int ic_wood_short_minuter_pointer=0x7f0800cd;
  public static final int ic_wood_short_second_pointer=0x7f0800ce;
  public static final int ic_wx=0x7f0800cf;
  /**
   * icon_1 to icon_8 take 0x7f0800d0 to 0x7f0800d7 in counting order. This holds only because
   * every suffix is a single digit, so character order and numeric order agree. The same holds for
   * icon_banner_1 to icon_banner_3 at 0xdf to 0xe1. The icon_ block as a whole has 78 entries and
   * ends at 0x11d.
   */
  public static final int icon_1=0x7f0800d0;
  public static final int icon_2=0x7f0800d1;
  public static final int icon_3=0x7f0800d2;
  public static final int icon_4=0x7f0800d3;
  public static final int icon_5=0x7f0800d4;
  public static final int icon_6=0x7f0800d5;
  public static final int icon_7=0x7f0800d6;
  public static final int icon_8=0x7f0800d7;
  public static final int icon_about=0x7f0800d8;
  public static final int icon_about_us=0x7f0800d9;
  public static final int icon_add_clock=0x7f0800da;
  public static final int icon_app_name=0x7f0800db;
  public static final int icon_assembly=0x7f0800dc;
  public static final int icon_back_black=0x7f0800dd;
  public static final int icon_back_gary=0x7f0800de;
  public static final int icon_banner_1=0x7f0800df;
  public static final int icon_banner_2=0x7f0800e0;
  public static final int icon_banner_3=0x7f0800e1;
  public static final int icon_broadcast=0x7f0800e2;
  public static final int icon_cancellation=0x7f0800e3;
  public static final int icon_chang_phone=0x7f0800e4;
  /**
   * Each checkvip pair lists _no before _yes, so the negative state always has the smaller value.
   * icon_checkvip_life_no/yes (0xe5, 0xe6) come before icon_checkvip_no/yes (0xe7, 0xe8) because
   * 'l' sorts before 'n'.
   */
  public static final int icon_checkvip_life_no=0x7f0800e5;
  public static final int icon_checkvip_life_yes=0x7f0800e6;
  public static final int icon_checkvip_no=0x7f0800e7;
  public static final int icon_checkvip_yes=0x7f0800e8;
  public static final int icon_clock_add=0x7f0800e9;
  public static final int icon_clock_delete=0x7f0800ea;
  public static final int icon_clock_kedu=0x7f0800eb;
  public static final int icon_clock_sort=0x7f0800ec;
  public static final int icon_code=0x7f0800ed;
  public static final int icon_conflict=0x7f0800ee;
  public static final int icon_contact=0x7f0800ef;
  public static final int icon_copy=0x7f0800f0;
  public static final int icon_default_head=0x7f0800f1;
  public static final int icon_delete=0x7f0800f2;
  public static final int icon_delete_time=0x7f0800f3;
  public static final int icon_delete_time_black=0x7f0800f4;
  public static final int icon_dialog_close=0x7f0800f5;
  public static final int icon_down=0x7f0800f6;
  public static final int icon_edit=0x7f0800f7;
  public static final int icon_edit_clock_bg=0x7f0800f8;
  public static final int icon_edit_name=0x7f0800f9;
  public static final int icon_edit_time=0x7f0800fa;
  public static final int icon_edit_week=0x7f0800fb;
  public static final int icon_end_time=0x7f0800fc;
  public static final int icon_forward_black=0x7f0800fd;
  public static final int icon_forward_gary=0x7f0800fe;
  public static final int icon_free=0x7f0800ff;
  public static final int icon_gift=0x7f080100;
  public static final int icon_goto_download=0x7f080101;
  public static final int icon_goto_tips_one=0x7f080102;
  public static final int icon_home=0x7f080103;
  public static final int icon_home_bg=0x7f080104;
  public static final int icon_lock_bg=0x7f080105;
  public static final int icon_menu=0x7f080106;
  public static final int icon_my_clock=0x7f080107;
  public static final int icon_my_code_bg=0x7f080108;
  public static final int icon_no_use_code=0x7f080109;
  public static final int icon_nowtime=0x7f08010a;
  public static final int icon_recommend=0x7f08010b;
  public static final int icon_restart=0x7f08010c;
  public static final int icon_right_back=0x7f08010d;
  public static final int icon_scale=0x7f08010e;
  public static final int icon_select_id=0x7f08010f;
  public static final int icon_select_tag=0x7f080110;
  public static final int icon_share=0x7f080111;
  public static final int icon_start_time=0x7f080112;
  public static final int icon_student=0x7f080113;
  public static final int icon_teacher=0x7f080114;
  public static final int icon_use_code=0x7f080115;
  public static final int icon_user=0x7f080116;
  public static final int icon_user_title_bg=0x7f080117;
  public static final int icon_user_vip=0x7f080118;
  public static final int icon_vip_title=0x7f080119;
  public static final int icon_voice=0x7f08011a;
  public static final int icon_white_dui=0x7f08011b;
  public static final int icon_work=0x7f08011c;
  public static final int icon_wx_logo=0x7f08011d;
  /**
   * The eight jpush_ entries run from 0x7f08011e to 0x7f080125. Among them, jpush_ic_action_close
   * (0x120) precedes jpush_ic_action_close2 (0x121) by the prefix rule.
   */
  public static final int jpush_btn_bg_green_playable=0x7f08011e;
  public static final int jpush_ic_action_cancle=0x7f08011f;
  public static final int jpush_ic_action_close=0x7f080120;
  public static final int jpush_ic_action_close2=0x7f080121;
  public static final int jpush_ic_richpush_actionbar_back=0x7f080122;
  public static final int jpush_ic_richpush_actionbar_divider=0x7f080123;
  public static final int jpush_richpush_btn_selector=0x7f080124;
  public static final int jpush_richpush_progressbar=0x7f080125;
  /**
   * Seven material_ entries (0x126 to 0x12c) are followed by nine mtrl_ entries (0x12d to 0x135).
   * "ma" sorts before "mt", so the two groups stay apart even though their names look related.
   */
  public static final int material_ic_calendar_black_24dp=0x7f080126;
  public static final int material_ic_clear_black_24dp=0x7f080127;
  public static final int material_ic_edit_black_24dp=0x7f080128;
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080129;
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08012a;
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f08012b;
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f08012c;
  public static final int mtrl_dialog_background=0x7f08012d;
  public static final int mtrl_dropdown_arrow=0x7f08012e;
  public static final int mtrl_ic_arrow_drop_down=0x7f08012f;
  public static final int mtrl_ic_arrow_drop_up=0x7f080130;
  public static final int mtrl_ic_cancel=0x7f080131;
  public static final int mtrl_ic_error=0x7f080132;
  public static final int mtrl_popupmenu_background=0x7f080133;
  public static final int mtrl_popupmenu_background_dark=0x7f080134;
  public static final int mtrl_tabs_default_indicator=0x7f080135;
  public static final int navigation_empty_icon=0x7f080136;
  /**
   * The eleven notification_ entries take 0x137 to 0x141. notify_panel_notification_icon_bg
   * follows them at 0x142 because "notifi" sorts before "notify" ('i' before 'y').
   * permission_shape_wait_background comes next at 0x143.
   */
  public static final int notification_action_background=0x7f080137;
  public static final int notification_bg=0x7f080138;
  public static final int notification_bg_low=0x7f080139;
  public static final int notification_bg_low_normal=0x7f08013a;
  public static final int notification_bg_low_pressed=0x7f08013b;
  public static final int notification_bg_normal=0x7f08013c;
  public static final int notification_bg_normal_pressed=0x7f08013d;
  public static final int notification_icon_background=0x7f08013e;
  public static final int notification_template_icon_bg=0x7f08013f;
  public static final int notification_template_icon_low_bg=0x7f080140;
  public static final int notification_tile_bg=0x7f080141;
  public static final int notify_panel_notification_icon_bg=0x7f080142;
  public static final int permission_shape_wait_background=0x7f080143;
  /**
   * The picture_ block holds 80 entries from 0x7f080144 to 0x7f080193, making it the third largest
   * group after ic_ (92) and abc_ (86). Names sharing a stem stay together here, such as the eight
   * picture_icon_*_org_* and wechat variants, but only where their spellings share a prefix.
   */
  public static final int picture_album_bg=0x7f080144;
  public static final int picture_anim_progress=0x7f080145;
  public static final int picture_audio_placeholder=0x7f080146;
  public static final int picture_btn_bottom_selector=0x7f080147;
  public static final int picture_btn_left_bottom_selector=0x7f080148;
  public static final int picture_btn_left_false=0x7f080149;
  public static final int picture_btn_left_true=0x7f08014a;
  public static final int picture_btn_music_shape=0x7f08014b;
  public static final int picture_btn_right_bottom_selector=0x7f08014c;
  public static final int picture_btn_right_false=0x7f08014d;
  public static final int picture_btn_right_true=0x7f08014e;
  public static final int picture_check_green=0x7f08014f;
  public static final int picture_checkbox_num_selector=0x7f080150;
  public static final int picture_checkbox_selector=0x7f080151;
  public static final int picture_dialog_custom_bg=0x7f080152;
  public static final int picture_dialog_shadow=0x7f080153;
  public static final int picture_gif_tag=0x7f080154;
  public static final int picture_ic_camera=0x7f080155;
  public static final int picture_ic_flash_auto=0x7f080156;
  public static final int picture_ic_flash_off=0x7f080157;
  public static final int picture_ic_flash_on=0x7f080158;
  public static final int picture_icon_arrow_down=0x7f080159;
  public static final int picture_icon_arrow_up=0x7f08015a;
  public static final int picture_icon_audio=0x7f08015b;
  public static final int picture_icon_audio_bg=0x7f08015c;
  public static final int picture_icon_back=0x7f08015d;
  public static final int picture_icon_back_arrow=0x7f08015e;
  public static final int picture_icon_black_delete=0x7f08015f;
  public static final int picture_icon_blue_org_normal=0x7f080160;
  public static final int picture_icon_camera=0x7f080161;
  public static final int picture_icon_check=0x7f080162;
  public static final int picture_icon_checked=0x7f080163;
  public static final int picture_icon_close=0x7f080164;
  public static final int picture_icon_data_error=0x7f080165;
  public static final int picture_icon_def=0x7f080166;
  public static final int picture_icon_def_qq=0x7f080167;
  public static final int picture_icon_delete=0x7f080168;
  public static final int picture_icon_delete_photo=0x7f080169;
  public static final int picture_icon_grey_org_normal=0x7f08016a;
  public static final int picture_icon_more=0x7f08016b;
  public static final int picture_icon_no_data=0x7f08016c;
  public static final int picture_icon_orange_arrow_down=0x7f08016d;
  public static final int picture_icon_orange_arrow_up=0x7f08016e;
  public static final int picture_icon_org_normal=0x7f08016f;
  public static final int picture_icon_org_selected=0x7f080170;
  public static final int picture_icon_placeholder=0x7f080171;
  public static final int picture_icon_progress=0x7f080172;
  public static final int picture_icon_sel=0x7f080173;
  public static final int picture_icon_sel_qq=0x7f080174;
  public static final int picture_icon_shadow_bg=0x7f080175;
  public static final int picture_icon_video=0x7f080176;
  public static final int picture_icon_video_play=0x7f080177;
  public static final int picture_icon_warning=0x7f080178;
  public static final int picture_icon_wechat_check=0x7f080179;
  public static final int picture_icon_wechat_down=0x7f08017a;
  public static final int picture_icon_wechat_up=0x7f08017b;
  public static final int picture_image_placeholder=0x7f08017c;
  public static final int picture_item_select_bg=0x7f08017d;
  public static final int picture_layer_progress=0x7f08017e;
  public static final int picture_num_oval=0x7f08017f;
  public static final int picture_num_oval_blue=0x7f080180;
  public static final int picture_num_oval_blue_def=0x7f080181;
  public static final int picture_orange_oval=0x7f080182;
  public static final int picture_original_blue_checkbox=0x7f080183;
  public static final int picture_original_checkbox=0x7f080184;
  public static final int picture_original_wechat_checkbox=0x7f080185;
  public static final int picture_original_wechat_normal=0x7f080186;
  public static final int picture_original_wechat_selected=0x7f080187;
  public static final int picture_preview_gallery_border_bg=0x7f080188;
  public static final int picture_sb_thumb=0x7f080189;
  public static final int picture_seek_bar_thumb_normal=0x7f08018a;
  public static final int picture_seek_bar_thumb_pressed=0x7f08018b;
  public static final int picture_send_button_bg=0x7f08018c;
  public static final int picture_send_button_default_bg=0x7f08018d;
  public static final int picture_view_normal=0x7f08018e;
  public static final int picture_view_press=0x7f08018f;
  public static final int picture_wechat_num_oval_normal=0x7f080190;
  public static final int picture_wechat_num_oval_selected=0x7f080191;
  public static final int picture_wechat_num_selector=0x7f080192;
  public static final int picture_wechat_select_cb=0x7f080193;
  /**
   * The eleven selector_ entries run from 0x194 to 0x19e. selector_img_bg (0x199) precedes
   * selector_img_bg_line (0x19a), which precedes selector_img_type_bg (0x19b), because "bg" sorts
   * before "type".
   */
  public static final int selector_check_agree_bg=0x7f080194;
  public static final int selector_check_index=0x7f080195;
  public static final int selector_check_life_vip=0x7f080196;
  public static final int selector_check_vip=0x7f080197;
  public static final int selector_check_week=0x7f080198;
  public static final int selector_img_bg=0x7f080199;
  public static final int selector_img_bg_line=0x7f08019a;
  public static final int selector_img_type_bg=0x7f08019b;
  public static final int selector_pickerview_btn=0x7f08019c;
  public static final int selector_share_rb_bg=0x7f08019d;
  public static final int selector_switch_bg=0x7f08019e;
  /**
   * The shape_ block has 35 entries, from 0x7f08019f to 0x7f0801c1. Its order shows how digits in
   * names compare as characters, as the entries below trace.
   */
  public static final int shape_6r_bg=0x7f08019f;
  public static final int shape_activityposter_selected_bg=0x7f0801a0;
  public static final int shape_create_new_top_bg=0x7f0801a1;
  public static final int shape_dotted_line_horizontal_jointsale=0x7f0801a2;
  public static final int shape_imgtype_select_bg=0x7f0801a3;
  public static final int shape_loading_bg=0x7f0801a4;
  public static final int shape_oval=0x7f0801a5;
  public static final int shape_oval_black=0x7f0801a6;
  public static final int shape_oval_fff7948f=0x7f0801a7;
  public static final int shape_oval_fff7f9fc=0x7f0801a8;
  public static final int shape_oval_white=0x7f0801a9;
  /**
   * shape_rang_12 gets 0x1aa and sits ahead of shape_rang_3_black at 0x1ab, because comparison
   * stops at '1' versus '3'. shape_rang_4 (0x1ac) and shape_rang_6 (0x1ad) follow, so value order
   * here does not track the number in the name.
   */
  public static final int shape_rang_12=0x7f0801aa;
  public static final int shape_rang_3_black=0x7f0801ab;
  public static final int shape_rang_4=0x7f0801ac;
  public static final int shape_rang_6=0x7f0801ad;
  public static final int shape_rang_6_black=0x7f0801ae;
  public static final int shape_rang_6_black_30=0x7f0801af;
  public static final int shape_rang_6_black_60=0x7f0801b0;
  public static final int shape_rang_6_black_empty=0x7f0801b1;
  public static final int shape_rang_6_black_empty_1=0x7f0801b2;
  public static final int shape_rang_6_black_stroke=0x7f0801b3;
  public static final int shape_rang_6_black_stroke_1=0x7f0801b4;
  public static final int shape_rang_6_gary=0x7f0801b5;
  public static final int shape_rang_6_red5=0x7f0801b6;
  public static final int shape_rang_8=0x7f0801b7;
  public static final int shape_rang_8_white_stroke=0x7f0801b8;
  /**
   * shape_range_6_black_stroke_transparent (0x1b9) comes after every shape_rang_ entry, including
   * shape_rang_8_white_stroke at 0x1b8. At the fifth letter, '_' (0x5F) sorts before 'e' (0x65),
   * so "rang_" names all precede "range" names.
   */
  public static final int shape_range_6_black_stroke_transparent=0x7f0801b9;
  public static final int shape_range_8_fff7f9fc=0x7f0801ba;
  public static final int shape_select_phoneprefix_bg=0x7f0801bb;
  public static final int shape_times=0x7f0801bc;
  public static final int shape_vip_compare_content_bg=0x7f0801bd;
  public static final int shape_vip_compare_title_bg=0x7f0801be;
  public static final int shape_vip_discount=0x7f0801bf;
  public static final int shape_week=0x7f0801c0;
  public static final int shape_widget_info_bg=0x7f0801c1;
  /**
   * test (0x1c2) precedes test_custom_background (0x1c3) because a name sorts before any longer
   * name it begins. The two tooltip_frame entries then take 0x1c4 and 0x1c5, dark before light.
   */
  public static final int test=0x7f0801c2;
  public static final int test_custom_background=0x7f0801c3;
  public static final int tooltip_frame_dark=0x7f0801c4;
  public static final int tooltip_frame_light=0x7f0801c5;
  /**
   * The 22 ucrop_ entries run from 0x1c6 to 0x1db. Selected and unselected icons pair up by the
   * prefix rule: ucrop_ic_crop (0x1c9) comes before ucrop_ic_crop_unselected (0x1ca), and rotate
   * and scale follow the same pattern.
   */
  public static final int ucrop_crop=0x7f0801c6;
  public static final int ucrop_gif_bg=0x7f0801c7;
  public static final int ucrop_ic_angle=0x7f0801c8;
  public static final int ucrop_ic_crop=0x7f0801c9;
  public static final int ucrop_ic_crop_unselected=0x7f0801ca;
  public static final int ucrop_ic_cross=0x7f0801cb;
  public static final int ucrop_ic_default_video=0x7f0801cc;
  public static final int ucrop_ic_done=0x7f0801cd;
  public static final int ucrop_ic_next=0x7f0801ce;
  public static final int ucrop_ic_reset=0x7f0801cf;
  public static final int ucrop_ic_rotate=0x7f0801d0;
  public static final int ucrop_ic_rotate_unselected=0x7f0801d1;
  public static final int ucrop_ic_scale=0x7f0801d2;
  public static final int ucrop_ic_scale_unselected=0x7f0801d3;
  public static final int ucrop_oval_true=0x7f0801d4;
  public static final int ucrop_rotate=0x7f0801d5;
  public static final int ucrop_scale=0x7f0801d6;
  public static final int ucrop_shadow_upside=0x7f0801d7;
  public static final int ucrop_vector_ic_crop=0x7f0801d8;
  public static final int ucrop_vector_loader=0x7f0801d9;
  public static final int ucrop_vector_loader_animated=0x7f0801da;
  public static final int ucrop_wrapper_controls_shape=0x7f0801db;
  /**
   * The three zxl_ entries close the list, and zxl_torch_selector holds the highest value,
   * 0x7f0801de. Every field in the class lies in the range 0x7f080007 to 0x7f0801de inclusive.
   */
  public static final int zxl_torch_off=0x7f0801dc;
  public static final int zxl_torch_on=0x7f0801dd;
  public static final int zxl_torch_selector=0x7f0801de;
  /**
   * The constructor is private and empty, so code outside this class cannot create an instance.
   * Every field is static, so an instance would carry nothing anyway, and all access goes through
   * the class name.
   */
  private R$drawable(){}
}
