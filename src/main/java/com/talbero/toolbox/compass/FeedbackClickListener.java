/*
 * Click listener that builds a c_2 with the owning CompassActivity on each click and calls its
 * d().
 */
package com.talbero.toolbox.compass;

import android.view.View;

import com.umeng.fb.c_2;

final class FeedbackClickListener implements View.OnClickListener {

	final CompassActivity activity;

	FeedbackClickListener(CompassActivity compassActivity) {
		activity=compassActivity;
	}

	@Override
	public void onClick(View v) {
		new c_2(activity).d();

	}
}
