// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, libammsdk) in this build: receives the responses handed
// back by WeChat (the sign-in answer; see IWXAPI).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
