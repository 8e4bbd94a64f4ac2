/*
 * Plain fields named after the keys of a WeChat access-token reply; every value is held as a
 * string, expires_in included.
 */
package com.calvelin.doubledate.beans;

public class WechatTokenBean {
	/**接口调用凭证*/
	public String access_token;
	/**access_token接口调用凭证超时时间*/
	public String expires_in;
	/**授权用户唯一标识*/
	public String openid;
	/**用户刷新access_token*/
	public String refresh_token;
	/**用户授权的作用域*/
	public String scope;
	public String unionid;
}
