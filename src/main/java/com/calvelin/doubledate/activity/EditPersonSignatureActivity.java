/*
 * Lets the user edit a signature passed in by the caller and returns the edited text when back is
 * pressed. start() launches it for a result with the old text in EXTRA_SIGNATURE. onCreate fills
 * the field. onBackPressed writes the current text back under the same key with RESULT_OK.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.calvelin.doubledate.R;

public class EditPersonSignatureActivity extends BaseActivity{
    public static final String EXTRA_SIGNATURE="extra_signature";
    TextView countView;
    private EditText editText;

    public static void start(Activity activity, String signature, int requestCode) {
        Intent intent=new Intent(activity,EditPersonSignatureActivity.class);
        intent.putExtra(EXTRA_SIGNATURE,signature);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_signature);
        String signature=getIntent().getStringExtra(EXTRA_SIGNATURE);
        editText=(EditText)findViewById(R.id.edit);
        countView=(TextView)findViewById(R.id.count);
        // The watcher is attached before setText, so it also receives the initial signature and
        // not only later edits.
        editText.addTextChangedListener(new SignatureTextWatcher(this));
        editText.setText(signature);
        findViewById(R.id.back_im).setOnClickListener(new EditSignatureBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result, so its other extras go back to the caller
        // too.
        Intent data=getIntent();
        data.putExtra(EXTRA_SIGNATURE,editText.getText()==null?null:editText.getText().toString());
        // setResult must run before super.onBackPressed, because that call finishes the activity
        // and a later result would be lost.
        setResult(RESULT_OK,data);
        super.onBackPressed();
    }
}
