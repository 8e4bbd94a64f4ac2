/*
 * Click handler that opens SettingsChangeBasicInfoActivity from InfoVerifyActivity with an
 * explicit intent, the same navigation InfoVerifyDialogCallback performs from a dialog.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class InfoVerifyEditListener implements View.OnClickListener {
    final InfoVerifyActivity activity;

    InfoVerifyEditListener(InfoVerifyActivity paramInfoVerifyActivity) {
        activity = paramInfoVerifyActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(activity, SettingsChangeBasicInfoActivity.class);
        activity.startActivity(localIntent);
    }
}
