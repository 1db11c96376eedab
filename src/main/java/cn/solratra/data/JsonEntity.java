package cn.solratra.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A config answer that fills itself from the JSON the server sends.
 */
public interface JsonEntity {

	/** Fills the entity from a JSON array (config type 2). */
	void parseArray(JSONArray array) throws JSONException;

	/** Fills the entity from a JSON object (every other config type). */
	void parseObject(JSONObject object) throws JSONException;
}
