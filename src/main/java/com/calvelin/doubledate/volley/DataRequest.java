/*
 * Volley request that sends an optional JSON body and parses the answer with the shared Gson into
 * a fixed class. getBody serialises body only when the request is sent, so setBody must be called
 * before the request is queued. Parsing runs in parseNetworkResponse and delivery in
 * deliverResponse. Charset and JSON errors turn into a ParseError for the error listener.
 */
package com.calvelin.doubledate.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;

/**
 * A request whose body is a JSON object (set with setBody) and whose answer is parsed with Gson
 * into the given class.
 */
public class DataRequest<T> extends Request<T> {

    /**
     * Target class for Gson; generic types cannot be expressed with a Class alone.
     */
    private final Class<T> cls;
    private final Response.Listener<T> listener;
    /**
     * Stays null until setBody is called, and then the request has no body.
     */
    private JsonObject body;

    public DataRequest(int method, String url, Class<T> cls, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.cls = cls;
        this.listener = listener;
        // Caching is off, so every call goes to the network.
        setShouldCache(false);
    }

    public void setBody(JsonObject body) {
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body means Volley sends nothing.
        if (body == null) {
            return null;
        }
        try {
            // Uses the same Gson as GsonProvider, so field naming matches on both sides.
            return GsonProvider.getGson().toJson(body).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when the
            // header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Per Gson, an empty answer body parses to null, which is still delivered as a
            // success.
            return Response.success(GsonProvider.getGson().fromJson(json, cls), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both parse failures are wrapped in ParseError, so callers see them through the error
            // listener.
            return Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener means the result is dropped without error.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
