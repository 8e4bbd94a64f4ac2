package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;

/**
 * An empty Gson TypeToken subclass that keeps the DataBean<User> type.
 */
final class UserToken extends TypeToken<DataBean<User>> {
}
