/*
 * Parcelable holder for a phone number and an amount; it is written as the BaseModel part first
 * and then its own two fields.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MyExtraInfo extends BaseModel implements Parcelable {
    public String phoneNumber;
    public int amount;

    /**
     * Reads in exactly the order writeToParcel writes: the BaseModel part, then phoneNumber, then
     * amount. Changing one side alone shifts every later read.
     */
    protected MyExtraInfo(Parcel in) {
        super(in);
        phoneNumber = in.readString();
        amount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(phoneNumber);
        dest.writeInt(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyExtraInfo> CREATOR = new Creator<MyExtraInfo>() {
        @Override
        public MyExtraInfo createFromParcel(Parcel in) {
            return new MyExtraInfo(in);
        }

        @Override
        public MyExtraInfo[] newArray(int size) {
            return new MyExtraInfo[size];
        }
    };

    public MyExtraInfo() {
    }
}
