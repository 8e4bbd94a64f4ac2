/*
 * Type token giving Gson the parameterized type DataBean<HomeActivityServer>, which a plain class
 * literal cannot express.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.homeactivity.HomeActivityServer;

final class HomeActivityDataType extends TypeToken<DataBean<HomeActivityServer>> {

}
