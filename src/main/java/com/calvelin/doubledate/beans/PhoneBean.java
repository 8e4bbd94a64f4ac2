/*
 * Parcelable wrapper for one phone number on top of the BaseModel fields.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneBean extends BaseModel implements Parcelable {
    public String phoneNum;

    /**
     * Reads the BaseModel part before phoneNum, the same order writeToParcel uses; the public
     * no-argument constructor below serves code that sets the field directly.
     */
    protected PhoneBean(Parcel in) {
        super(in);
        phoneNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(phoneNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoneBean> CREATOR = new Creator<PhoneBean>() {
        @Override
        public PhoneBean createFromParcel(Parcel in) {
            return new PhoneBean(in);
        }

        @Override
        public PhoneBean[] newArray(int size) {
            return new PhoneBean[size];
        }
    };

    public PhoneBean() {
    }
}
