/*
 * Public-field record of one money movement for a user: an amount, a detail text, a creation time
 * and the item and related user it refers to.
 */
package com.calvelin.doubledate.beans;

public class MoneyDetail extends BaseModel {
    public String userId;
    public String itemType;
    public String detail;
    public int amount;
    public String itemId;
    public String relationUserId;
    public String createdAt;

    /**
     * String values of the itemType kind, covering pokes, withdrawals, charges, activity tickets
     * and several kinds of hongbao.
     */
    public static final String TYPE_POKE = "poke";
    public static final String TYPE_POKE_HONGBAO = "poke_hongbao"; //提成费用
    public static final String TYPE_WITHDRAW = "withdraw"; //提现
    public static final String TYPE_CHARGE = "pay"; //充值
    public static final String TYPE_ACTIVITY = "activity_ticket";
    public static final String TYPE_MALE_RANK_HONGBAO = "male_rank_hongbao";
    public static final String TYPE_FEMALE_RANK_HONGBAO = "female_rank_hongbao";
    public static final String TYPE_NEW_USER_HONGBAO = "new_user_hongbao";
    public static final String TYPE_PARTNER_HONGBAO = "partner_hongbao";

}
