/*
 * Click listener tied to a CompassActivity whose onClick is empty, so a click does nothing.
 */
package com.talbero.toolbox.compass;

import android.view.View;

final class CompassNoopClickListener implements View.OnClickListener {

	final CompassActivity activity;

	CompassNoopClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {
		
	}

}
