package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;

/**
 * Gson TypeToken that has the same target type as ObjectDataType, so either one parses data as
 * Object.
 */
final class ObjectDataType2 extends TypeToken<DataBean<Object>> {

}
