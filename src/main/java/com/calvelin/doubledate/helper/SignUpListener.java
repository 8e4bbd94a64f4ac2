/*
 * Callback a host registers with SignUpDialog to learn of sign-up completion.
 */
package com.calvelin.doubledate.helper;

public interface SignUpListener {
    void onSuccess();
    void onCancel();
}
