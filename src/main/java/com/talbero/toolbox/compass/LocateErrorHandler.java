/*
 * Shows the location warning panel on the activity whenever a message arrives, whatever the
 * message holds. Unlike the fail handler it does this even when a position is already known.
 */
package com.talbero.toolbox.compass;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class LocateErrorHandler extends Handler
{

    LocateErrorHandler(WapMapActivity wapmapactivity)
    {
        super();
        activity = wapmapactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        activity.warningText.setText("\u83B7\u53D6\u4F4D\u7F6E\u5931\u8D25,\u60A8\u53EF\u80FD\u6CA1\u6709\u8054\u7F51\u6216\u8005\n\u8BF7\u5728\u8BBE\u7F6E-\u4F4D\u7F6E\u4E2D\u6253\u5F00\u4F7F\u7528\u65E0\u7EBF\u7F51\u7EDC\u53CA\u536B\u661F");
        activity.warningButton.setText("\u91CD\u8BD5\u5B9A\u4F4D");
        activity.warningLayout.setVisibility(View.VISIBLE);
        // The dialog may never have been created, so it is only dismissed when present, after the
        // panel is shown.
        if(activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }

    final WapMapActivity activity;
}
