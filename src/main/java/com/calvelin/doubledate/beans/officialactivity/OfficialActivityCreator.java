/*
 * Lets Android rebuild OfficialActivity objects and arrays from parcels; OfficialActivity.CREATOR
 * refers to an instance of it.
 */
package com.calvelin.doubledate.beans.officialactivity;

import android.os.Parcel;
import android.os.Parcelable;

final class OfficialActivityCreator implements Parcelable.Creator<OfficialActivity> {
	@Override
	public OfficialActivity createFromParcel(Parcel source) {
		return new OfficialActivity(source);
	}

	@Override
	public OfficialActivity[] newArray(int size) {
		return new OfficialActivity[size];
	}
}
