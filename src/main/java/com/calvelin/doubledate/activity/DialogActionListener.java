/*
 * Button and dismissal callbacks that the exit-dialog listeners in this package implement.
 */
package com.calvelin.doubledate.activity;

public interface DialogActionListener {
    public void onNeutral();

    public void onConfirm();

    public void dismissDialog();
}
