/*
 * An empty Gson TypeToken subclass that keeps the DataBean<ConfigBean> type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.ConfigBean;
import com.calvelin.doubledate.beans.DataBean;

final class ConfigToken extends TypeToken<DataBean<ConfigBean>> {
}
