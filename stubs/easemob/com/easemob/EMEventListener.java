// Stand-in replacement of the Easemob SDK class com.easemob.EMEventListener for this build.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
