package com.talbero.toolbox.compass;

import android.view.View;

/**
 * Despite the name, this runs an update check, not a share, passing false as the second argument.
 */
final class ShareClickListener implements View.OnClickListener {

	final CompassActivity activity;

	ShareClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {
		activity.updateChecker.checkUpdate(activity, false);

	}
}
