package com.talbero.toolbox.compass;

import android.view.View;

import cn.solratra.update.common.UpdateManager;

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
        // Starts an update check through the shared UpdateManager instance, passing this activity.
        UpdateManager.getInstance().checkUpdate(activity, false);
    }

    final WapMapActivity activity;
}
