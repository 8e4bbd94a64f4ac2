/*
 * Gives picture-related names to NetworkUtils calls. The folder getters, the picker dialog,
 * cropping and uri-to-path lookup all forward there, so their rules live in NetworkUtils.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

/**
 * Choosing and cropping a picture, and the folders pictures are kept in (see NetworkUtils).
 */
public class PhotoUtils {

    public static String getPhotoDir() {
        return NetworkUtils.getPhotoDir();
    }

    public static String getSaveDir() {
        // getSaveDir and getStorageDir map to the "save" and "storage" folders under the base that
        // getDir chooses.
        return NetworkUtils.getDir("save");
    }

    public static String getStorageDir() {
        return NetworkUtils.getDir("storage");
    }

    /**
     * Creates the photo folder when it is missing.
     */
    public static void initPhotoDir() {
        // Relies on getPhotoDir creating the folder as a side effect; the returned path is
        // discarded.
        NetworkUtils.getPhotoDir();
    }

    public static boolean isPhoneNumber(String phone) {
        return NetworkUtils.isPhoneNumber(phone);
    }

    /**
     * pickPhoto, takePhoto and startImageChooser all show the same picker dialog; none of them
     * opens the camera by itself.
     */
    public static void pickPhoto(Context context, int cameraRequestCode, int galleryRequestCode, Uri cameraUri) {
        NetworkUtils.showPhotoPicker(context, cameraRequestCode, galleryRequestCode, cameraUri);
    }

    public static void takePhoto(Activity activity, int cameraRequestCode, int galleryRequestCode, Uri cameraUri) {
        NetworkUtils.showPhotoPicker(activity, cameraRequestCode, galleryRequestCode, cameraUri);
    }

    public static void startImageChooser(Activity activity, int cameraRequestCode, int galleryRequestCode, Uri cameraUri) {
        NetworkUtils.showPhotoPicker(activity, cameraRequestCode, galleryRequestCode, cameraUri);
    }

    /**
     * cropPhoto and startCrop with four arguments give the fixed square 640 by 640 crop.
     */
    public static void cropPhoto(Activity activity, int requestCode, Uri input, Uri output) {
        NetworkUtils.cropImage(activity, requestCode, input, output);
    }

    public static void startCrop(Activity activity, int requestCode, Uri input, Uri output) {
        NetworkUtils.cropImage(activity, requestCode, input, output);
    }

    /**
     * Crop with a frame of aspectX to 1, scaled to outputX by outputY pixels.
     */
    public static void cropPhoto(Activity activity, int requestCode, Uri input, Uri output, int aspectX,
                                 int outputX, int outputY) {
        // aspectY is fixed at 1, so aspectX 4 gives a 4:1 frame. outputX and outputY set the saved
        // size separately from that ratio.
        NetworkUtils.startCrop(activity, requestCode, input, output, aspectX, 1, outputX, outputY);
    }

    /**
     * Both path methods return NetworkUtils.getPathFromUri's result, which is null when the uri
     * has no file path.
     */
    public static String getPath(Uri uri, Context context) {
        return NetworkUtils.getPathFromUri(uri, context);
    }

    public static String getPathFromUri(Uri uri, Context context) {
        return NetworkUtils.getPathFromUri(uri, context);
    }
}
