/*
 * Holds no state and only forwards a paged timeline request to the request manager; the private
 * constructor prevents instances.
 */
package com.calvelin.doubledate.api;

import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

/**
 * Timeline loading of the doubles timeline view.
 */
public final class GroupRoomLoader {

    private GroupRoomLoader() {
    }

    /**
     * Loads limit timeline entries from offset (timeline/index).
     */
    public static void load(int offset, int limit, ResultCallback<ArrayList<TimeLineBean>> callback) {
        // Example: offset 20 with limit 10 asks for entries 20 to 29.
        ApiRequestManager.fetchTimeLines(offset, limit, callback);
    }
}
