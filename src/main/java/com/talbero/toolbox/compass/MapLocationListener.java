/*
 * Records each location update from the map library in the activity's GeoPoint, then dismisses the
 * loading dialog and redraws the map.
 */
package com.talbero.toolbox.compass;

import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;

final class MapLocationListener
    implements LocationListener
{

    MapLocationListener(WapMapActivity wapmapactivity)
    {
        super();
activity = wapmapactivity;
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        // On the first fix one GeoPoint is created and also stored in App.location, so later
        // updates change the object both hold.
        if(activity.currentPoint == null)
        {
            GeoPoint geopoint = new GeoPoint(0, 0);
            activity.currentPoint = geopoint;
            App.location = geopoint;
        }
        // Degrees become integer microdegrees, truncated toward zero: a latitude of 12.5 gives
        // 12500000.
        activity.currentPoint.setLatitudeE6((int)(1000000D * location.getLatitude()));
        activity.currentPoint.setLongitudeE6((int)(1000000D * location.getLongitude()));
        if(activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.refreshMap();
    }

    final WapMapActivity activity;
}
