/*
 * Connects the confirm dialog for a new impression to AddDoubleImpressionActivity. The neutral and
 * confirm buttons both dismiss the dialog and then call addImpression with the text captured at
 * construction; dismissDialog only closes it.
 */
package com.calvelin.doubledate.activity;

/**
 * Confirming the first impression adds it; cancel only closes the dialog.
 */
class AddImpressionDialogListener implements DialogActionListener {

    final AddDoubleImpressionActivity activity;
    final DDAlertDialog dialog;
    final String impression;

    AddImpressionDialogListener(AddDoubleImpressionActivity activity, DDAlertDialog dialog, String impression) {
        this.activity = activity;
        this.dialog = dialog;
        this.impression = impression;
    }

    @Override
    public void onNeutral() {
        onConfirm();
    }

    @Override
    public void onConfirm() {
        // Dismissed first, so the dialog is gone before the request starts.
        dialog.dismiss();
        activity.addImpression(impression);
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }
}
