/*
 * Routes a tap on the bound view to EditPersonSignatureActivity.onBackPressed, the same path the
 * system back key takes.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class EditSignatureBackListener implements View.OnClickListener {
    final EditPersonSignatureActivity activity;

    EditSignatureBackListener(EditPersonSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.onBackPressed();

    }
}
