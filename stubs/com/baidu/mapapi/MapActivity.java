// Stand-in for the Baidu map SDK's map screen base: a plain Activity.
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	public boolean initMapActivity(BMapManager mapManager) {
		return true;
	}

	protected abstract boolean isRouteDisplayed();
}
