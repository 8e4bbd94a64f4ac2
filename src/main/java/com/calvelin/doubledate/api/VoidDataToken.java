package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;

/**
 * An empty Gson TypeToken subclass whose getType() keeps the DataBean<Object> type.
 */
final class VoidDataToken extends TypeToken<DataBean<Object>> {
}
