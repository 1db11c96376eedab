package com.talbero.toolbox.compass;

import android.view.View;

import com.talbero.toolbox.compass.util.Ad;

import java.util.List;

import cn.solratra.config.ConfigListener;
import cn.solratra.data.JsonEntity;

/**
 * Handles a loaded banner list (result 1) for CompassActivity by filling both labels. The response
 * is also cached in App.navConfig, which WapMapActivity.onResume reads.
 */
final class CompassResponseListener implements ConfigListener {
	final CompassActivity activity;
	CompassResponseListener(CompassActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onConfigLoaded(JsonEntity response, int result) {
		// Fewer than two entries fill and cache nothing, as indexes 0 and 1 are read.
		if (result == 1 && ((Ad)response).ads.size() >= 2) {
			List<Ad> list=((Ad)response).ads;
			activity.firstLabelUrl=list.get(0).getLogoUrl();
			activity.secondLabelUrl=list.get(1).getLogoUrl();
			activity.leftLabel.setText(list.get(0).getIconWord());
			activity.rightLabel.setText(list.get(1).getIconWord());
			activity.leftLabel.setVisibility(View.VISIBLE);
			activity.rightLabel.setVisibility(View.VISIBLE);
			App.navConfig = (Ad) response;

		}

	}
}
