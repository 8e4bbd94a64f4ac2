/*
 * Increments the PhotoBean's likeNum while the response is being converted, then returns the
 * parent's conversion; the photo is not cached again here.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.photo.PhotoBean;

final class PhotoLikeCallback extends SimpleRequest<Object> {

    final PhotoBean photo;

    PhotoLikeCallback(ResultCallback callback, PhotoBean photo) {
        super(callback);
        this.photo = photo;
    }


    @Override
    protected Object convert(Object response) {
        photo.likeNum += 1;
        return super.convert(response);
    }
}
