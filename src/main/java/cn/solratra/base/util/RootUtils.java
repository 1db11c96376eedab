/*
 * Guesses whether the device is rooted by running which su and looking for an su path in its
 * output. It then falls back to checking two fixed su file locations. A failure of the command is
 * logged and treated as not found, so the command step does not make isRooted throw.
 */
package cn.solratra.base.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * root操作
 */
public final class RootUtils {
    
    private static String execCommand(String cmd) {
        try {
            java.lang.Process process = Runtime.getRuntime().exec(cmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            
            String result = "";
            int read;
            char[] buffer = new char[4096];
            StringBuffer output = new StringBuffer();
            // Collects standard output only, in chunks of up to 4096 chars until read returns -1,
            // before waiting for the process to exit.
            while ((read = in.read(buffer)) > 0) {
                output.append(buffer, 0, read);
            }
            in.close();
            
            // 等待命令执行完成
            process.waitFor();
            
            result = output.toString();
            return result;
        } catch (IOException e) {
            // 任何的IOException或者InterruptException将返回为RuntimeException
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * @return 返回true，如果手机根启和false 其它
     */
    public static boolean isRooted() {
        boolean rooted = false;
        try {
            String result = execCommand("which su");
            // Output such as /system/xbin/su matches. An empty result when which finds nothing
            // leaves rooted false, and the file checks run next.
            if (result != null && (result.contains("/bin/su") || result.contains("/xbin/su"))) {
                rooted = true;
            }
            
        } catch (Exception e) {
            // 命令执行失败，视为未找到
            Log.d("command", e.toString());
        }
        
        // 测试 /system/bin/su
        if (!rooted) {
            File fileSu = new File("/system/bin/su");
            if (fileSu.exists()) {
                rooted = true;
            }
        }
        
        // 测试 /system/xbin/su
        if (!rooted) {
            File fileSu = new File("/system/xbin/su");
            if (fileSu.exists()) {
                rooted = true;
            }
        }
        
        return rooted;
    }
}
