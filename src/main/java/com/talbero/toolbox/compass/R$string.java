/*
 * Integer IDs for 30 string resources. The values fill 2131034112 to 2131034141 with no gaps or
 * repeats. The fields are listed alphabetically while the values are not, so a field's position
 * says nothing about its value.
 */
package com.talbero.toolbox.compass;

public final class R$string {
    public static final int app_name = 2131034113;
    public static final int compass = 2131034114;
    public static final int direction = 2131034117;
    public static final int form = 2131034116;
    /**
     * hello holds the lowest value in the table, 2131034112; app_name follows at one higher.
     */
    public static final int hello = 2131034112;
    public static final int image_compass = 2131034119;
    public static final int mapguide = 2131034115;
    public static final int mydirection = 2131034118;
    /**
     * The umeng_common_ entries take 2131034120 to 2131034127 and are listed out of numeric order:
     * action_cancel, at 2131034124, sits above action_continue at 2131034123.
     */
    public static final int umeng_common_action_cancel = 2131034124;
    public static final int umeng_common_action_continue = 2131034123;
    public static final int umeng_common_action_info_exist = 2131034120;
    public static final int umeng_common_action_pause = 2131034122;
    public static final int umeng_common_download_failed = 2131034127;
    public static final int umeng_common_download_notification_prefix = 2131034125;
    public static final int umeng_common_info_interrupt = 2131034121;
    public static final int umeng_common_network_break_alert = 2131034126;
    /**
     * The umeng_fb_ entries occupy the top of the range, 2131034128 through 2131034141, ending
     * with the multiple-message formatter.
     */
    public static final int umeng_fb_back = 2131034130;
    public static final int umeng_fb_contact_info = 2131034133;
    public static final int umeng_fb_contact_info_hint = 2131034128;
    public static final int umeng_fb_contact_title = 2131034132;
    public static final int umeng_fb_contact_update_at = 2131034129;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131034141;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131034140;
    public static final int umeng_fb_notification_ticker_text = 2131034139;
    public static final int umeng_fb_powered_by = 2131034138;
    public static final int umeng_fb_reply_content_default = 2131034136;
    public static final int umeng_fb_reply_content_hint = 2131034134;
    public static final int umeng_fb_reply_date_default = 2131034137;
    public static final int umeng_fb_send = 2131034135;
    public static final int umeng_fb_title = 2131034131;
}
