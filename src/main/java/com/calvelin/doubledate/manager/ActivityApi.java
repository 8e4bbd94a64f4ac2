/*
 * Static facade that maps screen-level call names onto ApiRequestManager requests and fixes
 * constants such as list limits, filter words and item types. There are two callback styles: a
 * ResultCallback is passed through unchanged, while a retrofit Callback is wrapped in a
 * RetrofitCallbackAdapter. Several public names lead to the same request, so a caller can use
 * either.
 */
package com.calvelin.doubledate.manager;

import android.content.Context;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.beans.PhotoChannelBanner;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoin;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.relation.Relation;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;

/**
 * The server calls of the activity, photo and double screens, on top of ApiRequestManager. Paged
 * calls take the limit before the offset where their screens pass them that way.
 */
public final class ActivityApi {

    /**
     * Package-visible page length for paged list calls.
     */
    static final int PAGE_SIZE = 20;
    /**
     * Limit used by the one-request list calls below, each of them starting at offset 0.
     */
    static final int LIST_ALL = 100;

    private ActivityApi() {
    }

    /* ---------- browses and likes ---------- */

    /**
     * Records that the user viewed an item (browse/store).
     */
    public static void recordView(String itemType, String itemId, ResultCallback<Object> callback) {
        ApiRequestManager.fetchItemPair(itemType, itemId, callback);
    }

    /**
     * Same request and argument order as recordView; either name may be used.
     */
    public static void recordBrowse(String itemType, String itemId, ResultCallback<Object> callback) {
        ApiRequestManager.fetchItemPair(itemType, itemId, callback);
    }

    /**
     * Who viewed an item, the latest limit of them (browse/index).
     */
    public static void getBrowseCount(String itemType, String itemId, int limit, int offset, ResultCallback<BrowseUsers> callback) {
        // limit and offset are forwarded in the order received.
        ApiRequestManager.fetchBrowseUsers(itemType, itemId, limit, offset, callback);
    }

    public static void getBrowseRecords(String itemType, String itemId, ResultCallback<BrowseUsers> callback) {
        // A single request for up to LIST_ALL viewers, starting at offset 0.
        ApiRequestManager.fetchBrowseUsers(itemType, itemId, LIST_ALL, 0, callback);
    }

    /**
     * Who liked an item (like/index).
     */
    public static void getLikers(String itemType, String itemId, int offset, int limit, ResultCallback<BrowseUsers> callback) {
        // Parameters arrive as offset then limit and are passed on as limit then offset. For
        // example, getLikers(t, id, 0, 20, cb) asks for limit 20 at offset 0.
        ApiRequestManager.fetchRecentBrowseUsers(itemType, itemId, limit, offset, callback);
    }

    /* ---------- comments ---------- */

    /**
     * The latest limit comments of an item (comment/index).
     */
    public static void getComments(String itemType, String itemId, int limit, int offset, Callback<ArrayList<Comment>> callback) {
        // Callers give limit then offset, but fetchComments takes offset then limit, so the two
        // are swapped here. The retrofit callback is wrapped to fit the request's callback type.
        ApiRequestManager.fetchComments(itemType, itemId, offset, limit, new RetrofitCallbackAdapter<>(callback));
    }

    @SuppressWarnings("unchecked")
    public static void getComments(String itemType, String itemId, int limit, int offset, ResultCallback<? super ArrayList<Comment>> callback) {
        // A ResultCallback of a supertype of ArrayList<Comment> cannot be passed where
        // ResultCallback<ArrayList<Comment>> is expected, so it is cast. Erasure means nothing is
        // checked at run time, and any callback that accepts the list works.
        ApiRequestManager.fetchComments(itemType, itemId, offset, limit, (ResultCallback<ArrayList<Comment>>) callback);
    }

    public static void addComment(Comment comment, Callback<Comment> callback) {
        // This is the only wrapped call that also hands the adapter a second argument, 201.
        ApiRequestManager.postComment(comment, new RetrofitCallbackAdapter<>(callback, 201));
    }

    public static void addComment(Comment comment, ResultCallback<Comment> callback) {
        ApiRequestManager.postComment(comment, callback);
    }

    public static void deleteComment(String commentId, Callback<Object> callback) {
        ApiRequestManager.deleteComment(commentId, new RetrofitCallbackAdapter<>(callback));
    }

    public static void deleteComment(String commentId, ResultCallback<Object> callback) {
        ApiRequestManager.deleteComment(commentId, callback);
    }

    /* ---------- activities ---------- */

    /**
     * How many have joined an activity (activityJoin/showCountByActivity).
     */
    public static void getJoinCount(String activityId, ResultCallback<NormalReceiveBean> callback) {
        ApiRequestManager.fetchJoinCount(activityId, callback);
    }

    /**
     * Deletes the user's own activity (activity/destroy).
     */
    public static void deleteActivity(String activityId, ResultCallback<Object> callback) {
        ApiRequestManager.deleteActivity(activityId, callback);
    }

    /**
     * Ids of the activities a user created or joined (activity/indexByUser).
     */
    public static void loadCreatedActivities(String userId, ResultCallback<ArrayList<String>> callback) {
        // created and join are the filter words passed to fetchIdListFiltered; both requests ask
        // for up to LIST_ALL ids from offset 0.
        ApiRequestManager.fetchIdListFiltered(userId, 0, LIST_ALL, "created", callback);
    }

    public static void loadJoinedActivities(String userId, ResultCallback<ArrayList<String>> callback) {
        ApiRequestManager.fetchIdListFiltered(userId, 0, LIST_ALL, "join", callback);
    }

    /**
     * The activities the user created, to invite someone to (activity/indexByUser, created).
     */
    public static void sendInvite(String userId, ResultCallback<ArrayList<String>> callback) {
        // Same request and filter word as loadCreatedActivities. This call only loads ids and
        // sends nothing by itself.
        ApiRequestManager.fetchIdListFiltered(userId, 0, LIST_ALL, "created", callback);
    }

    /**
     * Joins an activity as a double (activityJoin/join).
     */
    public static void joinActivity(String activityId, String partnerId, String doubleId, ResultCallback<ActivityJoinBasic> callback) {
        // The request gets doubleId, activityId and an empty string, in that order, which differs
        // from this method's parameter order.
        ApiRequestManager.joinActivity(doubleId, activityId, "", callback);
    }

    /**
     * Asks to enter the group chat of an activity with a double (chatFour/store).
     */
    public static void joinChatGroup(String doubleId, String activityId, ResultCallback<Object> callback) {
        // Arguments keep their order, doubleId first and then activityId.
        ApiRequestManager.joinChatFour(doubleId, activityId, callback);
    }

    /* ---------- official activities ---------- */

    public static void getActivityDetail(String activityId, ResultCallback<OfficialActivity> callback) {
        ApiRequestManager.fetchOfficialActivity(activityId, callback);
    }

    /**
     * The user's joins of an official activity (officialActivity/showMyJoin).
     */
    public static void getJoinedTeams(String activityId, ResultCallback<ArrayList<OfficialActivityJoin>> callback) {
        ApiRequestManager.fetchActivityJoins(activityId, callback);
    }

    /**
     * The joins of the group a join belongs to (officialActivity/myJoinGroup).
     */
    public static void getTeamInfo(String joinId, ResultCallback<ArrayList<OfficialActivityJoin>> callback) {
        ApiRequestManager.fetchOfficialJoinsByUser(joinId, callback);
    }

    /**
     * Joins the official activity as a team with the double (officialActivity/doubleJoin).
     */
    public static void addPartner(String activityId, String doubleId, ResultCallback<Object> callback) {
        // Argument order is kept, activity first and then double.
        ApiRequestManager.joinOfficialActivity(activityId, doubleId, callback);
    }

    /* ---------- photos ---------- */

    public static void getPhotoDetail(String photoId, Callback<PhotoBean> callback) {
        ApiRequestManager.fetchPhoto(photoId, new RetrofitCallbackAdapter<>(callback));
    }

    /**
     * Ids of a channel's photos, hottest or newest first (photo/indexByItemId).
     */
    public static void getHotPhotos(String channelId, int limit, int offset, ResultCallback<ArrayList<String>> callback) {
        // Both channel calls use item type "channel" with a null filter and limit before offset;
        // the boolean is true here for hottest and false in getLatestPhotos.
        ApiRequestManager.fetchFilteredPhotoIds(channelId, limit, offset, null, "channel", true, callback);
    }

    public static void getLatestPhotos(String channelId, int limit, int offset, ResultCallback<ArrayList<String>> callback) {
        ApiRequestManager.fetchFilteredPhotoIds(channelId, limit, offset, null, "channel", false, callback);
    }

    /**
     * Ids of a user's photos (photo/indexByUser).
     */
    public static void getUserPhotos(String userId, int offset, int limit, ResultCallback<ArrayList<String>> callback) {
        // offset and limit pass through in the order received, offset first.
        ApiRequestManager.fetchIdListPaged(userId, offset, limit, callback);
    }

    public static void getChannelBanner(String channelId, ResultCallback<PhotoChannelBanner> callback) {
        ApiRequestManager.fetchPhotoChannelBanner(channelId, callback);
    }

    /* ---------- doubles and users ---------- */

    public static void getRelation(String doubleId, ResultCallback<Relation> callback) {
        ApiRequestManager.fetchRelation(doubleId, callback);
    }

    /**
     * Impressions of an item (impression/index).
     */
    public static void getImpressions(String itemType, String itemId, Callback<ArrayList<Impression>> callback) {
        // The retrofit form accepts any item type and wraps the callback.
        ApiRequestManager.fetchImpressions(itemType, itemId, new RetrofitCallbackAdapter<>(callback));
    }

    public static void getImpressions(String doubleId, int offset, int limit, ResultCallback<ArrayList<Impression>> callback) {
        // This form always asks for item type "double" with the given doubleId, through the
        // ResultCallback form of fetchImpressions.
        ApiRequestManager.fetchImpressions("double", doubleId, callback);
    }

    /**
     * Adds an impression to an item (impression/store).
     */
    public static void addImpression(String itemType, String itemId, String impression, ResultCallback<Object> callback) {
        ApiRequestManager.postImpression(itemType, itemId, impression, callback);
    }

    /**
     * Ids of the logged-in user's doubles with their impressions (double/indexByUser).
     */
    public static void loadImpressions(Context context, int type, ResultCallback<ArrayList<String>> callback) {
        // The user is always the logged-in one, read from DemoApplication.getCurrentUserId; type
        // is passed through to choose the list.
        ApiRequestManager.fetchIdListByType(DemoApplication.getCurrentUserId(), type, callback);
    }

    /**
     * Recommends a double for the banner (double/postDoubleUp).
     */
    public static void recommendToBanner(String doubleId, String picPath, String we, String find, String content, ResultCallback<Object> callback) {
        // All five values pass through in order, and none of them is checked here.
        ApiRequestManager.postDoubleUp(doubleId, picPath, we, find, content, callback);
    }

    /**
     * The weekly ranking of liked users (like/ranking).
     */
    public static void fetchNewbilityUsers(int offset, int limit, int gender, ResultCallback<ArrayList<NewbilityUser>> callback) {
        // The order here is offset, limit, then gender, the same as fetchNewbilityUsers takes
        // them.
        ApiRequestManager.fetchNewbilityUsers(offset, limit, gender, callback);
    }

    public static void getTimeLines(int offset, int limit, ResultCallback<ArrayList<TimeLineBean>> callback) {
        // offset and limit pass straight through in that order.
        ApiRequestManager.fetchTimeLines(offset, limit, callback);
    }
}
