// Stand-in for the maker's ad SDK: what a splash ad request reports.
package cn.solratra.show.common;

import cn.solratra.show.data.ShowInfo;

public interface ShowListener {
	void onLoaded(ShowInfo info);

	void onFinish();

	void onFailed();
}
