package cn.solratra.config;

import cn.solratra.data.JsonEntity;

/**
 * Told when a config has loaded: 1 when the entity was filled, 2 when the answer was not valid JSON.
 */
public interface ConfigListener {

	void onConfigLoaded(JsonEntity entity, int result);
}
