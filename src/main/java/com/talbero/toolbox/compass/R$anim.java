/*
 * Integer IDs for six animation resources; the values climb by one, 2130968576 to 2130968581, in
 * the names' alphabetical order.
 */
package com.talbero.toolbox.compass;

public final class R$anim {
    public static final int show_loading_anim = 2130968576;
    public static final int show_ts_notification_loading = 2130968577;
    public static final int umeng_fb_slide_in_from_left = 2130968578;
    public static final int umeng_fb_slide_in_from_right = 2130968579;
    public static final int umeng_fb_slide_out_from_left = 2130968580;
    public static final int umeng_fb_slide_out_from_right = 2130968581;
}
