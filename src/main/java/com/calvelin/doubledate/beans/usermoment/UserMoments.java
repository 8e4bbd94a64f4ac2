package com.calvelin.doubledate.beans.usermoment;

import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.photo.PhotoBean;

/**
 * 一唐时刻
 */
public class UserMoments extends BaseModel {

    /**
     * data : []
     * count : 0
     */

    //发起的相处
    public UserMomentItem<String> createdActivities;

    //评论
    public UserMomentItem<Comment> comments;

    //照片墙
    public UserMomentItem<PhotoBean> photos;

}
