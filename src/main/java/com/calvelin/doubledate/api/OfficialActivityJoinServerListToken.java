/*
 * An empty Gson TypeToken subclass that keeps the nested type
 * DataBean<FakeArrayList<OfficialActivityJoinServer>>, so Gson can read each element as
 * OfficialActivityJoinServer rather than a generic map.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoinServer;

final class OfficialActivityJoinServerListToken extends TypeToken<DataBean<FakeArrayList<OfficialActivityJoinServer>>> {
}
