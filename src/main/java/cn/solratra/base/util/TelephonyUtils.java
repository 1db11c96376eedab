/*
 * Returns the SIM subscriber id from the provider's telephony manager and rejects a null provider
 * with IllegalArgumentException.
 */
package cn.solratra.base.util;

import android.telephony.TelephonyManager;

import cn.solratra.base.AppContextProvider;

/**
 * 通信工具类
 */
public final class TelephonyUtils {
    
    /**
     * 获取sim卡的imsi，手机卡移动用户识别码
     */
    public static String getSubscriberId(AppContextProvider appContext) {
        if (appContext == null) {
            throw new IllegalArgumentException();
        }
        
        TelephonyManager telephonyManager = appContext.getTelephonyManager();
        // The telephony manager returns null when no subscriber id is available.
        return telephonyManager.getSubscriberId();
    }
}
