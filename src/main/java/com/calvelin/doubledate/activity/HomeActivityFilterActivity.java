/*
 * Edits the home list filters kept in HomeFragment's static fields genderFilter, addressFilter and
 * sortFilter. onCreate checks the radio button that matches each current value, then attaches
 * listeners that write a new value back as soon as a button is checked, so there is no separate
 * save step. Closing by the back image, the finish button or the back key returns RESULT_OK with a
 * slide-out animation.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvelin.doubledate.R;

/**
 * 活动筛选界面
 * 
 *
 */

public class HomeActivityFilterActivity extends BaseActivity implements
		View.OnClickListener {

	private RadioGroup genderGroup;
	RadioButton genderNoFilter;
	RadioButton genderOpposite;
	
	private RadioGroup addressGroup;
	RadioButton addressNoFilter;
	RadioButton addressSameCity;
	RadioButton addressSameSchool;
	
	
	private RadioGroup sortGroup;
	RadioButton sortHot;
	RadioButton sortTime;
	
	
	private View finishButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_activity_layout);
		genderGroup = (RadioGroup) findViewById(R.id.gender_rg);
		genderNoFilter = (RadioButton) findViewById(R.id.gender_no_filter_rb);
		genderOpposite = (RadioButton) findViewById(R.id.gender_opposite_rb);
		
		sortGroup = (RadioGroup) findViewById(R.id.sort_rg);
		sortHot = (RadioButton) findViewById(R.id.sort_hot);
		sortTime = (RadioButton) findViewById(R.id.sort_time);
		
		addressGroup = (RadioGroup) findViewById(R.id.address_rg);
		addressNoFilter = (RadioButton) findViewById(R.id.address_no_filter_rb);
		addressSameCity = (RadioButton) findViewById(R.id.address_same_city_rb);
		addressSameSchool = (RadioButton) findViewById(R.id.address_same_school_rb);
		
		finishButton = findViewById(R.id.finish_btn);
		finishButton.setOnClickListener(this);
		
		// A value with no matching button, e.g. genderFilter 2, leaves its group with nothing
		// checked.
		if(HomeFragment.genderFilter == 0){
			genderNoFilter.setChecked(true);
		}else if(HomeFragment.genderFilter == 1){
			genderOpposite.setChecked(true);
		}
		
		if(HomeFragment.addressFilter == 0){
			addressNoFilter.setChecked(true);
		}else if(HomeFragment.addressFilter == 1){
			addressSameCity.setChecked(true);
		}else if(HomeFragment.addressFilter == 2){
			addressSameSchool.setChecked(true);
		}
		
		if(HomeFragment.sortFilter == 0){
			sortHot.setChecked(true);
		}else if(HomeFragment.sortFilter == 1){
			sortTime.setChecked(true);
			
		}
		
		// Gender codes: 0 means no filter and 1 means opposite gender. Sort codes below: 0 means
		// hot and 1 means time.
		genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				if(arg1 == genderNoFilter.getId()){
					HomeFragment.genderFilter = 0 ;
				}else if(arg1 == genderOpposite.getId()){
					HomeFragment.genderFilter = 1 ;
				}
			}
		});
		
		sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				if(arg1 == sortHot.getId()){
					HomeFragment.sortFilter = 0 ;
				}else if(arg1 == sortTime.getId()){
					HomeFragment.sortFilter = 1 ;
				}
				
			}
		});
		
		// The address buttons use one shared button listener instead of a group listener. The
		// uncheck event of the old button is ignored, so only the newly checked one sets the
		// value: 0 for none, 1 for same city, 2 for same school.
		CompoundButton.OnCheckedChangeListener lis = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(!arg1){
					return;
				}
				if(arg0 == addressNoFilter){
					HomeFragment.addressFilter = 0 ;
				}else if(arg0 == addressSameCity){
					HomeFragment.addressFilter = 1 ;
				}else if(arg0 == addressSameSchool){
					HomeFragment.addressFilter = 2 ;
				}
			}
		};
		addressNoFilter.setOnCheckedChangeListener(lis);
		addressSameSchool.setOnCheckedChangeListener(lis);
		addressSameCity.setOnCheckedChangeListener(lis);
	}

	@Override
	public void onClick(View view) {
		// Both ids close the screen the same way, through closeFilter.
		switch (view.getId()) {
		case R.id.back_im:
			closeFilter();
			break;
		case R.id.finish_btn:
			closeFilter();
			break;
		}
	}

	private void closeFilter() {
		setResult(RESULT_OK);
		finish();
		// Called after finish so the exit uses filter_out instead of the default transition; 0
		// means no enter animation for the screen below.
		overridePendingTransition(0,  R.anim.filter_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so it also goes through closeFilter and reports RESULT_OK with
		// the same animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeFilter();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
