/*
 * Dialog callback for RecommendActivityActivity. The left button does nothing. The right button
 * first dismisses the dialog and then calls access$7100 on the activity with null.
 */
package com.calvelin.doubledate.activity;

/**
 * "是的" (right) cancels the team: the page goes back to the add-partner state.
 */
class CancelTeamDialogCallback implements DDAlertDialog.Callback {

    final RecommendActivityActivity activity;
    final DDAlertDialog dialog;

    CancelTeamDialogCallback(RecommendActivityActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLeftBtnClicked() {
    }

    @Override
    public void onRightBtnClicked() {
        dialog.dismiss();
        RecommendActivityActivity.access$7100(activity, null);
    }
}
