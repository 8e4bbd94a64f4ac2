/*
 * Produces the one line of text that stands for a chat message, and forwards phone-number, folder,
 * path and picture calls to NetworkUtils. NetworkUtils.getMessageText calls back into getDigest,
 * which never calls NetworkUtils, so the two classes do not recurse.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.calvelin.doubledate.R;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * The one-line text of a chat message shown in lists and notifications, plus the picture helpers
 * the sign-up screens reach through this class (see NetworkUtils).
 */
public class MessageTextUtils {

    /**
     * "[picture]"-style words for media messages, the text itself for text messages (voice-call
     * records prefixed), and "" for unknown types.
     */
    public static String getDigest(EMMessage message, Context context) {
        // A null message returns an empty string. context is used for every known type except
        // plain text.
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case LOCATION:
                // A received location formats getFrom into location_recv to name the sender; a
                // sent one uses location_prefix unchanged.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    return String.format(context.getString(R.string.location_recv), message.getFrom());
                }
                return context.getString(R.string.location_prefix);
            case IMAGE:
                return context.getString(R.string.picture);
            case VOICE:
                return context.getString(R.string.voice);
            case VIDEO:
                return context.getString(R.string.video);
            case TXT:
                // The cast assumes a TXT message always carries a TextMessageBody.
                TextMessageBody body = (TextMessageBody) message.getBody();
                // A missing is_voice_call attribute counts as false, so ordinary text comes back
                // unchanged.
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return context.getString(R.string.voice_call) + body.getMessage();
                }
                return body.getMessage();
            case FILE:
                return context.getString(R.string.file);
            default:
                return "";
        }
    }

    public static boolean isPhoneNumber(String phone) {
        return NetworkUtils.isPhoneNumber(phone);
    }

    /**
     * Maps to the "cache" folder from NetworkUtils.getDir, which creates it on demand.
     */
    public static String getCacheDir() {
        return NetworkUtils.getDir("cache");
    }

    public static String getImageDir() {
        return NetworkUtils.getImageDir();
    }

    public static String getTempDir() {
        return NetworkUtils.getTempDir();
    }

    public static String getPath(Uri uri, Context context) {
        return NetworkUtils.getPathFromUri(uri, context);
    }

    /**
     * selectPicture and showPhotoPicker open the same camera-or-gallery dialog; the Context passed
     * to showPhotoPicker must be an Activity.
     */
    public static void selectPicture(Activity activity, int cameraRequestCode, int galleryRequestCode, Uri cameraUri) {
        NetworkUtils.showPhotoPicker(activity, cameraRequestCode, galleryRequestCode, cameraUri);
    }

    public static void showPhotoPicker(Context context, int cameraRequestCode, int galleryRequestCode, Uri cameraUri) {
        NetworkUtils.showPhotoPicker(context, cameraRequestCode, galleryRequestCode, cameraUri);
    }

    /**
     * Always a square 640 by 640 crop, through NetworkUtils.cropImage.
     */
    public static void cropImage(Activity activity, int requestCode, Uri input, Uri output) {
        NetworkUtils.cropImage(activity, requestCode, input, output);
    }
}
