/*
 * Creates the map manager and sensor service when the process starts and exposes them, with a
 * location and a cached Ad config, through static fields that activities read; onTerminate
 * destroys the map manager and clears both references.
 */
package com.talbero.toolbox.compass;

import android.hardware.SensorManager;

import cn.solratra.base.ApplicationAppContext;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.talbero.toolbox.compass.util.Ad;
import com.talbero.toolbox.compass.util.LayoutDimens;

public class App extends ApplicationAppContext {

	/**
	 * CompassActivity.onCreate sets this after its one-time setup, so that setup runs once per
	 * process.
	 */
	static boolean initialized = false;
	
	public static SensorManager sensorManager;
	public static BMapManager mapManager;
	public static GeoPoint location = null;
	
	// 保存广告列表
	static Ad navConfig = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		mapManager = new BMapManager(getApplicationContext());
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		
		LayoutDimens.applyScreenScale(this);
	}

	/**
	 * 释放资源
	 */
	@Override
	public void onTerminate() {
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		if (sensorManager != null) {
			sensorManager = null;
		}
		super.onTerminate();
	}
}
