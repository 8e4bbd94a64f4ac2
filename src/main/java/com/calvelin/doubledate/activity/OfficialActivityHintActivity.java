/*
 * Shows a static hint page; setup only sets its layout.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;

import com.calvelin.doubledate.R;

public class OfficialActivityHintActivity extends BaseActivity {
    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.official_activity_hint_page);
    }
}
