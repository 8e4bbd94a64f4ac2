/*
 * Type token for DataBean<ArrayList<HomeActivityServer>>. Without it Gson would not know the
 * element type of the list held in data.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.homeactivity.HomeActivityServer;

import java.util.ArrayList;

final class HomeActivityListDataType extends TypeToken<DataBean<ArrayList<HomeActivityServer>>> {

}
