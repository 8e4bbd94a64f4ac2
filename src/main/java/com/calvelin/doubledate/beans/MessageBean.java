/*
 * type pairs with the constants 1, 2 and 3. The other fields hold a group id, an EMConversation
 * and the last message time.
 */
package com.calvelin.doubledate.beans;

import com.easemob.chat.EMConversation;

/**
 * 类用于表示消息
 */
public class MessageBean {

  public static int MESSAGE_TYPE_CHAT_GROUP = 1;

  public static int MESSAGE_TYPE_SINGLE_CHAT = 2;

  public static int MESSAGE_TYPE_TAB = 3;

  public int type;

  public String gid;

  public EMConversation conversation;

  public long lastMsgTime;
}
