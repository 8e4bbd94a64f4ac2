/*
 * Gson type token for a DataBean holding a RelationServer list; the empty subclass keeps the
 * generic type past erasure.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.relation.RelationServer;

import java.util.ArrayList;

final class RelationArrayListToken extends TypeToken<DataBean<ArrayList<RelationServer>>> {
}
