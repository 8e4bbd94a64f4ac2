/*
 * An empty Gson TypeToken subclass whose getType() returns the full DataBean<RelationServer> type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.relation.RelationServer;

final class RelationDataToken extends TypeToken<DataBean<RelationServer>> {
}
