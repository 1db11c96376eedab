/*
 * Holds one ad entry (id, icon word, logo URL) or, when parsed from a JSON array, a list of such
 * entries in ads. Each array element becomes a child Ad whose own ads list stays empty.
 */
package com.talbero.toolbox.compass.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.solratra.data.JsonEntity;

public final class Ad
    implements JsonEntity
{

    public Ad()
    {
        ads = new ArrayList();
    }

    private Ad(int adId, String word, String url)
    {
        ads = new ArrayList();
        id = adId;
        iconWord = word;
        logoUrl = url;
    }

    public final String getIconWord()
    {
        return iconWord;
    }

    @Override
    public final void parseArray(JSONArray jsonarray)
        throws JSONException
    {
        // Entries are appended without clearing ads, so parsing twice into one object keeps the
        // earlier entries; a missing key throws JSONException.
        for(int i = 0; i < jsonarray.length(); i++)
        {
            JSONObject jsonobject = jsonarray.getJSONObject(i);
            ads.add(new Ad(jsonobject.getInt("id"), jsonobject.getString("icon_word"), jsonobject.getString("logo1_url")));
        }
    }

    @Override
    public final void parseObject(JSONObject jsonobject)
        throws JSONException
    {
        // The cast works only when the parser yields an Integer for id; a string id throws
        // ClassCastException, where getInt would convert it.
        id = ((Integer)jsonobject.get("id")).intValue();
        iconWord = jsonobject.getString("icon_word");
        logoUrl = jsonobject.getString("logo1_url");
    }

    public final String getLogoUrl()
    {
        return logoUrl;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("Ad [id=")).append(id).append(", icon_word1=").append(iconWord).append(", logo1_url=").append(logoUrl).append("]").toString();
    }

    public List<Ad> ads;
    private String iconWord;
    private int id;
    private String logoUrl;
}
