/*
 * When a message arrives and the direction text is still empty, writes a sensor error there and
 * unregisters the activity from the sensor manager, so it gets no more readings.
 */
package com.talbero.toolbox.compass;

import android.os.Handler;
import android.os.Message;

final class SensorFailHandler extends Handler
{

    SensorFailHandler(WapMapActivity wapmapactivity)
    {
        super();
        activity = wapmapactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // If any text is already present, the message is ignored.
        if(activity.directionText.getText().toString().equalsIgnoreCase(""))
        {
            activity.directionText.setText("\u62B1\u6B49\uFF0C\u60A8\u7684\u78C1\u529B\u4F20\u611F\u5668\u53EF\u80FD\u574F\u4E86\uFF01\uFF01");
            activity.sensorManager.unregisterListener(activity);
        }
    }

    final WapMapActivity activity;
}
