/*
 * On click, starts WapMapActivity from the owning CompassActivity, then finishes that activity,
 * which removes the compass screen from the back stack.
 */
package com.talbero.toolbox.compass;

import android.content.Intent;
import android.view.View;

final class OpenMapClickListener implements View.OnClickListener {

	final CompassActivity activity;

	OpenMapClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				WapMapActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
