/*
 * Builds the app's calls to its server and submits them, one public static method per server
 * endpoint. Every method follows the same sequence. It gives RequestParams a relative path, turns
 * it into an absolute URL with buildAbsoluteUrl, and logs that URL when debugging is on. It then
 * picks a type token whose Type describes the nested DataBean response, creates a POST
 * GsonProvider with the caller's listeners, adds form parameters, hands the request to
 * VolleyInitializer.addRequest and returns it. Parameters come either from single addParam calls
 * or, for calls that take a bean, from RequestParams.setEntity followed by buildPostParams. The
 * class has no mutable state, so calls are independent and results reach the caller only through
 * the listeners.
 */
package com.calvelin.doubledate.api;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvelin.doubledate.Constants;
import com.calvelin.doubledate.beans.CheckUpdateBean;
import com.calvelin.doubledate.beans.ConfigBean;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.beans.TopicBean;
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
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinServer;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoinServer;
import com.calvelin.doubledate.beans.browse.BrowseUsersServer;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.comment.CommentServer;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivityServer;
import com.calvelin.doubledate.beans.hotphoto.HotPhotoServer;
import com.calvelin.doubledate.beans.joinlist.JoinListServer;
import com.calvelin.doubledate.beans.match.group.MatchGroupServer;
import com.calvelin.doubledate.beans.match.join.MatchJoinServer;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUserServer;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoin;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoinServer;
import com.calvelin.doubledate.beans.photo.PhotoServer;
import com.calvelin.doubledate.beans.recommenduser.RecommendUserServer;
import com.calvelin.doubledate.beans.relation.RelationServer;
import com.calvelin.doubledate.beans.relationuser.RelationUserServer;
import com.calvelin.doubledate.beans.usermoment.MyMomentBean;
import com.calvelin.doubledate.beans.usermoment.UserMomentsServer;
import com.calvelin.doubledate.volley.GsonProvider;
import com.calvelin.doubledate.volley.VolleyInitializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DoubleDateApi {
    /**
     * Tag shared by every debug log line in this class. The message text after it names the method
     * that built the URL, so one tag covers all endpoints.
     */
    private static final String LOG_TAG = "DDApis";
    /**
     * Read once from Constants.DEBUG_ENABLED when the class loads. Every method unboxes it before
     * logging its absolute URL, so with the flag off no method here logs anything.
     */
    private static final Boolean debugEnabled = Constants.DEBUG_ENABLED;

    /**
     * Used only when a caller passes a null error listener. A new VolleyErrorListener is created
     * for each such request rather than one shared instance, so no request's failure handling is
     * tied to another's.
     */
    private static Response.ErrorListener defaultErrorListener() {
        return new VolleyErrorListener();
    }

    /**
     * Lists one user's activities a page at a time. Each value is added with its own addParam
     * rather than from an entity. The int paging values go out as decimal strings, so offset 20
     * and limit 10 are sent as "20" and "10", which is the third page when pages hold ten. The
     * reply is parsed into a DataBean holding an ArrayList of HomeActivityServer.
     */
    public static Request requestUserActivities(String userId, int offset, int limit, String type, Response.Listener<DataBean<ArrayList<HomeActivityServer>>> listener, Response.ErrorListener errorListener) {
        RequestParams requestParams = new RequestParams();
        // The path is relative. buildAbsoluteUrl on the next line produces the full URL, which is
        // used both for the debug log and for the request itself.
        requestParams.setUrl("/v3/activity/indexByUser");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestUserActivities url: " + url);
        }

        // The token's Type gives GsonProvider the full nested form
        // DataBean<ArrayList<HomeActivityServer>>, which a plain Class object cannot express. It
        // must describe the same shape as the listener's generic type, because the parsed object
        // is handed to that listener.
        Type dataType = new HomeActivityListDataType().getType();
        // Every method in this class sends POST. Replacing a null errorListener with
        // defaultErrorListener() means a failed request always has a listener to report to, even
        // when the caller only cares about success.
        GsonProvider<DataBean<ArrayList<HomeActivityServer>>> request = new GsonProvider<DataBean<ArrayList<HomeActivityServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);

        //get params
        request.addParam("user_id", userId);
        request.addParam("type", type);
        request.addParam("limit", String.valueOf(limit));
        request.addParam("offset", String.valueOf(offset));
        // The request is handed to VolleyInitializer.addRequest before it is returned. The caller
        // therefore holds the same instance that was submitted and can keep it, for example to
        // cancel it later.
        VolleyInitializer.addRequest(request);
        return request;

    }

    /**
     * Creates an activity from a HomeActivity bean. The bean is attached as the RequestParams
     * entity, and buildPostParams supplies every form field, with no single addParam calls. The
     * reply holds the created activity as a HomeActivityServer, which is the same type
     * requestHomeActivityByAid returns. The listener parameter is spelled listner and is passed
     * through unchanged.
     */
    public static Request requestCreateHomeActivity(HomeActivity activity, Response.Listener<DataBean<HomeActivityServer>> listner, Response.ErrorListener errorListener) {
        //generate url
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activity/store");
        // The entity is set before buildPostParams runs on the add-params line below. That call is
        // the only source of this request's parameters.
        requestParams.setEntity(activity);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestCreateHomeActivity url: " + url);
        }

        //build dataType
        Type dataType = new HomeActivityDataType().getType();
        GsonProvider<DataBean<HomeActivityServer>> request = new GsonProvider<DataBean<HomeActivityServer>>(Request.Method.POST, url, dataType, listner, errorListener == null ? defaultErrorListener() : errorListener);
        // addParams copies the whole map built from the entity into the request. Nothing is added
        // after it, so the bean alone decides what the server receives.
        request.addParams(requestParams.buildPostParams());
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches one activity by its id, which is sent under the key "id". The reply type matches
     * requestCreateHomeActivity, but it is described here by HomeActivityToken rather than
     * HomeActivityDataType. Both tokens are given the same declared DataBean<HomeActivityServer>
     * shape.
     */
    public static Request requestHomeActivityByAid(String id, Response.Listener<DataBean<HomeActivityServer>> listner, Response.ErrorListener errorListener) {
        //generate url
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activity/show");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestHomeActivityByAid url: " + url);
        }

        //bulid dataType
        final Type dataType = new HomeActivityToken().getType();
        // The request is final only because it is a local. The method still builds a fresh request
        // on each call and keeps no reference to it once it returns.
        final GsonProvider<DataBean<HomeActivityServer>> request = new GsonProvider<DataBean<HomeActivityServer>>(Request.Method.POST, url, dataType, listner, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Likes an activity by posting to /v3/like/store with item_type fixed to "activity".
     * requestLikePhoto uses the same path with "photo". requestCancelLike reverses either one but
     * takes the item type from its caller, so the strings must match these literals.
     */
    public static Request requestHomeClickLike(String activityId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        //generate url
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/like/store");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestHomeClickLike url: " + url);
        }

        //bulid dataType
        final Type dataType = new VoidDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        // The item type is a literal here, not a parameter. Callers of this method can only like
        // activities and pass just the activity id.
        request.addParam("item_type", "activity");
        request.addParam("item_id", activityId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Asks the server to send an invitation SMS to phoneNum. The number is sent as phone_num
     * exactly as given, with no formatting or checking in this method. Success comes back as a
     * DataBean<Object>, so the listener learns only whether the call worked.
     */
    public static Request requestSmsInvite(String phoneNum, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/system/smsInvite");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestSmsInvite url: " + url);
        }

        //bulid dataType
        final Type dataType = new PlainDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("phone_num", phoneNum);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Posts free-text feedback under "content". The text is passed through unchanged, so any rule
     * against empty feedback must be applied before calling. The reply is an untyped
     * DataBean<Object>.
     */
    public static Request requestFeedback(String feedback, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/system/feedBack");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestFeedback url: " + url);
        }

        //bulid dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("content", feedback);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Sends no parameters of its own. Whatever the endpoint needs must come from RequestParams or
     * GsonProvider. The reply is parsed as a NormalReceiveBean.
     */
    public static Request requestVerifyFace(Response.Listener<DataBean<NormalReceiveBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/system/verifyFace");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestVerifyFace url: " + url);
        }

        //bulid dataType
        final Type dataType = new NormalReceiveToken().getType();
        final GsonProvider<DataBean<NormalReceiveBean>> request = new GsonProvider<DataBean<NormalReceiveBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Loads one user's profile by id, sent as "id", and parses the reply into a User. Registration
     * and both login calls use the same UserDataToken or an equivalent User token.
     */
    public static Request requestUserInfo(String id, Response.Listener<DataBean<User>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/userInfo/show");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestUserInfo url: " + url);
        }

        //bulid dataType
        final Type dataType = new UserDataToken().getType();
        final GsonProvider<DataBean<User>> request = new GsonProvider<DataBean<User>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Updates the profile from a User bean. The bean becomes the entity and every form field comes
     * from buildPostParams. The entity is set before the URL is built, while requestStoreMedia
     * sets it after. Both set it before buildPostParams, which is the order that matters for the
     * body.
     */
    public static Request requestUpdateUserInfo(User user, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/userInfo/update");
        requestParams.setEntity(user);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestUpdateUserInfo url: " + url);
        }

        //bulid dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParams(requestParams.buildPostParams());
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Looks up users by phone numbers packed into one string sent as phone_nums. Joining several
     * numbers into that string is left to the caller. The reply is a plain ArrayList of User.
     */
    public static Request requestFindUsers(String phones, Response.Listener<DataBean<ArrayList<User>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/userInfo/showUsersByPhones");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestFindUsers url: " + url);
        }

        //bulid dataType
        final Type dataType = new UserArrayListToken().getType();
        final GsonProvider<DataBean<ArrayList<User>>> request = new GsonProvider<DataBean<ArrayList<User>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("phone_nums", phones);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Creates a double with the user userId. impressionType is sent under the key "type", not
     * "impression", so the server reads it under that name.
     */
    public static Request requestInsertPartner(String userId, String impressionType, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/double/store");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestInsertPartner url: " + url);
        }

        //bulid dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        request.addParam("type", impressionType);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Sends an invitation message to userId. The message text goes under "content", the same key
     * that feedback, impressions and comments use on their own paths.
     */
    public static Request requestSendInviteMsgAddPartner(String userId, String msg, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/double/inviteMessage");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestSendInviteMsgAddPartner url: " + url);
        }

        //bulid dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        request.addParam("content", msg);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists the partners of userId. The reply is parsed into a FakeArrayList of RelationUserServer
     * rather than an ArrayList, so callers must use the FakeArrayList type from the listener.
     */
    public static Request requestQueryPartner(String userId, Response.Listener<DataBean<FakeArrayList<RelationUserServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/double/indexOfPartner");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestQueryPartner url: " + url);
        }

        //bulid dataType
        final Type dataType = new RelationUserListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<RelationUserServer>>> request = new GsonProvider<DataBean<FakeArrayList<RelationUserServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists the doubles of a user filtered by an int sent under the plural key "impressions". For
     * example, impression 3 is sent as the string "3". The reply is an ArrayList of
     * RelationServer.
     */
    public static Request requestGetDoubleImpressionsForUser(String userId, int impression, Response.Listener<DataBean<ArrayList<RelationServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/double/indexByUser");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetDoubleImpressionsForUser url: " + url);
        }

        //bulid dataType
        final Type dataType = new RelationArrayListToken().getType();
        final GsonProvider<DataBean<ArrayList<RelationServer>>> request = new GsonProvider<DataBean<ArrayList<RelationServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        request.addParam("impressions", String.valueOf(impression));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Registers a user. The User bean supplies the form fields through buildPostParams, and
     * sms_code is added afterwards by hand. The verification code therefore travels in the same
     * request as the profile fields. The reply is the registered User.
     */
    public static Request requestRegisterUserNew(User user, String code, Response.Listener<DataBean<User>> listener, Response.ErrorListener errorListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/user/register");
        requestParams.setEntity(user);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestRegisterUserNew url: " + url);
        }

        //build dataType
        final Type dataType = new UserDataToken().getType();
        GsonProvider<DataBean<User>> request = new GsonProvider<DataBean<User>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        // Entity fields go in first. The SMS code is added on the next line, outside the bean,
        // because the User entity does not carry it.
        request.addParams(requestParams.buildPostParams());
        request.addParam("sms_code", code);
        VolleyInitializer.addRequest(request);
        return request;

    }

    /**
     * Logs in with phone_num and password as two plain form fields. The reply is parsed as a User
     * through UserDataType, a different token class from the UserDataToken that requestUserInfo
     * uses, though both are paired with DataBean<User>.
     */
    public static Request requestLogin(String phone, String password, Response.Listener<DataBean<User>> listener, Response.ErrorListener errorListener) {
        //generate url
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/user/login");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestLogin url: " + url);
        }

        //build dateTyp
        final Type dataType = new UserDataType().getType();
        GsonProvider<DataBean<User>> request = new GsonProvider<DataBean<User>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        //get params
        request.addParam("phone_num", phone);
        request.addParam("password", password);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Resets a password by sending the phone number, the new password under new_password and the
     * SMS code under sms_code together. The reply is an untyped DataBean<Object>, so the listener
     * gets only success or failure.
     */
    public static Request requestFindPassword(String phone, String password, String code, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/user/findPassword");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestFindPassword url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("phone_num", phone);
        request.addParam("new_password", password);
        request.addParam("sms_code", code);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Requests a verification SMS. The int selector goes out under "type" as its decimal string,
     * so 2 is sent as "2". Which value stands for login, registration or password recovery is
     * decided by the caller and the server, not here.
     */
    public static Request requestSendVerifyCode(String phone, int loginOrRegisterOrFindPassword, Response.Listener<DataBean<NormalReceiveBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/user/sendSmsCodeV2");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestSendVerifyCode url: " + url);
        }

        //build dataType
        final Type dataType = new NormalReceiveDataType().getType();
        GsonProvider<DataBean<NormalReceiveBean>> request = new GsonProvider<DataBean<NormalReceiveBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("phone_num", phone);
        request.addParam("type", String.valueOf(loginOrRegisterOrFindPassword));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Despite the method name, the lookup is by code. invitedId is sent under "code" to
     * /v3/userInfo/showByCode, and the reply is a list of User, not a single one.
     */
    public static Request requestFindUserById(String invitedId, Response.Listener<DataBean<ArrayList<User>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/userInfo/showByCode");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestFindUserById url: " + url);
        }

        //build dataType
        final Type dataType = new UserListDataType().getType();
        final GsonProvider<DataBean<ArrayList<User>>> request = new GsonProvider<DataBean<ArrayList<User>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("code", invitedId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Asks the server whether a newer app version exists. It sends the platform name and two
     * version values that are fixed in this method, not read from the installed app. The reply is
     * a CheckUpdateBean.
     */
    public static Request requestCheckUpdate(Response.Listener<DataBean<CheckUpdateBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/system/versionCheckUpdate");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestCheckUpdate url: " + url);
        }

        //build dataType
        final Type dataType = new CheckUpdateDataType().getType();
        final GsonProvider<DataBean<CheckUpdateBean>> request = new GsonProvider<DataBean<CheckUpdateBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("app_type", "Android");
        // String.valueOf turns the int literal into its decimal digits. The value only changes if
        // this line is edited, so it does not follow the app's real build version.
        request.addParam("version_mini", String.valueOf(2016052701));
        // String.valueOf on a String literal returns the same text, so version_code is sent
        // exactly as written here. Like version_mini, it is fixed in this method.
        request.addParam("version_code", String.valueOf("2.2.0(bingbing)"));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Topics of one kind (TopicBean.TYPE_*) offered to users of a gender.
     */
    public static Request requestThemes(int type, int gender, Response.Listener<DataBean<FakeArrayList<TopicBean>>> listener, Response.ErrorListener errorListener) {
        // The path is taken from ActivityApi.indexOfThemePath rather than written out here. Both
        // ints are sent as decimal strings under "type" and "gender". The reply is a FakeArrayList
        // of TopicBean.
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl(ActivityApi.indexOfThemePath);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestThemes url: " + url);
        }

        //build dataType
        final Type dataType = new TopicListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<TopicBean>>> request = new GsonProvider<DataBean<FakeArrayList<TopicBean>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("type", String.valueOf(type));
        request.addParam("gender", String.valueOf(gender));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Activities of a double, as seen by userId.
     */
    public static Request requestDoubleActivities(String doubleId, String userId, Response.Listener<DataBean<ArrayList<HomeActivityServer>>> listener, Response.ErrorListener errorListener) {
        // The path comes from ActivityApi.indexByDoublePath. double_id selects the double and
        // user_id the viewer. The reply has the same ArrayList<HomeActivityServer> shape that
        // requestActivitiesByChannelId uses, through the same HomeActivitiesToken.
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl(ActivityApi.indexByDoublePath);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestDoubleActivities url: " + url);
        }

        //build dataType
        final Type dataType = new HomeActivitiesToken().getType();
        final GsonProvider<DataBean<ArrayList<HomeActivityServer>>> request = new GsonProvider<DataBean<ArrayList<HomeActivityServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("double_id", doubleId);
        request.addParam("user_id", userId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Deletes one of the user's comments, keyed by its id.
     */
    public static Request requestDeleteComment(String commentId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        // The path comes from CommentApi.destroyPath. The comment id is sent under "id", the same
        // key the photo and activity deletes use, so only the path tells the server which kind of
        // item to remove.
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl(CommentApi.destroyPath);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestDeleteComment url: " + url);
        }

        //build dataType
        final Type dataType = new VoidDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", commentId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Asks to enter the group chat of an activity with a double.
     */
    public static Request requestJoinChatFour(String doubleId, String activityId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        // The path comes from ChatFourApi.storePath. The double and the activity are both sent.
        // The reply is parsed with VoidDataToken, so the listener receives only an untyped
        // DataBean<Object>.
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl(ChatFourApi.storePath);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestJoinChatFour url: " + url);
        }

        //build dataType
        final Type dataType = new VoidDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("double_id", doubleId);
        request.addParam("activity_id", activityId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Recommends a double for the banner: picture, WeChat id, who they look for and a text.
     */
    public static Request requestPostDoubleUp(String doubleId, String picPath, String we, String find, String content, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        // The path comes from DoubleApi.postDoubleUpPath. All five values are strings added under
        // the keys double_id, pic_path, we, find and content. Because the signature has four
        // adjacent String parameters after doubleId, swapping two of them compiles without error.
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl(DoubleApi.postDoubleUpPath);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestPostDoubleUp url: " + url);
        }

        //build dataType
        final Type dataType = new VoidDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("double_id", doubleId);
        request.addParam("pic_path", picPath);
        request.addParam("we", we);
        request.addParam("find", find);
        request.addParam("content", content);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * The doubles timeline, newest first: new doubles, impressions and comments on doubles.
     */
    public static Request requestTimeLines(int offset, int limit, Response.Listener<DataBean<FakeArrayList<TimeLineBean>>> listener, Response.ErrorListener errorListener) {
        // The path comes from TimelineApi.indexPath. Paging is offset then limit as decimal
        // strings, so offset 0 and limit 20 asks for the first twenty entries. The reply is a
        // FakeArrayList of TimeLineBean.
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl(TimelineApi.indexPath);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestTimeLines url: " + url);
        }

        //build dataType
        final Type dataType = new TimeLineListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<TimeLineBean>>> request = new GsonProvider<DataBean<FakeArrayList<TimeLineBean>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("offset", String.valueOf(offset));
        request.addParam("limit", String.valueOf(limit));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Pages through the comments on any item. itemType and itemId together select the item. Offset
     * and limit are sent as decimal strings, so offset 40 and limit 20 asks for the third page of
     * twenty. The reply is a FakeArrayList of CommentServer.
     */
    public static Request requestComments(String itemType, String itemId, int offset, int limit, Response.Listener<DataBean<FakeArrayList<CommentServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/comment/index");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestComments url: " + url);
        }

        //build dataType
        final Type dataType = new CommentListDataType().getType();
        final GsonProvider<DataBean<FakeArrayList<CommentServer>>> request = new GsonProvider<DataBean<FakeArrayList<CommentServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_type", itemType);
        request.addParam("item_id", itemId);
        request.addParam("offset", String.valueOf(offset));
        request.addParam("limit", String.valueOf(limit));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Likes a photo on /v3/like/store with item_type fixed to "photo". Apart from that literal it
     * sends the same fields as requestHomeClickLike, but parses the reply through ObjectDataType
     * instead of VoidDataToken.
     */
    public static Request requestLikePhoto(String itemId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/like/store");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestLikePhoto url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_type", "photo");
        request.addParam("item_id", itemId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Records that the current user viewed an item, named by itemType and itemId.
     * requestGetBrowses lists those views by the same pair of keys.
     */
    public static Request requestPostBrowse(String itemType, String itemId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/browse/store");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestPostBrowse url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_type", itemType);
        request.addParam("item_id", itemId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists users who viewed an item. The signature takes limit before offset, while several other
     * methods here take offset first. Two int arguments swapped at a call site compile silently
     * and only change which page comes back.
     */
    public static Request requestGetBrowses(String itemType, String itemId, int limit, int offset, Response.Listener<DataBean<BrowseUsersServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/browse/index");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetBrowses url: " + url);
        }

        //build dataType
        final Type dataType = new BrowseUsersDataType().getType();
        final GsonProvider<DataBean<BrowseUsersServer>> request = new GsonProvider<DataBean<BrowseUsersServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_type", itemType);
        request.addParam("item_id", itemId);
        request.addParam("limit", String.valueOf(limit));
        request.addParam("offset", String.valueOf(offset));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists users who liked an item. It is the same as requestGetBrowses but on /v3/like/index,
     * and it reuses BrowseUsersDataType, so both replies arrive as a BrowseUsersServer. The same
     * limit-then-offset argument order applies.
     */
    public static Request requestGetLikeUsers(String itemType, String itemId, int limit, int offset, Response.Listener<DataBean<BrowseUsersServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/like/index");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetLikeUsers url: " + url);
        }

        //build dataType
        final Type dataType = new BrowseUsersDataType().getType();
        final GsonProvider<DataBean<BrowseUsersServer>> request = new GsonProvider<DataBean<BrowseUsersServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_type", itemType);
        request.addParam("item_id", itemId);
        request.addParam("limit", String.valueOf(limit));
        request.addParam("offset", String.valueOf(offset));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Posts an impression text on an item. The text goes under "content", and the item is named by
     * item_type and item_id, the same pair the like, browse and comment calls use.
     */
    public static Request requestPostImpression(String itemType, String itemId, String impression, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/impression/store");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestPostImpression url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_type", itemType);
        request.addParam("item_id", itemId);
        request.addParam("content", impression);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Deletes a photo by id, sent as "id". The reply is an untyped DataBean<Object>.
     */
    public static Request requestDeletePhoto(String photoId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/photo/destroy");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestDeletePhoto url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", photoId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Deletes an activity by id, sent as "id" on the activity destroy path. Only the path
     * separates it from the photo and comment deletes.
     */
    public static Request requestDeleteActivity(String activityId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activity/destroy");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestDeleteActivity url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", activityId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches all impressions on an item in one call. There is no offset or limit, so paging, if
     * any, is left to the server. The reply is a FakeArrayList of Impression.
     */
    public static Request requestGetImpressions(String itemType, String itemId, Response.Listener<DataBean<FakeArrayList<Impression>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/impression/index");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetImpressions url: " + url);
        }

        //build dataType
        final Type dataType = new ImpressionListDataType().getType();
        final GsonProvider<DataBean<FakeArrayList<Impression>>> request = new GsonProvider<DataBean<FakeArrayList<Impression>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_type", itemType);
        request.addParam("item_id", itemId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Adds a comment built from a Comment bean, whose fields reach the request only through
     * buildPostParams. The reply is the stored comment as a CommentServer, which is the type
     * requestComments returns in its list.
     */
    public static Request requestAddComment(Comment comment, Response.Listener<DataBean<CommentServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/comment/store");
        requestParams.setEntity(comment);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestAddComment url: " + url);
        }

        //build dataType
        final Type dataType = new CommentDataType().getType();
        final GsonProvider<DataBean<CommentServer>> request = new GsonProvider<DataBean<CommentServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParams(requestParams.buildPostParams());
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches one double by id, sent as "id". The reply is a single RelationServer, the element
     * type of requestGetDoubleImpressionsForUser's list.
     */
    public static Request requestGetDoubleById(String doubleId, Response.Listener<DataBean<RelationServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/double/show");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetDoubleById url: " + url);
        }

        //build dataType
        final Type dataType = new RelationDataToken().getType();
        final GsonProvider<DataBean<RelationServer>> request = new GsonProvider<DataBean<RelationServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", doubleId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches one photo by id, sent as "id" to the indexById path. The reply is a single
     * PhotoServer, the element type of the photo list calls.
     */
    public static Request requestGetPhotoById(String id, Response.Listener<DataBean<PhotoServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/photo/indexById");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetPhotoById url: " + url);
        }

        //build dataType
        final Type dataType = new PhotoDataToken().getType();
        final GsonProvider<DataBean<PhotoServer>> request = new GsonProvider<DataBean<PhotoServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Pokes a user. The user's id is sent under "item_id", not "user_id", so a server reading
     * user_id would not find it. The reply is an untyped DataBean<Object>.
     */
    public static Request requestPoke(String userId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/poke/storeV1");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestPoke url: " + url);
        }

        //build dataType
        final Type dataType = new GenericDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_id", userId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists the poke ranking for userId one page at a time. The signature takes limit before
     * offset, and both go out as decimal strings. The reply is a FakeArrayList of PokeUserBean.
     */
    public static Request requestPokeUsers(String userId, int limit, int offset, Response.Listener<DataBean<FakeArrayList<PokeUserBean>>> listener, Response.ErrorListener errorListener) {
        //generate url
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/poke/rankingByUser");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestPokeUsers url: " + url);
        }

        //build dataType
        final Type dataType = new PokeUsersToken().getType();
        final GsonProvider<DataBean<FakeArrayList<PokeUserBean>>> request = new GsonProvider<DataBean<FakeArrayList<PokeUserBean>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        request.addParam("limit", String.valueOf(limit));
        request.addParam("offset", String.valueOf(offset));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches per-channel photo statistics. It sends no parameters of its own, and the reply is a
     * FakeArrayList of PhotoChannelBean.
     */
    public static Request getPhotoChannels(Response.Listener<DataBean<FakeArrayList<PhotoChannelBean>>> listener, Response.ErrorListener errorListener) {
        //generate url
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/photo/statisticsOfChannel");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getPhotoChannels url: " + url);
        }

        //build dataType
        final Type dataType = new PhotoChannelsToken().getType();
        final GsonProvider<DataBean<FakeArrayList<PhotoChannelBean>>> request = new GsonProvider<DataBean<FakeArrayList<PhotoChannelBean>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches the banner of one photo channel, whose id is sent as "channel_id". The reply is a
     * single PhotoChannelBanner.
     */
    public static Request getFindPhotoChannelBanner(String id, Response.Listener<DataBean<PhotoChannelBanner>> listener, Response.ErrorListener errorListener) {
        //generate url
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/photo/showChannelMk");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getFindPhotoChannelBanner url: " + url);
        }

        //build dataType
        final Type dataType = new PhotoChannelBannerToken().getType();
        final GsonProvider<DataBean<PhotoChannelBanner>> request = new GsonProvider<DataBean<PhotoChannelBanner>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("channel_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists photos for an item, filtered by city and item type. The boolean becomes the string "1"
     * or "0" under "hottest". For example, hot true, limit 20 and offset 40 sends hottest "1",
     * limit "20" and offset "40", the third page of twenty.
     */
    public static Request getPhotosByItemId(String itemId, int limit, int offset, String city, String itemType, boolean hot, Response.Listener<DataBean<ArrayList<PhotoServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/photo/indexByItemId");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getPhotosByItemId url: " + url);
        }

        //build dataType
        final Type dataType = new PhotoListToken().getType();
        final GsonProvider<DataBean<ArrayList<PhotoServer>>> request = new GsonProvider<DataBean<ArrayList<PhotoServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_id", itemId);
        request.addParam("limit", String.valueOf(limit));
        request.addParam("offset", String.valueOf(offset));
        request.addParam("city", city);
        request.addParam("item_type", itemType);
        // The flag is sent as text, not as a JSON boolean, so the server receives "1" for true and
        // "0" for false.
        request.addParam("hottest", hot ? "1" : "0");
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists activities in a channel, filtered by city and paged by limit and offset. The boolean
     * named soon is sent under the same "hottest" key that getPhotosByItemId uses, as "1" or "0".
     */
    public static Request requestActivitiesByChannelId(String channelId, int limit, int offset, String city, boolean soon, Response.Listener<DataBean<ArrayList<HomeActivityServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activity/index");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestActivitiesByChannelId url: " + url);
        }

        //build dataType
        final Type dataType = new HomeActivitiesToken().getType();
        final GsonProvider<DataBean<ArrayList<HomeActivityServer>>> request = new GsonProvider<DataBean<ArrayList<HomeActivityServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("channel_id", channelId);
        request.addParam("limit", String.valueOf(limit));
        request.addParam("offset", String.valueOf(offset));
        request.addParam("city", city);
        request.addParam("hottest", soon ? "1" : "0");
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists official matches using a HomeOfficialActivityRequestBean as the entity. Every filter
     * the server receives comes from that bean through buildPostParams. The reply is a
     * FakeArrayList of OfficialActivity.
     */
    public static Request requestGetOfficialMatchList(HomeOfficialActivityRequestBean bean, Response.Listener<DataBean<FakeArrayList<OfficialActivity>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/match/index");
        requestParams.setEntity(bean);
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetOfficialMatchList url: " + url);
        }

        //build dataType
        final Type dataType = new OfficialActivitiesToken().getType();
        final GsonProvider<DataBean<FakeArrayList<OfficialActivity>>> request = new GsonProvider<DataBean<FakeArrayList<OfficialActivity>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParams(requestParams.buildPostParams());
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists the current user's official activity joins. It sends no parameters of its own, so the
     * server has to know the user without a user_id here. The reply is a FakeArrayList of
     * OfficialActivityJoin.
     */
    public static Request getMyOfficialActivityJoins(Response.Listener<DataBean<FakeArrayList<OfficialActivityJoin>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/officialActivity/myJoins");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetOfficialMatchList url: " + url);
        }

        //build dataType
        final Type dataType = new OfficialActivityJoinsToken().getType();
        final GsonProvider<DataBean<FakeArrayList<OfficialActivityJoin>>> request = new GsonProvider<DataBean<FakeArrayList<OfficialActivityJoin>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Sets a phone number and password with an SMS code in one request. The three values are sent
     * as sms_code, phone_num and password. The reply is the updated User.
     */
    public static Request requestSetPhoneNumberAndPwd(String code, String phone, String pwd, Response.Listener<DataBean<User>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/user/setPhoneNum");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestSetPhoneNumberAndPwd url: " + url);
        }

        //build dataType
        final Type dataType = new UserToken().getType();
        final GsonProvider<DataBean<User>> request = new GsonProvider<DataBean<User>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("sms_code", code);
        request.addParam("phone_num", phone);
        request.addParam("password", pwd);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Posts a photo record with its picture path, caption, owning item, ratio and city. The reply
     * is the stored PhotoServer.
     */
    public static Request requestPostPhoto(String picPath, String content, String itemId, String itemType, float ratio, String city, Response.Listener<DataBean<PhotoServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/photo/store");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestPostPhoto url: " + url);
        }

        //build dataType
        final Type dataType = new PhotoToken().getType();
        final GsonProvider<DataBean<PhotoServer>> request = new GsonProvider<DataBean<PhotoServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("pic_path", picPath);
        request.addParam("content", content);
        request.addParam("item_id", itemId);
        request.addParam("item_type", itemType);
        // String.valueOf on a float keeps at least one decimal digit. For example, 0.75f is sent
        // as "0.75" and 1f as "1.0", never as "1".
        request.addParam("ratio", String.valueOf(ratio));
        request.addParam("city", city);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches the system configuration. It sends no parameters of its own, and the reply is a
     * ConfigBean.
     */
    public static Request requestConfig(Response.Listener<DataBean<ConfigBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/system/systemConfig");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestConfig url: " + url);
        }

        //build dataType
        final Type dataType = new ConfigToken().getType();
        final GsonProvider<DataBean<ConfigBean>> request = new GsonProvider<DataBean<ConfigBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches one official activity by id, sent as "id". requestGetMatch uses the same
     * OfficialActivityToken and reply type on the match path.
     */
    public static Request getOfficialActivity(String id, Response.Listener<DataBean<OfficialActivity>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/officialActivity/show");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestDoubleComments url: " + url);
        }

        //build dataType
        final Type dataType = new OfficialActivityToken().getType();
        final GsonProvider<DataBean<OfficialActivity>> request = new GsonProvider<DataBean<OfficialActivity>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches the current user's joins for one official activity. The id is sent under
     * "activity_id". The reply is a FakeArrayList of OfficialActivityJoinServer.
     */
    public static Request getMyOfficialActivity(String id, Response.Listener<DataBean<FakeArrayList<OfficialActivityJoinServer>>> listener, Response.ErrorListener errorListener) {

        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/officialActivity/showMyJoin");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getMyOfficialActivity url: " + url);
        }

        //build dataType
        final Type dataType = new OfficialActivityJoinServerListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<OfficialActivityJoinServer>>> request = new GsonProvider<DataBean<FakeArrayList<OfficialActivityJoinServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("activity_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches the group of one join, with the id sent under "join_id". It declares the same reply
     * type as getMyOfficialActivity but uses OfficialActivityJoinServerFakeListToken instead of
     * OfficialActivityJoinServerListToken.
     */
    public static Request getOfficialActivityJoin(String id, Response.Listener<DataBean<FakeArrayList<OfficialActivityJoinServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/officialActivity/myJoinGroup");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getOfficialActivityJoin url: " + url);
        }

        //build dataType
        final Type dataType = new OfficialActivityJoinServerFakeListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<OfficialActivityJoinServer>>> request = new GsonProvider<DataBean<FakeArrayList<OfficialActivityJoinServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("join_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches a user's moments, with the id sent as "user_id". The reply is a single
     * UserMomentsServer wrapper, not a list.
     */
    public static Request getUserMoments(String userId, Response.Listener<DataBean<UserMomentsServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/userInfo/showDynamics");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getUserMoments url: " + url);
        }

        //build dataType
        final Type dataType = new UserMomentsToken().getType();
        final GsonProvider<DataBean<UserMomentsServer>> request = new GsonProvider<DataBean<UserMomentsServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists a user's photos. The parameter is named itemId, but its value is sent as "user_id".
     * The signature order here is offset then limit, the reverse of getPhotosByItemId, so
     * arguments must be passed with care.
     */
    public static Request getUserPhotos(String itemId, int offset, int limit, Response.Listener<DataBean<ArrayList<PhotoServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/photo/indexByUser");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getUserPhotos url: " + url);
        }

        //build dataType
        final Type dataType = new PhotoArrayToken().getType();
        final GsonProvider<DataBean<ArrayList<PhotoServer>>> request = new GsonProvider<DataBean<ArrayList<PhotoServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", itemId);
        request.addParam("offset", String.valueOf(offset));
        request.addParam("limit", String.valueOf(limit));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Removes a like from any kind of item. The item type comes from the caller and must match the
     * literal the like was stored with, such as "activity" or "photo".
     */
    public static Request requestCancelLike(String itemType, String itemId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/like/destroy");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestCancelLike url: " + url);
        }

        //build dataType
        final Type dataType = new EmptyDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("item_type", itemType);
        request.addParam("item_id", itemId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Joins an activity as a double, with a message sent as "content". The reply is an
     * ActivityJoinServer. requestJoinCheck sends the same double_id and activity_id to beforeJoin
     * without the message.
     */
    public static Request requestJoinActivity(String doubleId, String activityId, String content, Response.Listener<DataBean<ActivityJoinServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activityJoin/join");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestJoinActivity url: " + url);
        }

        //build dataType
        final Type dataType = new ActivityJoinToken().getType();
        final GsonProvider<DataBean<ActivityJoinServer>> request = new GsonProvider<DataBean<ActivityJoinServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("double_id", doubleId);
        request.addParam("activity_id", activityId);
        request.addParam("content", content);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Accepts a join request, with its id sent as "join_id". The reply is parsed through
     * ResultDataToken into an untyped DataBean<Object>.
     */
    public static Request requestAgreeActivity(String id, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activityJoin/agree");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestAgreeActivity url: " + url);
        }

        //build dataType
        final Type dataType = new ResultDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("join_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Cancels a double's join. The id goes under "join_id" on /v3/activityJoin/destroyJoin.
     */
    public static Request requestCancelJoinActivity(String id, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activityJoin/destroyJoin");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestCancelJoinActivity url: " + url);
        }

        //build dataType
        final Type dataType = new StatusDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("join_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Uses the same destroyJoin path as requestCancelJoinActivity but sends the id under
     * "join_single_id". The parameter key is therefore what tells the server which kind of join to
     * cancel.
     */
    public static Request requestCancelSingleJoinActivity(String id, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activityJoin/destroyJoin");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestCancelSingleJoinActivity url: " + url);
        }

        //build dataType
        final Type dataType = new AckDataToken().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("join_single_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Creates the chat group for an accepted join, with the id sent as "join_id". The reply is the
     * ChatGroup. requestGetChatGroup later fetches a group by its own id.
     */
    public static Request requestCreateChatGroup(String id, Response.Listener<DataBean<ChatGroup>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activityJoin/storeActivityChat");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestCreateChatGroup url: " + url);
        }

        //build dataType
        final Type dataType = new ChatGroupToken().getType();
        final GsonProvider<DataBean<ChatGroup>> request = new GsonProvider<DataBean<ChatGroup>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("join_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists the join requests for one activity from the indexV2 path. The reply is a single
     * JoinListServer wrapper rather than a list type.
     */
    public static Request requestGetJoinList(String activityId, Response.Listener<DataBean<JoinListServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activityJoin/indexV2");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetJoinList url: " + url);
        }

        //build dataType
        final Type dataType = new JoinListToken().getType();
        final GsonProvider<DataBean<JoinListServer>> request = new GsonProvider<DataBean<JoinListServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("activity_id", activityId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches a chat group by id. It uses ChatGroupAltToken, while requestCreateChatGroup uses
     * ChatGroupToken for the same declared DataBean<ChatGroup>.
     */
    public static Request requestGetChatGroup(String id, Response.Listener<DataBean<ChatGroup>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/chatGroup/show");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetChatGroup url: " + url);
        }

        //build dataType
        final Type dataType = new ChatGroupAltToken().getType();
        final GsonProvider<DataBean<ChatGroup>> request = new GsonProvider<DataBean<ChatGroup>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches several doubles at once. Their ids are packed by the caller into one string sent as
     * "double_ids". The reply is a FakeArrayList of RelationServer.
     */
    public static Request requestGetDoubleList(String doubleIds, Response.Listener<DataBean<FakeArrayList<RelationServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/double/indexOfList");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetDoubleList url: " + url);
        }

        //build dataType
        final Type dataType = new RelationListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<RelationServer>>> request = new GsonProvider<DataBean<FakeArrayList<RelationServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("double_ids", doubleIds);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Asks how many joins an activity has, with its id sent as "activity_id". The count arrives
     * inside a NormalReceiveBean.
     */
    public static Request requestJoinCount(String id, Response.Listener<DataBean<NormalReceiveBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activityJoin/showCountByActivity");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestJoinCount url: " + url);
        }

        //build dataType
        final Type dataType = new NormalReceiveToken().getType();
        final GsonProvider<DataBean<NormalReceiveBean>> request = new GsonProvider<DataBean<NormalReceiveBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("activity_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches a user's like ranking. The argument is named itemId but is sent as "user_id", and
     * the listener parameter is named listeners. The reply is a NormalReceiveBean built through
     * NormalReceiveAltToken.
     */
    public static Request getMyRanking(String itemId, Response.Listener<DataBean<NormalReceiveBean>> listeners, Response.ErrorListener errorListener) {
        final RequestParams param = new RequestParams();
        param.setUrl("/v3/like/myRanking");
        final String url = param.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getMyRanking url: " + url);
        }
        // This method skips the blank line and build-type comment used elsewhere, but the sequence
        // is unchanged: the token's Type is created before the request that needs it.
        final Type dataType = new NormalReceiveAltToken().getType();
        final GsonProvider<DataBean<NormalReceiveBean>> request = new GsonProvider<DataBean<NormalReceiveBean>>(Request.Method.POST, url, dataType, listeners, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", itemId);
        VolleyInitializer.addRequest(request);
        return request;

    }

    /**
     * Checks a join before it is made on the beforeJoin path. It sends the same double_id and
     * activity_id as requestJoinActivity but no message. The reply is an ActivityJoinServer read
     * through ActivityJoinAltToken.
     */
    public static Request requestJoinCheck(String doubleId, String activityId, Response.Listener<DataBean<ActivityJoinServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/activityJoin/beforeJoin");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestJoinCheck url: " + url);
        }

        //build dataType
        final Type dataType = new ActivityJoinAltToken().getType();
        final GsonProvider<DataBean<ActivityJoinServer>> request = new GsonProvider<DataBean<ActivityJoinServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("double_id", doubleId);
        request.addParam("activity_id", activityId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches the phone entries of a chat group, with its id sent as "id". The reply is a
     * FakeArrayList of PhoneBean.
     */
    public static Request requestGroupPhone(String id, Response.Listener<DataBean<FakeArrayList<PhoneBean>>> listener, Response.ErrorListener errorListener) {
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/chatGroup/indexGroupPhone");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGroupPhone url: " + url);
        }

        //build dataType
        final Type dataType = new PhoneListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<PhoneBean>>> request = new GsonProvider<DataBean<FakeArrayList<PhoneBean>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches recommended users. It sends no parameters of its own, and the reply is a
     * FakeArrayList of RecommendUserServer.
     */
    public static Request getRecommendUsers(Response.Listener<DataBean<FakeArrayList<RecommendUserServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/userInfo/recommendUsersV2");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getRecommendUsers url: " + url);
        }

        //build dataType
        final Type dataType = new RecommendUserListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<RecommendUserServer>>> request = new GsonProvider<DataBean<FakeArrayList<RecommendUserServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Pages through the like ranking for one gender. Offset, limit and gender are all ints sent as
     * decimal strings, so offset 0, limit 20 and gender 1 sends "0", "20" and "1".
     */
    public static Request getNewbilityUsers(int offset, int limit, int gender, Response.Listener<DataBean<FakeArrayList<NewbilityUserServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/like/ranking");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getNewbilityUsers url: " + url);
        }

        //build dataType
        final Type dataType = new NewbilityUserListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<NewbilityUserServer>>> request = new GsonProvider<DataBean<FakeArrayList<NewbilityUserServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("offset", String.valueOf(offset));
        request.addParam("limit", String.valueOf(limit));
        request.addParam("gender", String.valueOf(gender));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Pages through the newest users in a city. Offset and limit are sent as decimal strings and
     * city as given. The reply is a plain ArrayList of User, read through the same
     * UserArrayListToken as requestFindUsers.
     */
    public static Request getNewestUsers(int offset, int limit, String city, Response.Listener<DataBean<ArrayList<User>>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/userInfo/getNew");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "getNewestUsers url: " + url);
        }

        //build dataType
        final Type dataType = new UserArrayListToken().getType();
        final GsonProvider<DataBean<ArrayList<User>>> request = new GsonProvider<DataBean<ArrayList<User>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("offset", String.valueOf(offset));
        request.addParam("limit", String.valueOf(limit));
        request.addParam("city", city);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Joins an activity as a single user with a message. The parameter is spelled acitivityId and
     * is sent as "activity_id". The reply is an ActivitySingleJoinServer.
     */
    public static Request requestSingleJoinActivity(String acitivityId, String content, Response.Listener<DataBean<ActivitySingleJoinServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/activityJoin/joinSingle");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestSingleJoinActivity url: " + url);
        }

        //build dataType
        final Type dataType = new ActivitySingleJoinToken().getType();
        final GsonProvider<DataBean<ActivitySingleJoinServer>> request = new GsonProvider<DataBean<ActivitySingleJoinServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("activity_id", acitivityId);
        request.addParam("content", content);
        VolleyInitializer.addRequest(request);
        return request;

    }

    /**
     * Accepts two single joins together, with their ids sent as join_id1 and join_id2. The reply
     * is an ActivityJoinServer, the same type a double's join produces.
     */
    public static Request requestAgreeSingleJoin(String joinId1, String joinId2, Response.Listener<DataBean<ActivityJoinServer>> listener, Response.ErrorListener errorListener) {
        RequestParams params = new RequestParams();
        params.setUrl("/v3/activityJoin/agreeSingle");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestAgreeSingleJoin url: " + url);
        }

        //build dataType
        final Type dataType = new ActivityJoinToken().getType();
        final GsonProvider<DataBean<ActivityJoinServer>> request = new GsonProvider<DataBean<ActivityJoinServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("join_id1", joinId1);
        request.addParam("join_id2", joinId2);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Stores a media record from a MediaFile bean. The reply is parsed back into a MediaFile.
     */
    public static Request requestStoreMedia(MediaFile mediaFile, Response.Listener<DataBean<MediaFile>> listener, Response.ErrorListener errorListener) {
        //generate url
        final RequestParams requestParams = new RequestParams();
        requestParams.setUrl("/v3/media/store");
        final String url = requestParams.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestStoreMedia url: " + url);
        }
        //set params
        requestParams.setEntity(mediaFile);

        //bulid dataType
        final Type dataType = new MediaFileToken().getType();
        final GsonProvider<DataBean<MediaFile>> request = new GsonProvider<DataBean<MediaFile>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        // Every form field comes from the MediaFile entity, and nothing is added by hand.
        request.addParams(requestParams.buildPostParams());
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Reports an item, with the reason text sent under "reason" and the item named by item_type
     * and item_id. The reply is an untyped DataBean<Object>.
     */
    public static Request requestReport(String reason, String itemType, String itemId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/system/storeReport");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestReport url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("reason", reason);
        request.addParam("item_type", itemType);
        request.addParam("item_id", itemId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Sends content to /v3/oss/auth. The reply is parsed as a DataBean<String>, so the listener
     * receives the returned text unchanged.
     */
    public static Request requestOSSSign(String content, Response.Listener<DataBean<String>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/oss/auth");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestOSSSign url: " + url);
        }

        //build dataType
        final Type dataType = new StringDataToken().getType();
        final GsonProvider<DataBean<String>> request = new GsonProvider<DataBean<String>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("content", content);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Logs in with a WeChat authorisation code, sent as "code". The reply is the logged-in User,
     * read through the same UserDataToken as requestUserInfo.
     */
    public static Request requestLoginWechat(String code, Response.Listener<DataBean<User>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/user/wxLoginByCode");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestLoginWechat url: " + url);
        }

        //build dataType
        final Type dataType = new UserDataToken().getType();
        final GsonProvider<DataBean<User>> request = new GsonProvider<DataBean<User>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("code", code);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches the current user's moments, with the id sent as "user_id". The reply is a
     * MyMomentBean, not the UserMomentsServer that getUserMoments returns for other users.
     */
    public static Request requestMyMoments(String id, Response.Listener<DataBean<MyMomentBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/userInfo/showMyDynamics");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestMyMoments url: " + url);
        }

        //build dataType
        final Type dataType = new MyMomentToken().getType();
        final GsonProvider<DataBean<MyMomentBean>> request = new GsonProvider<DataBean<MyMomentBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Submits identity details. The name and id card go under name and id_card. The university and
     * major values go under university_path and profession_path, which differ from the parameter
     * names.
     */
    public static Request requestVerifyIdCard(String name, String idCard, String university, String major, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/userInfo/updateUserVerify");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestVerifyIdCard url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("name", name);
        request.addParam("id_card", idCard);
        request.addParam("university_path", university);
        request.addParam("profession_path", major);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Starts a payment. Channel, amount and subject are always sent, with amount passed as the
     * string given and no numeric conversion. subject_type and subject_id are added only when
     * non-null. The reply is a NormalReceiveBean.
     */
    public static Request requestCharge(String channel, String amount, String subject, String subjectType, String subjectId, Response.Listener<DataBean<NormalReceiveBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/pay/pay");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestCharge url: " + url);
        }

        //build dataType
        final Type dataType = new NormalReceiveToken().getType();
        final GsonProvider<DataBean<NormalReceiveBean>> request = new GsonProvider<DataBean<NormalReceiveBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("channel", channel);
        request.addParam("amount", amount);
        request.addParam("subject", subject);
        // A null subject type leaves the key out entirely rather than sending an empty value, so
        // the server sees no subject_type at all.
        if (subjectType != null)
            request.addParam("subject_type", subjectType);
        // subject_id follows the same rule on its own. Either one can be present without the
        // other.
        if (subjectId != null)
            request.addParam("subject_id", subjectId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Joins an official activity alone with a ticket and a service price. The int price is sent as
     * its decimal string, so 30 becomes "30". The reply is an OfficialActivityJoinServer.
     */
    public static Request requestSingleJoinOfficialActivity(String activityId, String ticketId, int servicePrice, String phone, Response.Listener<DataBean<OfficialActivityJoinServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/officialActivity/singleJoin");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestSingleJoinOfficialActivity url: " + url);
        }

        //build dataType
        final Type dataType = new OfficialActivityJoinToken().getType();
        final GsonProvider<DataBean<OfficialActivityJoinServer>> request = new GsonProvider<DataBean<OfficialActivityJoinServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("activity_id", activityId);
        request.addParam("ticket_id", ticketId);
        request.addParam("service_price", String.valueOf(servicePrice));
        // String.valueOf on a String returns it unchanged. A null phone becomes the four-letter
        // text "null" rather than a missing field.
        request.addParam("phone_num", String.valueOf(phone));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Joins an official activity as a double. The parameter is named partnerId but is sent as
     * "double_id". Price and phone are handled as in the single join, including the null phone
     * turning into the text "null".
     */
    public static Request requestDoubleJoinOfficialActivity(String activityId, String partnerId, String ticketId, int servicePrice, String phone, Response.Listener<DataBean<OfficialActivityJoinServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/officialActivity/doubleJoin");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestDoubleJoinOfficialActivity url: " + url);
        }

        //build dataType
        final Type dataType = new OfficialActivityJoinToken().getType();
        final GsonProvider<DataBean<OfficialActivityJoinServer>> request = new GsonProvider<DataBean<OfficialActivityJoinServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("activity_id", activityId);
        request.addParam("double_id", partnerId);
        request.addParam("ticket_id", ticketId);
        request.addParam("service_price", String.valueOf(servicePrice));
        request.addParam("phone_num", String.valueOf(phone));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches wallet entries in one fixed page: offset "0" and limit "1000". Entries beyond the
     * first thousand are not requested, and the caller cannot change the page size.
     */
    public static Request requestWalletDetails(Response.Listener<DataBean<FakeArrayList<MoneyDetail>>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/user/walletIe");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestWalletDetails url: " + url);
        }

        //build dataType
        final Type dataType = new MoneyDetailListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<MoneyDetail>>> request = new GsonProvider<DataBean<FakeArrayList<MoneyDetail>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("offset", "0");
        request.addParam("limit", "1000");
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Asks whether the current user may chat with userId. The answer arrives as an untyped
     * DataBean<Object>, so callers read it from that wrapper.
     */
    public static Request requestCheckChatPermission(String userId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/poke/chatPermission");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestCheckChatPermission url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Posts user_id to /v3/poke/getNewUserHongbao. The reply is a NormalReceiveBean.
     */
    public static Request requestNewUserHongbao(String userId, Response.Listener<DataBean<NormalReceiveBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/poke/getNewUserHongbao");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestNewUserHongbao url: " + url);
        }

        //build dataType
        final Type dataType = new NormalReceiveToken().getType();
        final GsonProvider<DataBean<NormalReceiveBean>> request = new GsonProvider<DataBean<NormalReceiveBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Confirms a payment order, with its id sent as "order_id". This is a separate call from
     * requestCharge, so callers make it after the charge step.
     */
    public static Request requestConfirmCharge(String orderId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/pay/makeSureOrder");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestConfirmCharge url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("order_id", orderId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches counts. The three ids are sent under activity_key, photo_key and user_key, which
     * differ from the parameter names. The reply is a FindDataBean.
     */
    public static Request requestFindCounts(String activityId, String photoId, String partnerId, Response.Listener<DataBean<FindDataBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/photo/findCount");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestFindCounts url: " + url);
        }

        //build dataType
        final Type dataType = new FindDataToken().getType();
        final GsonProvider<DataBean<FindDataBean>> request = new GsonProvider<DataBean<FindDataBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("activity_key", activityId);
        request.addParam("photo_key", photoId);
        request.addParam("user_key", partnerId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Stores the user's coordinates as two strings in the order longitude then latitude. Because
     * both are String, passing them the other way round compiles and silently swaps the position.
     */
    public static Request requestStoreLocation(String longitude, String latitude, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/userInfo/storeCoords");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestStoreLocation url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("longitude", longitude);
        request.addParam("latitude", latitude);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Removes a double, with its id sent as "double_id". The reply is an untyped DataBean<Object>.
     */
    public static Request requestDestroyPartner(String doubleId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/double/destroy");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestDestroyPartner url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("double_id", doubleId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Asks for a count. The activity id is sent under "scene_id", and the reply is parsed as a
     * DataBean<Integer> through IntegerDataToken.
     */
    public static Request requestQuestionNumber(String activityId, Response.Listener<DataBean<Integer>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/sceneQuestion/unansweredNum");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestQuestionNumber url: " + url);
        }

        //build dataType
        final Type dataType = new IntegerDataToken().getType();
        final GsonProvider<DataBean<Integer>> request = new GsonProvider<DataBean<Integer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("scene_id", activityId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Sends feedback on a recommended user. The int satisfaction goes out as a decimal string, the
     * text under "reason" and the user under "user_id". Its debug message lacks the " url: " text
     * the other methods print.
     */
    public static Request requestRecommendFeedback(int satisfaction, String content, String userId, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/user/recommendFeedback");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestRecommendFeedback" + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("satisfaction", String.valueOf(satisfaction));
        request.addParam("reason", content);
        request.addParam("user_id", userId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Posts a join id under "join_id" to /v3/officialActivity/goSelf. The reply is an untyped
     * DataBean<Object>.
     */
    public static Request requestGoSelf(String id, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/officialActivity/goSelf");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGoSelf url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("join_id", id);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Pages through photos ordered by the like path, with offset and limit as decimal strings. The
     * reply is a single HotPhotoServer wrapper, not a list.
     */
    public static Request requestHotPhotos(int offset, int limit, Response.Listener<DataBean<HotPhotoServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/photo/indexByLike");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestHotPhotos url: " + url);
        }

        //build dataType
        final Type dataType = new HotPhotoToken().getType();
        final GsonProvider<DataBean<HotPhotoServer>> request = new GsonProvider<DataBean<HotPhotoServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("offset", String.valueOf(offset));
        request.addParam("limit", String.valueOf(limit));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches the pictures for matches. It sends no parameters of its own, and the reply is a
     * single MatchHeadBean.
     */
    public static Request requestGetMatchHeads(Response.Listener<DataBean<MatchHeadBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/match/indexOfPicPaths");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetMatchHeads url: " + url);
        }

        //build dataType
        final Type dataType = new MatchHeadToken().getType();
        final GsonProvider<DataBean<MatchHeadBean>> request = new GsonProvider<DataBean<MatchHeadBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches a match group. The value is named matchId but is sent under "group_id". The reply is
     * a MatchGroupServer.
     */
    public static Request requestGetMatchGroup(String matchId, Response.Listener<DataBean<MatchGroupServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/match/myJoinGroup");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetMatchGroup url: " + url);
        }

        //build dataType
        final Type dataType = new MatchGroupToken().getType();
        final GsonProvider<DataBean<MatchGroupServer>> request = new GsonProvider<DataBean<MatchGroupServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("group_id", matchId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches a user's satisfaction data for a scene, with the ids sent as user_id and scene_id.
     * The reply is a MatchReasonBean.
     */
    public static Request requestMatchReason(String userId, String sceneId, Response.Listener<DataBean<MatchReasonBean>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/match/getSatisfaction");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestMatchReason url: " + url);
        }

        //build dataType
        final Type dataType = new MatchReasonToken().getType();
        final GsonProvider<DataBean<MatchReasonBean>> request = new GsonProvider<DataBean<MatchReasonBean>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("user_id", userId);
        request.addParam("scene_id", sceneId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Joins a match. The int amount is sent as its decimal string, so 50 becomes "50". The reply
     * is an untyped DataBean<Object>.
     */
    public static Request requestJoinMatch(String matchId, int amount, Response.Listener<DataBean<Object>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/match/join");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestJoinMatch url: " + url);
        }

        //build dataType
        final Type dataType = new ObjectDataType().getType();
        final GsonProvider<DataBean<Object>> request = new GsonProvider<DataBean<Object>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("match_id", matchId);
        request.addParam("amount", String.valueOf(amount));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches the current user's most recent join in one match, with the id sent as "match_id".
     * The reply is a single MatchJoinServer.
     */
    public static Request requestMyMatchJoin(String matchId, Response.Listener<DataBean<MatchJoinServer>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/match/myLastJoin");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestMyMatchJoin url: " + url);
        }

        //build dataType
        final Type dataType = new MatchJoinToken().getType();
        final GsonProvider<DataBean<MatchJoinServer>> request = new GsonProvider<DataBean<MatchJoinServer>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("match_id", matchId);
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Lists the current user's match groups. The signature takes limit before offset, but the
     * request adds offset first. The order of addParam calls has no bearing on the values, since
     * each goes under its own key.
     */
    public static Request requestMyMatches(int limit, int offset, Response.Listener<DataBean<FakeArrayList<MatchJoinServer>>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/match/indexMyGroups");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestMyMatches url: " + url);
        }

        //build dataType
        final Type dataType = new MatchJoinListToken().getType();
        final GsonProvider<DataBean<FakeArrayList<MatchJoinServer>>> request = new GsonProvider<DataBean<FakeArrayList<MatchJoinServer>>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("offset", String.valueOf(offset));
        request.addParam("limit", String.valueOf(limit));
        VolleyInitializer.addRequest(request);
        return request;
    }

    /**
     * Fetches one match by id, sent as "id". The reply reuses OfficialActivity and
     * OfficialActivityToken, exactly as getOfficialActivity does on the official activity path.
     */
    public static Request requestGetMatch(String matchId, Response.Listener<DataBean<OfficialActivity>> listener, Response.ErrorListener errorListener) {
        final RequestParams params = new RequestParams();
        params.setUrl("/v3/match/show");
        final String url = params.buildAbsoluteUrl();
        if (debugEnabled) {
            Log.i(LOG_TAG, "requestGetMatch url: " + url);
        }

        //build dataType
        final Type dataType = new OfficialActivityToken().getType();
        final GsonProvider<DataBean<OfficialActivity>> request = new GsonProvider<DataBean<OfficialActivity>>(Request.Method.POST, url, dataType, listener, errorListener == null ? defaultErrorListener() : errorListener);
        request.addParam("id", matchId);
        VolleyInitializer.addRequest(request);
        return request;
    }
}
