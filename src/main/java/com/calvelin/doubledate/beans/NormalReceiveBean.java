/*
 * Catch-all response shape with public fields for several kinds of server reply; fields a reply
 * lacks keep their defaults, 0 or null.
 */
package com.calvelin.doubledate.beans;

public class NormalReceiveBean {
    /**
     * hongbao : 0
     * smsCode : 123456
     * lastId :
     * count : 66
     * face : 7
     * id : 3
     */

    public int hongbao;
    public String smsCode;
    public String lastId;
    public String id;
    public int face;
    public int count;
    public String order_info;
    public int joinCount;
    public int myRank;
    public String myRankPercent;
    public int myLikeNum;

}
