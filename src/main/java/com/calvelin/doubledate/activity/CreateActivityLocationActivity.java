/*
 * Lets the user set the city and street address of an invitation and returns them to the creating
 * screen. A city passed in by the caller is shown as it is. Otherwise the city comes from the last
 * Baidu location, or from a fresh location request whose listener is built with this activity; the
 * city code is matched to a City in the city table. Tapping the city text opens a city picker,
 * whose answer replaces the city. The finish button and the back key return the three extras with
 * RESULT_OK once city and address are filled.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.city.City;
import com.calvelin.doubledate.city.CityDao;
import com.calvelin.doubledate.city.DaoProvider;
import com.calvelin.doubledate.manager.BaiduLocationManager;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 创建邀约 -- 选择要约地点
 */
public class CreateActivityLocationActivity extends BaseActivity implements View.OnClickListener {

    private EditText addressEdit;
    private ImageButton backButton;
    private TextView finishText;
    private TextView cityText;

    /**
     * Shared instance from getInstance. It is set only when no city was passed in.
     */
    private BaiduLocationManager locationHelper;

    /**
     * Set only in the no-city branch of onCreate. showLocation needs it, so that method must run
     * only after this branch.
     */
    private CityDao cityDatabase;
    BDLocation location;

    private String cityName;
    private String cityNickname;

    /**
     * Keys shared with CreateActivityActivity. They carry both the incoming draft and the result.
     */
    public static final String EXTRA_CITY_NAME = "extra_city_name";
    public static final String EXTRA_CITY_NICKNAME = "extra_city_nickname";
    public static final String EXTRA_CITY_ADDRESS = "extra_city_address";

    private static final int REQUEST_UNIVERSITY = 34345;

    // 供定位回调类调用
    static void applyLocation(CreateActivityLocationActivity activity, BDLocation location) {
        // Static bridge that lets a separate location listener pass a fix into this screen.
        activity.showLocation(location);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_activity_location);

        String cityNameExtra = null, cityNicknameExtra = null, addressExtra = null;
        if (getIntent() != null) {
            cityNameExtra = getIntent().getStringExtra(EXTRA_CITY_NAME);
            cityNicknameExtra = getIntent().getStringExtra(EXTRA_CITY_NICKNAME);
            addressExtra = getIntent().getStringExtra(EXTRA_CITY_ADDRESS);
        }

        backButton = (ImageButton) findViewById(R.id.back_im);
        finishText = (TextView) findViewById(R.id.create_activity_location_finish_tv);
        cityText = (TextView) findViewById(R.id.create_activity_location_city_tv);
        addressEdit = (EditText) findViewById(R.id.create_activity_location_address_et);
        // Restores the address entered on an earlier visit.
        if (!TextUtils.isEmpty(addressExtra)) {
            addressEdit.setText(addressExtra);
        }

        backButton.setOnClickListener(this);
        finishText.setOnClickListener(this);
        cityText.setOnClickListener(this);

        // A city from the caller needs both a name and a nickname. If either is missing, the city
        // is looked up again from the location.
        if (!TextUtils.isEmpty(cityNameExtra) && !TextUtils.isEmpty(cityNicknameExtra)) {
            cityName = cityNameExtra;
            cityNickname = cityNicknameExtra;
            cityText.setText(cityNickname);
        } else {
            cityDatabase = DaoProvider.getCityDao();

            locationHelper = BaiduLocationManager.getInstance();
            // A cached fix is used at once. Otherwise the manager is started with a listener, and
            // the city appears when a fix arrives.
            location = locationHelper.getLastLocation();
            if (location == null) {
                locationHelper.init(getApplicationContext());
                locationHelper.setCallback(new CreateActivityLocationListener(this));
                locationHelper.start();
            } else {
                showLocation(location);
            }
        }
    }

    void showLocation(BDLocation location) {
        if (location != null) {
            // A fix without a city code, or with a code not found in the city table, leaves the
            // current city unchanged.
            String cityCode = location.getCityCode();
            if (!TextUtils.isEmpty(cityCode)) {
                City city = cityDatabase.findByCode(cityCode);
                if (city != null) {
                    cityName = city.cityName;
                    cityNickname = city.nickName;
                    // Name and nickname are both replaced even when the nickname is empty. Only
                    // the city text waits for a non-empty nickname.
                    if (!TextUtils.isEmpty(cityNickname)) {
                        cityText.setText(cityNickname);
                        DDLog.debug("dev", cityCode + ";" + cityNickname + ";" + cityName);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_im:
                onBackPressed();
                break;

            case R.id.create_activity_location_city_tv:
                openCityPicker();
                break;

            case R.id.create_activity_location_finish_tv:
                // Finishing requires a city nickname and a non-blank address; otherwise a toast is
                // shown.
                if (!TextUtils.isEmpty(cityNickname) &&
                        !TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
                    finishWithResult();
                } else {
                	ToastUtils.showToast(this, "信息不能为空哦！", Toast.LENGTH_SHORT);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key checks the city text on screen rather than cityNickname, plus a non-blank
        // address. When both are filled it returns the result just like finish.
        if (!TextUtils.isEmpty(cityText.getText().toString().trim()) &&
                !TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
            finishWithResult();
        } else {
            // With missing data a dialog asks first. CreateActivityLocationExitDialogListener
            // handles its buttons.
            DDAlertDialog alertDialog = new DDAlertDialog(this);
            alertDialog.setListener(new CreateActivityLocationExitDialogListener(this, alertDialog));
            alertDialog.setTitleText("悄悄告诉你");
            alertDialog.setContentText("地点未填写完全哦，确定返回吗？");
            alertDialog.setButtonTexts("取消", "确定");
            alertDialog.show();
        }
    }

    private void finishWithResult() {
        String cityNameStr = cityName;
        String cityNicknameStr = cityNickname;
        // The address is trimmed. The city values go back as they are held, possibly null.
        String addressStr = addressEdit.getText().toString().trim();

        // The explicit component only labels the intent. setResult delivers it to the
        // onActivityResult of whichever screen started this one.
        Intent intent = new Intent(this, CreateActivityActivity.class);
        intent.putExtra(EXTRA_CITY_NAME, cityNameStr);
        intent.putExtra(EXTRA_CITY_NICKNAME, cityNicknameStr);
        intent.putExtra(EXTRA_CITY_ADDRESS, addressStr);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void openCityPicker() {
        Intent intent = new Intent(this, SelectUniversityActivity.class);
        intent.putExtra("extra_type", 2);
        startActivityForResult(intent, REQUEST_UNIVERSITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_UNIVERSITY:
                    if (data != null) {
                        // The name is taken even when no nickname comes back. The text changes
                        // only when a nickname is present.
                        cityName = data.getStringExtra("select_city_name_result");
                        cityNickname = data.getStringExtra("select_city_nickname_result");
                        if (cityNickname != null) {
                            cityText.setText(cityNickname);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
