/*
 * Type token for DataBean<NormalReceiveBean>, which Gson resolves through the generic superclass
 * of this class.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;

final class NormalReceiveDataType extends TypeToken<DataBean<NormalReceiveBean>> {

}
