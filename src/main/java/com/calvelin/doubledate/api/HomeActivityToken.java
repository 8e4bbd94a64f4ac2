/*
 * An empty Gson TypeToken subclass that keeps the generic type DataBean<HomeActivityServer> for
 * deserialization.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.homeactivity.HomeActivityServer;

final class HomeActivityToken extends TypeToken<DataBean<HomeActivityServer>> {
}
