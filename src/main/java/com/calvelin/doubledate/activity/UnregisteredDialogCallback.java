/*
 * Backs the dialog shown when a phone number is not registered. Confirming opens the add-name
 * registration step and then dismisses; cancelling only dismisses.
 */
package com.calvelin.doubledate.activity;

class UnregisteredDialogCallback implements DialogActionListener {

    final SendCodeCallback callback;

    final DDAlertDialog dialog;

    UnregisteredDialogCallback(SendCodeCallback callback, DDAlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !callback.fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        // The new screen starts before the dismiss, and the dismiss is skipped if the activity is
        // already finishing.
        LoginActivity.start(callback.fragment.getActivity(), LoginActivity.registerAddNameFragmentName);
        if (dialog.isShowing() && !callback.fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
    }
}
