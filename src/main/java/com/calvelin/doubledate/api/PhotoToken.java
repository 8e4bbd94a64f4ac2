/*
 * An empty Gson TypeToken subclass that keeps the DataBean<PhotoServer> type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.photo.PhotoServer;

final class PhotoToken extends TypeToken<DataBean<PhotoServer>> {
}
