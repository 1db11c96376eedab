// Stand-in for the maker's ad SDK: no recommendations are shown; the screens are only switched.
package cn.solratra.show.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

public final class RecommendLauncher {

	/** Starts the target screen and finishes the start screen. */
	public static void launchOnStart(Activity activity, Handler handler, Class<?> target, String title) {
		activity.startActivity(new Intent(activity, target));
		activity.finish();
	}

	/** Leaves the screen. */
	public static void launchOnExit(Activity activity, Handler handler, Class<?> target, String title) {
		activity.finish();
	}
}
