/*
 * Provides blank-string checks in which null, the empty string and whitespace-only text all count
 * as empty.
 */
package cn.solratra.base.util;

import java.util.Random;

/**
 * 字符串工具类
 */
public final class StringUtils {
    private static Random random = new Random();
    
    private static final StringBuffer DIGITS = new StringBuffer("0123456789");
    private static final StringBuffer LETTERS = new StringBuffer(
        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    private static final StringBuffer ALPHANUMERIC = new StringBuffer(
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    
    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String str) {
        // Trimming means a string of only spaces counts as empty; isNotEmpty is the exact negation
        // of this check.
        return (str == null || str.trim().length() == 0);
    }
    
    /**
     * 判断字符串是否不为空
     */
    public static boolean isNotEmpty(String str) {
        return (str != null && str.trim().length() != 0);
    }
}
