/*
 * An empty Gson TypeToken subclass that keeps the nested type
 * DataBean<FakeArrayList<OfficialActivity>>, so Gson can read the typed list inside the wrapper.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.OfficialActivity;

final class OfficialActivitiesToken extends TypeToken<DataBean<FakeArrayList<OfficialActivity>>> {
}
