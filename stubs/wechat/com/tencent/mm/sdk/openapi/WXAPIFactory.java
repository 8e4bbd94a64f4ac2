// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, libammsdk) in this build: makes the API object (see IWXAPI).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {

    /** The sign-in code this device's WeChat user is answered with (the backend knows the WeChat user by it). */
    static final String LOCAL_USER_CODE = "wx-code-local-user";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here, whereas the WeChat SDK uses it to check the installed
        // WeChat app's signature before talking to it.
        return new LocalApi(context, appId);
    }

    private static final class LocalApi implements IWXAPI {

        private final Context context;
        private String appId;

        LocalApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendAuth.Req) {
                // as the WeChat app does once its user agrees: the answer goes to <package>.wxapi.WXEntryActivity
                Intent answer = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("_wxapi_sendauth_resp_token", LOCAL_USER_CODE)
                        .putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state)
                        .putExtra("_wxapi_baseresp_transaction", req.transaction)
                        .putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                context.startActivity(answer);
                return true;
            }
            String page = req instanceof SendMessageToWX.Req && ((SendMessageToWX.Req) req).message.mediaObject instanceof WXWebpageObject
                    ? " " + ((WXWebpageObject) ((SendMessageToWX.Req) req).message.mediaObject).webpageUrl : "";
            Log.d("WXAPI", "sendReq " + (req == null ? null : req.getClass().getSimpleName()) + page + " (not sent: no WeChat here)");
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only sign-in answers are read in this stub; the WeChat SDK also passes other
            // commands, such as share answers and requests from WeChat, to the handler and checks
            // where the intent came from.
            if (intent == null || !intent.hasExtra("_wxapi_sendauth_resp_token")) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
            resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
            resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
            handler.onResp(resp);
            return true;
        }
    }
}
