/*
 * Shows a searchable list of cities from CityDao, reusing the university-selection layout with a
 * new title and search hint. The initial list and every reset come from the same search("") call,
 * fed into one CityAdapter through setItems. Typing is handled by CitySearchWatcher and taps on
 * rows by CityItemClickListener; both receive this activity. Tapping the search field shows the
 * cancel button. The clear icon only empties the query, while cancel also hides both buttons and
 * the soft keyboard.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.CityAdapter;
import com.calvelin.doubledate.city.City;
import com.calvelin.doubledate.city.CityDao;
import com.calvelin.doubledate.city.DaoProvider;

import java.util.List;

public class SelectCityActivity extends BaseActivity implements View.OnClickListener {
    public static final String CITY_NICKNAME_RESULT_KEY = "select_city_nickname_result";
    public static final String CITY_NAME_RESULT_KEY = "select_city_name_result";

    private ListView cityListView;
    private TextView titleTextView;
    private ImageButton backButton;
    private TextView cancelTextView;
    private EditText searchEditText;
    ImageView clearImageView;

    /**
     * Replaced with a new list on each reload rather than changed in place; the adapter gets the
     * new list through setItems.
     */
    List<City> cities;
    CityAdapter cityAdapter;
    CityDao cityManager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with university selection, so the view ids below carry university
        // names.
        setContentView(R.layout.select_university);

        titleTextView = (TextView) findViewById(R.id.title_tv);
        titleTextView.setText("城市");
        cityListView = (ListView) findViewById(R.id.university_listview);
        backButton = (ImageButton) findViewById(R.id.back_im);
        cancelTextView = (TextView) findViewById(R.id.cancel_tv);
        clearImageView = (ImageView) findViewById(R.id.clear_iv);
        searchEditText = (EditText) findViewById(R.id.search_university_et);
        // Click, not focus, is what brings up the cancel button and sets the clear icon's
        // visibility.
        searchEditText.setOnClickListener(this);
        searchEditText.setHint("请输入城市简称或全称");

        backButton.setOnClickListener(this);
        clearImageView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        cityManager = DaoProvider.getCityDao();

        // This is the same query clearSearch and cancelSearch use to restore the starting list.
        cities = cityManager.search("");
        cityAdapter = new CityAdapter(this, cities);
        cityListView.setAdapter(cityAdapter);

        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        searchEditText.addTextChangedListener(new CitySearchWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.search_university_et:
                updateClearVisibility();
                break;
            case R.id.clear_iv:
                clearSearch();
                break;
            case R.id.cancel_tv:
                cancelSearch();
                break;
        }
    }

    /**
     * Cancel always becomes visible here. The clear icon shows only when the field has text: "be"
     * shows it, an empty field hides it.
     */
    private void updateClearVisibility() {
        cancelTextView.setVisibility(View.VISIBLE);

        if (searchEditText.getText() != null && searchEditText.getText().length() > 0) {
            clearImageView.setVisibility(View.VISIBLE);
        } else {
            clearImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike cancelSearch, this leaves the cancel button and the keyboard as they are.
     */
    private void clearSearch() {
        clearImageView.setVisibility(View.GONE);
        // Setting the text also triggers the attached text watcher.
        searchEditText.setText("");

        cities = cityManager.search("");
        cityAdapter.setItems(cities);
        // setItems alone does not redraw the list, so the adapter is notified afterwards.
        cityAdapter.notifyDataSetChanged();
    }

    private void cancelSearch() {
        cancelTextView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.GONE);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The search field's window token identifies which window's keyboard to hide.
        inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        searchEditText.setText("");

        cities = cityManager.search("");
        cityAdapter.setItems(cities);
        cityAdapter.notifyDataSetChanged();
    }
}
