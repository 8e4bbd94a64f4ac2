/*
 * An empty Gson TypeToken subclass whose getType() returns the full DataBean<OfficialActivity>
 * type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.OfficialActivity;

final class OfficialActivityToken extends TypeToken<DataBean<OfficialActivity>> {
}
