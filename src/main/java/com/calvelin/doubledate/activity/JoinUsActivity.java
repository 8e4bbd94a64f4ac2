/*
 * Shows a fixed layout with a back button that closes the screen; nothing is loaded.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.view.View;

import com.calvelin.doubledate.R;

/**
 * 加入我们: 招聘信息的静态页面
 */
public class JoinUsActivity extends BaseActivity {

    @Override
    protected void setup(Bundle savedInstanceState) {
        // The base setup runs before the layout is set.
        super.setup(savedInstanceState);
        setContentView(R.layout.activity_join_us);
        findViewById(R.id.back_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
