package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.OfficialActivity;

final class OfficialActivityToken2 extends TypeToken<DataBean<OfficialActivity>> {
}
