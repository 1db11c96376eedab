package cn.solratra.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.solratra.base.util.LogUtils;

/**
 * Application.
 *
 */
public class ApplicationAppContext extends Application implements AppContextProvider {
	private boolean initialized = false;
	/** 广告商ID */
	private int sid = 0;
	/** 渠道号 */
	private int cid = 0;
	/** 版本号 */
	private int versionCode = 0;
	private ConnectivityManager connectivityManager;
	private TelephonyManager telephonyManager;
	private PackageManager packageManager;
	private LocationManager locationManager;
	private WindowManager windowManager;

	
	
	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#getConnectivityManager()
	 */
	@Override
	public final ConnectivityManager getConnectivityManager() {
		if(this.connectivityManager == null) {
			this.connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		
		return this.connectivityManager;
	}
	

	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#getTelephonyManager()
	 */
	@Override
	public final TelephonyManager getTelephonyManager() {
		if(this.telephonyManager == null) {
			this.telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		}
		
		return this.telephonyManager;
	}
	
	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#getLocationManager()
	 */
	@Override
	public final LocationManager getLocationManager() {
		if(locationManager == null) {
			locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		}
		return locationManager;
	}


	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#getPackageManager()
	 */
	@Override
	public final PackageManager getPackageManager() {
		if(this.packageManager == null) {
			this.packageManager = super.getPackageManager();
		}
		
		return this.packageManager;
	}


	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#getWindowManager()
	 */
	@Override
	public final WindowManager getWindowManager() {
		if(this.windowManager == null) {
			this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		}

		return windowManager;
	}


	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#loadAppInfo()
	 */
	@Override
	public final void loadAppInfo() {
		if(!this.initialized) {
			PackageManager localPackageManager = getPackageManager();
			PackageInfo localPackageInfo;
			ApplicationInfo localApplicationInfo;
			if(localPackageManager != null) {
			  try
			  {
			    localPackageInfo = localPackageManager.getPackageInfo(getPackageName(), 0);
			  }
			  catch (PackageManager.NameNotFoundException localNameNotFoundException)
			  {
			    LogUtils.error("BaseLib", localNameNotFoundException.getMessage());
			    localPackageInfo = null;
			  }

			  if (localPackageInfo != null)
			    this.versionCode = localPackageInfo.versionCode;
			  else {
				LogUtils.error("BaseLib", "packageInfo is null");
			  }
			  
			  try
			  {
				localApplicationInfo = localPackageManager.getApplicationInfo(getPackageName(), 128);
			  }
			  catch (PackageManager.NameNotFoundException localNameNotFoundException)
			  {
				LogUtils.error("BaseLib", localNameNotFoundException.getMessage());
				localApplicationInfo = null;
			  }

			  if (localApplicationInfo != null)
			  {
				Bundle localBundle = localApplicationInfo.metaData;
				if (localBundle != null) {
					this.sid = localBundle.getInt("SID");
					this.cid = localBundle.getInt("UMENG_CHANNEL");
					LogUtils.info("BaseLib", "获得ID => SID:" + this.sid + " / CID:" + this.cid);
				} else {
					LogUtils.error("BaseLib", "appInfo.metaData is null");
				}
			  } else {
				  LogUtils.error("BaseLib", "appInfo is null");
			  }
			}
			this.initialized = true;
		}
	}


	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#getSid()
	 */
	@Override
	public final int getSid() {
		return this.sid;
	}

	/* (non-Javadoc)
	 * @see android.content.ContextWrapper#getApplicationContext()
	 */
	@Override
	public Context getApplicationContext() {
		return this;
	}

	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#getCid()
	 */
	@Override
	public final int getCid() {
		return this.cid;
	}
	

	/* (non-Javadoc)
	 * @see cn.solratra.base.AppContextProvider#getVersionCode()
	 */
	@Override
	public final int getVersionCode() {
		return this.versionCode;
	}
	
}
