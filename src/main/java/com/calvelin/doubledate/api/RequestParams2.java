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
        return url + encodeParams();
    }

    private String encodeParams() {
        StringBuilder builder = new StringBuilder();
        String value = null;
        for (String key : params.keySet()) {
            value = params.get(key);
            builder.append(key).append("=").append(value).append("&");
        }
        return builder.toString();
    }
}
