/*
 * Show listener tied to a SplashActivity. Its only action is clearing ShowCache when onFinish is
 * called; loaded and failed callbacks do nothing.
 */
package com.talbero.toolbox.compass;

import cn.solratra.show.common.ShowListener;
import cn.solratra.show.data.ShowCache;
import cn.solratra.show.data.ShowInfo;

final class SplashCallback implements ShowListener {
	final SplashActivity activity;

	SplashCallback(SplashActivity splashActivity) {
		activity=splashActivity;
	}

	@Override
	public void onLoaded(ShowInfo rsp) {
		
	}

	@Override
	public void onFinish() {
		
		ShowCache
				.clear();

	}

	@Override
	public void onFailed() {
		
	}
}
