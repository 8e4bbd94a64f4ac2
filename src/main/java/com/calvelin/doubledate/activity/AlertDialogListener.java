/*
 * Maps the DialogActionListener callbacks onto onCancel and onDismiss through default methods, so
 * implementers write only onCancel, onDismiss and onConfirm.
 */
package com.calvelin.doubledate.activity;

/**
 * The confirm-dialog actions under the names cancel / confirm / dismiss; a DialogActionListener,
 * so a DDAlertDialog takes it: the left button cancels, the single button dismisses.
 */
interface AlertDialogListener extends DialogActionListener {

    void onCancel();

    void onDismiss();

    @Override
    default void dismissDialog() {
        onCancel();
    }

    @Override
    default void onNeutral() {
        onDismiss();
    }
}
