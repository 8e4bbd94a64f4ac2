/*
 * An empty Gson TypeToken subclass whose getType() returns the full DataBean<ChatGroup> type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;

final class ChatGroupToken extends TypeToken<DataBean<ChatGroup>> {
}
