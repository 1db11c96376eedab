/*
 * Static helpers that turn an azimuth into a compass-point label in a TextView, report whether an
 * active network is available, and test whether the device lists an orientation sensor.
 */
package com.talbero.toolbox.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.util.List;

public final class DirectionUtils {

	public static void showDirection(float azimuth, TextView target) {
		String directionStr = "";
		// eight 45-degree sectors, each split at 23 degrees
		int div = (int) azimuth / 45;

		// Example: 100 gives div 2 and mod 10, so case 2 picks east; 170 gives div 3 and mod 35,
		// so case 3 picks south.
		int mod = ((int) azimuth) % 45;
		switch (div) {
		case 0:
			if (mod < 23) {
				directionStr = "北";
			} else {
				directionStr = "东北";
			}
			break;
		case 1:
			if (mod < 23) {
				directionStr = "东北";
			} else {
				directionStr = "东";
			}
			break;
		case 2:
			if (mod < 23) {
				directionStr = "东";
			} else {
				directionStr = "东南";
			}
			break;
		case 3:
			if (mod < 23) {
				directionStr = "东南";
			} else {
				directionStr = "南";
			}
			break;
		case 4:
			if (mod < 23) {
				directionStr = "南";
			} else {
				directionStr = "西南";
			}
			break;
		case 5:
			if (mod < 23) {
				directionStr = "西南";
			} else {
				directionStr = "西";
			}
			break;
		case 6:
			if (mod < 23) {
				directionStr = "西";
			} else {
				directionStr = "西北";
			}
			break;
		case 7:
			if (mod < 23) {
				directionStr = "西北";
			} else {
				directionStr = "北";
			}
			break;
		// An azimuth of 360 or more, or of -45 or less, lands here and leaves the direction word
		// empty.
		default:
		}

		// The float azimuth is appended as it is, so an int 100 passed in shows as 100.0.
		target.setText("我目前的方位:" + directionStr + azimuth + "°");
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// With no active network the info is null and the result is false.
		if (info != null) {
			if (info.isAvailable()) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasOrientationSensor(SensorManager sm) {
		List<Sensor> list = sm.getSensorList(Sensor.TYPE_ALL);
		for (Sensor s : list) {
			if (s.getType() == Sensor.TYPE_ORIENTATION) {
				return true;
			}
		}
		return false;
	}

}
