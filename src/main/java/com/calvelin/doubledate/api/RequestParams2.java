/*
 * Turns a URL and query parameters into one request URL: setUrl and addParam fill the state, then
 * buildUrl calls encodeParams and appends what it returns. A HashMap holds the parameters, so a
 * repeated key keeps its last value and pairs come out in hash order, not insertion order.
 */
package com.calvelin.doubledate.api;

import java.util.HashMap;

public class RequestParams2 {
    private String url;
    private HashMap<String, String> params = new HashMap<>();
    private Object body;

    public void setUrl(String url) {
        this.url = url;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public String buildUrl() {
        String query = encodeParams();
        if (query.isEmpty()) {
            return url;
        }
        // A URL that already has a query gets "&": "a?x=1" plus {y=2} gives "a?x=1&y=2", while "a"
        // gives "a?y=2".
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private String encodeParams() {
        StringBuilder builder = new StringBuilder();
        String value = null;
        for (String key : params.keySet()) {
            value = params.get(key);
            builder.append(key).append("=").append(value).append("&");
        }
        // This trims the trailing "&" from the loop; with no params nothing is trimmed and ""
        // comes back, so buildUrl returns url unchanged.
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        return builder.toString();
    }
}
