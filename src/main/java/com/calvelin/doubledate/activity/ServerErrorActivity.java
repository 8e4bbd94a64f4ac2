/*
 * Shows the server error layout; its button gets a FinishClickListener holding this activity.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.os.Bundle;

import com.calvelin.doubledate.R;

public class ServerErrorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.server_error_activity);
		findViewById(R.id.button).setOnClickListener(new FinishClickListener(this));
	}

}
