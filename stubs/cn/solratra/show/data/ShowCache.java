// Stand-in for the maker's ad SDK: its ad cache, which stays empty here.
package cn.solratra.show.data;

public final class ShowCache {

	public static void clear() {
	}
}
