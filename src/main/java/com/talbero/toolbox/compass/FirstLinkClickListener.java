/*
 * On click, opens WebViewActivity with the activity's firstUrl under the "url" extra. The field is
 * read at click time, so it holds what onResume last copied, or an empty string before that.
 */
package com.talbero.toolbox.compass;

import android.content.Intent;
import android.view.View;

import cn.solratra.show.activity.WebViewActivity;

final class FirstLinkClickListener implements View.OnClickListener {

	final WapMapActivity activity;

	FirstLinkClickListener(WapMapActivity wapMapActivity) {
		activity=wapMapActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				WebViewActivity.class);
		intent.putExtra("url", activity.firstUrl);
		activity.startActivity(intent);

	}
}
