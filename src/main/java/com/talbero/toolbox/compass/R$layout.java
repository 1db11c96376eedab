/*
 * Integer IDs for the 23 layout resources, one constant per name. The values rise by one from
 * 2130903040 for main to 2130903062 for wap3_update_window, following the alphabetical order of
 * the names, so each name maps to a distinct value.
 */
package com.talbero.toolbox.compass;

public final class R$layout {
    /**
     * These are static final ints with constant initialisers, so any class that reads them inlines
     * them at compile time; a changed value takes effect there only after that class is
     * recompiled.
     */
    public static final int main = 2130903040;
    public static final int mapguide = 2130903041;
    public static final int show_splash_startda = 2130903042;
    public static final int show_startda = 2130903043;
    public static final int show_ts_notification_down = 2130903044;
    public static final int show_wall_grid_item = 2130903045;
    public static final int show_wall_listview_item = 2130903046;
    public static final int show_wap3_walllib_dialog_connot_get_score = 2130903047;
    public static final int show_wap3_walllib_dialog_score_enough = 2130903048;
    public static final int show_wap3_walllib_dialog_score_not_enough = 2130903049;
    public static final int show_wap3_walllib_notification_down = 2130903050;
    public static final int show_wap3_walllib_wall_main = 2130903051;
    public static final int show_web_page = 2130903052;
    public static final int umeng_common_download_notification = 2130903053;
    public static final int umeng_fb_activity_contact = 2130903054;
    public static final int umeng_fb_activity_conversation = 2130903055;
    public static final int umeng_fb_list_header = 2130903056;
    public static final int umeng_fb_list_item = 2130903057;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903058;
    public static final int wap3_adlib_notification_down = 2130903059;
    public static final int wap3_update_failed = 2130903060;
    public static final int wap3_update_progress = 2130903061;
    public static final int wap3_update_window = 2130903062;
}
