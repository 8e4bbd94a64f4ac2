package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;

final class NormalReceiveToken3 extends TypeToken<DataBean<NormalReceiveBean>> {
}
