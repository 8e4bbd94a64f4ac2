/*
 * Shows a six-digit verification code in six separate boxes, fed from an EditText in the inflated
 * layout. The text watcher is a VerifyCodeController constructed with this view. The
 * package-visible showCodes and extractDigits, and the stored inputFinishCallback, are the parts
 * of this view it can reach. getInputEdit exposes the EditText to callers.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * the view used for verify code input, showing each digit of the code in its
 * own box.
 */
public class VerifyCodeView extends LinearLayout {
    InputFinishListener inputFinishCallback;
    private TextView[] codeViews;
    final EditText inputEdit;

    public VerifyCodeView(Context context) {
        this(context, null, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with no parent, so the params on the next line set its size: full width, and
        // height wrapped to content.
        View codeView = LayoutInflater.from(context).inflate(R.layout.verify_code_view, null, false);
        addView(codeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputEdit = (EditText) codeView.findViewById(R.id.input_et);

        // The count of 6 is fixed here and in the showCodes loop; both must change together for
        // another code length.
        codeViews = new TextView[6];
        codeViews[0] = (TextView) codeView.findViewById(R.id.code_0);
        codeViews[1] = (TextView) codeView.findViewById(R.id.code_1);
        codeViews[2] = (TextView) codeView.findViewById(R.id.code_2);
        codeViews[3] = (TextView) codeView.findViewById(R.id.code_3);
        codeViews[4] = (TextView) codeView.findViewById(R.id.code_4);
        codeViews[5] = (TextView) codeView.findViewById(R.id.code_5);

        inputEdit.addTextChangedListener(new VerifyCodeController(this));
        // Focus goes to the input at construction, so key input reaches it without a tap.
        inputEdit.requestFocus();
    }

    public EditText getInputEdit(){
        return inputEdit;
    }

    /**
     * set the callback method to be called when verify code input is finished.
     */
    public void setInputFinishCallback(InputFinishListener checker) {
        inputFinishCallback = checker;
    }

    /**
     * Fills the six boxes by position. A missing, null or empty entry shows a dash, and entries
     * past the sixth are ignored. For example, ["1","2"] shows 1, 2 and four dashes, and null
     * shows six dashes.
     */
    void showCodes(List<String> codes) {
        if (codes == null) {
            codes = new ArrayList<>();
        }

        for (int i = 0; i < 6; i++) {
            if (i < codes.size() && !TextUtils.isEmpty(codes.get(i))) {
                codeViews[i].setText(codes.get(i));
            } else {
                codeViews[i].setText("-");
            }
        }
    }

    /**
     * Drops every character that is not an ASCII digit and returns the remaining digits one per
     * entry. For example, "12-3a4" gives ["1","2","3","4"]. The list may be empty or hold more
     * than six entries.
     */
    List<String> extractDigits(String codeString) {
        List<String> res = new ArrayList<>();

        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(codeString);
        codeString = matcher.replaceAll("");
        for (int i = 0; i < codeString.length(); i++) {
            res.add(codeString.substring(i, i + 1));
        }

        return res;
    }
}
