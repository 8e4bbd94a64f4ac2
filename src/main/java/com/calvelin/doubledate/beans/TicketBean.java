/*
 * Parcelable ticket for an activity, carrying a current and an original price and a type whose
 * values the TYPE_ constants name. It is written as the BaseModel part followed by its own fields
 * in one fixed order.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketBean extends BaseModel implements Parcelable {
    public String activityId;
    public String title;// 票名
    public String detail;// 票描述
    public int price;// 价格
    public int originalPrice;// 原价
    public int type;// 类型:1 男,2女,3双人

    public static final int TYPE_BOY = 1;
    public static final int TYPE_GIRL = 2;
    public static final int TYPE_DOUBLE = 3;

    /**
     * Reads the BaseModel part first, then activityId, title, detail, and the three ints price,
     * originalPrice and type. This is the same order writeToParcel uses, and any change must be
     * made on both sides.
     */
    protected TicketBean(Parcel in) {
        super(in);
        activityId = in.readString();
        title = in.readString();
        detail = in.readString();
        price = in.readInt();
        originalPrice = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(activityId);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeInt(price);
        dest.writeInt(originalPrice);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild tickets from a Parcel and to allocate typed arrays.
     */
    public static final Creator<TicketBean> CREATOR = new Creator<TicketBean>() {
        @Override
        public TicketBean createFromParcel(Parcel in) {
            return new TicketBean(in);
        }

        @Override
        public TicketBean[] newArray(int size) {
            return new TicketBean[size];
        }
    };

    public TicketBean() {
    }

}
