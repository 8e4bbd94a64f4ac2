/*
 * Type token for DataBean<ArrayList<User>>, so each element of the array in data becomes a User.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;

import java.util.ArrayList;

final class UserListDataType extends TypeToken<DataBean<ArrayList<User>>> {

}
