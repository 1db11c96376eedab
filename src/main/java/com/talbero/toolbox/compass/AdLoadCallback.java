package com.talbero.toolbox.compass;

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
            List ads = ((Ad)entity).ads;
            activity.firstUrl = ((Ad)ads.get(0)).getLogoUrl();
            activity.secondUrl = ((Ad)ads.get(1)).getLogoUrl();
            activity.firstLink.setText(((Ad)ads.get(0)).getIconWord());
            activity.secondLink.setText(((Ad)ads.get(1)).getIconWord());
            // 0 is View.VISIBLE.
            activity.firstLink.setVisibility(0);
            activity.secondLink.setVisibility(0);
            // The parsed Ad stays in App.navConfig after both links are shown.
            App.navConfig = (Ad)entity;
        }
    }

    final WapMapActivity activity;
}
