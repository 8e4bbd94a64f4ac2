/*
 * Flat record of a gid, aid, two sub gids, category and timestamp, plus four uid strings, each
 * paired with an int isLike value.
 */
package com.calvelin.doubledate.beans;

public class ChatRoom4 extends BaseModel {

    public String gid;
    public String aid;
    public String subGid1;
    public String subGid2;
    public String category;
    public String systemTimeStamp;

    public int isLikeUid1;
    public int isLikeUid2;
    public int isLikeUid3;
    public int isLikeUid4;
    public String uid1;
    public String uid2;
    public String uid3;
    public String uid4;

}
