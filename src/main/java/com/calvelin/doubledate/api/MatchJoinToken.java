/*
 * Captures DataBean<MatchJoinServer> as a runtime type so Gson can deserialize it.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.match.join.MatchJoinServer;

final class MatchJoinToken extends TypeToken<DataBean<MatchJoinServer>> {
}
