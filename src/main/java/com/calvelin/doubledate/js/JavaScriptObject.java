/*
 * Bridge object handed to a WebView's JavaScript. Script calls fun1FromAndroid with a numeric
 * code, and code 1 opens SplashActivity from the wrapped context. Any other code does nothing.
 */
package com.calvelin.doubledate.js;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.calvelin.doubledate.activity.SplashActivity;
import com.calvelin.doubledate.activity.WelcomeActivity;

public class JavaScriptObject {
    Context mContext;
    private static final int FUN_CODE_WELCOME = 1;

    public JavaScriptObject(Context mContext) {
        this.mContext = mContext;
    }

    @JavascriptInterface//一定要加注解
    public void fun1FromAndroid(int funCode) {
        switch (funCode) {
            case FUN_CODE_WELCOME:
                //引导页跳转到闪屏页
                Intent toSplashIntent = new Intent(mContext, SplashActivity.class);
                mContext.startActivity(toSplashIntent);
                // The welcome screen is closed only when the wrapped context is that activity, so
                // it does not remain underneath the splash screen.
                if (mContext instanceof WelcomeActivity) {
                    ((WelcomeActivity) mContext).finish();
                }
                break;
        }
    }
}
