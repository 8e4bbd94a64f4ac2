/*
 * Converts a HotPhotoServer response into a HotPhotoBean through BaseRequest's conversion; the
 * override only adds casts, so a response of any other type throws ClassCastException.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.hotphoto.HotPhotoBean;
import com.calvelin.doubledate.beans.hotphoto.HotPhotoServer;

final class HotPhotoCallback extends BaseRequest {

    HotPhotoCallback(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected Object convert(Object response) {
        return toHotPhoto((HotPhotoServer)response);
    }

    protected HotPhotoBean toHotPhoto(HotPhotoServer hotPhotoServer){
        return  (HotPhotoBean) super.convert(hotPhotoServer);
    }
}
