/*
 * Base for sorting the error arguments given to ResultCallback.onFailure. The constructor inspects
 * the first argument and calls handleApiError for a DataBean, handleNetworkError for a
 * VolleyError, or onOtherError for anything else. Subclasses override these hooks. Because the
 * hooks run from the constructor, subclass fields are not yet assigned when they execute.
 */
package com.calvelin.doubledate.manager;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 处理API请求的error部分
 */
public abstract class ResponseResultHandler {
    public ResponseResultHandler(java.lang.Object[] args) {
        if (args != null && args.length > 0) {
            java.lang.Object error = args[0];
            if (error != null) {
                if (error instanceof DataBean) {
                    DataBean dataBean = (DataBean) error;
                    handleApiError(dataBean.code, dataBean);
                    return;
                } else if (error instanceof VolleyError) {
                    handleNetworkError((VolleyError) error);
                    return;
                }
            }
        }

        onOtherError(args);
    }

    protected void handleApiError(int statusCode, DataBean response) {
        // Only codes 450-499 show the server's message; for example, 451 with a non-empty msg
        // shows it. Other codes, including 401, show nothing here.
        if (statusCode >= 450
                && statusCode < 500) {
            //弹出error提示信息
            final String msg = response.msg;
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(DemoApplication.getInstance(), msg, Toast.LENGTH_SHORT, 1);
            }

        }
    }

    protected void handleNetworkError (VolleyError error) {
        ToastUtils.showToast(DemoApplication.getInstance(), "网络不给力哦,请检查网络", Toast.LENGTH_SHORT, 1);
    }

    protected void onOtherError(java.lang.Object[] errorCode) {

    }
}
