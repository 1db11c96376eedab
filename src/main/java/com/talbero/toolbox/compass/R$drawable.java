/*
 * Maps 172 drawable resource names to integer IDs, one public static final int each. Fields are
 * sorted by name in character-code order, so an underscore sorts before a letter and
 * show_ad_textbg precedes show_adbtn_gray1. The values climb by exactly one down the list, from
 * 2130837504 to 2130837675. A field's value is therefore 2130837504 plus its zero-based position:
 * splash_default, at position 128, is 2130837504 + 128 = 2130837632.
 */
package com.talbero.toolbox.compass;

public final class R$drawable {
    /**
     * Every number in 2130837504 to 2130837675 is already taken here, so a new drawable ID must
     * fall outside that span and away from the sibling classes' ranges, such as layouts from
     * 2130903040, or it will collide with an existing value.
     */
    public static final int advertisement = 2130837504;
    public static final int arrowhead = 2130837505;
    /**
     * background1 through background6 are adjacent, 2130837506 to 2130837511, so backgroundN
     * resolves to 2130837505 + N; background4, for example, is 2130837509.
     */
    public static final int background1 = 2130837506;
    public static final int background2 = 2130837507;
    public static final int background3 = 2130837508;
    public static final int background4 = 2130837509;
    public static final int background5 = 2130837510;
    public static final int background6 = 2130837511;
    /**
     * blue_background, gray_background and while_background are not adjacent, because the table is
     * ordered by whole name rather than by shared suffix: they sit at 2130837512, 2130837521 and
     * 2130837675.
     */
    public static final int blue_background = 2130837512;
    public static final int bottom_button = 2130837513;
    /**
     * compass1 through compass6 follow the same pattern at 2130837514 to 2130837519: compassN is
     * 2130837513 + N, so compass3 is 2130837516.
     */
    public static final int compass1 = 2130837514;
    public static final int compass2 = 2130837515;
    public static final int compass3 = 2130837516;
    public static final int compass4 = 2130837517;
    public static final int compass5 = 2130837518;
    public static final int compass6 = 2130837519;
    public static final int director = 2130837520;
    public static final int gray_background = 2130837521;
    public static final int ic_launcher = 2130837522;
    /**
     * reload and reload_button are adjacent at 2130837523 and 2130837524, with the shorter name
     * first.
     */
    public static final int reload = 2130837523;
    public static final int reload_button = 2130837524;
    public static final int shade = 2130837525;
    /**
     * The show_ names form one contiguous block of 104 fields, from show_ad_bannder_go_btn at
     * 2130837526 to show_web_title_btn at 2130837629.
     */
    public static final int show_ad_bannder_go_btn = 2130837526;
    public static final int show_ad_cancle_btn = 2130837527;
    public static final int show_ad_close = 2130837528;
    public static final int show_ad_close_icon = 2130837529;
    /**
     * show_ad_go1 and show_ad_go2 differ by one, as do other numbered pairs such as
     * show_adbtn_gray1/2 and show_adbtn_green1/2, because their names sort next to each other.
     */
    public static final int show_ad_go1 = 2130837530;
    public static final int show_ad_go2 = 2130837531;
    public static final int show_ad_select_bg = 2130837532;
    public static final int show_ad_select_no = 2130837533;
    public static final int show_ad_select_yes = 2130837534;
    public static final int show_ad_selector_bg = 2130837535;
    public static final int show_ad_textbg = 2130837536;
    public static final int show_adbtn_gray1 = 2130837537;
    public static final int show_adbtn_gray2 = 2130837538;
    public static final int show_adbtn_green1 = 2130837539;
    public static final int show_adbtn_green2 = 2130837540;
    public static final int show_banner_text_bg = 2130837541;
    public static final int show_border_dialog = 2130837542;
    public static final int show_da_splite = 2130837543;
    public static final int show_my_grid_pb = 2130837544;
    public static final int show_refesh = 2130837545;
    /**
     * The show_splash_ group runs from 2130837546 to 2130837559. The show_start_ names follow
     * directly from 2130837560 because "splash" sorts before "start".
     */
    public static final int show_splash_ad_not_selected = 2130837546;
    public static final int show_splash_ad_selected = 2130837547;
    public static final int show_splash_ad_selecting = 2130837548;
    public static final int show_splash_ad_selector_bg = 2130837549;
    public static final int show_splash_start_gray_btn = 2130837550;
    public static final int show_splash_start_green_btn = 2130837551;
    public static final int show_splash_startup_bottom = 2130837552;
    public static final int show_splash_startup_gray_btn1 = 2130837553;
    public static final int show_splash_startup_gray_btn2 = 2130837554;
    public static final int show_splash_startup_green_btn1 = 2130837555;
    public static final int show_splash_startup_green_btn2 = 2130837556;
    public static final int show_splash_startup_img_exit_btn = 2130837557;
    public static final int show_splash_startup_logo = 2130837558;
    public static final int show_splash_startup_title = 2130837559;
    public static final int show_start_ad_btn_gray = 2130837560;
    public static final int show_start_ad_cancle1 = 2130837561;
    public static final int show_start_ad_cancle2 = 2130837562;
    public static final int show_start_ad_green_btn = 2130837563;
    /**
     * The show_ts_ names take 2130837564 to 2130837585. Numbered families inside that group, such
     * as show_ts_tubiao_1 to show_ts_tubiao_6 at 2130837573 to 2130837578, again step by one.
     */
    public static final int show_ts_baidi = 2130837564;
    public static final int show_ts_dengdai = 2130837565;
    public static final int show_ts_huidi = 2130837566;
    public static final int show_ts_lvdi = 2130837567;
    public static final int show_ts_shezhi_1 = 2130837568;
    public static final int show_ts_shezhi_2 = 2130837569;
    public static final int show_ts_shuaxin = 2130837570;
    public static final int show_ts_tb_shibai = 2130837571;
    public static final int show_ts_tb_wancheng = 2130837572;
    public static final int show_ts_tubiao_1 = 2130837573;
    public static final int show_ts_tubiao_2 = 2130837574;
    public static final int show_ts_tubiao_3 = 2130837575;
    public static final int show_ts_tubiao_4 = 2130837576;
    public static final int show_ts_tubiao_5 = 2130837577;
    public static final int show_ts_tubiao_6 = 2130837578;
    public static final int show_ts_wancheng = 2130837579;
    public static final int show_ts_wancheng_2 = 2130837580;
    public static final int show_ts_x = 2130837581;
    public static final int show_ts_xiazai_1 = 2130837582;
    public static final int show_ts_xiazai_2 = 2130837583;
    public static final int show_ts_xiazai_3 = 2130837584;
    public static final int show_ts_xiazai_4 = 2130837585;
    /**
     * show_wall_ entries cover 2130837586 to 2130837603. show_wall_dialog_x_press lands right
     * after show_wall_dialog_x because a longer name that shares a prefix sorts after it.
     */
    public static final int show_wall_dialog_cancle = 2130837586;
    public static final int show_wall_dialog_getgold = 2130837587;
    public static final int show_wall_dialog_press = 2130837588;
    public static final int show_wall_dialog_x = 2130837589;
    public static final int show_wall_dialog_x_press = 2130837590;
    public static final int show_wall_grid_gold_show = 2130837591;
    public static final int show_wall_gridview_frame = 2130837592;
    public static final int show_wall_line = 2130837593;
    public static final int show_wall_line_black = 2130837594;
    public static final int show_wall_list_item_btn = 2130837595;
    public static final int show_wall_listview_line = 2130837596;
    public static final int show_wall_listview_load_frame = 2130837597;
    public static final int show_wall_listview_verline = 2130837598;
    public static final int show_wall_listview_verline_yellow = 2130837599;
    public static final int show_wall_load_quan = 2130837600;
    public static final int show_wall_notloadimg = 2130837601;
    public static final int show_wall_refesh_press = 2130837602;
    public static final int show_wall_refush_press_btn = 2130837603;
    /**
     * The show_wap3_walllib_ names take 2130837604 to 2130837619. They are followed directly by
     * show_web_ at 2130837620, since "wap3" sorts before "web".
     */
    public static final int show_wap3_walllib_dialog_btn = 2130837604;
    public static final int show_wap3_walllib_dialog_btn1 = 2130837605;
    public static final int show_wap3_walllib_dialog_btn2 = 2130837606;
    public static final int show_wap3_walllib_dialog_cancle_btn = 2130837607;
    public static final int show_wap3_walllib_dialog_content = 2130837608;
    public static final int show_wap3_walllib_dialog_title = 2130837609;
    public static final int show_wap3_walllib_dialog_x = 2130837610;
    public static final int show_wap3_walllib_grid_frame_btn = 2130837611;
    public static final int show_wap3_walllib_wall_back1 = 2130837612;
    public static final int show_wap3_walllib_wall_back2 = 2130837613;
    public static final int show_wap3_walllib_wall_back_bg = 2130837614;
    public static final int show_wap3_walllib_wall_list_load_bg = 2130837615;
    public static final int show_wap3_walllib_wall_refrash1 = 2130837616;
    public static final int show_wap3_walllib_wall_refrash2 = 2130837617;
    public static final int show_wap3_walllib_wall_refresh_bg = 2130837618;
    public static final int show_wap3_walllib_wall_title_center = 2130837619;
    /**
     * show_web_back to show_web_title_btn span 2130837620 to 2130837629; show_web_bottom and
     * show_web_bottom_btn sit at 2130837621 and 2130837622.
     */
    public static final int show_web_back = 2130837620;
    public static final int show_web_bottom = 2130837621;
    public static final int show_web_bottom_btn = 2130837622;
    public static final int show_web_close = 2130837623;
    public static final int show_web_jump = 2130837624;
    public static final int show_web_line = 2130837625;
    public static final int show_web_press = 2130837626;
    public static final int show_web_refush = 2130837627;
    public static final int show_web_title = 2130837628;
    public static final int show_web_title_btn = 2130837629;
    /**
     * slide1 and slide2 take 2130837630 and 2130837631, right after the last show_ entry.
     */
    public static final int slide1 = 2130837630;
    public static final int slide2 = 2130837631;
    /**
     * SplashActivity uses this as R.drawable.splash_default, the background of its full-screen
     * splash TextView.
     */
    public static final int splash_default = 2130837632;
    public static final int top_button_1 = 2130837633;
    public static final int top_button_2 = 2130837634;
    public static final int triangle = 2130837635;
    /**
     * umeng_common_ names take 2130837636 to 2130837638, and umeng_fb_ names follow from
     * 2130837639 to 2130837669, 31 fields in all.
     */
    public static final int umeng_common_gradient_green = 2130837636;
    public static final int umeng_common_gradient_orange = 2130837637;
    public static final int umeng_common_gradient_red = 2130837638;
    public static final int umeng_fb_arrow_right = 2130837639;
    public static final int umeng_fb_back_normal = 2130837640;
    public static final int umeng_fb_back_selected = 2130837641;
    public static final int umeng_fb_back_selector = 2130837642;
    public static final int umeng_fb_bar_bg = 2130837643;
    public static final int umeng_fb_btn_bg_selector = 2130837644;
    public static final int umeng_fb_conversation_bg = 2130837645;
    public static final int umeng_fb_gradient_green = 2130837646;
    public static final int umeng_fb_gradient_orange = 2130837647;
    public static final int umeng_fb_gray_frame = 2130837648;
    public static final int umeng_fb_list_item = 2130837649;
    public static final int umeng_fb_list_item_pressed = 2130837650;
    public static final int umeng_fb_list_item_selector = 2130837651;
    public static final int umeng_fb_logo = 2130837652;
    public static final int umeng_fb_point_new = 2130837653;
    public static final int umeng_fb_point_normal = 2130837654;
    public static final int umeng_fb_reply_left_bg = 2130837655;
    public static final int umeng_fb_reply_right_bg = 2130837656;
    public static final int umeng_fb_see_list_normal = 2130837657;
    public static final int umeng_fb_see_list_pressed = 2130837658;
    public static final int umeng_fb_see_list_selector = 2130837659;
    public static final int umeng_fb_statusbar_icon = 2130837660;
    public static final int umeng_fb_submit_selector = 2130837661;
    public static final int umeng_fb_tick_normal = 2130837662;
    public static final int umeng_fb_tick_selected = 2130837663;
    public static final int umeng_fb_tick_selector = 2130837664;
    public static final int umeng_fb_top_banner = 2130837665;
    public static final int umeng_fb_user_bubble = 2130837666;
    public static final int umeng_fb_write_normal = 2130837667;
    public static final int umeng_fb_write_pressed = 2130837668;
    public static final int umeng_fb_write_selector = 2130837669;
    /**
     * update_failed and update_no_sdcard sort between the umeng_ names and the wap3_ names, at
     * 2130837670 and 2130837671.
     */
    public static final int update_failed = 2130837670;
    public static final int update_no_sdcard = 2130837671;
    /**
     * This wap3_adlib_notification_down is a drawable; a layout of the same name in R$layout has
     * 2130903059. Both are plain ints, so the compiler cannot catch one being passed where the
     * other is meant.
     */
    public static final int wap3_adlib_notification_down = 2130837672;
    public static final int wap3_update_bg_pb = 2130837673;
    public static final int wap3_update_btn_selector = 2130837674;
    /**
     * while_background closes the table with the highest value, 2130837675, one past
     * wap3_update_btn_selector.
     */
    public static final int while_background = 2130837675;
}
