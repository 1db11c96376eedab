/*
 * Integer IDs for nine colour resources. The values fill 2131099648 to 2131099656 without gaps or
 * repeats, though not in the fields' alphabetical order.
 */
package com.talbero.toolbox.compass;

public final class R$color {
    public static final int loadbg = 2131099656;
    public static final int refersh = 2131099654;
    public static final int umeng_fb_color_btn_normal = 2131099649;
    public static final int umeng_fb_color_btn_pressed = 2131099648;
    public static final int wall_back = 2131099652;
    public static final int wall_press = 2131099653;
    public static final int wap3_update_btn_normal = 2131099651;
    public static final int wap3_update_btn_press = 2131099650;
    public static final int white = 2131099655;
}
