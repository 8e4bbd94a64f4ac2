/*
 * First school-verification screen. It shows a static layout, back closes it, and humanverify,
 * which has the View-parameter signature of a layout click handler, opens the second step.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvelin.doubledate.R;

public class VerifySchool1Activity extends BaseActivity {
	private static final String TAG = "VerifySchool1Activity";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verifyschool_1);
	}

    // 返回按钮事件
    @Override
    public void back(View view) {
        finish();
    }

	public void humanverify(View v) {
		// This screen is not finished, so back on the second step returns here.
		Intent intent = new Intent(this, VerifySchool2Activity.class);
		startActivity(intent);
	}
}
