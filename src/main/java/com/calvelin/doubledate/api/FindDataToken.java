/*
 * Captures DataBean<FindDataBean> as a runtime type for Gson deserialization.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FindDataBean;

final class FindDataToken extends TypeToken<DataBean<FindDataBean>> {
}
