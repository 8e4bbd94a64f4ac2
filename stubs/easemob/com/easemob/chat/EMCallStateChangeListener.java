// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMCallStateChangeListener for this build.
package com.easemob.chat;

/** Voice and video calls are not part of this chat service; the app only removes its listener. */
public interface EMCallStateChangeListener {
}
