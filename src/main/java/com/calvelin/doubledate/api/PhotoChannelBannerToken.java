/*
 * An empty Gson TypeToken subclass whose getType() returns the full DataBean<PhotoChannelBanner>
 * type.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.PhotoChannelBanner;

final class PhotoChannelBannerToken extends TypeToken<DataBean<PhotoChannelBanner>> {
}
