/*
 * Generic bridge between Volley and a ResultCallback, where TT is the data type inside the
 * server's DataBean and T is what the callback receives. Volley calls the listeners from
 * getResponseListener and getErrorListener. A response reaches handleResponse, which checks the
 * status code, runs convert and delivers through onSuccess, while failures go to onFailure. After
 * cancel, neither fires.
 */
package com.calvelin.doubledate.manager;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Response;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.ModelUtils;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.ToastUtils;

import com.easemob.EMCallBack;

class BaseRequest<T, TT> {
    ResultCallback<T> callback = null;
    private boolean cancelled = false;
    /**
     * When set, VolleyResponseListener posts handleResponse onto this handler's thread instead of
     * running it on Volley's calling thread.
     */
    Handler handler = null;

    private Response.Listener<DataBean<TT>> responseListener = new VolleyResponseListener(this);

    private Response.ErrorListener errorListener = new VolleyErrorListener(this);

    public BaseRequest(ResultCallback<T> callback) {
        this(callback, null);
    }

    public BaseRequest(ResultCallback<T> callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Default conversion passes the raw data to ModelUtils.handleModel. Subclasses override it to
     * cast, cache or notify listeners before returning the result.
     */
    protected T convert (TT data) {
        return (T) ModelUtils.handleModel(data);
    }

    void handleResponse(DataBean<TT> response) {
        if (cancelled) {
            return;
        }

        if (response != null) {
            int code = response.code;
            // Any code outside 200-299 counts as failure. For example, 404 is logged and the
            // DataBean itself is passed to onFailure.
            if (code < 200 || code >= 300) {
                // 401 and 402 also log the user out, broadcast action_login_error within this
                // package and open the login screen in a new task, before the failure is
                // delivered.
                if (code == 401 || code == 402) {
//                        token过期、无效
                    DemoApplication.getInstance().logout((EMCallBack) null);
                    if (DemoApplication.appContext != null) {
                        ToastUtils.showToast(DemoApplication.appContext, "登录失败，请重新登录", Toast.LENGTH_SHORT, 1);
                    }
                    Intent broadIntent = new Intent("action_login_error");
                    broadIntent.setPackage(DemoApplication.getInstance().getPackageName());
                    DemoApplication.getInstance().sendBroadcast(broadIntent);
                    //跳转到登录页面
                    Intent toLoginIntent = new Intent(DemoApplication.getInstance(), LoginRegisterActivity.class);
                    toLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DemoApplication.getInstance().startActivity(toLoginIntent);
                }

                DDLog.debug("appdebug", "error msg:" + response.msg);
                deliverError(response);
                return;
            }

            deliverResult(convert(response.data));
        } else {
            // A null response becomes a single null error argument, which ResponseResultHandler
            // routes to onOtherError.
            deliverError(response);
        }
    }

    protected synchronized void deliverResult(T result) {
        if (callback != null && !cancelled) {
            //只返回业务数据data
            callback.onSuccess(result);
        }
    }

    protected synchronized void deliverError (java.lang.Object error) {
        if (callback != null && !cancelled) {
            callback.onFailure(error);
        }
    }

    public synchronized void cancel () {
        cancelled = true;
        callback = null;
    }

    public Response.Listener<DataBean<TT>> getResponseListener() {
        return responseListener;
    }

    public  Response.ErrorListener getErrorListener() {
        return errorListener;
    }
}
