/*
 * Captures DataBean<FakeArrayList<RelationUserServer>> at runtime so Gson can deserialize the
 * list-wrapped response despite erasure.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.relationuser.RelationUserServer;

final class RelationUserListToken
    extends TypeToken<DataBean<FakeArrayList<RelationUserServer>>> {
}
