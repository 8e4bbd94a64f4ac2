/*
 * Handles WeChat SDK callbacks. onCreate builds the API client from the manifest's WECHAT_APP_ID
 * and hands the launching intent to it, so that it can call back into onReq or onResp, and then
 * closes the screen. Only a successful sign-in answer goes on, carrying its authorization code to
 * WeChatLoginLoadingActivity; requests and every other answer are dropped.
 */
package com.calvelin.doubledate.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.calvelin.doubledate.activity.WeChatLoginLoadingActivity;
import com.calvelin.doubledate.utils.AppUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat's answers come back here (the WeChat SDK's entry screen); a sign-in answer's code goes
 * to WeChatLoginLoadingActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppUtils.getMetaData("WECHAT_APP_ID"));
        api.handleIntent(getIntent(), this);
        // The screen finishes right after handing over the intent, so it never stays on top of the
        // back stack.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied sign-ins (any errCode other than ERR_OK) and answers of other types
        // fall through with no effect.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeChatLoginLoadingActivity.start(this, ((SendAuth.Resp) resp).code);
        }
    }
}
