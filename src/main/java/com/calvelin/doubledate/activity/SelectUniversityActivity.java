/*
 * Shows one searchable list whose source depends on the extra_type intent extra: cities and
 * hometowns come from the city DAO, schools from the university DAO, and professions from a fixed
 * array. onCreate picks the title and hint by type and installs a single CityAdapter. Every edit
 * of the search box re-runs search, which swaps the adapter's items. In city mode a header row
 * shows the located city, filled from the location manager's last fix or from a fresh location
 * request. searchUniversity either returns a chosen city as the result or, in other modes, turns
 * the city into a new search.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.CityAdapter;
import com.calvelin.doubledate.city.City;
import com.calvelin.doubledate.city.DaoProvider;
import com.calvelin.doubledate.manager.BaiduLocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校 (extra_type 1, 默认), 城市 (2), 职业 (3) 或家乡 (4), 结果通过 setResult 返回:
 * select_university_result, select_city_name_result + select_city_nickname_result,
 * select_profession_result, select_hometown_result
 */
public class SelectUniversityActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Values of the extra_type extra; any value other than 2, 3 or 4 falls to the school branch of
	 * each switch below.
	 */
	public static final int TYPE_UNIVERSITY = 1;
	public static final int TYPE_CITY = 2;
	public static final int TYPE_PROFESSION = 3;
	public static final int TYPE_HOMETOWN = 4;

	/**
	 * Fixed choices for profession mode, filtered by substring in search.
	 */
	private static final String[] PROFESSIONS = {"学生", "IT/互联网", "金融", "教育", "医疗", "文化/传媒", "设计",
			"法律", "销售", "市场/公关", "行政/人事", "制造业", "房地产/建筑", "餐饮/酒店", "旅游", "公务员",
			"军人/警察", "艺术", "体育", "自由职业", "其他"};

	/**
	 * Set once in onCreate; search and searchUniversity read it to pick the data source and the
	 * result path.
	 */
	int selectType;

	private TextView titleTextView;
	private ListView listView;
	private TextView cancelTextView;
	private EditText searchEditText;
	private ImageView clearImageView;
	private TextView locatedCityView;

	/** 城市模式下列表里的城市, 列表第一行是定位城市 */
	List<City> cityList = new ArrayList<City>();
	City locatedCity;

	@SuppressWarnings("rawtypes")
	private CityAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_university);

		// A missing extra gives school mode.
		selectType = getIntent().getIntExtra("extra_type", TYPE_UNIVERSITY);

		titleTextView = (TextView) findViewById(R.id.title_tv);
		listView = (ListView) findViewById(R.id.university_listview);
		cancelTextView = (TextView) findViewById(R.id.cancel_tv);
		clearImageView = (ImageView) findViewById(R.id.clear_iv);
		searchEditText = (EditText) findViewById(R.id.search_university_et);

		findViewById(R.id.back_im).setOnClickListener(this);
		searchEditText.setOnClickListener(this);
		clearImageView.setOnClickListener(this);
		cancelTextView.setOnClickListener(this);

		switch (selectType) {
		case TYPE_CITY:
			titleTextView.setText("城市");
			searchEditText.setHint("请输入城市简称或全称");
			// Only city mode gets the located-city header; hometown uses the same city search
			// without one.
			addLocatedCityHeader();
			break;
		case TYPE_PROFESSION:
			titleTextView.setText("职业");
			searchEditText.setHint("请输入职业");
			break;
		case TYPE_HOMETOWN:
			titleTextView.setText("家乡");
			searchEditText.setHint("请输入城市简称或全称");
			break;
		default:
			titleTextView.setText("学校");
			searchEditText.setHint("请输入学校名称");
			break;
		}

		// One adapter serves every mode, so it is typed Object and search replaces its items
		// wholesale.
		adapter = new CityAdapter<Object>(this, new ArrayList<Object>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new UniversityItemClickListener(this));
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows only while the box has text; the keyword is trimmed, so
				// spaces alone search for the empty string.
				clearImageView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
				search(s.toString().trim());
			}
		});
		// Fills the list on open: for professions every entry matches, since every string contains
		// the empty string.
		search("");
	}

	/**
	 * 城市模式: 列表上方显示定位到的城市, 点击直接选择
	 */
	private void addLocatedCityHeader() {
		View header = LayoutInflater.from(this).inflate(R.layout.select_city_header, listView, false);
		locatedCityView = (TextView) header.findViewById(R.id.local_city_name);
		header.findViewById(R.id.current_city_layout).setOnClickListener(new UniversityButtonListener(this));
		// Passing false for isSelectable keeps the header out of list item clicks, so the header
		// layout's own listener handles a tap on the located city.
		listView.addHeaderView(header, null, false);

		CityLocationCallback callback = new CityLocationCallback(this, locatedCityView);
		BaiduLocationManager locationManager = BaiduLocationManager.getInstance();
		BDLocation location = locationManager.getLastLocation();
		// A cached fix goes through the same callback at once; only without one is the location
		// manager initialised, given the callback and started.
		if (location != null) {
			callback.onLocationReceived(location);
		} else {
			locationManager.init(getApplicationContext());
			locationManager.setCallback(callback);
			locationManager.start();
		}
	}

	@SuppressWarnings("unchecked")
	private void search(String keyword) {
		List<?> items;
		switch (selectType) {
		case TYPE_CITY:
		case TYPE_HOMETOWN:
			// cityList is replaced on each search, so it holds the city rows now shown.
			cityList = DaoProvider.getCityDao().search(keyword);
			items = cityList;
			break;
		case TYPE_PROFESSION:
			List<String> professions = new ArrayList<String>();
			for (String profession : PROFESSIONS) {
				if (profession.contains(keyword)) {
					professions.add(profession);
				}
			}
			// 没有匹配的职业时可以直接使用输入的文字
			if (keyword.length() > 0 && !professions.contains(keyword)) {
				// Putting the typed text first makes it selectable: keyword 融 gives the list 融,
				// 金融; typing 金融 adds nothing because it is already present.
				professions.add(0, keyword);
			}
			items = professions;
			break;
		default:
			items = DaoProvider.getUniversityDao().search(keyword);
			break;
		}
		adapter.setItems(items);
		// setItems alone does not redraw the ListView; the notify call makes it show the new
		// items.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 城市模式下选择城市并返回; 其他模式下按城市名搜索
	 */
	void searchUniversity(City city) {
		// A null city does nothing in any mode.
		if (city == null) {
			return;
		}
		if (selectType == TYPE_CITY) {
			// The result reuses the launching intent, so its existing extras go back together with
			// the city name and nickname.
			Intent intent = getIntent();
			intent.putExtra(SelectCityActivity.CITY_NAME_RESULT_KEY, city.cityName);
			intent.putExtra(SelectCityActivity.CITY_NICKNAME_RESULT_KEY, city.nickName);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			// Setting the text fires the watcher, which re-runs search with the nickname; the
			// cursor is then moved to the end.
			searchEditText.setText(city.nickName);
			searchEditText.setSelection(searchEditText.getText().length());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_im:
			finish();
			break;
		case R.id.search_university_et:
			// Tapping the box reveals cancel; cancel hides it again, closes the keyboard and
			// clears the text, which through the watcher refills the full list.
			cancelTextView.setVisibility(View.VISIBLE);
			break;
		case R.id.clear_iv:
			searchEditText.setText("");
			break;
		case R.id.cancel_tv:
			cancelTextView.setVisibility(View.GONE);
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
			searchEditText.setText("");
			break;
		default:
			break;
		}
	}
}
