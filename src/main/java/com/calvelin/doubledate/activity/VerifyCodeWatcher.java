/*
 * Keeps the code field in a fixed four-slot layout of digits or dashes separated by spaces. Each
 * change extracts the digits and rewrites the field. At four digits it checks them against the
 * fragment's stored code and posts either submission or a delayed reset.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.ToastUtils;

class VerifyCodeWatcher implements TextWatcher {

    /**
     * Every path below calls setText, which fires this watcher again; the flag makes that nested
     * call clear itself and return at once.
     */
    boolean changing;

    final RegisterVerifyCodeFragment fragment;

    VerifyCodeWatcher(RegisterVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (changing) {// 避免递归调用
            changing = false;
            return;
        } else {
            changing = true;
        }
        if (TextUtils.isEmpty(s)) {
            fragment.codeInput.setText("- - - -");
        } else {
            String rawText = s.toString();
            String source = fragment.extractDigits(rawText);
            // Example: the field shows "1 2 - -" and backspace removes the last dash, leaving
            // before 1 and count 0. The digits "12" become "1", so deleting a placeholder still
            // removes a digit.
            if (count == before - 1 && source.length() > 0) {// 删除情况
                source = source.substring(0, source.length() - 1);
            }
            if (TextUtils.isEmpty(source)) {
                fragment.codeInput.setText("- - - -");
            } else {
                if (source.length() > 4) {// 最多四个字符
                    source = source.substring(0, 4);
                }
                if (source.length() == 4) {// 满四个字符时提交

                    // Posting instead of calling directly lets this text change finish before
                    // submission.
                    if (AppUtils.verifySign(source, fragment.verifyCode)) {
                        MainHandler.getMainHandler()
                                .post(new VerifyCodeSuccessRunnable(this));
                    } else {
                        ToastUtils.showToast(fragment.getActivity(), "验证码错啦，请重新输入",
                                Toast.LENGTH_SHORT, 1);
                        MainHandler.getMainHandler()
                                .postDelayed(new VerifyCodeResetRunnable(this), 200);
                    }
                }
                // Example: source "12" is padded to "12--", then spaces are inserted at 1, 3 and
                // 5, giving "1 2 - -".
                StringBuilder builder = new StringBuilder(source);
                while (builder.length() < 4) {
                    builder.append("-");
                }
                for (int i = 0; i < 3; i++) {
                    builder.insert(i * 2 + 1, " ");
                }
                fragment.codeInput.setText(builder);
            }
        }

        // Moves the cursor to the end so that the next key press appends.
        fragment.codeInput.setSelection(fragment.codeInput.getText().length());
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }
}
