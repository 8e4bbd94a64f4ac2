/*
 * Captures DataBean<ActivitySingleJoinServer> as a runtime type so Gson can deserialize that
 * wrapped response despite generic erasure.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoinServer;

final class ActivitySingleJoinToken
    extends TypeToken<DataBean<ActivitySingleJoinServer>> {
}
