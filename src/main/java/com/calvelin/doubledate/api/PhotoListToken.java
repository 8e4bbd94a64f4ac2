/*
 * An empty Gson TypeToken subclass that keeps the nested type DataBean<ArrayList<PhotoServer>> for
 * deserialization.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.photo.PhotoServer;

import java.util.ArrayList;

final class PhotoListToken extends TypeToken<DataBean<ArrayList<PhotoServer>>> {
}
