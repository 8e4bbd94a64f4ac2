/*
 * Dialog shown after a chat group succeeds. It has a category label, a button that dismisses it
 * through ChatGroupSuccessDismissListener, and a call button whose listener the caller supplies.
 */
package com.calvelin.doubledate.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.R;

public class ChatGroupSuccessDialog extends Dialog {

    private String categoryText;
    private View.OnClickListener callListener;

    public ChatGroupSuccessDialog(Context context) {
        super(context, R.style.DDDialogStyle);
    }

    /**
     * Runs once, on first show, and reads categoryText and callListener at that moment. Call
     * setCategory and setCallListener before show, because later calls do not update a dialog that
     * is already created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_group_success_dialog);

        findViewById(R.id.stay_btn).setOnClickListener(new ChatGroupSuccessDismissListener(this));
        findViewById(R.id.call_btn).setOnClickListener(callListener);

        ((TextView) findViewById(R.id.category)).setText(categoryText);
    }

    public void setCategory(String category) {
        this.categoryText = category;
    }

    public void setCallListener(View.OnClickListener listener) {
        this.callListener = listener;
    }
}
