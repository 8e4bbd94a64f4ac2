/*
 * Base for analytics events: it holds a non-empty event name and a string map of parameters. When
 * asked, the constructor fills the map with common fields about the current user. addParam returns
 * the event so calls can chain, and subclasses deliver the name and map in send().
 */
package com.calvelin.doubledate.analytics;

import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.LoginChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AnalyticsEvent {
	protected String name;
	protected Map<String, String> params;

	public AnalyticsEvent(String name, boolean commonParams) {
		// A null or empty name is rejected with NullPointerException, so every event has a usable
		// name.
		if (TextUtils.isEmpty(name))
			throw new NullPointerException("name cannot be empty");
		this.name = name;
		params = new HashMap<>();
		// Common params go in before any addParam call, so a later addParam with the same key
		// overwrites them.
		if (commonParams)
			addCommonParams();
	}

	public AnalyticsEvent(String name) {
		this(name, true);
	}

	public AnalyticsEvent addParam(String key, String value) {
		params.put(key, value);
		return this;
	}

	//is_login          表示是否登陆
//user_gender       性别
//user_city         所在城市
//user_partner      自己是否有 partner  （ 0 / 1  ; 其他状态统一用 0 表示，不必细分)
	protected void addCommonParams() {
		if (LoginChecker.isLoggedIn())
			params.put("is_login", "1");
		else
			params.put("is_login", "0");
		User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
		// With no cached user, only is_login is set; gender, city, job and user_partner are added
		// only when the user is found.
		if (user != null) {
			params.put("user_gender", String.valueOf(user.gender));
			params.put("user_city", user.city);
			params.put("job", user.profession);
			List<RelationUser> partners = CacheUtils.getContactList();
			// A null or empty contact list counts as having no partner and gives "0".
			if (partners != null && partners.size() > 0) {
				params.put("user_partner", "1");
			} else {
				params.put("user_partner", "0");
			}
		}
	}

	public abstract void send();
}
