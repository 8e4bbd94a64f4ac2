/*
 * Request for saving a user. On a successful response, it caches the saved user locally and
 * re-fetches recommended users before the usual conversion.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

final class SaveUserRequest extends SimpleRequest<Object> {
    final User user;

    SaveUserRequest(ResultCallback<Object> callback, User user) {
        super(callback);
        this.user = user;
    }

    @Override
    protected Object convert(java.lang.Object o) {
        CacheUtils.cacheUser(user);
        //重新刷新推荐的完美搭档列表
        RecommendUserManager.getInstance().fetchRecommendUsers();
        return super.convert(o);
    }
}
