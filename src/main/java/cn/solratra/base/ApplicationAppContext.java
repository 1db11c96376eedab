/*
 * Application object that serves as the shared AppContextProvider. Each system service getter
 * fetches its manager on the first call and caches it in a field. loadAppInfo fills version code,
 * sid and cid from the package manager once; until it runs, getSid, getCid and getVersionCode
 * return 0. Because getApplicationContext returns this instance, callers can cast the result back
 * to this class.
 */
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
	/**
	 * Guards loadAppInfo so the package lookups run at most once. It is set even when the lookups
	 * fail, so failures are not retried.
	 */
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
		// The first call asks the system for the manager and later calls reuse the cached one; the
		// other service getters follow the same pattern.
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
			// Calls the superclass so the lookup does not recurse into this override.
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
			PackageManager pm = getPackageManager();
			PackageInfo packageInfo;
			ApplicationInfo applicationInfo;
			// If the package manager is null, no fields change, yet initialized is still set
			// below.
			if(pm != null) {
			  try
			  {
			    // Flags 0 asks only for basic package fields, and versionCode is the only one read
			    // here.
			    packageInfo = pm.getPackageInfo(getPackageName(), 0);
			  }
			  catch (PackageManager.NameNotFoundException e)
			  {
			    LogUtils.error("BaseLib", e.getMessage());
			    packageInfo = null;
			  }

			  if (packageInfo != null)
			    this.versionCode = packageInfo.versionCode;
			  else {
				LogUtils.error("BaseLib", "packageInfo is null");
			  }
			  
			  try
			  {
				// Without GET_META_DATA the returned metaData would be null, and the else branch
				// below would run.
				applicationInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			  }
			  catch (PackageManager.NameNotFoundException e)
			  {
				LogUtils.error("BaseLib", e.getMessage());
				applicationInfo = null;
			  }

			  if (applicationInfo != null)
			  {
				Bundle metaData = applicationInfo.metaData;
				if (metaData != null) {
					// Bundle.getInt returns 0 when the key is missing or not an integer, so an
					// absent or string-valued entry leaves the ID at 0.
					this.sid = metaData.getInt("SID");
					this.cid = metaData.getInt("UMENG_CHANNEL");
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
		// Returning this satisfies the interface and lets AndroidWap3BaseLibActivity cast the
		// result to ApplicationAppContext.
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
