package com.talbero.toolbox.compass;

import android.view.View;

/**
 * Runs an update check, passing false, so it also answers when there is no newer version.
 */
final class CompassUpdateClickListener implements View.OnClickListener {

	final CompassActivity activity;

	CompassUpdateClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {
		activity.updateChecker.checkUpdate(activity, false);

	}
}
