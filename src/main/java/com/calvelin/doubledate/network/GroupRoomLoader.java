/*
 * Static calls for the older double-activity and photo-posting screens, built on
 * ApiRequestManager. Id lists are turned into older-form HomeActivity objects through
 * manager.GroupRoomLoader.toHomeActivity, so activities must already be in CacheUtils. Topic beans
 * are reduced to their names. Every failure goes to BaseHandler.onFailure, which turns it into one
 * onError message.
 */
package com.calvelin.doubledate.network;

import com.calvelin.doubledate.beans.HomeActivity;
import com.calvelin.doubledate.beans.TopicBean;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls of the older double activities and photo posting screens, on top of ApiRequestManager.
 */
public final class GroupRoomLoader {

    /**
     * Static helpers only; no instances.
     */
    private GroupRoomLoader() {
    }

    /**
     * Activities of a double (activity/indexByDouble), in the older activity form.
     */
    public static void loadDoubleActivities(String doubleId, String userId, final BaseRequest.BaseHandler<List<HomeActivity>> handler) {
        // The server answers with activity ids; the activities themselves are read from the cache
        // below.
        ApiRequestManager.fetchDoubleActivities(doubleId, userId, new ResultCallback<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> ids) {
                // Null ids give an empty list, never null.
                List<HomeActivity> list = new ArrayList<>();
                if (ids != null) {
                    for (String id : ids) {
                        // Fully qualified because this class has the same simple name as the one
                        // in the manager package.
                        HomeActivity activity = com.calvelin.doubledate.manager.GroupRoomLoader.toHomeActivity(id);
                        // Ids missing from the cache are dropped, so the list may be shorter than
                        // the ids returned.
                        if (activity != null) {
                            list.add(activity);
                        }
                    }
                }
                handler.onSuccess(list);
            }

            @Override
            public void onFailure(Object... error) {
                // BaseHandler.onFailure picks the server message or the network message and calls
                // onError.
                handler.onFailure(error);
            }
        });
    }

    /**
     * Names of the topics of one kind (TopicBean.TYPE_*) for users of a gender (activity/indexOfTheme).
     */
    public static void loadTopics(int type, int gender, final BaseRequest.BaseHandler<List<String>> handler) {
        // type and gender are sent as given; their meaning is set by the server.
        ApiRequestManager.fetchThemes(type, gender, new ResultCallback<ArrayList<TopicBean>>() {
            @Override
            public void onSuccess(ArrayList<TopicBean> topics) {
                // Order follows the server's list; duplicates are kept.
                List<String> names = new ArrayList<>();
                if (topics != null) {
                    for (TopicBean topic : topics) {
                        // Null topics and topics without a name are skipped.
                        if (topic != null && topic.name != null) {
                            names.add(topic.name);
                        }
                    }
                }
                // Null topics give an empty list.
                handler.onSuccess(names);
            }

            @Override
            public void onFailure(Object... error) {
                handler.onFailure(error);
            }
        });
    }

    /**
     * Posts a photo of a double (photo/store): picture key, text, the double, and width/height ratio.
     */
    public static void publishPhoto(String picPath, String content, String doubleId, String userId, float ratio,
                                    BaseRequest.BaseHandler<PhotoBean> handler) {
        // The handler goes in unchanged because BaseHandler is a ResultCallback. The target kind
        // is fixed to "double", the last argument is null, and userId is not passed on.
        ApiRequestManager.publishPhoto(picPath, content, doubleId, "double", ratio, null, handler);
    }
}
