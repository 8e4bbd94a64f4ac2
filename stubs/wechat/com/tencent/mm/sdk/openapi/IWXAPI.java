// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, libammsdk) in this build: the API object. There is no WeChat
// app on this device: isWXAppInstalled() answers false and a share request is accepted (true) and sent nowhere; a
// sign-in request is answered as the WeChat app does, by starting <package>.wxapi.WXEntryActivity with a code.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
