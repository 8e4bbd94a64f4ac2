/*
 * An empty Gson TypeToken subclass whose getType() returns the full DataBean<JoinListServer> type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.joinlist.JoinListServer;

final class JoinListToken extends TypeToken<DataBean<JoinListServer>> {
}
