package com.calvelin.doubledate.beans;

/**
 * Field names match the returned JSON keys, so they must not be renamed.
 */
public class WechatLoginBean {
	public String openid;
	public String nickname;
	public String sex;
	public String city;
	public String headimgurl;
	public String unionid;
}
