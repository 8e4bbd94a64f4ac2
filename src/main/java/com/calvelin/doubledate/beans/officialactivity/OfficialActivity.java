/*
 * An official activity's display data, such as picture path, title, price, address and join
 * counts, that can be passed as a Parcelable. The parcel carries BaseModel's part first, then ten
 * strings and two ints in a fixed order. The constructor that reads a parcel must follow
 * writeToParcel step for step.
 */
package com.calvelin.doubledate.beans.officialactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class OfficialActivity extends BaseModel implements Parcelable {
	/**
	 * Created by OfficialActivityCreator, which can call the protected parcel constructor because
	 * it is in the same package.
	 */
	public static final Parcelable.Creator<OfficialActivity> CREATOR = new OfficialActivityCreator();

	public String picPath;    // 官方活动大图
	public String title;     // 官方活动标题
	public String detail;    // 简短描述
	public String timeLimit;  // 时间限制
	public String price;    // 价格
	public String address;    // 活动地址
	public String restriction;
	public String type;
	public String infoUrl;
	public String groupId;
	public int joinCount;
	public int successCount;

	public OfficialActivity() {
	}

	/**
	 * Fields must be added or reordered here and in writeToParcel together, or values shift into
	 * the wrong fields.
	 */
	protected OfficialActivity(Parcel in) {
		super(in);
		this.picPath = in.readString();
		this.title = in.readString();
		this.detail = in.readString();
		this.timeLimit = in.readString();
		this.price = in.readString();
		this.address = in.readString();
		this.restriction = in.readString();
		this.type = in.readString();
		this.infoUrl = in.readString();
		this.groupId = in.readString();
		this.joinCount = in.readInt();
		this.successCount = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.picPath);
		dest.writeString(this.title);
		dest.writeString(this.detail);
		dest.writeString(this.timeLimit);
		dest.writeString(this.price);
		dest.writeString(this.address);
		dest.writeString(this.restriction);
		dest.writeString(this.type);
		dest.writeString(this.infoUrl);
		dest.writeString(this.groupId);
		dest.writeInt(this.joinCount);
		dest.writeInt(this.successCount);
	}
}
