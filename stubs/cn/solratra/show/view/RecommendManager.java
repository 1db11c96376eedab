// Stand-in for the maker's ad SDK: there are no recommendations to preload.
package cn.solratra.show.view;

import android.app.Activity;

public final class RecommendManager {

	public static void init(Activity activity) {
	}
}
