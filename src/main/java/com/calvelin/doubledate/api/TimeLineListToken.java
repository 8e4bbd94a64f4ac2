package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.TimeLineBean;

/**
 * Gson TypeToken for the timeline: a FakeArrayList, so the entries keep their type after
 * ModelUtils.
 */
final class TimeLineListToken extends TypeToken<DataBean<FakeArrayList<TimeLineBean>>> {

}
