package com.talbero.toolbox.compass;

import android.content.Intent;
import android.view.View;

import cn.solratra.show.activity.WebViewActivity;

/**
 * secondLabelText holds the logo url from the config, not label text, and is passed as the WebView
 * url.
 */
final class OpenMapLinkClickListener implements View.OnClickListener {

	final CompassActivity activity;

	OpenMapLinkClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity,
				WebViewActivity.class);
		intent.putExtra("url", activity.secondLabelText);
		activity.startActivity(intent);

	}
}
