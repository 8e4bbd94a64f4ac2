/*
 * Type token for a response whose data is a FakeArrayList of CommentServer. Gson reads the element
 * type from this superclass declaration.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.comment.CommentServer;

final class CommentListDataType extends TypeToken<DataBean<FakeArrayList<CommentServer>>> {

}
