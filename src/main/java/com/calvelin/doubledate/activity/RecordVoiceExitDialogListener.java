/*
 * Only dismissDialog acts. It closes the dialog while it is showing and the activity is not
 * finishing, then cancels the recording in every case.
 */
package com.calvelin.doubledate.activity;

class RecordVoiceExitDialogListener implements DialogActionListener {
    final RecordVoiceActivity activity;
    final DDAlertDialog dialog;

    RecordVoiceExitDialogListener(RecordVoiceActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void dismissDialog() {
        if(this.dialog.isShowing() && !this.activity.isFinishing()) {
            this.dialog.dismiss();
        }

        this.activity.cancel();
    }
}
