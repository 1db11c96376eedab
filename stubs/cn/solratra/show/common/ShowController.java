// Stand-in for the maker's ad SDK: there is no ad service, so every splash ad request fails.
package cn.solratra.show.common;

import android.app.Activity;

public final class ShowController {
	private static final ShowController instance = new ShowController();

	public static ShowController getInstance() {
		return instance;
	}

	public void show(Activity activity, ShowListener listener) {
		listener.onFailed();
	}
}
