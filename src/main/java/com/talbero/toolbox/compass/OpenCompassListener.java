/*
 * Click handler that opens CompassActivity and finishes the current map activity, so the map
 * screen does not stay behind it.
 */
package com.talbero.toolbox.compass;

import android.content.Intent;
import android.view.View;

final class OpenCompassListener
    implements android.view.View.OnClickListener
{

    OpenCompassListener(WapMapActivity wapmapactivity)
    {
        super();
        activity = wapmapactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, CompassActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    final WapMapActivity activity;
}
