/*
 * An empty Gson TypeToken subclass that keeps the generic type DataBean<ActivityJoinServer> for
 * deserialization.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinServer;

final class ActivityJoinToken extends TypeToken<DataBean<ActivityJoinServer>> {
}
