package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinServer;

final class ActivityJoinToken2 extends TypeToken<DataBean<ActivityJoinServer>> {
}
