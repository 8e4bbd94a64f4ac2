/*
 * Click handler that opens MoneyDetailActivity from the opened-hongbao screen with no extras; that
 * screen stays on the back stack.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class MoneyDetailClickListener implements View.OnClickListener {

    final HongbaoOpenActivity activity;

    MoneyDetailClickListener(final HongbaoOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(activity, MoneyDetailActivity.class);

        activity.startActivity(intent);
    }
}
