/*
 * Holds the adListSwitch integer read from JSON, either straight from an object or from the first
 * element of an array.
 */
package com.talbero.toolbox.compass.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.solratra.data.JsonEntity;

public final class AdSwitch
    implements JsonEntity
{

    public AdSwitch()
    {
    }

    @Override
    public final void parseArray(JSONArray jsonarray)
        throws JSONException
    {
        // Only element 0 is read; an empty array or a missing key throws JSONException.
        adListSwitch = jsonarray.getJSONObject(0).getInt("adListSwitch");
    }

    @Override
    public final void parseObject(JSONObject jsonobject)
        throws JSONException
    {
        adListSwitch = jsonobject.getInt("adListSwitch");
    }

    public int adListSwitch;
}
