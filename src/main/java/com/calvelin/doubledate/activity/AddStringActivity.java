/*
 * Collects one custom tag and returns it to the page that started it for a result. start opens it
 * with the caller's request code. The submit button trims the text and, if it is not empty,
 * returns it under extra_STRING with RESULT_OK. The system back key always returns
 * RESULT_CANCELED.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 添加自定义标签: the typed tag goes back to ChooseStringActivity as "extra_STRING".
 */
public class AddStringActivity extends BaseActivity implements View.OnClickListener {

    EditText editText;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddStringActivity.class), requestCode);
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.add_strings_activity);
        editText = (EditText) findViewById(R.id.edit_text);
        findViewById(R.id.back_im).setOnClickListener(new BackButtonClickListener(this));
        findViewById(R.id.clear_iv).setOnClickListener(new ClearTextClick(this));
        findViewById(R.id.right_btn).setOnClickListener(this);
    }

    /**
     * Registered only on right_btn, so every call here is a submit.
     */
    @Override
    public void onClick(View v) {
        // Trimmed so a tag of only spaces is refused rather than returned as an empty string.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, "请输入标签", Toast.LENGTH_SHORT);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("extra_STRING", text));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_CANCELED explicitly and does not call super, so the caller sees a cancel
        // with no data.
        setResult(RESULT_CANCELED);
        finish();
    }
}
