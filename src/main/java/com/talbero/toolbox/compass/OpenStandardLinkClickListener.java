package com.talbero.toolbox.compass;

import android.content.Intent;
import android.view.View;

import cn.solratra.show.activity.WebViewActivity;

/**
 * firstLabelText holds the logo url from the config, not label text, and is passed as the WebView
 * url.
 */
final class OpenStandardLinkClickListener implements View.OnClickListener {

	final CompassActivity activity;

	OpenStandardLinkClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity,
				WebViewActivity.class);
		intent.putExtra("url", activity.firstLabelText);
		activity.startActivity(intent);

	}
}
