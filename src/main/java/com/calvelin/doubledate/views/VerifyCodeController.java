/*
 * Watches the code input field: after every edit it pulls the digits out of the text through the
 * owner, shows them in the boxes, and posts a VerifyCodeCheckTask once at least six digits are
 * present.
 */
package com.calvelin.doubledate.views;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

/**
 * Shows each typed digit in its box; once six digits are in, the check runs right after the
 * current edit (see VerifyCodeCheckTask).
 */
class VerifyCodeController implements TextWatcher {
    final VerifyCodeView owner;

    VerifyCodeController(VerifyCodeView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this hook is used; the two callbacks above are intentionally empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        List<String> digits = owner.extractDigits(s.toString());
        owner.showCodes(digits);
        // Any edit that leaves six or more digits posts a check, so more typing can post it again.
        if (digits.size() >= 6) {
            // The check is posted to the view's queue instead of being run directly, so it runs
            // after this TextWatcher returns and the Editable has settled.
            owner.post(new VerifyCodeCheckTask(this, digits));
        }
    }
}
