/*
 * When the unlike result is delivered, decrements the PhotoBean's likeNum and caches the photo
 * before the parent passes the result to the callback.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.CacheUtils;

final class PhotoUnlikeCallback extends SimpleRequest<Object> {

    final PhotoBean photo;

    PhotoUnlikeCallback(ResultCallback callback, PhotoBean photo) {
        super(callback);
        this.photo = photo;
    }
    @Override
    public void deliverResult(Object obj) {
        photo.likeNum -= 1;
        CacheUtils.cachePhoto(photo);
        super.deliverResult(obj);
    }
}
