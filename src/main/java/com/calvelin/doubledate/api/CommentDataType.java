/*
 * Subclassing TypeToken preserves DataBean<CommentServer> past erasure, and getType() hands that
 * type to Gson's fromJson.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.comment.CommentServer;

final class CommentDataType extends TypeToken<DataBean<CommentServer>> {

}
