/*
 * Click handler for the warning panel's button: it redraws the map when locationEnabled is set,
 * asks for a location otherwise, and hides the panel in both cases.
 */
package com.talbero.toolbox.compass;

import android.view.View;

final class RetryClickListener
        implements android.view.View.OnClickListener
{

    RetryClickListener(WapMapActivity wapmapactivity)
    {
        super();
activity = wapmapactivity;
    }

    @Override
    public final void onClick(View view)
    {

            if( activity.locationEnabled)
            {
                activity.refreshMap();
            }else{
                activity.requestLocation();
            }
            activity.warningLayout.setVisibility(View.GONE);



    }

    final WapMapActivity activity;
}
