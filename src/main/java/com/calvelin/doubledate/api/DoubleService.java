/*
 * Forwards double and impression requests to the request manager. Retrofit-style callers are
 * bridged through RetrofitCallbackAdapter, while impressions go to a ResultCallback directly.
 */
package com.calvelin.doubledate.api;

import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.manager.RetrofitCallbackAdapter;

import java.util.ArrayList;

import retrofit.Callback;

/**
 * Double (partner pair) calls of the older screens (double/show, impression/index).
 */
public class DoubleService {

    /**
     * Package-private, so instances are created only inside this package.
     */
    DoubleService() {
    }

    public void getDouble(String doubleId, Callback<Relation> callback) {
        // The adapter turns fetchRelation's result into calls on the Retrofit callback.
        ApiRequestManager.fetchRelation(doubleId, new RetrofitCallbackAdapter<>(callback));
    }

    /**
     * The impressions written about a double (impression/index).
     */
    public void getImpressions(String doubleId, ResultCallback<ArrayList<Impression>> callback) {
        // Passes "double" as the item type, with doubleId as the item.
        ApiRequestManager.fetchImpressions("double", doubleId, callback);
    }
}
