package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;

final class NormalReceiveToken22 extends TypeToken<DataBean<NormalReceiveBean>> {
}
