/*
 * Button handler for a DDAlertDialog on RecommendActivityActivity; each button dismisses the
 * dialog before it acts.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

/**
 * The chosen partner has already teamed up elsewhere: left "去添加新搭档" adds a partner, right
 * "重选搭档" opens the partner drawer again.
 */
class ReselectDialogCallback implements DDAlertDialog.Callback {

    final RecommendActivityActivity activity;
    final DDAlertDialog dialog;

    ReselectDialogCallback(RecommendActivityActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLeftBtnClicked() {
        dialog.dismiss();
        // AddContactActivity opens on top, and this screen stays in the back stack.
        activity.startActivity(new Intent(activity, AddContactActivity.class));
    }

    @Override
    public void onRightBtnClicked() {
        dialog.dismiss();
        // drawerView must already be set up on the activity.
        activity.drawerView.open();
    }
}
