/*
 * Checks a completed six-digit code against the owner's inputFinishCallback and clears the input
 * when verification fails.
 */
package com.calvelin.doubledate.views;

import java.util.List;

class VerifyCodeCheckTask implements Runnable {

    final List digits;
    final VerifyCodeController controller;

    VerifyCodeCheckTask(VerifyCodeController controller, List digits) {
        this.controller = controller;
        this.digits = digits;
    }

    @Override
    public void run() {
        // Needs at least six entries, each a String; only the first six are joined, so any extra
        // entries are ignored.
        if (controller.owner.inputFinishCallback != null && digits.size() >= 6) {
            StringBuilder verifyCode = new StringBuilder();
            for (int i = 0; i < 6; i++)
                verifyCode.append((String) digits.get(i));
            // On rejection the edit text is emptied and showCodes is called with null.
            if (!controller.owner.inputFinishCallback.verify(verifyCode.toString())) {
                controller.owner.inputEdit.setText("");
                controller.owner.showCodes(null);
            }
        }
    }
}
