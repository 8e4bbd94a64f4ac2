/*
 * Captures DataBean<MatchHeadBean> as a runtime type for Gson deserialization.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.MatchHeadBean;

final class MatchHeadToken extends TypeToken<DataBean<MatchHeadBean>> {
}
