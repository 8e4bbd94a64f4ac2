/*
 * An empty Gson TypeToken subclass that keeps the nested type
 * DataBean<FakeArrayList<RelationServer>>, so Gson can read typed list elements.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.relation.RelationServer;

final class RelationListToken extends TypeToken<DataBean<FakeArrayList<RelationServer>>> {
}
