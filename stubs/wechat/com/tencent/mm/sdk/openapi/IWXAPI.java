// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, libammsdk) in this build: the API object. There is no WeChat
// app on this device: isWXAppInstalled() answers false, sendReq() accepts the request (true) and sends
// nothing, so no sign-in or share result ever comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
