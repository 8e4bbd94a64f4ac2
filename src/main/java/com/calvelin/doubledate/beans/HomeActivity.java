/*
 * Activity record holding two User objects, counters and descriptive strings, passed between
 * Android components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. CREATOR is the hook the platform uses to rebuild instances from a
 * Parcel through that constructor.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeActivity extends BaseModel implements Parcelable {

    /**
     * Values for status; the parcel code copies status as a plain int and checks it against none
     * of these.
     */
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_SELF_CREATED = 1; //自己发起
    public static final int STATUS_AGREED = 2; //我同意邀请
    public static final int STATUS_JOIND = 3;
    public static final int STATUS_OVERDUE = 4; //过期

    public String aid;
    public int likeNum;// 亮like数量
    public int gender;
    public User uid1;
    public User uid2;
    public String category;
    public String systemTimeStamp;
    public String howToPay;
    public String additional;
    public int commentNumber;
    public String address;
    public String beginTime;
    public String endTime;
    public String city;
    public String we;
    public String find;
    public int status;
    public String gid;
    public int browseNumber;//浏览数量

    /**
     * Prints only the fields up to address, so commentNumber, beginTime, endTime, city, we, find,
     * status, gid and browseNumber do not appear; uid1 and uid2 print through User's own toString.
     */
    @Override
    public String toString() {
        return "aid=" + aid + ",likeNum=" + likeNum + ",gender=" + gender + ",uid1=" + uid1
                + ",uid2=" + uid2 + ",category=" + category + ",systemTimeStamp=" + systemTimeStamp
                + ",howToPay=" + howToPay + ",additional=" + additional + ",address=" + address;
    }

    /**
     * Leaves every field at its Java default, null for strings and Users and 0 for ints.
     */
    public HomeActivity() {

    }

    /**
     * Reads must stay in the same order and use the same types as writeToParcel. Adding, removing
     * or reordering a field on only one side shifts every later read onto the wrong value.
     */
    protected HomeActivity(Parcel in) {
        aid = in.readString();
        likeNum = in.readInt();
        gender = in.readInt();
        // Uses User's class loader so the nested User can be resolved; a null written by
        // writeParcelable reads back as null.
        uid1 = in.readParcelable(User.class.getClassLoader());
        uid2 = in.readParcelable(User.class.getClassLoader());
        category = in.readString();
        systemTimeStamp = in.readString();
        howToPay = in.readString();
        additional = in.readString();
        commentNumber = in.readInt();
        address = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        city = in.readString();
        we = in.readString();
        find = in.readString();
        status = in.readInt();
        gid = in.readString();
        browseNumber = in.readInt();
    }

    public static final Creator<HomeActivity> CREATOR = new Creator<HomeActivity>() {
        @Override
        public HomeActivity createFromParcel(Parcel in) {
            return new HomeActivity(in);
        }

        @Override
        public HomeActivity[] newArray(int size) {
            return new HomeActivity[size];
        }
    };

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aid);
        dest.writeInt(likeNum);
        dest.writeInt(gender);
        // flags are forwarded so the nested Users are written under the same write context as this
        // object.
        dest.writeParcelable(uid1, flags);
        dest.writeParcelable(uid2, flags);
        dest.writeString(category);
        dest.writeString(systemTimeStamp);
        dest.writeString(howToPay);
        dest.writeString(additional);
        dest.writeInt(commentNumber);
        dest.writeString(address);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(city);
        dest.writeString(we);
        dest.writeString(find);
        dest.writeInt(status);
        dest.writeString(gid);
        dest.writeInt(browseNumber);
    }
}
