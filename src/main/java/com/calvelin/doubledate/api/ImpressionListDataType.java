/*
 * Type token for DataBean<FakeArrayList<Impression>>, letting Gson build the list in the data
 * field with Impression elements.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.Impression;

final class ImpressionListDataType extends TypeToken<DataBean<FakeArrayList<Impression>>> {

}
