/*
 * Property record of type "official_activity" that describes what a user did around an official
 * activity. The activity id goes in "id" and the kind of action in "event". Further properties can
 * be added under the AWARD through JOIN_FAIL_REASON keys, and the later string constants are
 * values for those properties. Setters return the record so calls chain before send(), where
 * PropertyRecord installs the properties as data.
 */
package com.calvelin.doubledate.analytics.record;

/**
 * 官方活动信息
 */
public class OfficialActivityEvent extends PropertyRecord {

    /**
     * Extra property keys for use with addProperty; their values come from the caller.
     */
    public static final String AWARD = "award";
    public static final String USE_AMOUNT = "use_amount";
    public static final String CHANNEL = "channel";
    public static final String CHARGE_FAIL_REASON = "charge_fail_reason";
    public static final String JOIN_FAIL_REASON = "join_fail_reason";
    private static final String OFFICIAL_ACTIVITY = "official_activity";


    public OfficialActivityEvent(String activityId) {
        super(OFFICIAL_ACTIVITY);
        // Calling setId again replaces the id, because Gson's addProperty overwrites the key.
        setId(activityId);
    }

    public OfficialActivityEvent(String activityId, String event) {
        super(OFFICIAL_ACTIVITY);
        setId(activityId);
        setEvent(event);
    }

    /**
     * 官方活动id
     */
    public OfficialActivityEvent setId(String id) {
        // Gson stores a null id as JSON null rather than skipping the key.
        addProperty("id", id);
        return this;
    }

    /**
     * 官方活动事件
     */
    public OfficialActivityEvent setEvent(String event) {
        addProperty("event", event);
        return this;
    }


    /**
     * 事件类型 声明
     */
    //活动详情页浏览入口
    public static final String HOME_CARD = "home_card";
    /**
     * Further values for the event property, used as constants instead of literal strings.
     */
    public static final String ACTIVITY_PAGE = "activity_page";
    public static final String DETAIL_PAGE = "detail_page";
    //反馈页面浏览入口
    public static final String FEEDBACK = "feedback";
    public static final String VERIFY = "verify";
    public static final String SHARE = "share";
    public static final String POST = "post";
    //分享路径方式
    public static final String SHARE_FRIEND = "share_friend";
    public static final String SHARE_MOMENT = "share_moment";
    //付费页面
    public static final String ORDER_PAGE = "order_page";
    public static final String COMMIT_ORDER = "commit_order";
    public static final String CHARGE = "charge";
    public static final String CHARGE_FAIL = "charge_fail";
    //加入活动
    public static final String JOIN = "join";
    //参加活动失败
    public static final String JOIN_FAIL = "join_fail";

    //参加活动成功
    public static final String JOIN_SUCCESS = "join_success";
    //用户报名类型
    public static final String STATUS = "status";
    /**
     * Values paired with the STATUS key.
     */
    public static final String UNLOGGED = "unlogged";
    public static final String MATCHING = "matching";
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String UNJOINED = "unjoined";
    public static final String OVERTIME = "overtime";

    /**
     * Another value constant, with no key tied to it here.
     */
    public static final String TICKET = "ticket";


}
