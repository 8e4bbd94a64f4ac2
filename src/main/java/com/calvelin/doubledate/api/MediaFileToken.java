/*
 * Captures DataBean<MediaFile> as a runtime type for Gson deserialization.
 */
package com.calvelin.doubledate.api;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.MediaFile;

final class MediaFileToken extends TypeToken<DataBean<MediaFile>> {
}
