/*
 * Runnable that calls RecommendLauncher.launchOnStart with the splash activity, its handler,
 * CompassActivity as the class and a fixed recommendation caption.
 */
package com.talbero.toolbox.compass;

import cn.solratra.show.util.RecommendLauncher;

final class SplashRunnable implements Runnable {

	final SplashActivity activity;

	SplashRunnable(SplashActivity splashActivity) {
		activity=splashActivity;
	}

	@Override
	public void run() {
		RecommendLauncher.launchOnStart(activity, activity.handler,
				CompassActivity.class,
				"超级指南针为您精心推荐");

	}
}
