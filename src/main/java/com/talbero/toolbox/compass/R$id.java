/*
 * Maps 135 view ID names to integers. The values cover 2131296256 to 2131296390, with each number
 * used exactly once. Unlike the drawable and layout tables, the fields' alphabetical order is
 * unrelated to their numeric order, so neighbours in the list can be far apart: ad_text2 is
 * 2131296260, while bill, the next field, is 2131296272.
 */
package com.talbero.toolbox.compass;

public final class R$id {
    /**
     * ad_layout, ad_text1 and ad_text2 are consecutive, 2131296258 to 2131296260, one of the few
     * places where name order and value order agree.
     */
    public static final int ad_layout = 2131296258;
    public static final int ad_text1 = 2131296259;
    public static final int ad_text2 = 2131296260;
    public static final int bill = 2131296272;
    public static final int bottom = 2131296273;
    /**
     * The bottom_, type1_, type2_ and type3_ IDs are interleaved within 2131296273 to 2131296299.
     * For example, bottom_exit1 at 2131296291 lies between type1_text at 2131296290 and
     * type1_left_exit at 2131296292.
     */
    public static final int bottom_exit1 = 2131296291;
    public static final int bottom_exit2 = 2131296296;
    public static final int bottom_go1 = 2131296289;
    public static final int bottom_go2 = 2131296295;
    public static final int bottom_type1 = 2131296274;
    public static final int bottom_type2 = 2131296277;
    public static final int bottom_type3 = 2131296279;
    public static final int button1 = 2131296338;
    /**
     * startup_tip_layout, cancle, title_layout, title_text, close_btn, title_text2 and
     * startup_logo also fall in that span, at 2131296282 to 2131296288.
     */
    public static final int cancle = 2131296283;
    public static final int close_btn = 2131296286;
    public static final int compass_image = 2131296267;
    public static final int compass_view = 2131296257;
    /**
     * The dialog_ IDs occupy 2131296318 to 2131296325, with dialog_title2 lowest and
     * dialog_btn_center highest.
     */
    public static final int dialog_btn_center = 2131296325;
    public static final int dialog_btn_left = 2131296321;
    public static final int dialog_btn_right = 2131296322;
    public static final int dialog_content = 2131296320;
    public static final int dialog_content_title = 2131296323;
    public static final int dialog_cur_gold = 2131296324;
    public static final int dialog_title = 2131296319;
    public static final int dialog_title2 = 2131296318;
    /**
     * fix_network, gps_network and fix_location run 2131296264 to 2131296266.
     */
    public static final int fix_location = 2131296266;
    public static final int fix_network = 2131296264;
    public static final int gps_network = 2131296265;
    public static final int gridView = 2131296337;
    /**
     * line, ivState, relativeLayout, ivWancheng, tv_progress and pb_download form the run
     * 2131296300 to 2131296305, in that numeric order.
     */
    public static final int ivState = 2131296301;
    public static final int ivWancheng = 2131296303;
    public static final int layout = 2131296268;
    public static final int layout_content = 2131296311;
    public static final int layout_iv = 2131296309;
    public static final int layout_load = 2131296315;
    public static final int lin2 = 2131296344;
    public static final int line = 2131296300;
    public static final int linearLayout1 = 2131296340;
    public static final int listView = 2131296336;
    public static final int load_layout = 2131296334;
    /**
     * main is the lowest ID, 2131296256. R$layout also has a main, at 2130903040, and since both
     * are ints, passing one where the other is meant compiles without complaint.
     */
    public static final int main = 2131296256;
    public static final int map_guide = 2131296270;
    public static final int myposition = 2131296269;
    public static final int network = 2131296263;
    public static final int pb_download = 2131296305;
    public static final int pb_list_download = 2131296312;
    public static final int relativeLayout = 2131296302;
    public static final int sharetofriend = 2131296271;
    public static final int startup_logo = 2131296288;
    public static final int startup_tip_layout = 2131296282;
    /**
     * textView1 and textView3 are 2131296380 and 2131296383, inside the block of update_ IDs.
     */
    public static final int textView1 = 2131296380;
    public static final int textView3 = 2131296383;
    public static final int text_direct_map = 2131296261;
    public static final int title = 2131296330;
    public static final int title_layout = 2131296284;
    public static final int title_text = 2131296285;
    public static final int title_text2 = 2131296287;
    public static final int tv_progress = 2131296304;
    public static final int type1_left = 2131296276;
    public static final int type1_left_exit = 2131296292;
    public static final int type1_middle_exit = 2131296293;
    public static final int type1_right = 2131296275;
    public static final int type1_right_exit = 2131296294;
    public static final int type1_text = 2131296290;
    public static final int type2_left_exit = 2131296297;
    public static final int type2_middle_exit = 2131296298;
    public static final int type2_right = 2131296278;
    public static final int type2_right_exit = 2131296299;
    public static final int type3_left = 2131296281;
    public static final int type3_right = 2131296280;
    /**
     * umeng_common_ IDs take 2131296349 to 2131296358, and umeng_fb_ IDs continue from 2131296359
     * to 2131296373.
     */
    public static final int umeng_common_app = 2131296349;
    public static final int umeng_common_appIcon = 2131296350;
    public static final int umeng_common_description = 2131296357;
    public static final int umeng_common_notification = 2131296355;
    public static final int umeng_common_notification_controller = 2131296352;
    public static final int umeng_common_progress_bar = 2131296358;
    public static final int umeng_common_progress_text = 2131296351;
    public static final int umeng_common_rich_notification_cancel = 2131296354;
    public static final int umeng_common_rich_notification_continue = 2131296353;
    public static final int umeng_common_title = 2131296356;
    public static final int umeng_fb_back = 2131296360;
    public static final int umeng_fb_contact_header = 2131296359;
    public static final int umeng_fb_contact_info = 2131296362;
    public static final int umeng_fb_contact_update_at = 2131296363;
    public static final int umeng_fb_conversation_contact_entry = 2131296365;
    public static final int umeng_fb_conversation_header = 2131296364;
    public static final int umeng_fb_conversation_list_wrapper = 2131296366;
    public static final int umeng_fb_conversation_umeng_logo = 2131296371;
    public static final int umeng_fb_list_reply_header = 2131296372;
    public static final int umeng_fb_reply_content = 2131296370;
    public static final int umeng_fb_reply_content_wrapper = 2131296368;
    public static final int umeng_fb_reply_date = 2131296373;
    public static final int umeng_fb_reply_list = 2131296367;
    public static final int umeng_fb_save = 2131296361;
    public static final int umeng_fb_send = 2131296369;
    /**
     * update_btn_, update_img_, update_progressbar, update_tv_ and wap3_update_tv_ IDs share
     * 2131296374 to 2131296390 with textView1 and textView3; update_btn_update holds the top
     * value.
     */
    public static final int update_btn_cancle = 2131296379;
    public static final int update_btn_progress = 2131296384;
    public static final int update_btn_retry = 2131296377;
    public static final int update_btn_update = 2131296390;
    public static final int update_img_failed = 2131296374;
    public static final int update_progressbar = 2131296381;
    public static final int update_tv_line1 = 2131296386;
    public static final int update_tv_line2 = 2131296388;
    public static final int update_tv_line3 = 2131296378;
    public static final int update_tv_progress = 2131296382;
    /**
     * viewfilpper is 2131296262, next to text_direct_map at 2131296261 and network at 2131296263.
     */
    public static final int viewfilpper = 2131296262;
    /**
     * wall_back also names a colour, 2131099652 in R$color; the two constants have unrelated
     * values.
     */
    public static final int wall_back = 2131296339;
    /**
     * The wall_ IDs come in two runs. The grid and list item names sit at 2131296306 to
     * 2131296317. The title, refresh, load and back names sit at 2131296331 to 2131296339,
     * interleaved there with load_layout, listView, gridView and button1.
     */
    public static final int wall_cur_gold = 2131296333;
    public static final int wall_grid_gold_tv = 2131296308;
    public static final int wall_grid_iv = 2131296306;
    public static final int wall_grid_tv = 2131296307;
    public static final int wall_list_content = 2131296314;
    public static final int wall_list_gold_tv = 2131296316;
    public static final int wall_list_iv = 2131296310;
    public static final int wall_list_load = 2131296317;
    public static final int wall_list_show = 2131296313;
    public static final int wall_load_quan = 2131296335;
    public static final int wall_refresh = 2131296331;
    public static final int wall_title_center = 2131296332;
    /**
     * wap3_adlib_notification_ IDs sit at 2131296326 to 2131296329, just above dialog_btn_center.
     */
    public static final int wap3_adlib_notification_appName = 2131296327;
    public static final int wap3_adlib_notification_icon = 2131296326;
    public static final int wap3_adlib_notification_pb = 2131296329;
    public static final int wap3_adlib_notification_percentTv = 2131296328;
    public static final int wap3_update_tv_content = 2131296389;
    public static final int wap3_update_tv_errorcontent = 2131296376;
    public static final int wap3_update_tv_errortitle = 2131296375;
    public static final int wap3_update_tv_title1 = 2131296385;
    public static final int wap3_update_tv_title2 = 2131296387;
    /**
     * webView, at 2131296348, is the highest of the web IDs. web_close to web_jump_browse run
     * 2131296341 to 2131296347, with lin2 at 2131296344 among them and linearLayout1 just below at
     * 2131296340.
     */
    public static final int webView = 2131296348;
    public static final int web_close = 2131296341;
    public static final int web_jump_browse = 2131296347;
    public static final int web_par = 2131296343;
    public static final int web_pause = 2131296346;
    public static final int web_pre = 2131296345;
    public static final int web_title = 2131296342;
}
