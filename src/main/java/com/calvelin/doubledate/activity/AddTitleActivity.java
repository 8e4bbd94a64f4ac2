/*
 * Asks for a job title and hands it back to the calling activity. The back button closes the page.
 * The right button trims the text, refuses an empty one with a toast, and otherwise returns it
 * with RESULT_OK.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 填写职位: the typed title goes back to the caller as "result".
 */
public class AddTitleActivity extends BaseActivity implements View.OnClickListener {

    EditText editText;

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_title);
        editText = (EditText) findViewById(R.id.edit_text);
        findViewById(R.id.back_im).setOnClickListener(this);
        findViewById(R.id.right_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id decides; anything other than back is
        // treated as submit.
        if (v.getId() == R.id.back_im) {
            // Closing without setResult leaves the default RESULT_CANCELED for the caller, with no
            // title.
            finish();
            return;
        }
        String title = editText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(this, "请输入职位", Toast.LENGTH_SHORT);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result", title));
        finish();
    }
}
