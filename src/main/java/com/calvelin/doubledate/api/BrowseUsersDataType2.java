package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.browse.BrowseUsersServer;

/**
 * Gson TypeToken that has the same target type as BrowseUsersDataType.
 */
final class BrowseUsersDataType2 extends TypeToken<DataBean<BrowseUsersServer>> {

}
