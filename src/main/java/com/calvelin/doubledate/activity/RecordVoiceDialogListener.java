/*
 * Handles the recording dialog's buttons: confirm cancels the recording and neutral saves it. Each
 * then dismisses the dialog, but only while it is showing and the activity is not finishing, so a
 * closing window's dialog is not touched. dismissDialog does nothing here.
 */
package com.calvelin.doubledate.activity;

class RecordVoiceDialogListener implements DialogActionListener {
    final RecordVoiceActivity activity;
    final DDAlertDialog dialog;

    RecordVoiceDialogListener(RecordVoiceActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        this.activity.cancel();
        if(this.dialog.isShowing() && !this.activity.isFinishing()) {
            this.dialog.dismiss();
        }

    }

    @Override
    public void onNeutral() {
        this.activity.saveRecording();
        if(this.dialog.isShowing() && !this.activity.isFinishing()) {
            this.dialog.dismiss();
        }

    }

    @Override
    public void dismissDialog() {
    }
}
