/*
 * Parcelable description of an official activity: display texts, image and media paths, prices,
 * location, and join and match counts. The Parcel constructor and writeToParcel handle the same
 * fields in the same order after the BaseModel part, so an instance can pass through an Intent or
 * Bundle and come back intact.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class OfficialActivity extends BaseModel implements Parcelable {
    /**
     * picPath : activity/official/1.jpg
     * title : 活动1
     * detail : 赶紧来呀
     * detailPicPaths : activity/official/1.jpg,activity/official/1.jpg,activity/official/1.jpg,activity/official/1.jpg
     * timeLimit : 2016/8/1
     * price : 666
     * address : 地理名称
     * restriction : 限制条件
     * infoUrl : www.baidu.com
     * groupId : 1
     * iconPath : activity/official/1.jpg
     * sort : 0
     * city : 上海
     * joinNum : 3
     * matchNum : 3
     * endAt : 1470039586060
     */

    public String picPath;
    public String title;
    public String detail;
    /**
     * In the sample, several image paths joined by commas into one string.
     */
    public String detailPicPaths;
    public String timeLimit;
    public int price;
    public String address;
    public String restriction;
    public String infoUrl;
    public String groupId;
    public String iconPath;
    public String sort;
    public String city;
    public int joinNum;
    public int matchNum;
    /**
     * A String field even though the sample value is numeric.
     */
    public String endAt;
    public String picPaths;
    public String categoryTitle;
    public String cycle;
    public String sceneId;
    public String mediaType;
    public String mediaUrl;
    public int malePrice;
    public int femalePrice;

    public OfficialActivity() {
    }

    /**
     * Must read each field in the order writeToParcel writes it, using readInt for the int fields
     * and readString for the rest; a mismatch misaligns every field after it.
     */
    protected OfficialActivity(Parcel in) {
        super(in);
        picPath = in.readString();
        title = in.readString();
        detail = in.readString();
        detailPicPaths = in.readString();
        timeLimit = in.readString();
        price = in.readInt();
        address = in.readString();
        restriction = in.readString();
        infoUrl = in.readString();
        groupId = in.readString();
        iconPath = in.readString();
        sort = in.readString();
        city = in.readString();
        joinNum = in.readInt();
        matchNum = in.readInt();
        endAt = in.readString();
        picPaths = in.readString();
        categoryTitle = in.readString();
        cycle = in.readString();
        sceneId = in.readString();
        mediaType = in.readString();
        mediaUrl = in.readString();
        malePrice = in.readInt();
        femalePrice = in.readInt();
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseModel fields go first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(picPath);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(detailPicPaths);
        dest.writeString(timeLimit);
        dest.writeInt(price);
        dest.writeString(address);
        dest.writeString(restriction);
        dest.writeString(infoUrl);
        dest.writeString(groupId);
        dest.writeString(iconPath);
        dest.writeString(sort);
        dest.writeString(city);
        dest.writeInt(joinNum);
        dest.writeInt(matchNum);
        dest.writeString(endAt);
        dest.writeString(picPaths);
        dest.writeString(categoryTitle);
        dest.writeString(cycle);
        dest.writeString(sceneId);
        dest.writeString(mediaType);
        dest.writeString(mediaUrl);
        dest.writeInt(malePrice);
        dest.writeInt(femalePrice);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<OfficialActivity> CREATOR = new Creator<OfficialActivity>() {
        @Override
        public OfficialActivity createFromParcel(Parcel in) {
            return new OfficialActivity(in);
        }

        @Override
        public OfficialActivity[] newArray(int size) {
            return new OfficialActivity[size];
        }
    };
}
