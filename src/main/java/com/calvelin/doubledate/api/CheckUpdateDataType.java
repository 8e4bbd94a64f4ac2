/*
 * Captures DataBean<CheckUpdateBean> as a runtime Type, so Gson can fill the generic data field
 * with the right class.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.CheckUpdateBean;
import com.calvelin.doubledate.beans.DataBean;

final class CheckUpdateDataType extends TypeToken<DataBean<CheckUpdateBean>> {

}
