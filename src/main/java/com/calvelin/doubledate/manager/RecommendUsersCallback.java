/*
 * Result handler for the recommended-users fetch. Success replaces the manager's cached list with
 * the result, while failure only logs and keeps the old list.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.recommenduser.RecommendUser;
import com.calvelin.doubledate.utils.DDLog;

import java.util.ArrayList;

class RecommendUsersCallback implements ResultCallback<ArrayList<RecommendUser>> {
    final RecommendUserManager manager;

    RecommendUsersCallback(RecommendUserManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ArrayList<RecommendUser> result) {
        manager.recommendUsers = result;
    }

    @Override
    public void onFailure(Object... error) {
        //获取推荐用户列表失败
        DDLog.debug("appdebug_recommend", "get recommend user error!");
    }
}
