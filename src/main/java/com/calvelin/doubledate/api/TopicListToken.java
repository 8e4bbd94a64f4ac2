package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.TopicBean;

/**
 * Gson TypeToken for the topic list; a FakeArrayList, so the topics keep their type after
 * ModelUtils.
 */
final class TopicListToken extends TypeToken<DataBean<FakeArrayList<TopicBean>>> {

}
