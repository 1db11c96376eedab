// Stand-in for the Baidu map SDK's own-location overlay: plain, it draws nothing.
package com.baidu.mapapi;

import android.content.Context;

public class MyLocationOverlay extends Overlay {
	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableMyLocation() {
		return true;
	}

	public boolean enableCompass() {
		return true;
	}
}
