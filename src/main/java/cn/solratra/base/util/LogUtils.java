/*
 * Gates Android log output behind a process-wide enabled flag, which stays off until
 * setEnabled(true). It also compares each call's level against a minimum level. The level starts
 * at VERBOSE, so every call passes once logging is enabled. setDebugLevel raises it to DEBUG,
 * which suppresses only verbose calls.
 */
package cn.solratra.base.util;

import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtils {
    
    private static boolean enabled = false;
    /**
     * This default tag is used only by debug(String); the other logging methods take the caller's
     * tag.
     */
    private static String tag = "BaseLib";
    private static int level = Log.VERBOSE;
    
    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }
    
    /**
     * 将打印日志的级别设为Log.DEBUG
     */
    public static void setDebugLevel() {
        LogUtils.level = Log.DEBUG;
    }
    
    public static void verbose(String tag, String msg) {
        if (enabled) {
            if (Log.VERBOSE >= level) {
                Log.v(tag, msg);
            }
        }
    }
    
    public static void info(String tag, String msg) {
        if (enabled) {
            if (Log.INFO >= level) {
                Log.i(tag, msg);
            }
        }
    }
    
    /**
     * 使用默认Base tag记录日志
     */
    public static void debug(String msg) {
        if (enabled) {
            if (Log.DEBUG >= level) {
                Log.d(tag, msg);
            }
        }
    }
    
    /**
     * 使用指定Tag记录日志
     */
    public static void debugWithTag(String tag, String msg) {
        if (enabled) {
            if (Log.DEBUG >= level) {
                Log.d(tag, msg);
            }
        }
    }
    
    public static void error(String tag, String msg) {
        if (enabled) {
            if (Log.ERROR >= level) {
                Log.e(tag, msg);
            }
        }
    }
}
