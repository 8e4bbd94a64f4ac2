/*
 * Turns app-level actions into server calls. Each static method wraps the caller's ResultCallback
 * in a response handler, hands that handler's response and error listeners to one DoubleDateApi
 * factory method, and returns a CancellableRequest that holds both the built Volley Request and
 * the handler. The handler is either a plain SimpleRequest or BaseRequest, or a subclass that
 * converts server beans or works with an object the caller passed in. The handler must exist
 * before the API call, because the call takes its listeners. The login, password-change and
 * registration methods pass their password through AppUtils.encryptWithSalt before building; the
 * class itself keeps no mutable state.
 */
package com.calvelin.doubledate.manager;

import android.os.Handler;

import com.android.volley.Request;
import com.calvelin.doubledate.beans.CheckUpdateBean;
import com.calvelin.doubledate.beans.ConfigBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.FindDataBean;
import com.calvelin.doubledate.beans.HomeOfficialActivityRequestBean;
import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.MatchHeadBean;
import com.calvelin.doubledate.beans.MatchReasonBean;
import com.calvelin.doubledate.beans.MediaFile;
import com.calvelin.doubledate.beans.MoneyDetail;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.beans.PhoneBean;
import com.calvelin.doubledate.beans.PhotoChannelBanner;
import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.beans.PokeUserBean;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.beans.TopicBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinServer;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoinServer;
import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.beans.browse.BrowseUsersServer;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.comment.CommentServer;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.hotphoto.HotPhotoBean;
import com.calvelin.doubledate.beans.hotphoto.HotPhotoServer;
import com.calvelin.doubledate.beans.joinlist.JoinList;
import com.calvelin.doubledate.beans.match.group.MatchGroup;
import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoin;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.photo.PhotoServer;
import com.calvelin.doubledate.beans.recommenduser.RecommendUser;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.beans.usermoment.MyMomentBean;
import com.calvelin.doubledate.beans.usermoment.UserMoments;
import com.calvelin.doubledate.beans.usermoment.UserMomentsServer;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.DDLog;

import java.util.ArrayList;

public class ApiRequestManager {
    /**
     * Public constant holding the key text "user_token"; any code that uses this constant depends
     * on that exact value, so changing it changes the key for every such use.
     */
    public static final String USER_TOKEN_KEY = "user_token";

    /**
     * Passes key, page, pageSize and filter to requestUserActivities in that order, page before
     * pageSize; for example fetchIdListFiltered(k, 2, 20, f, cb) sends page 2 and page size 20
     * unchanged.
     */
    public static CancellableRequest fetchIdListFiltered(String key, int page, int pageSize, String filter, ResultCallback<ArrayList<String>> callback) {
        // No converting subclass is used here, so the callback receives whatever the plain
        // BaseRequest produces from the response.
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestUserActivities(key, page, pageSize, filter,
                request.getResponseListener(),
                request.getErrorListener());
        // The returned handle carries the Request together with the wrapper whose listeners were
        // given to it, so callers keep both through one object.
        return new CancellableRequest(r, request);
    }

    /**
     * The HomeActivity goes only to requestCreateHomeActivity, not to the wrapper, so the
     * HomeActivity the callback receives comes from response handling, not from this argument.
     */
    public static CancellableRequest publishActivity(HomeActivity activity, ResultCallback<HomeActivity> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCreateHomeActivity(activity,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * HomeLikeCallback receives both the callback and the same HomeActivity the like is sent for.
     * Only activity.id goes to requestHomeClickLike, and a null activity throws at that
     * dereference after the wrapper is built.
     */
    public static CancellableRequest likeActivity(HomeActivity activity, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new HomeLikeCallback(callback, activity);
        // Logged when the request is built, not when the server answers.
        DDLog.debug("lanlan", "clickLike:start!");
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestHomeClickLike(activity.id,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * UserPassThroughCallback sits between the raw response and the caller's callback. The caller gets
     * whatever that class passes on, not the plain server result.
     */
    public static CancellableRequest getUserInfo(String userId, ResultCallback<User> callback) {
        // The wrapper gets only the callback; userId is used solely as the argument to
        // requestUserInfo.
        SimpleRequest<User> request = new UserPassThroughCallback(callback);
        DDLog.debug("lanlan", "getUserInfo:start!");
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestUserInfo(userId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * The same User instance that is sent is also handed to SaveUserRequest, so the callback
     * sees the values that were submitted.
     */
    public static CancellableRequest updateUserInfo(User user, ResultCallback<Object> callback) {
        // No field of user is changed here, password included; the object goes to SaveUserRequest
        // and requestUpdateUserInfo exactly as the caller left it.
        SimpleRequest<Object> request = new SaveUserRequest(callback, user);
        DDLog.debug("lanlan", "updateUserInfo:start!");
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestUpdateUserInfo(user,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    public static CancellableRequest fetchComments(String itemId, String itemType, int page, int size, ResultCallback<ArrayList<Comment>> callback) {
        // CommentListRequest converts the server shape, a FakeArrayList of CommentServer, into
        // the ArrayList of Comment that the caller receives.
        BaseRequest<ArrayList<Comment>, FakeArrayList<CommentServer>> request = new CommentListRequest(callback);
        // Argument order is itemId then itemType, the reverse of postImpression, which takes
        // itemType first; both values are Strings, so a swap compiles without error.
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestComments(itemId, itemType, page, size,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends only the search key; a debug line is logged first and the plain BaseRequest delivers
     * an ArrayList of String.
     */
    public static CancellableRequest findUsers(String key, ResultCallback<ArrayList<String>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        DDLog.debug("lanlan", "findUsers:start!");
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestFindUsers(key,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * insertItem and agreeItem call the same requestInsertPartner and differ only in the literal
     * second argument: insertItem("p", cb) sends ("p", "insert").
     */
    public static CancellableRequest insertItem(String phone, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestInsertPartner(phone, "insert",
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);

    }

    /**
     * Same endpoint as insertItem with the literal "agree"; editing either literal changes the
     * value that endpoint receives for both phone-based calls.
     */
    public static CancellableRequest agreeItem(String phone, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestInsertPartner(phone, "agree",
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * partnerId and targetId reach requestSendInviteMsgAddPartner in that order; both are Strings,
     * so callers must keep the order themselves.
     */
    public static CancellableRequest submitPair(String partnerId, String targetId, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestSendInviteMsgAddPartner(partnerId, targetId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends the phone to requestSmsInvite; the result is untyped Object, so callers learn only
     * success or failure.
     */
    public static CancellableRequest requestItem(String phone, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestSmsInvite(phone,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Calls requestFeedback with the phone string as its only data argument; the reply is
     * delivered as a plain Object.
     */
    public static CancellableRequest removeItem(String phone, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestFeedback(phone,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes no input besides the callback; requestVerifyFace is built from the two listeners alone
     * and the reply is typed NormalReceiveBean.
     */
    public static CancellableRequest fetchReceiveStatus(ResultCallback<NormalReceiveBean> callback) {
        SimpleRequest<NormalReceiveBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestVerifyFace(
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends userId to requestQueryPartner; the plain BaseRequest delivers a list of RelationUser.
     */
    public static CancellableRequest fetchRelationUsers(String userId, ResultCallback<ArrayList<RelationUser>> callback) {
        BaseRequest request = new BaseRequest<>(callback);

        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestQueryPartner(
                userId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * userId and the int type reach requestGetDoubleImpressionsForUser unchanged; the result is
     * typed as a list of String ids.
     */
    public static CancellableRequest fetchIdListByType(String userId, int type, ResultCallback<ArrayList<String>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetDoubleImpressionsForUser(userId, type,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends the user and the code to requestRegisterUserNew and routes the reply through
     * SignInUserRequest, typed User.
     */
    public static CancellableRequest loginUser(User user, String code, ResultCallback<User> callback) {
        // Overwrites the caller's User field in place, so pass an object whose password is still
        // plain text; calling twice with the same object would run encryptWithSalt on the already
        // transformed value.
        user.password = AppUtils.encryptWithSalt(user.password);
        SimpleRequest<User> request = new SignInUserRequest(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestRegisterUserNew(user, code,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Reassigns only the local parameter, so the caller's password string is untouched, unlike
     * loginUser; the reply goes through SignUpUserRequest from requestLogin.
     */
    public static CancellableRequest loginWithPassword(String phone, String password, ResultCallback<User> callback) {
        password = AppUtils.encryptWithSalt(password);
        SimpleRequest<User> request = new SignUpUserRequest(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestLogin(phone, password,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Only newPwd is transformed; phone and smsCode go to requestFindPassword as given, and the
     * reply is a plain Object.
     */
    public static CancellableRequest changePassword(String phone, String newPwd, String smsCode, ResultCallback<Object> callback) {
        newPwd = AppUtils.encryptWithSalt(newPwd);
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestFindPassword(phone, newPwd, smsCode,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * phone and the int type reach requestSendVerifyCode unchanged; the reply is typed
     * NormalReceiveBean.
     */
    public static CancellableRequest updateStatusByType(String phone, int type, ResultCallback<NormalReceiveBean> callback) {
        SimpleRequest<NormalReceiveBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestSendVerifyCode(phone, type,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends userId to requestFindUserById, while the callback is typed as a list of String, as
     * delivered by the plain BaseRequest.
     */
    public static CancellableRequest fetchTagIds(String userId, ResultCallback<ArrayList<String>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestFindUserById(userId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes no input; the reply from requestCheckUpdate is typed CheckUpdateBean.
     */
    public static CancellableRequest checkUpdate(ResultCallback<CheckUpdateBean> callback) {
        SimpleRequest<CheckUpdateBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCheckUpdate(
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Looks up one HomeActivity by aid through requestHomeActivityByAid.
     */
    public static CancellableRequest fetchHomeActivity(String aid, ResultCallback<HomeActivity> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestHomeActivityByAid(aid,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends itemId then itemType to requestPostBrowse, the same order as fetchComments; the reply
     * is a plain Object.
     */
    public static CancellableRequest fetchItemPair(String itemId, String itemType, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestPostBrowse(itemId, itemType,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Shares its parameters and result type with fetchRecentBrowseUsers, but uses
     * BrowseUsersRequest and requestGetBrowses; both wrappers turn a BrowseUsersServer reply into
     * BrowseUsers.
     */
    public static CancellableRequest fetchBrowseUsers(String userId, String type, int page, int size, ResultCallback<BrowseUsers> callback) {
        BaseRequest<BrowseUsers, BrowseUsersServer> request = new BrowseUsersRequest(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetBrowses(
                userId,
                type,
                page,
                size,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Differs from fetchBrowseUsers only in the wrapper, BrowseUsersRefreshRequest, and in the
     * endpoint, requestGetLikeUsers; userId, type, page and size pass through in the same order.
     */
    public static CancellableRequest fetchRecentBrowseUsers(String userId, String type, int page, int size, ResultCallback<BrowseUsers> callback) {
        BaseRequest<BrowseUsers, BrowseUsersServer> request = new BrowseUsersRefreshRequest(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetLikeUsers(
                userId,
                type,
                page,
                size,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes itemType before itemId, the reverse of fetchComments and fetchItemPair; for example
     * postImpression(t, id, text, cb) sends (t, id, text).
     */
    public static CancellableRequest postImpression(String itemType, String itemId, String impression, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestPostImpression(itemType, itemId, impression,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * The token is the only value sent; deleteActivity has the same shape but calls
     * requestDeleteActivity.
     */
    public static CancellableRequest deletePhoto(String token, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestDeletePhoto(token,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Same shape as deletePhoto, with the token going to requestDeleteActivity.
     */
    public static CancellableRequest deleteActivity(String token, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestDeleteActivity(token,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * userId and key go to requestGetImpressions; the plain BaseRequest delivers a list of
     * Impression.
     */
    public static CancellableRequest fetchImpressions(String userId, String key, ResultCallback<ArrayList<Impression>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetImpressions(userId, key,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * SingleCommentRequest converts a single CommentServer into a Comment, the one-item
     * counterpart of CommentListRequest; the Comment passed in goes only to requestAddComment.
     */
    public static CancellableRequest postComment(Comment comment, ResultCallback<Comment> callback) {
        BaseRequest<Comment, CommentServer> request = new SingleCommentRequest(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestAddComment(comment, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Mirrors likeActivity: PhotoLikeCallback keeps the same PhotoBean, and only photoBean.id is
     * sent, so a null photoBean throws at that dereference.
     */
    public static CancellableRequest likePhoto(PhotoBean photoBean, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new PhotoLikeCallback(callback, photoBean);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestLikePhoto(photoBean.id,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Returns one Relation looked up by token through requestGetDoubleById; fetchRelations is the
     * list form.
     */
    public static CancellableRequest fetchRelation(String token, ResultCallback<Relation> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetDoubleById(token,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * The request bean is passed whole to requestGetOfficialMatchList, so every field it carries
     * is sent as set by the caller.
     */
    public static CancellableRequest fetchOfficialActivities(HomeOfficialActivityRequestBean requestBean, ResultCallback<ArrayList<OfficialActivity>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetOfficialMatchList(requestBean, request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes no filter and calls getMyOfficialActivityJoins; fetchActivityJoins (by time) and
     * fetchOfficialJoinsByUser (by token) deliver the same list type from other endpoints.
     */
    public static CancellableRequest fetchOfficialActivityJoins(ResultCallback<ArrayList<OfficialActivityJoin>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getMyOfficialActivityJoins(request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * pwd is transformed locally before use, while phone and smsCode go as given; the reply passes
     * through UserSaveCallback, typed User.
     */
    public static CancellableRequest registerUser(String phone, String smsCode, String pwd, ResultCallback<User> callback) {
        pwd = AppUtils.encryptWithSalt(pwd);
        final SimpleRequest<User> request = new UserSaveCallback(callback);
        final Request r = com.calvelin.doubledate.api.DoubleDateApi.requestSetPhoneNumberAndPwd(phone, smsCode, pwd,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Fetches one PhotoBean by photoId with the plain BaseRequest.
     */
    public static CancellableRequest fetchPhoto(String photoId, ResultCallback<PhotoBean> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetPhotoById(photoId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * PhotoListCallback turns the ArrayList of PhotoServer from the server into the ArrayList of
     * String the caller receives; the six filter values reach getPhotosByItemId in declared order.
     */
    public static CancellableRequest fetchFilteredPhotoIds(String userId, int page, int pageSize, String openLevel, String time, boolean impressed, ResultCallback<ArrayList<String>> callback) {
        BaseRequest<ArrayList<String>, ArrayList<PhotoServer>> request = new PhotoListCallback(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getPhotosByItemId(
                userId, page, pageSize, openLevel, time, impressed,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Same page and pageSize order as fetchFilteredPhotoIds, but uses the plain BaseRequest and
     * requestActivitiesByChannelId with token and impressed.
     */
    public static CancellableRequest fetchPhotoIds(String userId, int page, int pageSize, String token, boolean impressed, ResultCallback<ArrayList<String>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestActivitiesByChannelId(
                userId, page, pageSize,
                token, impressed,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes no input and returns the list of PhotoChannelBean.
     */
    public static CancellableRequest fetchPhotoChannels(ResultCallback<ArrayList<PhotoChannelBean>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getPhotoChannels(request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends time to getFindPhotoChannelBanner; the single result is typed PhotoChannelBanner.
     */
    public static CancellableRequest fetchPhotoChannelBanner(String time, ResultCallback<PhotoChannelBanner> callback) {
        SimpleRequest<PhotoChannelBanner> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getFindPhotoChannelBanner(time, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Calls requestPoke with time as its only data argument; the reply is a plain Object.
     */
    public static CancellableRequest fetchChannelItems(String time, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestPoke(time, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * token, page and pageSize reach requestPokeUsers in that order; the result is a list of
     * PokeUserBean.
     */
    public static CancellableRequest fetchPokeUsers(String token, int page, int pageSize, ResultCallback<ArrayList<PokeUserBean>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestPokeUsers(token, page, pageSize,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Both int arguments, type then gender, pass to requestThemes unchanged with no range check
     * here.
     */
    public static CancellableRequest fetchThemes(int type, int gender, ResultCallback<ArrayList<TopicBean>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestThemes(type, gender,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * doubleId comes before userId; both are Strings, so the order must be kept by callers.
     */
    public static CancellableRequest fetchDoubleActivities(String doubleId, String userId, ResultCallback<ArrayList<String>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestDoubleActivities(doubleId, userId,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Only commentId is sent; the reply is a plain Object.
     */
    public static CancellableRequest deleteComment(String commentId, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestDeleteComment(commentId,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * doubleId then activityId reach requestJoinChatFour; both are Strings.
     */
    public static CancellableRequest joinChatFour(String doubleId, String activityId, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestJoinChatFour(doubleId, activityId,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Five String arguments pass through in the order doubleId, picPath, we, find, content; since
     * all share one type, a swapped pair compiles and is sent as given.
     */
    public static CancellableRequest postDoubleUp(String doubleId, String picPath, String we, String find, String content, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestPostDoubleUp(doubleId, picPath, we, find, content,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Pages by offset and limit, not by page number; for example offset 40 and limit 20 are passed
     * unchanged to requestTimeLines.
     */
    public static CancellableRequest fetchTimeLines(int offset, int limit, ResultCallback<ArrayList<TimeLineBean>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestTimeLines(offset, limit,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes no input; the reply from requestConfig is typed ConfigBean.
     */
    public static CancellableRequest fetchConfig(ResultCallback<ConfigBean> callback) {
        SimpleRequest<ConfigBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestConfig(request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * budget is the only non-String value; the six values reach requestPostPhoto in declared order
     * and the result comes back as a PhotoBean.
     */
    public static CancellableRequest publishPhoto(String picUrl, String address, String productDesc, String city, float budget, String openLevel, ResultCallback<PhotoBean> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestPostPhoto(
                picUrl, address, productDesc, city, budget, openLevel,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Looks up a single OfficialActivity by activityTime; fetchOfficialActivityDetail looks one up
     * by matchId instead.
     */
    public static CancellableRequest fetchOfficialActivity(String activityTime, ResultCallback<OfficialActivity> callback) {
        SimpleRequest<OfficialActivity> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getOfficialActivity(activityTime, request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends time to getMyOfficialActivity and receives a list of OfficialActivityJoin.
     */
    public static CancellableRequest fetchActivityJoins(String time, ResultCallback<ArrayList<OfficialActivityJoin>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getMyOfficialActivity(time, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * A team join of the official activity with a double: no ticket, the user's own phone.
     */
    public static CancellableRequest joinOfficialActivity(String activityId, String doubleId, ResultCallback<Object> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        // The phone is read from CacheUtils while the request is being built, so a User for the
        // current id must already be cached; a null from getUser would throw here before any
        // Request exists.
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestDoubleJoinOfficialActivity(activityId, doubleId, null, 0,
                CacheUtils.getUser(DemoApplication.getCurrentUserId()).phoneNum, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends token to getOfficialActivityJoin and receives a list of OfficialActivityJoin.
     */
    public static CancellableRequest fetchOfficialJoinsByUser(String token, ResultCallback<ArrayList<OfficialActivityJoin>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getOfficialActivityJoin(token, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * The Handler is passed only to UserMomentsCallback, never to the API call; that wrapper
     * converts a UserMomentsServer reply into UserMoments.
     */
    public static CancellableRequest fetchUserMoments(String token, ResultCallback<UserMoments> callback, Handler handler) {
        BaseRequest<UserMoments, UserMomentsServer> request = new UserMomentsCallback(callback, handler);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getUserMoments(token, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes pageSize before page, the reverse of fetchIdListFiltered; fetchIdListPaged(id, 20, 2,
     * cb) passes page size 20 and page 2 to getUserPhotos.
     */
    public static CancellableRequest fetchIdListPaged(String userId, int pageSize, int page, ResultCallback<ArrayList<String>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getUserPhotos(userId, pageSize, page,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Wraps with HomeUnlikeCallback and sends the literal "activity" with activity.id to
     * requestCancelLike, the same endpoint favoritePhoto uses with "photo".
     */
    public static CancellableRequest subscribeActivity(final HomeActivity activity, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new HomeUnlikeCallback(callback, activity);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCancelLike("activity", activity.id,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends ("photo", photoBean.id) to requestCancelLike through PhotoUnlikeCallback; the literal
     * first argument is the only thing that separates this call from subscribeActivity.
     */
    public static CancellableRequest favoritePhoto(final PhotoBean photoBean, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new PhotoUnlikeCallback(callback, photoBean);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCancelLike("photo", photoBean.id,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * impression goes both to ActivityJoinCallback and to requestJoinActivity; the wrapper
     * converts an ActivityJoinServer reply into ActivityJoinBasic.
     */
    public static CancellableRequest joinActivity(String activityId, String impression, String chatId, ResultCallback<ActivityJoinBasic> callback) {
        BaseRequest<ActivityJoinBasic, ActivityJoinServer> request = new ActivityJoinCallback(callback, impression);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestJoinActivity(activityId, impression, chatId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Only joinId is sent to requestAgreeActivity; the reply is a plain Object.
     */
    public static CancellableRequest agreeActivity(String joinId, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestAgreeActivity(joinId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends token to requestCancelJoinActivity; cancelSingleJoinActivity has the same shape with
     * its own endpoint.
     */
    public static CancellableRequest cancelJoinActivity(String token, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCancelJoinActivity(token,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Same shape as cancelJoinActivity, with the token going to requestCancelSingleJoinActivity.
     */
    public static CancellableRequest cancelSingleJoinActivity(String token, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCancelSingleJoinActivity(token,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * ChatGroupCallback keeps the whole ActivityJoinBasic, while only joinBasic.id is sent;
     * fetchChatGroupById uses a plain SimpleRequest instead.
     */
    public static CancellableRequest fetchChatGroup(ActivityJoinBasic joinBasic, ResultCallback<ChatGroup> callback) {
        SimpleRequest<ChatGroup> request = new ChatGroupCallback(callback, joinBasic);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCreateChatGroup(joinBasic.id,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Fetches the JoinList for aid through requestGetJoinList.
     */
    public static CancellableRequest fetchJoinList(String aid, ResultCallback<JoinList> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetJoinList(aid,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends mucId to requestGetChatGroup with no extra wrapper state.
     */
    public static CancellableRequest fetchChatGroupById(String mucId, ResultCallback<ChatGroup> callback) {
        SimpleRequest<ChatGroup> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetChatGroup(mucId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * List form of fetchRelation: the same token input, but requestGetDoubleList and an ArrayList
     * of Relation.
     */
    public static CancellableRequest fetchRelations(String token, ResultCallback<ArrayList<Relation>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetDoubleList(token,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends id to requestJoinCount; fetchMyRanking has the same input and result type from
     * getMyRanking.
     */
    public static CancellableRequest fetchJoinCount(String id, ResultCallback<NormalReceiveBean> callback) {
        SimpleRequest<NormalReceiveBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestJoinCount(id,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * id goes to getMyRanking; the reply is typed NormalReceiveBean.
     */
    public static CancellableRequest fetchMyRanking(String id, ResultCallback<NormalReceiveBean> callback) {
        SimpleRequest<NormalReceiveBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getMyRanking(id,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * aid and userId go to requestJoinCheck; fetchJoinBasic takes the same kinds of input and
     * result from requestAgreeSingleJoin.
     */
    public static CancellableRequest fetchActivityBasic(String aid, String userId, ResultCallback<ActivityJoinBasic> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestJoinCheck(aid, userId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * dd_id is passed unchanged to requestGroupPhone; the result is a list of PhoneBean.
     */
    public static CancellableRequest fetchPhoneContacts(String dd_id, ResultCallback<ArrayList<PhoneBean>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGroupPhone(dd_id,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes no input and returns a list of RecommendUser.
     */
    public static CancellableRequest fetchRecommendUsers(ResultCallback<ArrayList<RecommendUser>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getRecommendUsers(request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Three ints in the order pageSize, page, count; fetchNewbilityUsers(20, 1, 5, cb) sends
     * exactly (20, 1, 5) to getNewbilityUsers.
     */
    public static CancellableRequest fetchNewbilityUsers(int pageSize, int page, int count, ResultCallback<ArrayList<NewbilityUser>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getNewbilityUsers(pageSize, page, count, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Same pageSize-first order as fetchIdListPaged, with city added; the result is a list of
     * String ids from getNewestUsers.
     */
    public static CancellableRequest fetchIdListByCity(int pageSize, int page, String city, ResultCallback<ArrayList<String>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.getNewestUsers(pageSize, page, city,
                request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * activityId is given both to ActivitySingleJoinCallback and to requestSingleJoinActivity; the
     * wrapper converts ActivitySingleJoinServer into ActivitySingleJoin.
     */
    public static CancellableRequest fetchSingleJoin(String activityId, String userId, ResultCallback<ActivitySingleJoin> callback) {
        BaseRequest<ActivitySingleJoin, ActivitySingleJoinServer> request = new ActivitySingleJoinCallback(callback, activityId);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestSingleJoinActivity(activityId, userId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * activityId and userId go to requestAgreeSingleJoin; the plain BaseRequest delivers an
     * ActivityJoinBasic.
     */
    public static CancellableRequest fetchJoinBasic(String activityId, String userId, ResultCallback<ActivityJoinBasic> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestAgreeSingleJoin(activityId, userId,
                request.getResponseListener(),
                request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * The wrapper is not given mediaFile, so the MediaFile the callback receives comes from
     * response handling, not from the argument.
     */
    public static CancellableRequest uploadMedia(MediaFile mediaFile, ResultCallback<MediaFile> callback) {
        SimpleRequest<MediaFile> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestStoreMedia(mediaFile, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * itemId, type and content reach requestReport in that order; the reply is a plain Object.
     */
    public static CancellableRequest updateItemField(String itemId, String type, String content, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestReport(itemId, type, content, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends token to requestOSSSign, and the callback is typed String through a plain
     * SimpleRequest.
     */
    public static CancellableRequest fetchUserSetting(String token, ResultCallback<String> callback) {
        SimpleRequest<String> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestOSSSign(token, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Fetches one MyMomentBean for token through requestMyMoments.
     */
    public static CancellableRequest fetchMomentDetail(String token, ResultCallback<MyMomentBean> callback) {
        SimpleRequest<MyMomentBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestMyMoments(token, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * The token is the only input to requestLoginWechat; the User reply passes through
     * UserTokenCallback before reaching the caller.
     */
    public static CancellableRequest fetchUserByCode(String token, ResultCallback<User> callback) {
        SimpleRequest<User> request = new UserTokenCallback(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestLoginWechat(token, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * ResetStateCallback wraps the reply; the four String values go to requestVerifyIdCard in the
     * order itemId, itemType, key, value.
     */
    public static CancellableRequest updateUserField(String itemId, String itemType, String key, String value, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new ResetStateCallback(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestVerifyIdCard(itemId, itemType, key, value, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Five Strings reach requestCharge in declared order; the reply is typed NormalReceiveBean.
     */
    public static CancellableRequest submitMultiField(String type, String content, String method, String real_name, String zfb_account, ResultCallback<NormalReceiveBean> callback) {
        SimpleRequest<NormalReceiveBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCharge(type, content, method, real_name, zfb_account, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes no input and returns a list of MoneyDetail from requestWalletDetails.
     */
    public static CancellableRequest fetchMoneyDetails(ResultCallback<ArrayList<MoneyDetail>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestWalletDetails(request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Calls requestCheckChatPermission with id; the reply is a plain Object.
     */
    public static CancellableRequest withdrawMoney(String id, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestCheckChatPermission(id, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends id to requestNewUserHongbao; the reply is typed NormalReceiveBean.
     */
    public static CancellableRequest claimReward(String id, ResultCallback<NormalReceiveBean> callback) {
        SimpleRequest<NormalReceiveBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestNewUserHongbao(id, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * cid goes to requestConfirmCharge; the reply is a plain Object.
     */
    public static CancellableRequest confirmReward(String cid, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestConfirmCharge(cid, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * type, lt and lg are passed as Strings with no parsing or checks here; the reply is typed
     * FindDataBean.
     */
    public static CancellableRequest fetchFindData(String type, String lt, String lg, ResultCallback<FindDataBean> callback) {
        SimpleRequest<FindDataBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestFindCounts(type, lt, lg, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * flag and number go to requestStoreLocation in that order; the reply is a plain Object.
     */
    public static CancellableRequest bindPhone(String flag, String number, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestStoreLocation(flag, number, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Sends phone to requestDestroyPartner; the reply is a plain Object.
     */
    public static CancellableRequest unbindPhone(String phone, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestDestroyPartner(phone, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * The callback is typed Integer, filled from requestQuestionNumber for token.
     */
    public static CancellableRequest fetchUnreadCount(String token, ResultCallback<Integer> callback) {
        SimpleRequest<Integer> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestQuestionNumber(token, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * score is sent with no range check here, followed by phone and advise.
     */
    public static CancellableRequest sendFeedback(int score, String phone, String advise, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestRecommendFeedback(score, phone, advise, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * id and phone go to requestMatchReason; the reply is typed MatchReasonBean.
     */
    public static CancellableRequest fetchMatchReason(String id, String phone, ResultCallback<MatchReasonBean> callback) {
        SimpleRequest<MatchReasonBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestMatchReason(id, phone, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Calls requestGoSelf with id; the reply is a plain Object.
     */
    public static CancellableRequest deleteMatch(String id, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGoSelf(id, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * HotPhotoCallback converts a HotPhotoServer reply into the HotPhotoBean the caller receives,
     * for the given page and size.
     */
    public static CancellableRequest fetchHotPhotos(int page, int size, ResultCallback<HotPhotoBean> callback) {
        BaseRequest<HotPhotoBean, HotPhotoServer> request = new HotPhotoCallback(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestHotPhotos(page, size, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Takes no input; the reply from requestGetMatchHeads is typed MatchHeadBean.
     */
    public static CancellableRequest fetchMatchHeads(ResultCallback<MatchHeadBean> callback) {
        SimpleRequest<MatchHeadBean> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetMatchHeads(request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Fetches one MatchGroup for matchId with the plain BaseRequest.
     */
    public static CancellableRequest fetchMatchGroup(String matchId, ResultCallback<MatchGroup> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetMatchGroup(matchId, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * isCancel is an int sent as given to requestJoinMatch; nothing here limits it to particular
     * values.
     */
    public static CancellableRequest updateMatchStatus(String id, int isCancel, ResultCallback<Object> callback) {
        SimpleRequest<Object> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestJoinMatch(id, isCancel, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Single MatchJoin for id; fetchMatchJoins returns a list instead.
     */
    public static CancellableRequest fetchMatchJoin(String id, ResultCallback<MatchJoin> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestMyMatchJoin(id, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * limit and depth pass to requestMyMatches unchanged, in that order.
     */
    public static CancellableRequest fetchMatchJoins(int limit, int depth, ResultCallback<ArrayList<MatchJoin>> callback) {
        BaseRequest request = new BaseRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestMyMatches(limit, depth, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }

    /**
     * Looks up one OfficialActivity by matchId through requestGetMatch, while
     * fetchOfficialActivity looks one up by activityTime.
     */
    public static CancellableRequest fetchOfficialActivityDetail(String matchId, ResultCallback<OfficialActivity> callback) {
        SimpleRequest<OfficialActivity> request = new SimpleRequest<>(callback);
        Request r = com.calvelin.doubledate.api.DoubleDateApi.requestGetMatch(matchId, request.getResponseListener(), request.getErrorListener());
        return new CancellableRequest(r, request);
    }
}
