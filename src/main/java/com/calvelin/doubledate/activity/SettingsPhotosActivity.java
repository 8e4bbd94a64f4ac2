/*
 * Full-screen pager over the picture paths passed as "pic_list", opening at the index passed as
 * "position", with a circle indicator kept in step with the pager. The back button closes it.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.widget.viewpagerindicator.CirclePageIndicator;
import com.calvelin.doubledate.widget.viewpagerindicator.PageIndicator;

import java.util.ArrayList;

public class SettingsPhotosActivity extends BaseActivity implements View.OnClickListener {

	private ViewPager viewPager;
	private PageIndicator pageIndicator;

	private PhotoPagerAdapter photoAdapter;
    private ArrayList<String> picList = new ArrayList<String>();
    private int startPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_photos_view);

        if (getIntent()!= null) {
            picList = getIntent().getStringArrayListExtra("pic_list");
            // Without a "position" extra the pager opens on the first picture.
            startPosition = getIntent().getIntExtra("position", 0);
        }

        // 加载图片视图适配器
        photoAdapter = new PhotoPagerAdapter(this, getSupportFragmentManager(), picList);

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(photoAdapter);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The indicator is bound to the pager before setCurrentItem, so that call has a pager to
        // move to the starting page.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setCurrentItem(startPosition);

		((ImageButton)findViewById(R.id.back_im)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_im:
				finish();
				break;
		}
	}
}
