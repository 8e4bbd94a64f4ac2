/*
 * Server reply for a user's moments. Created and joined activities come as UserMomentItem lists of
 * HomeActivityServer, while comments and photos use the FakeArrayList-based item. Each section
 * carries its own count.
 */
package com.calvelin.doubledate.beans.usermoment;

import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.comment.CommentServer;
import com.calvelin.doubledate.beans.homeactivity.HomeActivityServer;
import com.calvelin.doubledate.beans.photo.PhotoBean;

/**
 * 服务器返回一唐时刻
 */
public class UserMomentsServer extends BaseModel {

    //参加和发起的相处
    public UserMomentItem<HomeActivityServer> createdActivities;
    public UserMomentItem<HomeActivityServer> joinActivities;

    //评论
    public UserMomentItemWithFakeArray<CommentServer> comments;

    //照片墙
    public UserMomentItemWithFakeArray<PhotoBean> photos;


}
