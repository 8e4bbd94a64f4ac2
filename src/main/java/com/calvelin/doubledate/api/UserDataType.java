/*
 * Type token letting Gson deserialize a response into DataBean<User> with a typed data field.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;

final class UserDataType extends TypeToken<DataBean<User>> {

}
