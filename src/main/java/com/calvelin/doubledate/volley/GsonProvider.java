/*
 * Volley request that sends form parameters and parses a JSON answer with one shared Gson into a
 * given reflective Type. Callers fill params through addParam and addParams before queueing.
 * getParams then adds the stored user token at send time, parseNetworkResponse decodes the body,
 * and deliverResponse passes the result to the listener. The same Gson instance is also handed out
 * through getGson and getInstance for other classes.
 */
package com.calvelin.doubledate.volley;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A backend request: the parameters go as a form body (application/x-www-form-urlencoded, UTF-8)
 * and the answer, a JSON DataBean, is parsed with Gson into the given type.
 *
 * Wire choices (the backend reads and writes the same):
 * - The user token travels as the form parameter "user_token" (ApiRequestManager.USER_TOKEN_KEY,
 *   the key it is stored under in AppPreferences), added to every request while a token is stored.
 *   No header carries it.
 * - JSON keys are the beans' Java field names (Gson's default naming, no naming policy).
 * - A parameter with a null value is left out.
 */
public class GsonProvider<T> extends Request<T> {

    /**
     * Built once with default settings and shared by every request, including DataRequest.
     */
    private static final Gson gson = new GsonBuilder().create();

    /**
     * A Type rather than a Class, so generic targets such as a list of beans can be parsed.
     */
    private final Type type;
    private final Response.Listener<T> listener;
    /**
     * Caller parameters only; the token is never stored here.
     */
    private final Map<String, String> params = new HashMap<>();

    public GsonProvider(int method, String url, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.type = type;
        this.listener = listener;
        // Every call is a POST with its own body, so answers are never served from the cache, and
        // a timed out POST is not sent twice.
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * getGson and getInstance return the same instance.
     */
    public static Gson getGson() {
        return gson;
    }

    public static Gson getInstance() {
        return gson;
    }

    public void addParam(String key, String value) {
        // A null key or value is skipped without error, and a repeated key keeps the last value.
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void addParams(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    protected Map<String, String> getParams() {
        // A copy, so adding the token does not change params. Because the token is read on every
        // call, a login between building the request and sending it is picked up.
        Map<String, String> all = new HashMap<>(params);
        // Before the application instance exists, the request goes out without a token.
        if (DemoApplication.getInstance() != null) {
            String token = AppPreferences.getInstance(DemoApplication.getInstance())
                    .getString(ApiRequestManager.USER_TOKEN_KEY, "");
            // The empty-string default stands for no stored token, and then the key is left out.
            if (!TextUtils.isEmpty(token)) {
                // Written last, so it replaces any user_token the caller added.
                all.put(ApiRequestManager.USER_TOKEN_KEY, token);
            }
        }
        return all;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers, with UTF-8 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Gson reads the JSON into the generic type; malformed JSON throws JsonParseException,
            // caught below.
            T result = gson.fromJson(json, type);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener the parsed result is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
