/*
 * Gathers device checks and the flow for choosing a picture. Connectivity and storage checks read
 * system services. getDir chooses external or internal app storage, and every folder getter builds
 * on it. Choosing starts at showPhotoPicker, whose dialog listener calls openCamera or
 * openGallery. The caller may then crop with cropImage and turn result uris into file paths with
 * getPathFromUri. Each result comes back to the caller's Activity under the request code it
 * passed.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.calvelin.doubledate.DemoApplication;
import com.easemob.chat.EMMessage;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Device helpers: network and storage state, phone number format, the app's picture folders,
 * and the camera, gallery and crop screens used to choose a picture.
 */
public class NetworkUtils {
    /**
     * An anchored pattern: a 1 followed by exactly ten more digits, eleven characters in all.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Dialog labels. Their order sets the index the listener receives: 0 for the camera and 1 for
     * the gallery.
     */
    private static final String[] PICKER_ITEMS = {"拍照", "从相册选择"};

    public static boolean isNetworkAvailable() {
        // Uses the application instance, so it can be called without a Context at hand.
        return isNetworkAvailable(DemoApplication.getInstance());
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a network that is both present and connected counts; a network still connecting
        // returns false.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isSdcardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        // Spaces are trimmed first, so " 10000000000 " matches, while "+8610000000000" and null do
        // not.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    // ---- folders ----

    /**
     * A folder of the app's storage, created when missing: on the external card when there is one,
     * else in internal storage.
     */
    static String getDir(String name) {
        Context context = DemoApplication.getInstance();
        // The external files folder is used only when media is mounted. getExternalFilesDir can
        // still return null, and then internal storage is used.
        File base = isSdcardAvailable() ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            // mkdirs runs only when the folder is missing, so repeated calls cost just an exists
            // check.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getImageDir() {
        return getDir("images");
    }

    public static String getImageDirPath() {
        return getImageDir();
    }

    public static String getPhotoDir() {
        return getDir("photos");
    }

    public static String getTempDir() {
        return getDir("temp");
    }

    // ---- choosing a picture ----

    /**
     * Asks whether to take a photo (written to cameraUri, result to cameraRequestCode) or to pick
     * one from the gallery (result to galleryRequestCode).
     */
    public static void showPhotoPicker(Context context, int cameraRequestCode, int galleryRequestCode, Uri cameraUri) {
        // The cast requires context to be an Activity, since results come back through its
        // onActivityResult.
        Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setItems(PICKER_ITEMS, new PhotoPickerDialogListener(activity, cameraRequestCode, cameraUri, galleryRequestCode))
                .create().show();
    }

    /**
     * pickPhoto and launchCamera both open the picker dialog; neither starts the camera directly.
     */
    public static void pickPhoto(Context context, int cameraRequestCode, int galleryRequestCode, Uri cameraUri) {
        showPhotoPicker(context, cameraRequestCode, galleryRequestCode, cameraUri);
    }

    public static void launchCamera(Activity activity, int cameraRequestCode, int galleryRequestCode, Uri cameraUri) {
        showPhotoPicker(activity, cameraRequestCode, galleryRequestCode, cameraUri);
    }

    /**
     * Opens the camera; the photo is written to outputUri.
     */
    public static void openCamera(Activity activity, int requestCode, Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the photo to outputUri, so the caller reads the
        // photo from there, not from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery; the chosen picture comes back as the result's data uri.
     */
    public static void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the square crop screen for the picture at input; the result is written to output.
     */
    public static void cropImage(Context context, int requestCode, Uri input, Uri output) {
        // Fixed 1:1 aspect and 640 by 640 output; context must be an Activity.
        startCrop((Activity) context, requestCode, input, output, 1, 1, 640, 640);
    }

    static void startCrop(Activity activity, int requestCode, Uri input, Uri output, int aspectX, int aspectY,
                          int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the crop screen writes the picture to output instead of
        // returning it inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // These grants let the crop activity read input and write output when they are content
        // uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path behind a file or media uri, null when it has none.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // A uri without a scheme is taken as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Queries the provider for the DATA column. No row, no such column or a thrown
                // error all end in null, and an error is also logged.
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                DDLog.warn("NetworkUtils", "cannot resolve " + uri + ": " + e);
            } finally {
                // The cursor is closed on every path, including the early return of a value.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Schemes other than file and content, such as http, have no local path and return null.
        return null;
    }

    public static String getPath(Uri uri, Context context) {
        return getPathFromUri(uri, context);
    }

    public static String getRealPathFromUri(Uri uri, Context context) {
        return getPathFromUri(uri, context);
    }

    // ---- messages ----

    public static String getMessageText(EMMessage message, Context context) {
        // Returns the same result as MessageTextUtils.getDigest.
        return MessageTextUtils.getDigest(message, context);
    }
}
