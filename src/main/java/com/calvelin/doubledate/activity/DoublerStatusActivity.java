/*
 * Shows the doubler status layout. back returns RESULT_OK with a "result" extra to the calling
 * screen before finishing.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.R;

public class DoublerStatusActivity extends BaseActivity implements View.OnClickListener {

	ListView listView;
	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doubler_status);
	}

	@Override
	public void back(View view) {
		Intent data = new Intent();
		// The caller gets a fixed "result" string, not data taken from this screen.
		data.putExtra("result", "result");
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View view) {
	}
}
