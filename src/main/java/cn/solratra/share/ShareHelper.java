/*
 * Sends the calling app's own installed APK with ACTION_SEND, straight to the Bluetooth package
 * when that is installed and otherwise through a chooser titled 蓝牙分享.
 */
package cn.solratra.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.solratra.base.AppContextProvider;
import cn.solratra.base.util.ApplicationUtils;

import java.io.File;

/**
 * 蓝牙分享: sends this app's own APK, to the Bluetooth app when it is installed.
 */
public final class ShareHelper {
	private static final String BLUETOOTH_PACKAGE = "com.android.bluetooth";

	public static void share(Context context, Activity activity) {
		// sourceDir is the path of the installed APK itself.
		File apk = new File(context.getApplicationInfo().sourceDir);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("application/vnd.android.package-archive");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(apk));
		// context must be an AppContextProvider, or this cast throws ClassCastException.
		if(ApplicationUtils.isPackageAvilible((AppContextProvider) context, BLUETOOTH_PACKAGE)) {
			intent.setPackage(BLUETOOTH_PACKAGE);
			activity.startActivity(intent);
		} else {
			activity.startActivity(Intent.createChooser(intent, "蓝牙分享"));
		}
	}
}
