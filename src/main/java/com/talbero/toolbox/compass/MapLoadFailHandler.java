/*
 * Shows a map-load warning, with its own text and button label, when a message arrives, but only
 * once a position exists.
 */
package com.talbero.toolbox.compass;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MapLoadFailHandler extends Handler
{

    MapLoadFailHandler(WapMapActivity wapmapactivity)
    {
        super();
        activity = wapmapactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // With no position yet, the message is dropped and the panel is left to the location
        // handlers.
        if(activity.currentPoint != null)
        {
            activity.warningText.setText("\u52A0\u8F7D\u5730\u56FE\u5931\u8D25,\u8BF7\u786E\u8BA4\u7F51\u7EDC\u6B63\u5E38");
            activity.warningButton.setText("\u91CD\u65B0\u52A0\u8F7D");
            activity.warningLayout.setVisibility(View.VISIBLE);
        }
    }

    final WapMapActivity activity;
}
