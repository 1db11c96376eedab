/*
 * Classifies the active network and, on mobile data, builds an HTTP proxy from the platform's
 * default proxy host and port. Both methods read the active network through the provider's
 * connectivity manager. They fall back to -1 or null when the provider or the network info is
 * missing. Loading the class installs a delegating hostname verifier as the HTTPS default.
 */
package cn.solratra.base.net;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.solratra.base.AppContextProvider;
import cn.solratra.base.util.LogUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.net.ssl.HttpsURLConnection;

/**
 * 网络管理类
 */
public final class NetManager {
		
	public static int getNetworkType(AppContextProvider context) {
		int netType = -1;
		if(context != null) {
			NetworkInfo networkInfo = context.getConnectivityManager().getActiveNetworkInfo();
			
			if (networkInfo != null) {
				LogUtils.debugWithTag("BaseLib", "networkInfo.getTypeName() = " + networkInfo.getTypeName());
			}
			
			// Mobile matches ignore case in both the type name and the extra info, so MOBILE with
			// CMWAP gives 3. The Wi-Fi branch needs the exact type name WIFI, and anything else
			// leaves -1.
			if(networkInfo != null && networkInfo.getTypeName() != null 
					&& networkInfo.getTypeName().equalsIgnoreCase("mobile") 
					&& ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo()) 
							|| "3gnet".equalsIgnoreCase(networkInfo.getExtraInfo())))
			{
				netType = 2;	// cmnet / 3gnet

			}else if(networkInfo != null && networkInfo.getTypeName() != null 
					&& networkInfo.getTypeName().equalsIgnoreCase("mobile") 
					&& ("cmwap".equalsIgnoreCase(networkInfo.getExtraInfo())
							|| "3gwap".equalsIgnoreCase(networkInfo.getExtraInfo())))
			{
				netType = 3; // cmwap / 3gwap
				
			}else if(networkInfo != null && networkInfo.getTypeName() != null && networkInfo.getTypeName().equals("WIFI"))
			{
				netType = 1; // wifi
				
			}
		}
		
		return netType;
	}
	
	public static Proxy detectProxy(AppContextProvider context) {
		Proxy proxy = null;
		if(context != null) {
			NetworkInfo networkInfo = context.getConnectivityManager().getActiveNetworkInfo();
			if(networkInfo != null && networkInfo.isAvailable() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String proxyHost = android.net.Proxy.getDefaultHost();
				int port = android.net.Proxy.getDefaultPort();
				
				LogUtils.debugWithTag("BaseLib", "NetManager.detectProxy() -> port:" + port);
				// A null default host means no proxy is configured, so null is returned even on a
				// mobile network.
				if (proxyHost != null) {
					LogUtils.debugWithTag("BaseLib", "NetManager.detectProxy() -> proxyHost:" + proxyHost);
					InetSocketAddress psa = new InetSocketAddress(proxyHost, port);
					proxy = new Proxy(Proxy.Type.HTTP, psa);
				}
			}
		}
		return proxy;
	}
	
	static {
		// Runs once when the class loads, wrapping whichever verifier is the default at that
		// moment.
		HttpsURLConnection.setDefaultHostnameVerifier(
				new DelegatingHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()));
	}
}
