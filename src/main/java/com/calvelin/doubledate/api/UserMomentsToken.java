package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.usermoment.UserMomentsServer;

/**
 * An empty Gson TypeToken subclass whose getType() returns the full DataBean<UserMomentsServer>
 * type.
 */
final class UserMomentsToken extends TypeToken<DataBean<UserMomentsServer>> {
}
