/*
 * Captures the HomeActivity type through Gson's TypeToken, so DaoProvider can pass its Type.
 */
package com.calvelin.doubledate.city;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

final class HomeActivityTypeToken extends TypeToken<HomeActivity> {

}
