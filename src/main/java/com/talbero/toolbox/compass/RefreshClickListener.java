/*
 * Click handler that redraws the map through the activity's refreshMap, whichever view was
 * clicked.
 */
package com.talbero.toolbox.compass;

import android.view.View;

final class RefreshClickListener
    implements android.view.View.OnClickListener
{

    RefreshClickListener(WapMapActivity wapmapactivity)
    {
        super();
        activity = wapmapactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.refreshMap();
    }

    final WapMapActivity activity;
}
