package com.talbero.toolbox.compass;

import android.os.Handler;
import android.os.Message;

final class WarningHandler extends Handler {
	final CompassActivity activity;
	WarningHandler(CompassActivity activity) {
		this.activity=activity;
	}
	/**
	 * The message content is ignored; only its arrival matters.
	 */
	public void handleMessage(Message msg) {
		
		// no reading arrived yet, so the sensor is assumed to be broken
		if (activity.hintView.getText().toString().equalsIgnoreCase("")) {
			activity.hintView.setText("抱歉，您的磁力传感器可能坏了！！");
			// Stops further readings so the warning text is not overwritten by a later heading.
			activity.sensorManager.unregisterListener(activity);
		}

	};
}
