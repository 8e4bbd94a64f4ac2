/*
 * Holds a list of PhotoChannelBean entries and a lastId string, along with BaseModel's fields.
 */
package com.calvelin.doubledate.beans;

import java.util.ArrayList;

public class PhotoChannels extends BaseModel {
	public ArrayList<PhotoChannelBean> photoChannel;
	public String lastId;
}
