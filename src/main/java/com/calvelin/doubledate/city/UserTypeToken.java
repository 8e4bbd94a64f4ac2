/*
 * Captures the User type through Gson's TypeToken, so DaoProvider can pass its Type.
 */
package com.calvelin.doubledate.city;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.User;

final class UserTypeToken extends TypeToken<User> {

}
