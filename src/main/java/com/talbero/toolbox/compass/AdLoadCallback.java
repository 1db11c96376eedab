package com.talbero.toolbox.compass;

import android.view.View;

import cn.solratra.config.ConfigListener;
import cn.solratra.data.JsonEntity;

import com.talbero.toolbox.compass.util.Ad;

import java.util.List;

final class AdLoadCallback
    implements ConfigListener
{

    AdLoadCallback(WapMapActivity wapmapactivity)
    {
        super();
        activity = wapmapactivity;
    }

    @Override
    public final void onConfigLoaded(JsonEntity entity, int result)
    {
        // Only result code 1 is handled, and only for an Ad whose list holds at least two entries,
        // as indexes 0 and 1 are read.
        if(result == 1 && ((Ad)entity).ads.size() >= 2)
        {
            List<Ad> ads = ((Ad)entity).ads;
            activity.firstUrl = ads.get(0).getLogoUrl();
            activity.secondUrl = ads.get(1).getLogoUrl();
            activity.firstLink.setText(ads.get(0).getIconWord());
            activity.secondLink.setText(ads.get(1).getIconWord());
            activity.firstLink.setVisibility(View.VISIBLE);
            activity.secondLink.setVisibility(View.VISIBLE);
            // The parsed Ad stays in App.navConfig after both links are shown.
            App.navConfig = (Ad)entity;
        }
    }

    final WapMapActivity activity;
}
