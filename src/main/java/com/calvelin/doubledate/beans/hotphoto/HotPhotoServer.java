/*
 * Server form of hot photos, whose data holds PhotoServer objects instead of strings.
 */
package com.calvelin.doubledate.beans.hotphoto;

import com.calvelin.doubledate.beans.photo.PhotoServer;

import java.util.ArrayList;

public class HotPhotoServer extends HotPhotoBase {
    public ArrayList<PhotoServer> data;
}
