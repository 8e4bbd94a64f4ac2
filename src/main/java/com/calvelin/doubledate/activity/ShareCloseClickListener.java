/*
 * Closes the share screen by finishing WechatShareActivity when its view is clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ShareCloseClickListener implements View.OnClickListener {

    final WechatShareActivity activity;

    ShareCloseClickListener(WechatShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
