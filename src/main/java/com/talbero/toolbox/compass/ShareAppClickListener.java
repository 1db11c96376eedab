/*
 * Click listener that shares through ShareHelper on each click, passing the static AppHolder.app
 * and the owning CompassActivity.
 */
package com.talbero.toolbox.compass;

import android.view.View;

import cn.solratra.share.ShareHelper;

final class ShareAppClickListener implements View.OnClickListener {

	final CompassActivity activity;

	ShareAppClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.share(AppHolder.app,
				activity);
	}

}
