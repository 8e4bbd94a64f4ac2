/*
 * A dialog-styled activity whose text and buttons come from intent extras and whose answer goes
 * back as the activity result. setup reads the extras, hides the message when it is empty and
 * shows the cancel button only when asked. Every click goes to onClick, which sends the ok view to
 * ok and any other view to cancel, whether it is the cancel button or a clickable title.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calvelin.doubledate.R;

/**
 * 提示/确认对话框 Activity. Extras: msg (text), title, cancel (show a cancel button),
 * titleIsCancel (the cancel button sits in the title), position (returned on confirm).
 * Confirm closes with RESULT_OK, cancel with RESULT_CANCELED.
 */
public class AlertDialog extends BaseActivity implements View.OnClickListener {

    /**
     * The caller's position extra, or -1 when absent, passed back unchanged on confirm so the
     * caller knows which item the answer is for.
     */
    private int position;

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.alert_dialog);
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView messageView = (TextView) findViewById(R.id.alert_message);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        View okButton = findViewById(R.id.ok);

        Intent intent = getIntent();
        String msg = intent.getStringExtra("msg");
        String title = intent.getStringExtra("title");
        boolean showCancel = intent.getBooleanExtra("cancel", false);
        boolean titleIsCancel = intent.getBooleanExtra("titleIsCancel", false);
        position = intent.getIntExtra("position", -1);

        // A missing or empty message hides the view instead of leaving a blank gap.
        if (TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(msg);
        }
        // Without a title extra, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (titleIsCancel) {
            // The title doubles as the cancel button.
            titleView.setOnClickListener(this);
        }
        // The listener is set even when the button is hidden; a GONE view cannot be clicked, so it
        // has no effect then.
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the ok id confirms; any other clicked view, the title included, cancels.
        if (v.getId() == R.id.ok) {
            ok(v);
        } else {
            cancel(v);
        }
    }

    public void ok(View view) {
        // For example, a dialog started with position 3 returns RESULT_OK with position 3 in the
        // data.
        setResult(RESULT_OK, new Intent().putExtra("position", position));
        finish();
    }

    public void cancel(View view) {
        // No data is attached on cancel, so the caller gets no position back.
        setResult(RESULT_CANCELED);
        finish();
    }
}
