/*
 * When the location progress dialog is cancelled, this closes the dialog if it is still showing,
 * logs the cancel and finishes BaiduMapActivity.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;
import android.util.Log;

class BaiduMapCancelListener implements DialogInterface.OnCancelListener {
    final BaiduMapActivity activity;
    BaiduMapCancelListener(BaiduMapActivity activity) { this.activity = activity; }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Log.d("map", "cancel retrieve location");
        activity.finish();
    }
}
