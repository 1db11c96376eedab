/*
 * Click handler for the map screen that shares the app's own APK by passing AppHolder.app and its
 * WapMapActivity to ShareHelper.share.
 */
package com.talbero.toolbox.compass;

import android.view.View;

import cn.solratra.share.ShareHelper;

final class MapShareClickListener
    implements android.view.View.OnClickListener
{

    MapShareClickListener(WapMapActivity wapmapactivity)
    {
        super();
        activity = wapmapactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Shares through ShareHelper, passing AppHolder.app and this activity.
        ShareHelper.share(AppHolder.app, activity);
    }

    final WapMapActivity activity;
}
