// Stand-in for the Baidu map SDK (a renderer that can't be had here): it keeps the key without
// checking it and hands location on to Android's LocationManager.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final Context context;
	private String key;
	private MKLocationManager locationManager;

	public BMapManager(Context context) {
		this.context = context;
	}

	public void init(String key, Object listener) {
		this.key = key;
	}

	public MKLocationManager getLocationManager() {
		if (locationManager == null) {
			locationManager = new MKLocationManager(context);
		}
		return locationManager;
	}

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
		locationManager = null;
	}
}
