/*
 * Converts a list of PhotoServer responses into a list of strings through BaseRequest's
 * conversion.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.photo.PhotoServer;

import java.util.ArrayList;

final class PhotoListCallback extends BaseRequest {

    PhotoListCallback(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected Object convert(Object response) {
        return extractPhotoUrls((ArrayList<PhotoServer>) response);
    }

    protected ArrayList<String> extractPhotoUrls(ArrayList<PhotoServer> in) {
        // The cast to ArrayList<String> is unchecked, so element types are only checked when the
        // elements are read.
        return (ArrayList<String>)super.convert(in);
    }
}
