/*
 * Wraps one lazily created WeChat API client, registered with the app id from the manifest
 * meta-data, and turns every share into a single web-page request through send. The public methods
 * differ only in the scene, the URL and which text goes where. The aliases forward to
 * shareToSession or shareToTimeline, which reorder their arguments for send. Every URL is built
 * from the share_web_page_url string, with a photo or activity id appended where one applies.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in and sharing of web pages to a WeChat chat (session, "friend") or to Moments
 * (timeline, "moment", "friend circle", "post"). The WeChat app id is the application meta-data
 * WECHAT_APP_ID.
 * <p>
 * Argument order: the chat shares take (url, description, title, thumb), the Moments shares
 * (url, title, description, thumb); Moments shows only the title.
 */
public class ShareUtils {
    /**
     * Edge length in pixels of the square thumbnail. Any bitmap passed in is scaled to 100 x 100
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 100;
    /**
     * Created on the first getInstance call with the application object as its context, so the
     * client outlives any single screen.
     */
    private static ShareUtils instance;

    private final Context context;
    private final IWXAPI api;

    private ShareUtils(Context context) {
        this.context = context;
        String appId = AppUtils.getMetaData("WECHAT_APP_ID");
        api = WXAPIFactory.createWXAPI(context, appId, true);
        // Registration happens once, here, before this instance sends any request.
        api.registerApp(appId);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot create and register two
     * clients.
     */
    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils(DemoApplication.getInstance());
        }
        return instance;
    }

    /**
     * Asks WeChat to sign the user in; the answer comes back to the app's WeChat entry screen.
     */
    public boolean wechatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The timestamp makes each login state distinct. The transaction carries the same value,
        // so the reply can be paired with this request.
        req.state = "doubledate_login_" + System.currentTimeMillis();
        req.transaction = req.state;
        return api.sendReq(req);
    }

    // ---- web pages ----

    public boolean shareToSession(String url, String description, String title, Bitmap thumb) {
        // send takes the title before the description, so the session methods swap their second
        // and third arguments here.
        return send(SendMessageToWX.Req.WXSceneSession, url, title, description, thumb);
    }

    public boolean shareToFriend(String url, String description, String title, Bitmap thumb) {
        return shareToSession(url, description, title, thumb);
    }

    public boolean shareToTimeline(String url, String title, String description, Bitmap thumb) {
        return send(SendMessageToWX.Req.WXSceneTimeline, url, title, description, thumb);
    }

    public boolean shareToMoment(String url, String title, String description, Bitmap thumb) {
        return shareToTimeline(url, title, description, thumb);
    }

    // ---- the app itself ----

    public boolean shareToWechat() {
        // The app name serves as both the description and the title, and no thumbnail is attached.
        return shareToSession(appPageUrl(), context.getString(R.string.app_name), context.getString(R.string.app_name), null);
    }

    public boolean shareToFriendCircle() {
        // Moments shows only the title, so no description is passed.
        return shareToTimeline(appPageUrl(), context.getString(R.string.app_name), null, null);
    }

    public boolean share() {
        return shareToFriendCircle();
    }

    // ---- photos ----

    public boolean sharePhotoToWechat(PhotoBean photo, Bitmap thumb) {
        // The photo text becomes the description. The title falls back to the app name when that
        // text is null or empty.
        return shareToSession(photoUrl(photo), photo.content, titleOf(photo.content), thumb);
    }

    public boolean shareToWechat(PhotoBean photo, Bitmap thumb) {
        return sharePhotoToWechat(photo, thumb);
    }

    public boolean sharePhotoToMoments(PhotoBean photo, Bitmap thumb) {
        return shareToTimeline(photoUrl(photo), titleOf(photo.content), photo.content, thumb);
    }

    public boolean shareToPost(PhotoBean photo, Bitmap thumb) {
        return sharePhotoToMoments(photo, thumb);
    }

    public boolean share(PhotoBean photo, Bitmap thumb) {
        return sharePhotoToMoments(photo, thumb);
    }

    // ---- activities ----

    public boolean shareActivityToWechat(HomeActivity activity, String description) {
        // Activity shares carry no thumbnail. The caller supplies the description.
        return shareToSession(activityUrl(activity), description, titleOf(activity.title), null);
    }

    public boolean shareActivityToMoments(HomeActivity activity, String description) {
        return shareToTimeline(activityUrl(activity), titleOf(activity.title), description, null);
    }

    public boolean shareActivityToPost(HomeActivity activity, String description) {
        return shareActivityToMoments(activity, description);
    }

    // ----

    private boolean send(int scene, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        // A null thumb leaves the message without an image.
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fresh timestamp for each request keeps the transactions of successive shares apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }

    private String appPageUrl() {
        return context.getString(R.string.share_web_page_url);
    }

    private String photoUrl(PhotoBean photo) {
        // The id is appended directly after the base string, so share_web_page_url must end with a
        // slash. For example, a base ending in / with photo id 42 gives base +
        // multishare/photo/42.
        return appPageUrl() + "multishare/photo/" + photo.id;
    }

    private String activityUrl(HomeActivity activity) {
        return appPageUrl() + "multishare/activity/" + activity.id;
    }

    private String titleOf(String text) {
        // Null or empty text, such as a photo without a caption, yields the app name, so a share
        // always has a title.
        return TextUtils.isEmpty(text) ? context.getString(R.string.app_name) : text;
    }
}
