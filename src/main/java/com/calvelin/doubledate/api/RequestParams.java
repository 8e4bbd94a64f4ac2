/*
 * Gathers the parts of one API request: a host taken from ApiConfig.baseUrl, a relative url,
 * string key/value pairs and an optional entity. buildAbsoluteUrl appends the pairs to the URL as
 * path segments, while buildPostParams flattens the entity into a string map through one static
 * Gson that renames fields to lower case with underscores.
 */
package com.calvelin.doubledate.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    private static Gson mGson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
    private String mHost;
    private String mUrl;
    private HashMap<String, String> mParams;
    private Object mEntity;

    public RequestParams() {
        mHost = ApiConfig.baseUrl;
        mParams = new HashMap<>();
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public HashMap<String, String> getParams() {
        return mParams;
    }

    public void put(String key, String value) {
        mParams.put(key, value);
    }

    public String buildAbsoluteUrl() {
        // setUrl must run first, or concatenation inserts the text null; for example, url
        // /user/info with {id=5} gives host + /user/info/id/5.
        return mHost + mUrl + joinParams();
    }

    // Each parameter becomes a "/key/value" path segment.
    private String joinParams() {
        StringBuilder builder = new StringBuilder();
        // Segment order follows HashMap iteration order, not the order of put calls.
        for (String key : mParams.keySet()) {
            String value = mParams.get(key);
            builder.append("/");
            builder.append(key);
            builder.append("/");
            builder.append(value);
        }
        return builder.toString();
    }

    public void setEntity(Object entity) {
        mEntity = entity;
    }

    public Map<String, String> buildPostParams() {
        Map<String, String> map = null;
        if (mEntity != null) {
            final String json = mGson.toJson(mEntity);
            // The JSON round trip turns a field userId=7 into the key user_id with the value "7";
            // with no entity the method returns null.
            map = mGson.fromJson(json, new ParamsToken().getType());
        }
        return map;
    }

    private class ParamsToken extends TypeToken<HashMap<String, String>> {
    }

}
