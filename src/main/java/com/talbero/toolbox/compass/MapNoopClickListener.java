/*
 * Click listener tied to a WapMapActivity whose onClick is empty; onCreate sets it on the map tab.
 */
package com.talbero.toolbox.compass;

import android.view.View;

final class MapNoopClickListener implements View.OnClickListener {

	final WapMapActivity activity;

	MapNoopClickListener(WapMapActivity wapMapActivity) {
		activity=wapMapActivity;
	}

	@Override
	public void onClick(View v) {
		
	}
}
