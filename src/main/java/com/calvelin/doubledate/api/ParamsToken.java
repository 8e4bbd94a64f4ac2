/*
 * Captures HashMap<String, String> as a Gson runtime type and keeps the RequestParams it was
 * constructed with.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ParamsToken extends TypeToken<HashMap<String, String>> {
    final RequestParams params;

    ParamsToken(RequestParams params) {
        this.params = params;
    }
}
