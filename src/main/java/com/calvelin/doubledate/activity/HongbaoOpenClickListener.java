/*
 * Open button handler for a hongbao screen. It marks this hongbao id as opened in AppPreferences,
 * starts HongbaoOpenActivity with the title, amount and user id as extras, and then finishes the
 * current screen.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.config.AppPreferences;

class HongbaoOpenClickListener implements View.OnClickListener {

    final HongbaoActivity activity;

    final int amount;

    final String hongbaoId;

    final String title;

    final String userId;

    HongbaoOpenClickListener(final HongbaoActivity activity, final String hongbaoId, final String title, final int amount, final String userId) {
        this.activity = activity;
        this.hongbaoId = hongbaoId;
        this.title = title;
        this.amount = amount;
        this.userId = userId;
    }

    @Override
    public void onClick(final View v) {
        // The key is "hongbao_opened_" plus the id, so each hongbao gets its own flag; the flag is
        // written before the next screen starts.
        AppPreferences.getInstance(activity).putBoolean("hongbao_opened_" + hongbaoId, true);

        final Intent intent = new Intent(activity, HongbaoOpenActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("amount", amount);
        intent.putExtra("user_id", userId);

        activity.startActivity(intent);

        activity.finish();
    }
}
