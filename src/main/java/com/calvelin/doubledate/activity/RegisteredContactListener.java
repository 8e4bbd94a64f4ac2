/*
 * Enables the finish button of FirstAddContactActivity the first time the registered-contact
 * adapter confirms. The contactsLoaded flag makes every later confirmation do nothing.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.adapter.ConfirmCallback;

class RegisteredContactListener implements ConfirmCallback {
    final FirstAddContactCallback outer;

    RegisteredContactListener(FirstAddContactCallback firstAddContactCallback) {
        this.outer = firstAddContactCallback;
    }

    @Override // com.calvelin.doubledate.adapter.ConfirmCallback
    public void onConfirm() {
        if (!this.outer.activity.contactsLoaded) {
            this.outer.activity.contactsLoaded = true;
            this.outer.activity.finishButton.setEnabled(true);
        }
    }
}
