/*
 * Dialog actions for the create-activity prompt on DoubleSpaceActivity. Confirm and neutral both
 * dismiss the dialog and open CreateActivityActivity for the current relation; dismissDialog only
 * closes it.
 */
package com.calvelin.doubledate.activity;

/**
 * "去创建活动": opens the create-activity page for this double.
 */
class CreateActivityListener implements DialogActionListener {

    final DoubleSpaceActivity activity;
    final DDAlertDialog dialog;

    CreateActivityListener(DoubleSpaceActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNeutral() {
        onConfirm();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        // With no relation loaded, a null id is passed on.
        String rid = activity.relation != null ? activity.relation.id : null;
        CreateActivityActivity.start(activity, rid, null, -1);
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }
}
