package com.talbero.toolbox.compass;

import android.view.View;

import cn.solratra.update.common.UpdateChecker;

final class UpdateClickListener
    implements android.view.View.OnClickListener
{

    UpdateClickListener(WapMapActivity wapmapactivity)
    {
        super();
        activity = wapmapactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Starts an update check through the shared UpdateChecker instance, passing this activity.
        UpdateChecker.getInstance().checkUpdate(activity, false);
    }

    final WapMapActivity activity;
}
