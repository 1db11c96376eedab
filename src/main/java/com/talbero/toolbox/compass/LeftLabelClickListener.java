package com.talbero.toolbox.compass;

import android.content.Intent;
import android.view.View;

import cn.solratra.show.activity.WebViewActivity;

/**
 * Opens the left label's link, the logo url from the config, in WebViewActivity.
 */
final class LeftLabelClickListener implements View.OnClickListener {

	final CompassActivity activity;

	LeftLabelClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity,
				WebViewActivity.class);
		intent.putExtra("url", activity.firstLabelUrl);
		activity.startActivity(intent);

	}
}
