/*
 * An empty Gson TypeToken subclass that keeps the nested type
 * DataBean<FakeArrayList<PhotoChannelBean>>, so Gson can read typed list elements.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.PhotoChannelBean;

final class PhotoChannelsToken extends TypeToken<DataBean<FakeArrayList<PhotoChannelBean>>> {
}
