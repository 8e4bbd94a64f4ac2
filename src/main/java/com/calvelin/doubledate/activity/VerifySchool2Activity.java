/*
 * Second school-verification screen. It only shows its layout, and back finishes it, returning to
 * whichever screen started it.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.view.View;

import com.calvelin.doubledate.R;

public class VerifySchool2Activity extends BaseActivity {
	private static final String TAG = "VerifySchool2Activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verifyschool_2);
	}

    // 返回按钮事件
    @Override
    public void back(View view) {
        finish();
    }

}
