/*
 * An empty Gson TypeToken subclass that keeps the nested type
 * DataBean<FakeArrayList<PokeUserBean>> for typed list deserialization.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.PokeUserBean;

final class PokeUsersToken extends TypeToken<DataBean<FakeArrayList<PokeUserBean>>> {
}
