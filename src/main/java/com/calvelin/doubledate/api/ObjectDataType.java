/*
 * Type token for DataBean<Object>, so Gson fills data with its default untyped representation.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;

final class ObjectDataType extends TypeToken<DataBean<Object>> {

}
