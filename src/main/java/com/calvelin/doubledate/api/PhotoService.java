/*
 * Forwards a photo request by id to the request manager and bridges its result into a Retrofit
 * callback through RetrofitCallbackAdapter.
 */
package com.calvelin.doubledate.api;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.RetrofitCallbackAdapter;

import retrofit.Callback;

/**
 * Photo calls in the Retrofit callback form (photo/indexById).
 */
public class PhotoService {

    /**
     * Package-private; created only inside this package.
     */
    PhotoService() {
    }

    public void getPhoto(String photoId, Callback<PhotoBean> callback) {
        ApiRequestManager.fetchPhoto(photoId, new RetrofitCallbackAdapter<>(callback));
    }
}
