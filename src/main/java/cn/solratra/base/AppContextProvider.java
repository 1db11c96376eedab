/*
 * Abstracts the Android services and app identity values (sid, cid, version code) that the network
 * and config code need. HttpManager, HttpGetTask and ConfigManager take this interface instead of
 * a concrete context.
 */
package cn.solratra.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

public interface AppContextProvider {

	ConnectivityManager getConnectivityManager();

	TelephonyManager getTelephonyManager();

	LocationManager getLocationManager();

	PackageManager getPackageManager();

	WindowManager getWindowManager();

	void loadAppInfo();

	int getSid();

	Context getApplicationContext();

	int getCid();

	int getVersionCode();
}
