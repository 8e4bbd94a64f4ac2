/*
 * An empty Gson TypeToken subclass whose getType() keeps the DataBean<Object> type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;

final class GenericDataToken extends TypeToken<DataBean<Object>> {
}
