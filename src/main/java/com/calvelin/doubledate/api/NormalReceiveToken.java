/*
 * An empty Gson TypeToken subclass whose getType() returns the full DataBean<NormalReceiveBean>
 * type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;

final class NormalReceiveToken extends TypeToken<DataBean<NormalReceiveBean>> {
}
