/*
 * Runnable that VolleyResponseListener posts to a request's Handler, so handleResponse runs on
 * that handler's thread with the stored DataBean.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.DataBean;

class PostResponseTask implements Runnable {
    final VolleyResponseListener listener;
    final DataBean bean;

    PostResponseTask (VolleyResponseListener listener, DataBean dataBean) {
        this.listener = listener;
        this.bean = dataBean;
    }

    @Override
    public void run() {
        listener.request.handleResponse(bean);
    }
}
