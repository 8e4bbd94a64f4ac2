package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;

final class UserDataToken2 extends TypeToken<DataBean<User>> {
}
