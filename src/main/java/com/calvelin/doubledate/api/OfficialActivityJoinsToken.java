/*
 * An empty Gson TypeToken subclass that keeps the nested type
 * DataBean<FakeArrayList<OfficialActivityJoin>>, so Gson can read each element as
 * OfficialActivityJoin rather than a generic map.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoin;

final class OfficialActivityJoinsToken extends TypeToken<DataBean<FakeArrayList<OfficialActivityJoin>>> {
}
