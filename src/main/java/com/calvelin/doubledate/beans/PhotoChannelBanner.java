package com.calvelin.doubledate.beans;

public class PhotoChannelBanner extends BaseModel {

    /**
     * shareTitle : 抢死
     * picPath : channel/1457245074_797451.jpg
     * channelId : 1
     * beginDate : 2016/5/1
     * shareContent : 送死
     * sort : 0
     * ratio : 2.0
     * endDate : 2016/7/31
     */

    public String shareTitle;
    public String picPath;
    public String infoUrl;
    public String channelId;
    public String beginDate;
    public String shareContent;
    public String sort;
    /**
     * ratio is a float, as in 2.0 from the sample above.
     */
    public float ratio;
    public String endDate;
}
