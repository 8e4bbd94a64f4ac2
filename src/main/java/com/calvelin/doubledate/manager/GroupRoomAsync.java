/*
 * The screen side of a home feed load, filled in by the caller and driven by HomeFeedCallback once
 * the server answers.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.api.ApiException;
import com.calvelin.doubledate.beans.HomeActivity;

import java.util.List;

/**
 * Result of a home feed load: onPreExecute before the request, onFinished with the activities
 * (ex null) or with the failure (list null).
 */
public abstract class GroupRoomAsync {

    public abstract void onPreExecute();

    public abstract void onFinished(List<HomeActivity> list, ApiException ex);
}
