package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;

final class ObjectDataToken11 extends TypeToken<DataBean<Object>> {
}
