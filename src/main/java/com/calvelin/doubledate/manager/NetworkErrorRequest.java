/*
 * Adds a toast to the shared API error handling: after the parent handles the error, status codes
 * below 450 show a short network warning.
 */
package com.calvelin.doubledate.manager;

import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.utils.ToastUtils;

public class NetworkErrorRequest extends ResponseResultHandler {
    public NetworkErrorRequest(Object[] params) {
        super(params);
    }

    @Override
    protected void handleApiError(int statusCode, DataBean bean) {
        super.handleApiError(statusCode, bean);
        // For example, 404 shows the toast, and 500 does not.
        if(statusCode < 450) {
            ToastUtils.showToast(DemoApplication.getInstance(), "网络不给力哦,请检查网络", Toast.LENGTH_SHORT,1);
        }
    }
}
