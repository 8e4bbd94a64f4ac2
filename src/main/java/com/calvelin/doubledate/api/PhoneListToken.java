/*
 * Captures DataBean<FakeArrayList<PhoneBean>> as a runtime type so Gson can deserialize the
 * list-wrapped response.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.PhoneBean;

final class PhoneListToken extends TypeToken<DataBean<FakeArrayList<PhoneBean>>> {
}
