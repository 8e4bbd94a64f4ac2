/*
 * An empty Gson TypeToken subclass that keeps the nested type
 * DataBean<ArrayList<HomeActivityServer>>, so Gson can build a typed list inside the wrapper.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.homeactivity.HomeActivityServer;

import java.util.ArrayList;

final class HomeActivitiesToken extends TypeToken<DataBean<ArrayList<HomeActivityServer>>> {
}
