package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field names match the returned JSON keys, so they must not be renamed.
 * Parcelable so that the sign-in screen can hand it to WechatRegisterAddInfoFragment as "wechat_info".
 */
public class WechatLoginBean implements Parcelable {
	public String openid;
	public String nickname;
	public String sex;
	public String city;
	public String headimgurl;
	public String unionid;

	public WechatLoginBean() {
	}

	protected WechatLoginBean(Parcel in) {
		openid = in.readString();
		nickname = in.readString();
		sex = in.readString();
		city = in.readString();
		headimgurl = in.readString();
		unionid = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(openid);
		dest.writeString(nickname);
		dest.writeString(sex);
		dest.writeString(city);
		dest.writeString(headimgurl);
		dest.writeString(unionid);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<WechatLoginBean> CREATOR = new Creator<WechatLoginBean>() {
		@Override
		public WechatLoginBean createFromParcel(Parcel in) {
			return new WechatLoginBean(in);
		}

		@Override
		public WechatLoginBean[] newArray(int size) {
			return new WechatLoginBean[size];
		}
	};
}
