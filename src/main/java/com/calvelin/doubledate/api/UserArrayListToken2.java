package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;

import java.util.ArrayList;

final class UserArrayListToken2 extends TypeToken<DataBean<ArrayList<User>>> {
}
