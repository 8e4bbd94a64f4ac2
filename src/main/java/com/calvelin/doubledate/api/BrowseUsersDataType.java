/*
 * Gson type token that keeps the full generic type DataBean<BrowseUsersServer> available at
 * runtime for deserialization.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.browse.BrowseUsersServer;

final class BrowseUsersDataType extends TypeToken<DataBean<BrowseUsersServer>> {

}
